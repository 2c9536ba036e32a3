// Stand-in for Glide 3's ImageVideoWrapper: a source given as a stream, a file descriptor, or both.
package o;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public class ImageVideoSource {
    public final InputStream stream;
    public final ParcelFileDescriptor descriptor;

    public ImageVideoSource(InputStream stream, ParcelFileDescriptor descriptor) {
        this.stream = stream;
        this.descriptor = descriptor;
    }
}
