// Stand-in for the settings type the tree's Provider supplies; the tree names only the type.
package o;

public final class RequestSettings {
}
