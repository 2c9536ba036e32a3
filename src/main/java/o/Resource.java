/*
 * Source of bytes that can be opened as a stream and reports a length.
 */
package o;

import java.io.InputStream;

public interface Resource {
    InputStream openStream();
    long length();
}
