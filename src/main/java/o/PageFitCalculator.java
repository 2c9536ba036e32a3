/*
 * Scales page sizes to fit a view under one of three fit modes. The constructor sizes two
 * reference pages, sourceSize and targetSize, against the view. It keeps a width factor in scale
 * and a height factor in ratio. calculate then applies those factors to any page, or the raw view
 * size when useViewSize is set, and derives the other dimension from that page's aspect ratio,
 * floored to whole units. Each mode sets only the factors its branch of calculate reads: HEIGHT
 * sets ratio, the default width mode sets scale, BOTH sets both.
 */
package o;

import com.shockwave.pdfium.util.Size;

public final class PageFitCalculator {
    private FitMode mode;
    private final Size sourceSize;
    private final Size targetSize;
    private final Size viewSize;
    private boolean useViewSize;
    public FloatSize primarySize;
    private float scale;
    public FloatSize secondarySize;
    private float ratio;

    public PageFitCalculator(FitMode mode, Size sourceSize, Size targetSize, Size viewSize, boolean useViewSize) {
        this.mode = mode;
        this.sourceSize = sourceSize;
        this.targetSize = targetSize;
        this.viewSize = viewSize;
        this.useViewSize = useViewSize;
        switch (this.mode) {
            // The target page fills the view height and gets its width from its aspect ratio.
            // ratio is then that height over the target height, and the source page is scaled by
            // it. Example: view height 1000 and a 500x1000 target give 500x1000 with ratio 1.0.
            case HEIGHT:
                float viewHeight = viewSize.height;
                float targetWidth = targetSize.width;
                float fittedWidth = (float) Math.floor(viewHeight / (targetSize.height / targetWidth));
                this.secondarySize = new FloatSize(fittedWidth, viewHeight);
                this.ratio = this.secondarySize.height / targetSize.height;
                float scaledHeight = sourceSize.height * this.ratio;
                float sourceWidth = sourceSize.width;
                this.primarySize = new FloatSize((float) Math.floor(scaledHeight / (sourceSize.height / sourceWidth)), scaledHeight);
                return;
            // The source is fitted into the view to get scale, and the target is fitted at that
            // scale, capped by the view height, to get ratio. The source is then refitted and
            // scale recomputed. Example: a 1000x1000 view, a 1000x2000 source and a 2000x1000
            // target give source 500x1000, scale 0.5, target 1000x500 and ratio 0.5.
            case BOTH:
                FloatSize fitted = fitSize(sourceSize, viewSize.width, viewSize.height);
                this.scale = fitted.width / sourceSize.width;
                this.secondarySize = fitSize(targetSize, targetSize.width * this.scale, viewSize.height);
                this.ratio = this.secondarySize.height / targetSize.height;
                this.primarySize = fitSize(sourceSize, viewSize.width, sourceSize.height * this.ratio);
                this.scale = this.primarySize.width / sourceSize.width;
                return;
            // Width mode: the source fills the view width and its height follows its aspect ratio,
            // and the target is scaled by the same factor. Example: view width 1080 and a 540x720
            // source give 1080x1440 with scale 2.0.
            default:
                float viewWidth = viewSize.width;
                float fittedHeight = (float) Math.floor(viewWidth / (((float) sourceSize.width) / sourceSize.height));
                this.primarySize = new FloatSize(viewWidth, fittedHeight);
                this.scale = this.primarySize.width / sourceSize.width;
                float scaledWidth = targetSize.width * this.scale;
                float targetPageWidth = targetSize.width;
                this.secondarySize = new FloatSize(scaledWidth, (float) Math.floor(scaledWidth / (targetPageWidth / targetSize.height)));
                return;
        }
    }

    public final FloatSize calculate(Size size) {
        FloatSize result;
        // A page with a zero or negative side gets size 0x0, which also keeps the aspect ratio
        // divisions below from dividing by zero.
        if (size.width <= 0 || size.height <= 0) {
            return new FloatSize(0.0f, 0.0f);
        }
        // With useViewSize each page starts from the full view bounds instead of its own size
        // scaled by the stored factors.
        float width = this.useViewSize ? this.viewSize.width : size.width * this.scale;
        float height = this.useViewSize ? this.viewSize.height : size.height * this.ratio;
        switch (this.mode) {
            case HEIGHT:
                result = new FloatSize((float) Math.floor(height / (size.height / (float) size.width)), height);
                break;
            case BOTH:
                result = fitSize(size, width, height);
                break;
            default:
                result = new FloatSize(width, (float) Math.floor(width / (((float) size.width) / size.height)));
                break;
        }
        return result;
    }

    // Fits the size to the given width, or to the given height if it would be taller, keeping its aspect ratio.
    private static FloatSize fitSize(Size size, float maxWidth, float maxHeight) {
        float aspect = ((float) size.width) / size.height;
        float floor = (float) Math.floor(maxWidth / aspect);
        // Example: a 1000x2000 page bounded by 1000x1000 gives a height of 2000, which exceeds
        // 1000, so the result becomes 500x1000.
        int exceeds = floor > maxHeight ? 1 : 0;
        float width = maxWidth;
        float height = floor;
        return new FloatSize(exceeds != 0 ? (float) Math.floor(maxHeight * aspect) : width, exceeds != 0 ? maxHeight : height);
    }
}
