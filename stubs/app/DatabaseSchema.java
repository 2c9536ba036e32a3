// Stand-in for Google datatransport's schema manager of the event database (not served): the
// migration step type.
package app;

import android.database.sqlite.SQLiteDatabase;

final class DatabaseSchema {
    private DatabaseSchema() {
    }

    interface Migration {
        void applyMigration(SQLiteDatabase database);
    }
}
