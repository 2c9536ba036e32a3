package internal;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.GoogleApiActivity;

/** Stand-in for Play services' wrapping of a resolution into the served GoogleApiActivity, which starts it. */
final class ResolutionIntents {
    private ResolutionIntents() {}

    static Intent wrap(Context context, PendingIntent resolution, int requestCode, boolean notify) {
        return new Intent(context, GoogleApiActivity.class).putExtra("pending_intent", resolution)
                .putExtra("failing_client_id", requestCode).putExtra("notify_manager", notify);
    }
}
