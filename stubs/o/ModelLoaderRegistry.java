// Stand-in for Glide 3's GenericLoaderFactory: gives the loader registered for a model class and a
// data class.
package o;

public interface ModelLoaderRegistry {
    <T, Y> DataLoader<T, Y> build(Class<T> modelClass, Class<Y> dataClass);
}
