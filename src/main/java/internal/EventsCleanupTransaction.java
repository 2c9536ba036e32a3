/*
 * Runs a caller-supplied SQL statement on an SQLite database, then deletes every event attempted
 * 16 or more times. The argument must be a SQLiteDatabase, and the function always returns null.
 */
package internal;

import android.database.sqlite.SQLiteDatabase;

final class EventsCleanupTransaction
implements o.Mapper.Function {
    private final String sql;

    EventsCleanupTransaction(String sql) {
        this.sql = sql;
    }

    @Override
    public final Object apply(Object argument) {
        String statement = this.sql;
        SQLiteDatabase database = (SQLiteDatabase)argument;
        database.compileStatement(statement).execute();
        String cleanup = "DELETE FROM events WHERE num_attempts >= 16";
        database.compileStatement(cleanup).execute();
        return null;
    }
}
