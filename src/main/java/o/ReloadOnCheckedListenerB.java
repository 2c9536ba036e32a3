/*
 * Calls the guardian consent activity's reload() whenever the watched checkbox changes, in either
 * direction, and ignores the new checked value.
 */
package o;

import android.widget.CompoundButton;

public final class ReloadOnCheckedListenerB implements CompoundButton.OnCheckedChangeListener {
    private GuardianConsentActivity activity;

    public ReloadOnCheckedListenerB(GuardianConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        activity.reload();
    }
}
