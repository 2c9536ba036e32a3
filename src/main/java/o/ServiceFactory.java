/*
 * Builds a component providing RegistryEntry with one declared Context dependency, created by a
 * RegistryEntryFactory holding the implementation class name and the resolver.
 */
package o;

import android.content.Context;

public final class ServiceFactory {

    public static Component<?> create(String implClassName, Resolver<Context> resolver) {
        Component.Builder builder = new Component.Builder<>(RegistryEntry.class, new Class[0], (byte) 0);
        builder.type = 1;
        Component.Builder withContext = builder.add(new Dependency(Context.class, 1, 0));
        withContext.factory = new RegistryEntryFactory(implClassName, resolver);
        return withContext.build();
    }

    public interface Resolver<T> {
        String resolve(T context);
    }

}
