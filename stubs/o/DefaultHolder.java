package o;

/** Stand-in for the Play-services base of BaseConfig; the tree calls none of its members. */
public class DefaultHolder {
}
