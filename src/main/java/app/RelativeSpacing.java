/*
 * Holds left and right sizes set either from start and end values, swapped when isRtl is set, or
 * from raw left and right values; Integer.MIN_VALUE in any argument leaves that side unchanged.
 */
package app;

final class RelativeSpacing {
    int leftSize;
    int rightSize;
    int lastStart;
    int lastEnd;
    int startValue;
    int endValue;
    boolean isRtl;
    boolean hasNewValues;

    public RelativeSpacing() {
        leftSize = 0;
        rightSize = 0;
        // MIN_VALUE marks that no start or end has been given yet.
        lastStart = Integer.MIN_VALUE;
        lastEnd = Integer.MIN_VALUE;
        startValue = 0;
        endValue = 0;
        isRtl = false;
        hasNewValues = false;
    }

    // Start and end are mapped to left and right according to the layout direction.
    public final void setDimensions(int start, int end) {
        lastStart = start;
        lastEnd = end;
        hasNewValues = true;
        // In RTL, setDimensions(4, 10) gives leftSize 10 and rightSize 4; lastStart and lastEnd
        // keep the arguments even when they are MIN_VALUE.
        if (isRtl) {
            if (end != Integer.MIN_VALUE) {
                leftSize = end;
            }
            if (start != Integer.MIN_VALUE) {
                rightSize = start;
                return;
            }
            return;
        }
        if (start != Integer.MIN_VALUE) {
            leftSize = start;
        }
        if (end != Integer.MIN_VALUE) {
            rightSize = end;
        }
    }

    /**
     * Also copies each given side into startValue or endValue and clears hasNewValues.
     */
    public final void setRawDimensions(int left, int right) {
        hasNewValues = false;
        if (left != Integer.MIN_VALUE) {
            leftSize = left;
            startValue = left;
        }
        if (right != Integer.MIN_VALUE) {
            rightSize = right;
            endValue = right;
        }
    }
}
