// Stand-in for the one-value type the tree's KeyedValue implements.
package o;

public interface ValueHolder {
    String getValue();
}
