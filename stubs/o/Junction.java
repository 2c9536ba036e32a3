// Stand-in for WorkManager's work spec (androidx.work.impl.model.WorkSpec) under the name the
// renamed code uses: the id of a work request and the class of its worker.
package o;

public final class Junction {
    public final String id;
    public final String workerClassName;

    public Junction(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }
}
