// Stand-in for WorkManager's id generator (androidx.work.impl.utils.IdGenerator) under the name
// the renamed code uses: the work database that the id callables read and write.
package o;

import androidx.work.impl.WorkDatabase;

public final class SqlSession {
    public final WorkDatabase database;

    public SqlSession(WorkDatabase database) {
        this.database = database;
    }
}
