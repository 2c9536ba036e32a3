package o;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class FtpImageLoader implements Runnable
{
    private CertificateView certificateView;
    private ImageView imageView;
    public FtpImageLoader(final CertificateView certificateView, final ImageView imageView) {
        this.certificateView = certificateView;
        this.imageView = imageView;
    }

    /**
     * Loads the file named by the activity's attachmentFileName into imageView, logging the URL
     * first. The request is built from the application context rather than the activity.
     */
    @Override
    public final void run() {
        final CertificateView certificateView = this.certificateView;
        final ImageView imageView = this.imageView;
        final String string = "https://files.example/v1/fileservice/ftp/download/attachment?userId=1&filename=" + certificateView.activity.attachmentFileName;
        Log.i("ftpFileUrl", string);
        final ImageRequestManager requestManager = Glide.with(certificateView.activity.getApplicationContext());
        final AuthorizedImageUrl imageUrl = AuthenticatedRequestFactory.create(string, certificateView.activity.getApplicationContext());
        ((ImageRequestBuilder)requestManager.asType(imageUrl.getClass()).load(imageUrl)).cachePolicy(CachePolicy.ALL).into(imageView);
    }
}
