// Stand-in for the one-method handler the tree's ExpiryCheckListener implements.
package o;

interface ItemHandler {
    void handle(Object item);
}
