// Stand-in for WorkManager's id sequences (not under this name in the served work-runtime): hands
// out the id stored under a key of the work database's preferences and stores the next one,
// wrapping to 0 after Integer.MAX_VALUE.
package o;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

public final class IdGenerators {
    private IdGenerators() {
    }

    public static int nextId(WorkDatabase database, String key) {
        Long stored = database.preferenceDao().getLongValue(key);
        int id = stored == null ? 0 : stored.intValue();
        long next = id == Integer.MAX_VALUE ? 0 : id + 1;
        database.preferenceDao().insertPreference(new Preference(key, next));
        return id;
    }
}
