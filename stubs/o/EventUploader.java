// Stand-in for Google datatransport's uploader (not served). Nothing of the tree calls its
// members.
package o;

public final class EventUploader {
}
