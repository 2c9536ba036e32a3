/*
 * Three priority values. Their ordinal order puts DEFAULT first and HIGHEST last, with VERY_LOW in
 * between.
 */
package internal;

public enum PriorityLevel {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
