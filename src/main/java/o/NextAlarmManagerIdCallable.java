/*
 * Callable that returns the next id IdGenerators produces from the session's database under the
 * next_alarm_manager_id key.
 */
package o;

import java.util.concurrent.Callable;

public final class NextAlarmManagerIdCallable implements Callable {
    public final SqlSession session;

    @Override
    public final Object call() {
        return IdGenerators.nextId(session.database, "next_alarm_manager_id");
    }

    public NextAlarmManagerIdCallable(SqlSession session) {
        this.session = session;
    }
}
