// Stand-in for the source of the one shared instance the tree's SingletonFunction returns.
package o;

final class SingletonSource {
    private static final SingletonSource INSTANCE = new SingletonSource();

    static SingletonSource get() {
        return INSTANCE;
    }
}
