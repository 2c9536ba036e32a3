/*
 * Deletes stored events older than a fixed cutoff, applied as a function to an SQLiteDatabase.
 */
package app;

import android.database.sqlite.SQLiteDatabase;

final class DeleteOldEvents implements o.Mapper.Function {

    private final long cutoffMs;

    DeleteOldEvents(long cutoffMs) {
        this.cutoffMs = cutoffMs;
    }

    // Removes every event recorded before the cutoff timestamp.
    @Override
    public final Object apply(Object obj) {
        // Returns the deleted-row count; with cutoff 1000, a row at 999 is removed and a row at
        // 1000 kept.
        return ((SQLiteDatabase) obj).delete("events", "timestamp_ms < ?", new String[]{String.valueOf(this.cutoffMs)});
    }
}
