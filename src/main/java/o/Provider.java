/*
 * Supplies a RequestSettings instance on each get call.
 */
package o;

public interface Provider {
    RequestSettings get();
}
