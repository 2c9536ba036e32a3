package o;

public final class ConstantStrokeWidthProvider implements DividerDecoration.StrokeWidthProvider {
    private int strokeWidth;
    private DividerDecoration.Builder builder;


    /**
     * Always returns 55, set in the constructor. The interface treats the value as pixels.
     */
    @Override
    public final int getStrokeWidth() {
        return this.strokeWidth;
    }

    public ConstantStrokeWidthProvider(DividerDecoration.Builder builder, int strokeWidth) {
        this.builder = builder;
        // The width is fixed at 55; the strokeWidth argument is ignored.
        this.strokeWidth = 55;
    }
}
