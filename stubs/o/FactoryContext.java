// Stand-in for the context the tree's SingletonFunction is handed; the tree names only the type.
package o;

interface FactoryContext {
}
