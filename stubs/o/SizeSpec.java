// Stand-in for the size type the tree's Envelope reports; the tree names only the type.
package o;

public final class SizeSpec {
}
