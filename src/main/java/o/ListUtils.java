/*
 * Returns a shared empty list for size 0, an immutable one-element list for size 1, and the
 * argument itself for larger sizes; a null argument fails the parameter check.
 */
package o;

import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class ListUtils extends BaseUtils {

    public static final <T> List<T> normalize(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "");
        List result;
        switch(list.size()) {
            case 0:
                result = (List)Empties.LIST;
                break;
            case 1:
                result = Collections.singletonList(list.get(0));
                Intrinsics.checkNotNullExpressionValue(result, "");
                break;
            default:
                result = list;
        }

        return result;
    }

}
