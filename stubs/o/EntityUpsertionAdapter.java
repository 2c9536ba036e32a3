// Stand-in for WorkManager's worker base class (androidx.work.ListenableWorker) under the name the
// renamed code uses: the type a work request's worker class extends.
package o;

public abstract class EntityUpsertionAdapter {
}
