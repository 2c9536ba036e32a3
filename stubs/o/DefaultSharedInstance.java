// Stand-in for the default instance the tree's InstanceHolder starts with.
package o;

final class DefaultSharedInstance implements SharedInstance {
}
