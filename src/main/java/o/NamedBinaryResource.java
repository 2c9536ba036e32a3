/*
 * Exposes a resource's raw bytes together with its name.
 */
package o;

public interface NamedBinaryResource {
    byte[] getContent();

    String getName();
}
