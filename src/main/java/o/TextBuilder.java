/*
 * Final TextBuilderBase subclass that adds no members of its own.
 */
package o;

public final class TextBuilder extends TextBuilderBase {
}
