package o;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Helper class for checking runtime permissions.
 */
public final class PermissionChecker {




  /**
   * Checks whether the given pid and uid hold a permission and, when the permission
   * is backed by an app op, whether that op is allowed for the package.
   *
   * @param context The context of the caller.
   * @param permission The permission to check.
   * @param pid The process id to check against.
   * @param uid The uid to check against.
   * @param packageName The app for which to check.
   * @return 0 if granted, -1 if denied, -2 if denied by the app op.
   */
  public static int checkPermission(Context context,
      String permission, int pid, int uid, String packageName) {
    // A platform denial returns -1 before any app-op check is made.
    if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
      return -1;
    }

    String op = AppOpsHelper.permissionToOp(permission);
    // Permissions without an app op are granted on the platform check alone.
    if (op == null) {
      return 0;
    }

    // A null package resolves to the first package sharing the uid. A uid with no packages counts
    // as denied.
    if (packageName == null) {
      String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
      if (packageNames == null || packageNames.length <= 0) {
        return -1;
      }
      packageName = packageNames[0];
    }

    // Only the caller's own uid and package use checkOpForUid; every other caller goes through
    // noteProxyOp.
    if (Process.myUid() == uid && (ObjectUtil.equal(context.getPackageName(), packageName))) {
        if (AppOpsHelper.checkOpForUid(context, uid, op, packageName)
                != AppOpsManager.MODE_ALLOWED)
            return -2;
    }else {
        final int mode = AppOpsHelper.noteProxyOp(context, op, packageName);
        if (mode != AppOpsManager.MODE_ALLOWED) {
            return -2;
        }
    }
    return 0;
  }


}
