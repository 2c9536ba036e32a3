package o;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import core.VolleySingleton;
import ixvavik.adpmb.com.weareallpolice.R;

/**
 * The home screen, opened after login and by the splash for a stored session (extras RID, RNAME,
 * RNAMEAR, ATOKEN; a missing extra falls back to the stored preference). It shows the member's
 * name, the number of incidents submitted and the banner slider. After a 401 it fetches a new auth
 * token and loads again.
 */
public class ReportActivity extends BaseLanguageActivity {
    String regId;
    String incidentCount;
    TextView countView;
    ViewPager imageGrid;
    ImageSliderAdapter imageSliderAdapter;
    /** The banner list; ImageUploadRequest builds the slider once bitmaps holds one image per entry. */
    JSONArray mediaArray = new JSONArray();
    final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    final Handler handler = new Handler();
    /** The views whose window token the *KeyboardHideListener classes hide the keyboard from. */
    View actionBarView, popupCallbackView, popupThemeView, uiOptionsView, volumeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        regId = session("RID");
        ((TextView) findViewById(R.id.txt_user_name)).setText(session(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "RNAME" : "RNAMEAR"));
        countView = (TextView) findViewById(R.id.txt_incident_count);
        imageGrid = (ViewPager) findViewById(R.id.vp_slider);
        loadHome();
    }

    private String session(String key) {
        String value = getIntent().getStringExtra(key);
        return value != null ? value : PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(key, "");
    }

    /** Loads the incident count and the banner list, then each banner's image. */
    final void loadHome() {
        RegistrationRequest countRequest = new RegistrationRequest(this, "https://api.example/v1/registerservice/user/mobile/submitinfo/count", new IncidentCountListener(this), new InnerCountErrorListener(this));
        countRequest.setRetryPolicy(new onServiceDisconnected(3600000, 0));
        VolleySingleton.getInstance(this).addToRequestQueue(countRequest);

        // Banner failures are not reported: the slider stays empty.
        RegistrationUpdateRequest bannerRequest = new RegistrationUpdateRequest(this, "https://api.service.example/v1/registerservice/banner", new PrimaryKey.IconCompatParcelizer() {
            @Override
            public void IconCompatParcelizer(Object response) {
                try {
                    mediaArray = new JSONObject((String) response).getJSONArray("data");
                    for (int i = 0; i < mediaArray.length(); i++) {
                        ImageUploadRequest imageRequest = new ImageUploadRequest(ReportActivity.this, "https://api.service.example/v1/registerservice/banner/" + mediaArray.getJSONObject(i).getString("id"), null, null);
                        imageRequest.setRetryPolicy(new onServiceDisconnected(3600000, 0));
                        VolleySingleton.getInstance(ReportActivity.this).addToRequestQueue(imageRequest);
                    }
                } catch (JSONException e) {
                }
            }
        }, null);
        bannerRequest.setRetryPolicy(new onServiceDisconnected(3600000, 0));
        VolleySingleton.getInstance(this).addToRequestQueue(bannerRequest);
    }

    /**
     * Gets a new auth token with the refresh token and, for "innerCount", loads the home again. A
     * refresh answered with errorCode "402" ends the session.
     */
    public final void submitRequest(final String action) {
        final String authToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("ATOKEN", null);
        final String refreshToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("refreshToken", null);
        lambdaESli_ufGKTMJTbM4iCdFlNcDiE refreshRequest = new lambdaESli_ufGKTMJTbM4iCdFlNcDiE(0, "https://api.service.example/v1/registerservice/refresh", new PrimaryKey.IconCompatParcelizer() {
            @Override
            public void IconCompatParcelizer(Object response) {
                try {
                    JSONObject res = new JSONObject((String) response);
                    if (res.has("success") && res.getBoolean("success")) {
                        JSONObject data = res.getJSONObject("data");
                        SessionUtils.saveString("ATOKEN", data.getString("authToken"), getApplicationContext());
                        SessionUtils.saveString("refreshToken", data.getString("refreshToken"), getApplicationContext());
                        if (action.equalsIgnoreCase("innerCount")) {
                            loadHome();
                        }
                    } else if (res.getString("errorCode").equals("402")) {
                        SessionUtils.handleSessionExpired(ReportActivity.this);
                    }
                } catch (JSONException e) {
                }
            }
        }, new PrimaryKey.RemoteActionCompatParcelizer() {
            @Override
            public void RemoteActionCompatParcelizer(ProvidedAutoMigrationSpec error) {
                onRequestFailed();
            }
        }) {
            @Override
            public Map<String, String> write() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("X-REFRESH-TOKEN", refreshToken);
                headers.put("X-AUTH-TOKEN", authToken);
                headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("APP_CODE", ""));
                headers.put("deviceType", "ANDROID");
                return headers;
            }
        };
        refreshRequest.setRetryPolicy(new onServiceDisconnected(3600000, 0));
        VolleySingleton.getInstance(this).addToRequestQueue(refreshRequest);
    }

    public final void onRequestFailed() {
        showConnectionError();
    }

    // incident history (IncidentHistoryActivity)
    public void myIncidentsClicked(android.view.View view) {
        startActivity(new android.content.Intent(this, IncidentHistoryActivity.class));
    }
}
