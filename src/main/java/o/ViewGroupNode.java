/*
 * A tree node that holds an ordered list of child nodes. dispatch handles an event on the node
 * itself and then on each child in order. add moves a node here, first removing it from its
 * previous group and resetting it. detach walks down into nested groups.
 */
package o;

import java.util.ArrayList;

public class ViewGroupNode
  extends ViewNode
{
  public ArrayList<ViewNode> children = new ArrayList<>();
  
  @Override
  public final void dispatch(ViewEvent event)
  {
    super.dispatch(event);
    int j = children.size();
    int i = 0;
    while (i < j)
    {
      children.get(i).dispatch(event);
      i += 1;
    }
  }
  
  public final void add(ViewNode node)
  {
    children.add(node);
    // marginBottom holds the node's current group, so a node has at most one parent after add.
    if (node.marginBottom != null)
    {
      ((ViewGroupNode)node.marginBottom).children.remove(node);
      node.reset();
    }
    node.marginBottom = this;
  }
  
  public void detach()
  {
    ArrayList<ViewNode> nodes = children;
    if (nodes == null) {
      return;
    }
    int j = nodes.size();
    int i = 0;
    while (i < j)
    {
      ViewNode child = children.get(i);
      if ((child instanceof ViewGroupNode)) {
        ((ViewGroupNode)child).detach();
      }
      i += 1;
    }
  }
  
  @Override
  public void reset()
  {
    children.clear();
    super.reset();
  }
}
