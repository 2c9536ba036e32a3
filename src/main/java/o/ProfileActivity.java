package o;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

import core.VolleySingleton;
import ixvavik.adpmb.com.weareallpolice.R;
import com.android.volley.Request;

/**
 * The member's profile hub, opened from home: it opens the profile form and the picture screen
 * for a result, the change-password screen, and the dialog of notification regions, whose list it
 * loads from the preferences endpoint.
 */
public class ProfileActivity extends BaseLanguageActivity {
    static final int UPDATE_PROFILE = 1, UPDATE_PICTURE = 2;
    Context context, dialogContext;
    JSONArray receiveRegions;
    RegionListAdapter regionsAdapter;
    String preferencesUrl = "https://api.example/v1/registerservice/profile/preferences";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        context = dialogContext = this;
        loadRegions();
    }

    final void loadRegions() {
        TextRequest request = new TextRequest(Request.Method.GET, preferencesUrl, new RegionPreferencesResponseHandler(this), new PreferencesRequestErrorHandler(this)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("ATOKEN", ""));
                headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("APP_CODE", ""));
                headers.put("deviceType", "ANDROID");
                return headers;
            }
        };
        VolleySingleton.getInstance(this).add(request);
    }

    public void updateProfile(View view) {
        startActivityForResult(new Intent(this, ProfileUpdateActivity.class), UPDATE_PROFILE);
    }

    public void updatePicture(View view) {
        startActivityForResult(new Intent(this, ProfilePicActivity.class), UPDATE_PICTURE);
    }

    public void changePassword(View view) {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    /** The regions dialog: one row per region with its selection, and the save button. */
    public void showRegions(View view) {
        CustomDialog dialog = new CustomDialog(dialogContext);
        dialog.setContentView(R.layout.dialog_regions);
        regionsAdapter = new RegionListAdapter(receiveRegions, this);
        RecyclerView list = dialog.findViewById(R.id.regionList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(regionsAdapter);
        dialog.findViewById(R.id.btnSaveRegions).setOnClickListener(new RegionPreferencesSaveListener(this, dialog));
        dialog.show();
    }

    /** The saved preferences are read again, so the next dialog shows them. */
    final void onProfileUpdated() {
        loadRegions();
    }

    final void showGenericError() {
        showConnectionError();
    }
}
