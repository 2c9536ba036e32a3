// Stand-in for Glide 3's GifBitmapWrapper: a decoded image held either as a bitmap or as a GIF.
package o;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;

public class BitmapOrGif {
    final Resource<Bitmap> bitmap;
    final Resource<GifImage> gif;

    public BitmapOrGif(Resource<Bitmap> bitmap, Resource<GifImage> gif) {
        this.bitmap = bitmap;
        this.gif = gif;
    }
}
