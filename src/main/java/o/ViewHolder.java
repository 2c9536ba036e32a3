/*
 * Holds a single ViewGroup container reference for code in this package.
 */
package o;

import android.view.ViewGroup;

public final class ViewHolder {
    ViewGroup container;
}
