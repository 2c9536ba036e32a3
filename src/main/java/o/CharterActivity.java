package o;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import ixvavik.adpmb.com.weareallpolice.R;

/**
 * Shows the charter as a zoomable image, with an acknowledge button that simply closes the screen.
 */
public class CharterActivity extends BaseLanguageActivity {


    PhotoView photoView;
    private Button ackButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleUtils.setLocale(this, PreferenceManager.getDefaultSharedPreferences(this).getString("language", "en"));
        setContentView(R.layout.charter_webview_screen);

        getLocaleHelper().applyLocale();
    photoView = (PhotoView) findViewById(R.id.photo_view);

        ackButton = (Button)findViewById(R.id.btn_ack);
        ackButton.setOnClickListener((View v) ->
        {
            finish();
        });

        RequestManager requestManager = com.bumptech.glide.Glide.with(this);
        Integer imageToLoad;
        // "en" in any letter case selects the English charter. Every other language gets the
        // Arabic one.
        if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0) {
            imageToLoad = R.drawable.charter_en;
        } else {
            imageToLoad = R.drawable.charter_ar;
        }
        // Kept final so the anonymous target can reach photoView.
        final CharterActivity activity = this;
        requestManager.as(Integer.class).IconCompatParcelizer(Update.read(requestManager.IconCompatParcelizer))
                .load(imageToLoad)
                .MediaBrowserCompatItemReceiver()
                .into(new ImageTarget() {
                    @Override
                    public void onResourceReady(Object resource, Transition glideAnimation) {
                        // The loaded resource is cast to Bitmap, so any other resource type throws
                        // ClassCastException here.
                        Bitmap bitmap = (Bitmap) resource;
                        activity.photoView.setImageBitmap(bitmap);
                    }
                });
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


}
