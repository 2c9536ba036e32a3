package o;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Runnable that loads one attachment image into the given view through Glide.
 */
public final class AttachmentImageLoader implements Runnable {
    private ImageSourceHolder holder;
    private ImageView imageView;

    public AttachmentImageLoader(ImageSourceHolder holder, ImageView imageView) {
        this.holder = holder;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // The URL is rebuilt on each run, so it uses whatever fileName the owner holds at that
        // moment.
        String ftpFileUrl = "https://api.example/v1/fileservice/ftp/download/attachment?userId=1&filename=" + holder.owner.fileName;
        Log.i("ftpFileUrl", ftpFileUrl);
        ImageRequestManager requestManager = Glide.with(holder.owner.getApplicationContext());
        // The model from AuthenticatedRequestFactory is what Glide loads, and the result is kept
        // in the disk cache.
        AuthenticatedUrl model = AuthenticatedRequestFactory.load(ftpFileUrl, holder.owner.getApplicationContext());
        ((ImageRequestBuilder) requestManager.as(model.getClass())
                .load(model))
                .diskCacheStrategy(CacheStrategy.ALL)
                .into(imageView);
    }
}
