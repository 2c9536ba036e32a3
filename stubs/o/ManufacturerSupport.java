// Stand-in for zxing's EANManufacturerOrgSupport (package-private in served zxing): the tree's
// PatternTables only makes one.
package o;

final class ManufacturerSupport {
}
