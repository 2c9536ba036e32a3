/*
 * Sets up a CompoundButton's button image and keeps its tint applied. loadFromAttributes reads the
 * drawable, tint list and tint mode from XML styling once. setButtonTintList and setButtonTintMode
 * each store a value plus a flag saying it was given. applyButtonTint then re-wraps the current
 * button drawable with whichever of the two are flagged. The flags, not null checks, decide what
 * is applied, so an explicit null tint list is still applied.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;

class CompoundButtonHelper {
    private final CompoundButton compoundButton;
    private ColorStateList buttonTintList = null;
    private PorterDuff.Mode buttonTintMode = null;
    /**
     * Set once a mode is given, even null, and never cleared here, so every later applyButtonTint
     * reapplies that mode.
     */
    private boolean hasButtonTintMode = false;
    private boolean hasButtonTint = false;
    /**
     * Flipped by toggleSkipUpdate: a call that finds it clear sets it and applies the tint, and
     * the next call only clears it.
     */
    private boolean skipNextUpdate;

    CompoundButtonHelper(CompoundButton button) {
        this.compoundButton = button;
    }

    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = this.compoundButton.getContext();
        StyledAttributes styled = new StyledAttributes(context, context.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.CompoundButton, defStyleAttr, 0));
        CompoundButton button = this.compoundButton;
        // Records which attributes and styles supplied these values, using the same styleable and
        // defStyleAttr as the lookup above.
        ViewCompat.saveAttributeDataForStyleable(button, button.getContext(), androidx.appcompat.R.styleable.CompoundButton, attrs, styled.wrapped, defStyleAttr, 0);
        try {
            // Index 1 holds the preferred button drawable, index 0 the fallback one
            boolean buttonDrawableLoaded = false;
            if (styled.wrapped.hasValue(1)) {
                int resId = styled.wrapped.getResourceId(1, 0);
                if (resId != 0) {
                    // A missing resource for index 1 leaves buttonDrawableLoaded false, so the
                    // index 0 drawable is tried instead.
                    try {
                        this.compoundButton.setButtonDrawable(AppCompatResources.getDrawable(this.compoundButton.getContext(), resId));
                        buttonDrawableLoaded = true;
                    } catch (Resources.NotFoundException e) {
                        // Fall back to the drawable at index 0
                    }
                }
            }
            if (!buttonDrawableLoaded && styled.wrapped.hasValue(0)) {
                int resourceId = styled.wrapped.getResourceId(0, 0);
                if (resourceId != 0) {
                    this.compoundButton.setButtonDrawable(AppCompatResources.getDrawable(this.compoundButton.getContext(), resourceId));
                }
            }
            // Index 2 holds the button tint list
            if (styled.wrapped.hasValue(2)) {
                CompoundButton tintedButton = this.compoundButton;
                CompoundButtonCompat.setButtonTintList(tintedButton, styled.getColorStateList(2));
            }
            // Index 3 holds the button tint mode
            if (styled.wrapped.hasValue(3)) {
                CompoundButton modeButton = this.compoundButton;
                // Passes -1 when the value is absent and null as the default mode, so an
                // unrecognised value gives a null mode.
                CompoundButtonCompat.setButtonTintMode(modeButton, DrawableUtils.parseTintMode(styled.wrapped.getInt(3, -1), null));
            }
        } finally {
            // Recycling in finally returns the TypedArray even if loading a drawable throws.
            styled.wrapped.recycle();
        }
    }

    void setButtonTintList(ColorStateList tint) {
        this.buttonTintList = tint;
        this.hasButtonTint = true;
        applyButtonTint();
    }

    ColorStateList getButtonTintList() {
        return this.buttonTintList;
    }

    void setButtonTintMode(PorterDuff.Mode tintMode) {
        this.buttonTintMode = tintMode;
        this.hasButtonTintMode = true;
        applyButtonTint();
    }

    /**
     * With the flag clear, the tint is applied and the flag set. With it set, the call just clears
     * it, so calls alternate between applying and resetting.
     */
    void toggleSkipUpdate() {
        if (this.skipNextUpdate) {
            this.skipNextUpdate = false;
            return;
        }
        this.skipNextUpdate = true;
        applyButtonTint();
    }

    void applyButtonTint() {
        // With no drawable there is nothing to tint, but the flags stay set for a later call once
        // a drawable exists.
        Drawable compoundDrawable = CompoundButtonCompat.getButtonDrawable(this.compoundButton);
        if (compoundDrawable == null) {
            return;
        }
        if (this.hasButtonTint || this.hasButtonTintMode) {
            // Wrapping and then mutating gives this button its own drawable state, so the tint
            // does not spread to other users of the same drawable.
            Drawable drawable = DrawableCompat.wrap(compoundDrawable).mutate();
            if (this.hasButtonTint) {
                DrawableCompat.setTintList(drawable, this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                DrawableCompat.setTintMode(drawable, this.buttonTintMode);
            }
            // Copies the button's current state so a stateful tint shows the right colour at once,
            // not only after the next state change.
            if (drawable.isStateful()) {
                drawable.setState(this.compoundButton.getDrawableState());
            }
            this.compoundButton.setButtonDrawable(drawable);
        }
    }

    /**
     * On API 17 and above the width is returned unchanged. Below that, the button drawable's
     * intrinsic width is added: 100 with a 32-wide drawable gives 132. With no drawable it stays
     * 100.
     */
    int adjustWidth(int width) {
        Drawable buttonDrawable;
        return (Build.VERSION.SDK_INT >= 17 || (buttonDrawable = CompoundButtonCompat.getButtonDrawable(this.compoundButton)) == null) ? width : width + buttonDrawable.getIntrinsicWidth();
    }
}
