// Stand-in for the factory the tree's SingletonFunction implements: makes an instance in a context.
package o;

interface InstanceFactory {
    Object create(FactoryContext context);
}
