// Stand-in for Glide 3's ModelLoader (served Glide 4 loads through another shape): turns a model
// into a fetcher of its data at a given size. The tree's loaders implement it.
package o;

public interface DataLoader<T, Y> {
    LoadResult<Y> load(T model, int width, int height);
}
