package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import androidx.appcompat.content.res.AppCompatResources;

/** Stand-in for AppCompat's tint-aware typed array: the wrapped array, with colour lists loaded through AppCompat's resources. */
class StyledAttributes {
    final Context context;
    final TypedArray wrapped;

    StyledAttributes(Context context, TypedArray wrapped) {
        this.context = context;
        this.wrapped = wrapped;
    }

    ColorStateList getColorStateList(int index) {
        int resId = wrapped.getResourceId(index, 0);
        ColorStateList list = resId != 0 ? AppCompatResources.getColorStateList(context, resId) : null;
        return list != null ? list : wrapped.getColorStateList(index);
    }
}
