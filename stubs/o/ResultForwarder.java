package o;

/** Stand-in for the Play-services holder that BasePendingResult keeps for a releasable result nobody has taken. */
final class ResultForwarder {
    private final BasePendingResult<?> owner;

    ResultForwarder(BasePendingResult<?> owner, Object unused) {
        this.owner = owner;
    }
}
