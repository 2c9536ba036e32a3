// Stand-in for the node the tree's ViewGroupNode extends and holds: a node knows its parent group
// (marginBottom), handles an event itself, and is reset when it leaves its group.
package o;

public class ViewNode {
    public ViewNode marginBottom;

    public void dispatch(ViewEvent event) {
    }

    public void reset() {
        marginBottom = null;
    }
}
