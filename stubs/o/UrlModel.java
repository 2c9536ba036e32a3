// Name under which the tree's Glide 3 loaders reach Glide's GlideUrl: a thin class over the served
// one.
package o;

import com.bumptech.glide.load.model.GlideUrl;

import java.net.URL;

public class UrlModel extends GlideUrl {
    public UrlModel(String url) {
        super(url);
    }

    public UrlModel(URL url) {
        super(url);
    }
}
