/*
 * Plain mutable holder for an icon, a name, a key, a URI and two flags.
 */
package o;

public final class Fragment5 {
    androidx.core.graphics.drawable.IconCompat icon;
    CharSequence name;
    String key;
    String uri;
    boolean important;
    boolean bot;
}
