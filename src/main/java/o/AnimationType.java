/*
 * Enum with two constants, DEFAULT and STRING, each with an empty body.
 */
package o;

public enum AnimationType
{
    DEFAULT {},
    STRING {};
}
