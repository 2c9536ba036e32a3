/*
 * Screen listing the user's submitted reports. onCreate shows a progress dialog and starts a GET
 * for page 0 with 20 entries, sending the token stored under "ATOKEN". The result comes back
 * through the JsonCallback methods. For a non-empty list, onSuccess fills the RecyclerView; for an
 * empty list, it shows a message dialog that closes the screen. onError logs the response. Both
 * callbacks dismiss the progress dialog on their normal paths.
 */
package o;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

public class ReportHistoryActivity extends BaseActivity implements JsonCallback {
    private androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;
    private ProgressDialog progressDialog;
    private androidx.recyclerview.widget.RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_report_history);
        getSupportBar().hide();
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) findViewById(R.id.recyclerview_report_history);
        // setHasFixedSize(true) lets RecyclerView skip re-measuring itself when adapter contents
        // change.
        this.recyclerView.setHasFixedSize(true);
        this.layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.progressDialog = new ProgressDialog(this);
        // English text is used when the "language" preference (default "en") equals "en" ignoring
        // case, so "EN" also counts. Any other value picks the other-language strings.
        this.progressDialog.setTitle(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Please Wait.." : "\u0643\u0644\u0646\u0640\u0640\u0627 \u0634\u0631\u0637\u0640\u0629");
        this.progressDialog.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Loading..." : "جاري التحميل");
        // The dialog is not cancelable, so only onSuccess or onError can take it away.
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        Context applicationContext = getApplicationContext();
        Integer page = Integer.valueOf(0);
        Integer size = Integer.valueOf(20);
        try {
            String url = new StringBuilder("https://api.service.example/v1/registerservice/user/mobile/submitinfo/?page=").append(page).append("&size=").append(size).toString();
            Log.i("BASE_URL", url);
            Log.i("BASE_URL", url);
            HashMap<String, String> headers = new HashMap<>();
            // A missing token sends the header with an empty value rather than leaving it out.
            headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("ATOKEN", ""));
            headers.put("Content-Type", "application/json");
            // This activity is passed as the JsonCallback that receives the result.
            new HttpRequestTask("GET", this, headers).execute(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSuccess(JSONObject response) {
        try {
            if (response.getBoolean("success")) {
                // An empty "data" array counts as no records: the progress dialog is hidden and a
                // message dialog appears instead of the list.
                if (response.getJSONArray("data").length() == 0) {
                    this.progressDialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.message);
                    // Both the OK button and the cancel listener below finish the activity, so
                    // either way of leaving the dialog also closes the screen.
                    builder.setMessage(R.string.norecords_Error).setCancelable(false).setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "موافق", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            ReportHistoryActivity.this.finish();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public final void onCancel(DialogInterface dialogInterface) {
                            ReportHistoryActivity.this.finish();
                        }
                    });
                    dialog.show();
                    return;
                }
                ReportListAdapter reportListAdapter = new ReportListAdapter(this, response.getJSONArray("data"));
                this.recyclerView.setAdapter(reportListAdapter);
                androidx.recyclerview.widget.RecyclerView reportList = this.recyclerView;
                ArrowDecoration.Builder dividerBuilder = new ArrowDecoration.Builder(this);
                // The divider uses the line_divider drawable and a constant stroke width of 55
                // given to ArrowDecoration.Builder. It is added once per successful load, after
                // the adapter is set.
                dividerBuilder.drawableProvider = new ConstantDrawableProvider(dividerBuilder, androidx.core.content.ContextCompat.getDrawable(dividerBuilder.context, R.drawable.line_divider));
                dividerBuilder.strokeWidthProvider = new ConstantStrokeWidthProvider(dividerBuilder, 55);
                reportList.addItemDecoration(dividerBuilder.build());
                this.progressDialog.dismiss();
            } else {
                // A response whose "success" is false leaves the list empty and only hides the
                // progress dialog.
                this.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(JSONObject response) {
        Log.e("ReportHistory", response.toString());
        this.progressDialog.dismiss();
    }
}
