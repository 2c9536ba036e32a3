/*
 * Adapts a java.net.URL by wrapping it in a UrlModel and passing it to the wrapped loader with
 * unchanged sizes.
 */
package o;

import java.net.URL;

public class UrlLoader<T> implements DataLoader {
    private final DataLoader<UrlModel, T> urlLoader;

    public UrlLoader(DataLoader<UrlModel, T> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final LoadResult load(Object obj, int i, int i2) {
        return this.urlLoader.load(new UrlModel((URL) obj), i, i2);
    }
}
