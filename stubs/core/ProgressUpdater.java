// Stand-in for WorkManager's progress-updater type under the name core.WorkProgressUpdater
// implements (the served androidx.work.ProgressUpdater asks for a member that file lacks).
package core;

public interface ProgressUpdater {
}
