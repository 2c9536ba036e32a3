package o;

/** Stand-in for Kotlin's reflection type of a class or package that declares members. */
public interface DeclarationContainer {
}
