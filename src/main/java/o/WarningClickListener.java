/*
 * Opens the warning details screen when a warning row is tapped, passing the row's JSON id as the
 * WarningId extra and starting the activity through the adapter's context.
 */
package o;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.WarningDetailsActivity;

public final class WarningClickListener implements View.OnClickListener {
    private WarningsAdapter adapter;
    private JSONObject warning;

    public WarningClickListener(WarningsAdapter adapter, JSONObject warning) {
        this.adapter = adapter;
        this.warning = warning;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, WarningDetailsActivity.class);
        intent.putExtra("WarningId", this.warning.optString("id"));
        this.adapter.context.startActivity(intent);
    }
}
