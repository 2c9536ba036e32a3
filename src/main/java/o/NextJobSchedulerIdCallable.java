/*
 * Returns the next job-scheduler id, kept within the inclusive range min to max, by reading the
 * stored counter and resetting it when the generated id falls outside that range.
 */
package o;

import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;

import java.util.concurrent.Callable;

public final class NextJobSchedulerIdCallable implements Callable {
    public final SqlSession session;
    public final int min;
    public final int max;

    public NextJobSchedulerIdCallable(SqlSession session, int min, int max) {
        this.session = session;
        this.min = min;
        this.max = max;
    }

    @Override
    public final Object call() {
        SqlSession session = this.session;
        int min = this.min;
        int max = this.max;
        int id = IdGenerators.nextId(session.database, "next_job_scheduler_id");
        // With min 0 and max 100, a generated id of 57 is returned as is, while 101 makes the call
        // return 0 and store 1.
        if (min <= id && id <= max) {
            min = id;
        } else {
            // Out of range: hand out min and store min + 1 as the next id.
            PreferenceDao preferenceDao = session.database.preferenceDao();
            Long nextId = (long) (min + 1);
            preferenceDao.insertPreference(new Preference("next_job_scheduler_id", nextId));
        }
        return min;
    }
}
