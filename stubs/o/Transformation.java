// Stand-in for Glide 3's Transformation: turns a resource into another one at the given size.
package o;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> {
    Resource<T> transform(Resource<T> resource, int outWidth, int outHeight);
}
