// Stand-in for a dependency of a Firebase component (not served under this package): the type it
// needs, how many (1 one, 2 a set) and how it is injected.
package o;

public final class Dependency {
    final Class<?> type;
    final int kind;
    final int injection;

    public Dependency(Class<?> type, int kind, int injection) {
        this.type = type;
        this.kind = kind;
        this.injection = injection;
    }
}
