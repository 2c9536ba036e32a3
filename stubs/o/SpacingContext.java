// Stand-in for the context the tree's SpacingCalculator maps; the tree names only the type.
package o;

public final class SpacingContext {
}
