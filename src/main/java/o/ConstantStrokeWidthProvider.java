package o;

public final class ConstantStrokeWidthProvider implements DividerDecoration.StrokeWidthProvider {
    private int strokeWidth;
    private DividerDecoration.Builder builder;


    /**
     * Returns the width given to the constructor. The interface treats the value as pixels.
     */
    @Override
    public final int getStrokeWidth() {
        return this.strokeWidth;
    }

    public ConstantStrokeWidthProvider(DividerDecoration.Builder builder, int strokeWidth) {
        this.builder = builder;
        this.strokeWidth = strokeWidth;
    }
}
