/*
 * Computes an array of long values from a spacing context.
 */
package o;

public interface SpacingCalculator {
    long[] apply(SpacingContext context);
}
