/*
 * Shows one attachment image full screen. onCreate reads the file name from the "SelectedImage"
 * extra and appends it to a fixed download address. It loads the address through Glide as a
 * bitmap, passing it through AuthenticatedRequestFactory, and sets the result on the PhotoView.
 * The acknowledge button closes the screen.
 */
package o;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import ixvavik.adpmb.com.weareallpolice.R;

public class PhotoViewerActivity extends AppCompatActivity {
    PhotoView photoView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_incident_image_full_view);
        getSupportActionBar().hide();
        ((Button) findViewById(R.id.btn_ack)).setOnClickListener(view -> finish());
        // A missing extras bundle or key fails here before any load starts; a null name would be
        // appended as the text "null".
        String string = getIntent().getExtras().getString("SelectedImage");
        String str = "https://files.example/v1/fileservice/ftp/download/attachment?userId=1&filename=" + string;
        Log.i("--File name...", str);
        // Assigned before the load starts because the Glide callback writes the bitmap into this
        // field.
        this.photoView = (PhotoView) findViewById(R.id.photo_view);
        GlideUrl imageUrl = AuthenticatedRequestFactory.create(str, this);
        Glide.with(this).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
                Bitmap bitmap = (Bitmap) obj;
                PhotoViewerActivity.this.photoView.setImageBitmap(bitmap);
            }

            @Override
            public final void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
            }
        });
    }
}
