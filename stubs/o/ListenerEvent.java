// Stand-in for the event type the tree's EdgeEffectListener is handed; the tree names only the type.
package o;

public final class ListenerEvent {
}
