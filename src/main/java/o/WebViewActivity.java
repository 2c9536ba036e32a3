/*
 * Shows one of three bundled HTML pages in a WebView, chosen by the "screenName" intent extra,
 * with a matching header icon and title. The saved "language" preference also picks the file: "en"
 * gets the English asset and any other language gets the Arabic one. The locale is applied before
 * the layout is inflated, and decorative images are loaded with Glide.
 */
package o;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ixvavik.adpmb.com.weareallpolice.R;

public class WebViewActivity extends BaseLanguageActivity {
    private  WebView webView;
    private TextView titleText;
    private ImageView imageView;
    private ImageView iconHeader;
    private ImageView textView1Image;
    private ImageView textView2Image;
    private ImageView textView3Image;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String lang = PreferenceManager.getDefaultSharedPreferences(this).getString("language", "en");
        // Set before setContentView so that inflated views and getString use the saved language;
        // "en" is the default when none is stored.
        MainApplication.setLocale(this, lang);
        setContentView(R.layout.activity_webview_screen);
        getDelegate().installViewFactory();
        iconHeader=(ImageView)findViewById(R.id.icn_header);
        titleText=(TextView)findViewById(R.id.txt_title);
        webView = (WebView) findViewById(R.id.webView1);
        imageView=(ImageView)findViewById(R.id.imageView);
        textView1Image=(ImageView) findViewById(R.id.textView1);
        textView2Image=(ImageView) findViewById(R.id.textView2);
        textView3Image=(ImageView) findViewById(R.id.textView3);
        // Static drawables are cached on disk as source data, and the same drawable serves as the
        // placeholder while it loads.
        Glide.with(this).load(R.drawable.adplogo).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.adplogo).into(textView3Image);
        Glide.with(this).load(R.drawable.wepolice).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.wepolice).into(textView2Image);
        Glide.with(this).load(R.drawable.headerlogo).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.headerlogo).into(textView1Image);
        Glide.with(this).load(R.drawable.splash_screen_bg).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.splash_screen_bg).into(imageView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Clears cached pages and form data so that each visit loads the asset afresh.
        webView.clearCache(true);
        webView.clearFormData();
        webView.removeAllViews();
        String message = getIntent().getStringExtra("screenName");
        // Stays empty if screenName matches none of the three names, and the load below then
        // points at the assets root itself.
        String url="";
        // Matching ignores case, so "About_Us" also selects this page.
        if(message.compareToIgnoreCase("about_us")==0){
            Glide.with(this).load(R.drawable.aboutus).into(iconHeader);
            titleText.setText(getString(R.string.about_us));
            if(PreferenceManager.getDefaultSharedPreferences(this).getString("language","en").compareToIgnoreCase("en")==0){
                url="aboutus.htm";
            } else{
                url="aboutus_ar.htm";
            }

        }else if(message.compareToIgnoreCase("the_journey")==0){
            Glide.with(this).load(R.drawable.journey).into(iconHeader);
            titleText.setText(getString(R.string.the_journey));
            if(PreferenceManager.getDefaultSharedPreferences(this).getString("language","en").compareToIgnoreCase("en")==0){
                url="TheJourney_en.htm";
            } else{
                url="TheJourney_Ar.htm";
            }

        }else if(message.compareToIgnoreCase("the_program")==0){
            Glide.with(this).load(R.drawable.program).into(iconHeader);
            titleText.setText(getString(R.string.the_program));

            if(PreferenceManager.getDefaultSharedPreferences(this).getString("language","en").compareToIgnoreCase("en")==0){
                url="program_En.htm";
            } else{
                url="program_Ar.htm";
            }
        }

        webView.loadUrl("file:///android_asset/"+url);
    }
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Frees the WebView's cache and child views when the system is low on memory; the page is
        // not reloaded here.
        webView.removeAllViews();
        webView.clearCache(true);
    }


}
