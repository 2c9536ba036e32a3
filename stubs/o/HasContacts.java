package o;

/** Stand-in for ViewPager2's stateful-adapter type. */
public interface HasContacts {
}
