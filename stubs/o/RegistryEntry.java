// Stand-in for the entry type the tree's SharedListenerRegistry holds; the tree names only the type.
package o;

public final class RegistryEntry {
}
