/*
 * Shows a charter image with an acknowledge button that closes the screen. The stored language is
 * applied before the layout is inflated. Glide then decodes charter_en when the "language"
 * preference equals "en" ignoring case, or charter_ar otherwise. A CustomTarget puts the decoded
 * bitmap into photoView once it is ready.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import ixvavik.adpmb.com.weareallpolice.R;

public class CharterActivity extends BaseLanguageActivity {


    ImageView photoView;
    private Button ackButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.setLocale(this, PreferenceManager.getDefaultSharedPreferences(this).getString("language", "en"));
        setContentView(R.layout.charter_webview_screen);

        getLocaleHelper().applyLocale();
    photoView = (ImageView) findViewById(R.id.photo_view);

        ackButton = (Button)findViewById(R.id.btn_ack);
        ackButton.setOnClickListener((View v) ->
        {
            finish();
        });

        // Glide.with(this) ties the load to this activity's lifecycle. DiskCacheStrategy.ALL
        // caches both the source and the decoded result, so later visits can reuse the image.
        RequestManager requestManager = com.bumptech.glide.Glide.with(this);
        Integer imageToLoad;
        if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0) {
            imageToLoad = R.drawable.charter_en;
        } else {
            imageToLoad = R.drawable.charter_ar;
        }
        final CharterActivity activity = this;
        requestManager.asBitmap()
                .load(imageToLoad)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        Bitmap bitmap = (Bitmap) resource;
                        activity.photoView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


}
