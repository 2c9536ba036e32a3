package internal;

/** Stand-in for the state type that a title observer's owner keeps. */
public class ExpandedViewState {
}
