/*
 * Page width and height pairs, where landscape is the portrait pair swapped once at class
 * initialisation.
 */
package o;

public final class PageSizes {
    public static final float[] PORTRAIT = {595.0f, 842.0f};
    public static final float[] LANDSCAPE = {PORTRAIT[1], PORTRAIT[0]};
}
