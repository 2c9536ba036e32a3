// Stand-in for Google datatransport's schedule callback (not served). Nothing of the tree calls
// its members.
package o;

public interface SendCallback {
}
