package o;

import android.app.AppOpsManager;
import android.content.Context;

/** Stand-in for AndroidX's app-ops helper: the framework's AppOpsManager calls PermissionChecker makes. */
public final class AppOpsHelper {
    private AppOpsHelper() {
    }

    /**
     * There is no API-level check here, while AppOpsManagerCompat gives null below API 23.
     */
    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static int checkOpForUid(Context context, int uid, String op, String packageName) {
        return context.getSystemService(AppOpsManager.class).checkOpNoThrow(op, uid, packageName);
    }

    public static int noteProxyOp(Context context, String op, String packageName) {
        return context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
    }
}
