package app;

import android.content.Intent;

/** Stand-in for Play services' description of a service binding: action, package and flags (the last flag is not used here). */
final class BindingConfig {
    final String action;
    final String packageName;
    final int flags;

    BindingConfig(String action, String packageName, int flags, boolean foreground) {
        this.action = action;
        this.packageName = packageName;
        this.flags = flags;
    }

    Intent toIntent() {
        return new Intent(action).setPackage(packageName);
    }
}
