/*
 * Mutable holder pairing a bitmap with its size, scale, offsets and id.
 */
package o;

import android.graphics.Bitmap;

public final class BitmapHolder {
    public float offsetX = 0f;
    public float offsetY = 0f;
    int width;
    int height;
    float scale;
    Bitmap bitmap;
    public int id;

    BitmapHolder() {}
}
