// Stand-in for the factory of Firebase's library-version component (not served under this
// package): the entry for the given name, with the version the resolver reads from the context.
package o;

import android.content.Context;

final class RegistryEntryFactory implements ComponentFactory {
    private final String name;
    private final ServiceFactory.Resolver<Context> resolver;

    RegistryEntryFactory(String name, ServiceFactory.Resolver<Context> resolver) {
        this.name = name;
        this.resolver = resolver;
    }

    @Override
    public Object create(Container container) {
        return new RegistryEntry(name, resolver.resolve(container.get(Context.class)));
    }
}
