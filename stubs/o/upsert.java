// Stand-in for WorkManager's operation result (androidx.work.Operation) under the name the renamed
// code uses. Nothing of the tree calls its members.
package o;

public interface upsert {
}
