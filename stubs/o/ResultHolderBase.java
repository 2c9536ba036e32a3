package o;

/** Stand-in for the Play-services base of ResultHolder; the tree calls none of its members. */
abstract class ResultHolderBase {
}
