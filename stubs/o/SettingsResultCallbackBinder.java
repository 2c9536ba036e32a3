// Stand-in for the binder through which Play services location answers a settings check (not
// served under this name): keeps the caller's listener.
package o;

public final class SettingsResultCallbackBinder extends internal.BinderStubBase {
    final ResultListeners.SettingsResultListener listener;

    SettingsResultCallbackBinder(ResultListeners.SettingsResultListener listener) {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
        this.listener = listener;
    }
}
