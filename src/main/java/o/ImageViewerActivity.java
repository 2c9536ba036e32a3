/*
 * Shows one image full screen. The URL arrives in the intent extra "SelectedImage" and
 * AuthenticatedRequestFactory adds the auth headers to it. Glide then decodes the image as a
 * bitmap, which is placed in the PhotoView, and the btn_ack button closes the screen.
 */
package o;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class ImageViewerActivity  extends BaseActivity {

  PhotoView photoView;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(ixvavik.adpmb.com.weareallpolice.R.layout.activity_incident_image_full_view);
    getSupportBar().hide();

    ((Button) findViewById(ixvavik.adpmb.com.weareallpolice.R.id.btn_ack)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    // getExtras() is null when the intent was started without extras, so such an intent fails here
    // before any image is requested.
    String imageUrl = getIntent().getExtras().getString("SelectedImage");

    photoView = findViewById(ixvavik.adpmb.com.weareallpolice.R.id.photo_view);


    com.bumptech.glide.load.model.GlideUrl glideUrl =
      AuthenticatedRequestFactory.create(imageUrl, ImageViewerActivity.this);

    com.bumptech.glide.Glide.with(this)
      .asBitmap()
      .load(glideUrl)
      .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
          Bitmap bitmap = (Bitmap) resource;
          photoView.setImageBitmap(bitmap);

        }

        // The bitmap is held only by the PhotoView, so there is nothing to release when Glide
        // clears the load.
        @Override
        public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
        }
      });


  }
}
