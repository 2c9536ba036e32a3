// Stand-in for the event type the tree's OccasionHandler is handed; the tree names only the type.
package app;

public final class Occasion {
}
