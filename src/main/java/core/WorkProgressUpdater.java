/*
 * Stores the WorkDatabase and TaskExecutor it is given, and calls LogTags.create once when the
 * class loads.
 */
package core;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class WorkProgressUpdater implements ProgressUpdater {

    final WorkDatabase workDatabase;

    final TaskExecutor taskExecutor;

    static {
        LogTags.create("WorkProgressUpdater");
    }

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {

        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;

    }
}
