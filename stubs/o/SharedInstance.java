// Stand-in for the instance type the tree's InstanceHolder hands out; the tree names only the type.
package o;

public interface SharedInstance {
}
