package app;

import android.content.Intent;

/** Stand-in for Play services' description of a service binding: action, package, flags and whether to bind as a foreground caller. */
final class BindingConfig {
    final String action;
    final String packageName;
    final int flags;
    final boolean foreground;

    BindingConfig(String action, String packageName, int flags, boolean foreground) {
        this.action = action;
        this.packageName = packageName;
        this.flags = flags;
        this.foreground = foreground;
    }

    Intent toIntent() {
        return new Intent(action).setPackage(packageName);
    }
}
