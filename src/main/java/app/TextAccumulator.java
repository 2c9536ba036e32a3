/*
 * Holds four int counters and a string builder, and declares no methods.
 */
package app;

final class TextAccumulator {
	private final int[] counts = new int[4];
	private final StringBuilder builder = new StringBuilder();
}
