// Stand-in for the policy type the tree's TopInsetSentinel implements; it declares nothing the tree
// calls.
package o;

interface InsetPolicy {
}
