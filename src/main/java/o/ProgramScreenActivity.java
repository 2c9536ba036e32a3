/*
 * Shows a fixed list of training courses in a WebView, in the same way as the journey screen. It
 * applies the saved language, inflates its own layout and hides the action bar. A close icon ends
 * the activity.
 */
package o;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

public class ProgramScreenActivity
        extends BaseCompatActivity
{
    private ImageView closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The locale must be applied before inflation, or the layout text would use the previous
        // language; when no preference is saved it falls back to "en".
        MainApplication.setLocale(this, PreferenceManager.getDefaultSharedPreferences(this).getString("language", "en"));
        setContentView(ixvavik.adpmb.com.weareallpolice.R.layout.activity_program_screen);
        // The layout provides its own close icon, so the bar is hidden.
        getCompatActionBar().hide();
        this.closeButton = ((ImageView)findViewById(ixvavik.adpmb.com.weareallpolice.R.id.iconpopclose));
        this.closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                // Returns to whichever screen opened this one.
                finish();
            }
        });
        ((WebView)findViewById(ixvavik.adpmb.com.weareallpolice.R.id.webView1)).loadDataWithBaseURL(null, String.format(" %s ", new Object[] { "<h2><font size=\"4\" color=\"#c3a95e\">Training Courses</font> </h2>\n<ul>\n<li><span><font size=\"2\">Sense of security</font></span></li>\n<li><span><font size=\"2\">First aid</font></span></li>\n<li><span><font size=\"2\">Crises and disasters</font></span></li>\n<li><span><font size=\"2\">Dealing with community diversity</font></span></li>\n<li><span><font size=\"2\">Writing reports (of all kinds)</font></span></li>\n<li><span><font size=\"2\">Organising events and activities</font></span></li>\n<li><span><font size=\"2\">Problem Solving</font></span></li>\n<li><span><font size=\"2\">Public Speaking Skills</font></span></li>\n<li><span><font size=\"2\">Innovation in providing ideas that leverage security systems.</font></span></li>\n</ul>    " }), "text/html", "utf-8", null);
    }
}
