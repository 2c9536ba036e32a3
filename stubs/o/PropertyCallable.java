package o;

/** Stand-in for Kotlin's reflected property type (KProperty). */
public interface PropertyCallable {
}
