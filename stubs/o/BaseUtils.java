package o;

/** Stand-in for the base of Kotlin's collection-function facade that ListUtils extends. */
public class BaseUtils {
}
