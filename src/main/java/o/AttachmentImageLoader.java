/*
 * Loads an event attachment image into an ImageView: it builds a download URL from the file name
 * held by the holder's activity, turns it into a GlideUrl through AuthenticatedRequestFactory, and
 * lets Glide fetch, cache and display it. Glide's into() must be called on the main thread, so
 * this runnable has to be run there.
 */
package o;

import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;

public final class AttachmentImageLoader implements Runnable {
    private EventDetailsResponseListener holder;
    private ImageView imageView;

    public AttachmentImageLoader(EventDetailsResponseListener holder, ImageView imageView) {
        this.holder = holder;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // Uri.encode escapes the file name so that spaces or ampersands in it cannot break the
        // query string.
        String ftpFileUrl = "https://api.example/v1/fileservice/ftp/download/attachment?userId=1&filename=" + Uri.encode(holder.activity.fileName);
        Log.i("ftpFileUrl", ftpFileUrl);
        RequestManager requestManager = Glide.with(holder.activity.getApplicationContext());
        GlideUrl model = AuthenticatedRequestFactory.create(ftpFileUrl, holder.activity.getApplicationContext());
        // DiskCacheStrategy.ALL keeps both the fetched data and the transformed result on disk, so
        // reopening the same attachment can be served from cache.
        requestManager.load(model)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
