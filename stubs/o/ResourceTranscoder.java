// Stand-in for Glide 3's ResourceTranscoder: turns a resource of one type into one of another.
package o;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<T, Z> {
    Resource<Z> transcode(Resource<T> toTranscode);
}
