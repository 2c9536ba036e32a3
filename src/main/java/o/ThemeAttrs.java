package o;

public final class ThemeAttrs {
    public static final class Styleable {
        // Attribute resource ids of the styleable.
        public static final int[] ATTRS = new int[]{2130968948, 2130968949, 2130968950};
    }
}
