package o;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;

public final class FtpImageLoader implements Runnable
{
    private CertificateView certificateView;
    private ImageView imageView;
    public FtpImageLoader(final CertificateView certificateView, final ImageView imageView) {
        this.certificateView = certificateView;
        this.imageView = imageView;
    }

    /**
     * Loads the file named by the activity's officerSignature into imageView, logging the URL
     * first. The request is built from the application context rather than the activity.
     */
    @Override
    public final void run() {
        final CertificateView certificateView = this.certificateView;
        final ImageView imageView = this.imageView;
        final String string = "https://files.example/v1/fileservice/ftp/download/attachment?userId=1&filename=" + certificateView.activity.officerSignature;
        Log.i("ftpFileUrl", string);
        final GlideUrl imageUrl = AuthenticatedRequestFactory.create(string, certificateView.activity.getApplicationContext());
        Glide.with(certificateView.activity.getApplicationContext()).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
