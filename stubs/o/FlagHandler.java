// Stand-in for the handler the tree's DeferredCall hands its flag to.
package o;

interface FlagHandler {
    void handle(boolean flag);
}
