/*
 * Turns a string into a Uri and hands it to the wrapped Uri loader with the same size arguments.
 */
package o;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class UriFromStringLoader<T> implements DataLoader {
    private final DataLoader<Uri, T> uriLoader;

    public UriFromStringLoader(DataLoader<Uri, T> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public final LoadResult load(Object obj, int i, int i2) {
        String str = (String) obj;
        // Null or empty input returns null without calling the delegate.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (str.startsWith("/")) {
            Uri fromFile = Uri.fromFile(new File(str));
            return this.uriLoader.load(fromFile, i, i2);
        }
        Uri parse = Uri.parse(str);
        // A string with no scheme, such as img/a.png, is also treated as a file path.
        if (parse.getScheme() == null) {
            parse = Uri.fromFile(new File(str));
        }
        return this.uriLoader.load(parse, i, i2);
    }
}
