package o;

import android.content.Context;

public final class ServiceFactory {

    /**
     * Builds a component for RegistryEntry that depends on Context. It creates entries through
     * RegistryEntryFactory, using the given class name and resolver.
     */
    public static ServiceComponent<?> create(String implClassName, Resolver<Context> resolver) {
        ServiceComponent.Builder builder = new ServiceComponent.Builder<>(RegistryEntry.class, new Class[0], (byte) 0);
        builder.type = 1;
        ServiceComponent.Builder withContext = builder.add(new ServiceDependency(Context.class, 1, 0));
        withContext.factory = new RegistryEntryFactory(implClassName, resolver);
        return withContext.build();
    }

    public interface Resolver<T> {
        String resolve(T context);
    }

}
