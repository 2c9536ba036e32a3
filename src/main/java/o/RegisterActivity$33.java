/*
 * Orders DataItem objects by English name, ignoring case; both arguments are cast to DataItem, so
 * other element types throw ClassCastException.
 */
package o;

import java.util.Comparator;

 final class RegisterActivity$33 implements Comparator {
    private RegisterActivity registerActivity;

    RegisterActivity$33(RegisterActivity RegisterActivity) {
        this.registerActivity = RegisterActivity;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        DataItem e1 = (DataItem) obj;
        return e1.nameEn.compareToIgnoreCase(((DataItem) obj2).nameEn);
    }
}
