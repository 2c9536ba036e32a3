package o;

/** Stand-in for the Play-services chain of result transforms; BasePendingResult only checks whether one is set. */
final class ResultChain<R> {
}
