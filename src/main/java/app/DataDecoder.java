/*
 * Decodes a T source into a sized Resource of Z.
 */
package app;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface DataDecoder<T, Z> {
    String getId();

    Resource<Z> decode(T source, int width, int height) throws IOException;
}
