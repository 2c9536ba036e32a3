// Stand-in for a Firebase component registration (not served under this package): the types it
// provides, what it depends on, its kind and the factory that makes it.
package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.HashSet;

public final class Component<T> {
    final Set<Class<? super T>> providedTypes;
    final List<Dependency> dependencies;
    final int type;
    final ComponentFactory factory;

    private Component(Builder<T> builder) {
        providedTypes = Collections.unmodifiableSet(builder.providedTypes);
        dependencies = Collections.unmodifiableList(builder.dependencies);
        type = builder.type;
        factory = builder.factory;
    }

    public static final class Builder<T> {
        private final Set<Class<? super T>> providedTypes = new HashSet<>();
        private final List<Dependency> dependencies = new ArrayList<>();
        int type;
        ComponentFactory factory;

        Builder(Class<T> type, Class<? super T>[] more, byte unused) {
            providedTypes.add(type);
            providedTypes.addAll(Arrays.asList(more));
        }

        Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        Component<T> build() {
            return new Component<>(this);
        }
    }
}
