// Stand-in for mp4parser's FullBox as the tree's SampleDescriptionBox names it: a box that carries
// a version and flags (it keeps and writes them itself).
package o;

public interface VersionedBox {
}
