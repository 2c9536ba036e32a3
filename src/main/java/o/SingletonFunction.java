/*
 * A stateless factory whose create ignores its context and returns SingletonSource.get(); a single
 * INSTANCE is shared.
 */
package o;

final class SingletonFunction implements InstanceFactory {
    static final InstanceFactory INSTANCE = new SingletonFunction();

    private SingletonFunction() {
    }

    @Override
    public final Object create(FactoryContext context) {
        return SingletonSource.get();
    }
}
