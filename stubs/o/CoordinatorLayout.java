package o;

import android.content.Context;
import android.content.res.Resources;

/** Stand-in for ConstraintLayout's debug helper: the entry name of a resource id, for log lines. */
final class CoordinatorLayout {
    static String AudioAttributesCompatParcelizer(Context context, int id) {
        try {
            return context.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
