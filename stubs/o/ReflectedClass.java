package o;

/** Stand-in for Kotlin's reflected class type (KClass). */
public interface ReflectedClass extends ClassContainer {
}
