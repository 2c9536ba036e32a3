/*
 * Plain mutable holder for categories, an enabled flag, a priority, an id, a title, options and
 * extras.
 */
package o;

import android.os.Bundle;

import java.util.Set;

public final class FragmentContainerView {
    Set<String> categories;
    boolean enabled;
    int priority;
    String id;
    CharSequence title;
    CharSequence[] options;
    Bundle extras;
}
