package o;

/** Stand-in name for Play services' IStatusCallback; the tree's internal.StatusCallback does the work. */
final class StatusCallbacks {
    private StatusCallbacks() {}

    abstract static class StatusCallback extends internal.StatusCallback.CallbackStub {
    }
}
