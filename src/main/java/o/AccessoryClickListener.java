/*
 * Opens the accessory details screen when a list row is tapped, passing the row's JSON id as the
 * AccessoryId extra and starting the activity through the adapter's context.
 */
package o;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.AccessoryDetailsActivity;

public final class AccessoryClickListener implements View.OnClickListener {
    private AccessoriesAdapter adapter;
    private JSONObject accessory;

    public AccessoryClickListener(AccessoriesAdapter adapter, JSONObject accessory) {
        this.adapter = adapter;
        this.accessory = accessory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, AccessoryDetailsActivity.class);
        // optString does not throw when the id key is absent, so a row without an id still opens
        // the details screen.
        intent.putExtra("AccessoryId", this.accessory.optString("id"));
        this.adapter.context.startActivity(intent);
    }
}
