// Stand-in for zxing's UPCEANExtensionSupport (package-private in served zxing): the tree's
// PatternTables only makes one.
package o;

final class ExtensionSupport {
}
