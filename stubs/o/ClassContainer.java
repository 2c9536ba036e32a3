package o;

/** Stand-in for Kotlin's declaration container backed by a Java class. */
public interface ClassContainer extends DeclarationContainer {
    Class<?> getJavaClass();
}
