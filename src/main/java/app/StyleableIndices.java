/*
 * Groups platform attribute ids from android.R.attr into five arrays and names each position with
 * an index constant built from the array name and the attribute. animationAttrs and
 * visibilityAttrs list the same six attributes in the same order, so their constants carry
 * identical values. The drawable attribute sits at index 1 in identityAttrs but at index 0 in
 * transitionAttrs and drawableAttrs.
 */
package app;

public final class StyleableIndices {

    public static final class styleable {
        public static final int animationAttrs_dither = 0;
        public static final int animationAttrs_visible = 1;
        public static final int animationAttrs_variablePadding = 2;
        public static final int animationAttrs_constantSize = 3;
        public static final int animationAttrs_enterFadeDuration = 4;
        public static final int animationAttrs_exitFadeDuration = 5;
        public static final int identityAttrs_id = 0;
        public static final int identityAttrs_drawable = 1;
        public static final int transitionAttrs_drawable = 0;
        public static final int transitionAttrs_toId = 1;
        public static final int transitionAttrs_fromId = 2;
        public static final int transitionAttrs_reversible = 3;
        public static final int visibilityAttrs_dither = 0;
        public static final int visibilityAttrs_visible = 1;
        public static final int visibilityAttrs_variablePadding = 2;
        public static final int visibilityAttrs_constantSize = 3;
        public static final int visibilityAttrs_enterFadeDuration = 4;
        public static final int visibilityAttrs_exitFadeDuration = 5;
        public static final int drawableAttrs_drawable = 0;
        public static final int[] animationAttrs;
        public static final int[] identityAttrs;
        public static final int[] transitionAttrs;
        public static final int[] visibilityAttrs;
        public static final int[] drawableAttrs;

        static {
            // Each constant equals the position of its attribute in these arrays; for example,
            // animationAttrs_enterFadeDuration is 4 because enterFadeDuration is the fifth entry.
            animationAttrs = new int[]{android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding,
                    android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
            identityAttrs = new int[]{android.R.attr.id, android.R.attr.drawable};
            // The order drawable, toId, fromId, reversible matches the constants 0 to 3 above.
            transitionAttrs = new int[]{android.R.attr.drawable, android.R.attr.toId,
                    android.R.attr.fromId, android.R.attr.reversible};
            visibilityAttrs = new int[]{android.R.attr.dither, android.R.attr.visible,
                    android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration,
                    android.R.attr.exitFadeDuration};
            drawableAttrs = new int[]{android.R.attr.drawable};
        }
    }
}
