package internal;

/** Stand-in for Material's floating-action-button behavior type that BehaviorListener receives. */
public class FloatingActionButtonBaseBehavior {
}
