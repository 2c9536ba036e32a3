// Stand-in for Google datatransport's runtime component (not served): what
// o.ServiceHolder.getInstance builds once. Nothing of the tree calls its members.
package o;

public interface RuntimeComponent {
}
