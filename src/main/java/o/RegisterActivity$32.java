/*
 * Orders DataItem objects by Arabic name, ignoring case; this raw Comparator casts both arguments,
 * so any other element type throws ClassCastException.
 */
package o;

import java.util.Comparator;

final  class RegisterActivity$32 implements Comparator {
    private RegisterActivity registerActivity;

    RegisterActivity$32(RegisterActivity RegisterActivity) {
        this.registerActivity = RegisterActivity;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        DataItem e1 = (DataItem) obj;
        return e1.nameAr.compareToIgnoreCase(((DataItem) obj2).nameAr);
    }
}
