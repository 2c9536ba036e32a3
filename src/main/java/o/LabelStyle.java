/*
 * Mutable value holder for a label's name, text, position, size and colour.
 */
package o;

final class LabelStyle {
    protected String name;
    protected float width;
    protected float x;
    protected float y;
    protected String text;
    protected float height;
    protected int color;

    LabelStyle() {
    }
}
