/*
 * Starts as a transparent color drawable and forwards pressed-state transitions to
 * onPressedChanged, which runs only when the flag actually flips.
 */
package o;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public abstract class PressedStateDrawable extends ColorDrawable {
    private boolean pressed = false;

    public PressedStateDrawable(int color) {
        super(Color.TRANSPARENT);
    }

    protected abstract void onPressedChanged(boolean pressed);

    @Override
    protected boolean onStateChange(int[] stateSet) {
        boolean newPressed = false;
        // A null state array counts as empty, so it reads as not pressed.
        int length = stateSet != null ? stateSet.length : 0;
        for (int i = 0; i < length; i++) {
            if (stateSet[i] == android.R.attr.state_pressed) {
                newPressed = true;
                break;
            }
        }
        if (pressed != newPressed) {
            pressed = newPressed;
            onPressedChanged(newPressed);
        }
        // Returning true on every call reports the state as changed even when pressed stayed the
        // same.
        return true;
    }

    @Override
    public boolean setState(int[] stateSet) {
        return super.setState(stateSet);
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}
