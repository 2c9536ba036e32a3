// Stand-in for Glide 3's FileLoader, which the tree's UriFileDescriptorLoader extends:
// loads a File through the Uri loader it wraps.
package o;

import android.net.Uri;

import java.io.File;

public class FileLoader<T> implements DataLoader {
    private final DataLoader<Uri, T> uriLoader;

    public FileLoader(DataLoader<Uri, T> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public LoadResult<T> load(Object model, int width, int height) {
        return uriLoader.load(Uri.fromFile((File) model), width, height);
    }
}
