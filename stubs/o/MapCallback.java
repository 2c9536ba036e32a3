package o;

/** Stand-in for an empty marker type (the Play services maps callback LocationSource extends; ReflectedMethod implements it too). */
public interface MapCallback {
}
