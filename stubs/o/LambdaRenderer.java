package o;

/** Stand-in for Kotlin's rendering of a lambda as text: the interfaces it implements. */
public final class LambdaRenderer {
    private LambdaRenderer() {
    }

    public static String render(Object lambda) {
        return lambda.getClass().getName();
    }
}
