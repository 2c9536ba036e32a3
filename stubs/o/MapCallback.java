package o;

/** Stand-in for an empty marker interface that ReflectedMethod and LocationSource implement. */
public interface MapCallback {
}
