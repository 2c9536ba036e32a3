// Stand-in for the base class of the tree's TextBuilder; it declares nothing the tree calls.
package o;

public class TextBuilderBase {
}
