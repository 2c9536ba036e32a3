// Stand-in for Glide 3's GifBitmapWrapperResource: the resource of a BitmapOrGif, sized and
// recycled through the resource it holds.
package o;

import com.bumptech.glide.load.engine.Resource;

public class BitmapOrGifResource implements Resource<BitmapOrGif> {
    private final BitmapOrGif data;

    public BitmapOrGifResource(BitmapOrGif data) {
        this.data = data;
    }

    @Override
    public Class<BitmapOrGif> getResourceClass() {
        return BitmapOrGif.class;
    }

    @Override
    public BitmapOrGif get() {
        return data;
    }

    @Override
    public int getSize() {
        return data.bitmap != null ? data.bitmap.getSize() : data.gif.getSize();
    }

    @Override
    public void recycle() {
        if (data.bitmap != null) {
            data.bitmap.recycle();
        }
        if (data.gif != null) {
            data.gif.recycle();
        }
    }
}
