/*
 * Stateless singleton migration that adds a nullable TEXT column payload_encoding to the events
 * table; existing rows hold NULL there.
 */
package app;

import android.database.sqlite.SQLiteDatabase;

final class PayloadEncodingMigration implements DatabaseSchema.Migration {
    static final PayloadEncodingMigration INSTANCE = new PayloadEncodingMigration();

    private PayloadEncodingMigration() {
    }

    @Override
    public final void applyMigration(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
