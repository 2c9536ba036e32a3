/*
 * Component named by a fixed id string. The public constructor stores a shared static sentinel and
 * sets the index to -1.
 */
package o;

import android.os.ParcelFileDescriptor;

public final class VideoBitmapDecoder implements IdentifiedComponent<ParcelFileDescriptor> {
    private static final Sentinel SENTINEL = new Sentinel();
    Sentinel holder;
    int index;

    static final class Sentinel {
    }

    @Override // o.IdentifiedComponent
    public final String getId() {
        // Every instance returns this same constant id.
        return "VideoBitmapDecoder.com.bumptech.glide.load.resource.bitmap";
    }

    public VideoBitmapDecoder() {
        this(SENTINEL);
    }

    private VideoBitmapDecoder(Sentinel sentinel) {
        this.holder = sentinel;
        this.index = -1;
    }
}
