// Stand-in for Glide 3's DataLoadProvider: the encoders and decoders of one data and resource type
// pair, as the tree's DecodeJob asks for them.
package o;

import app.DataDecoder;

import java.io.File;

public interface LoadPath<A, T> {
    Encoder<T> getDataClass();

    Encoder<A> getResourceClass();

    DataDecoder<A, T> getSourceDecoder();

    DataDecoder<File, T> getCacheDecoder();
}
