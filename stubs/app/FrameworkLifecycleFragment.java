/*
 * Records the last lifecycle callback as 1 (created) to 5 (destroyed) and keeps onCreate's bundle
 * for the static getters.
 */
package app;

import android.app.Fragment;
import android.os.Bundle;

/** Stand-in for Play services' lifecycle fragment on framework fragments: keeps the state and saved bundle late callbacks are brought up to. */
public final class FrameworkLifecycleFragment extends Fragment {
    private int lifecycleState;
    private Bundle savedState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleState = 1;
        savedState = savedInstanceState;
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleState = 2;
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleState = 3;
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleState = 4;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleState = 5;
    }

    static int getLifecycleState(FrameworkLifecycleFragment fragment) {
        return fragment.lifecycleState;
    }

    static Bundle getSavedState(FrameworkLifecycleFragment fragment) {
        return fragment.savedState;
    }
}
