/*
 * Mutable package-visible holder pairing a text value with an int.
 */
package app;

public final class IntTextPair {

    String text;

    int number;
}
