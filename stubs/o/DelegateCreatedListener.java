// Stand-in for Play services' listener told when a deferred lifecycle delegate is made.
package o;

public interface DelegateCreatedListener<T> {
    void onDelegateCreated(T delegate);
}
