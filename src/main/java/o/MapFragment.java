/*
 * Platform Fragment that hosts a map by forwarding its lifecycle callbacks to one
 * LazyFragmentDelegate. The setup steps in onCreate and onInflate run with the StrictMode thread
 * policy relaxed to permitAll. The previous policy is restored in finally, even when setup throws.
 * Saved-state bundles get this class's loader so that map Parcelables can be read back. Start-side
 * callbacks call super before the delegate, while teardown-side callbacks call the delegate first.
 */
package o;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends android.app.Fragment {
    /**
     * Created together with the fragment; the lifecycle overrides below all share this one
     * instance.
     */
    private final LazyFragmentDelegate delegate = new LazyFragmentDelegate(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Parcelables in the saved state need this class's loader.
        ClassLoader classLoader = MapFragment.class.getClassLoader();
        if (savedInstanceState != null && classLoader != null) {
            savedInstanceState.setClassLoader(classLoader);
        }

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        // Relax StrictMode while the map is set up.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy((new android.os.StrictMode.ThreadPolicy.Builder(oldPolicy)).permitAll().build());

        try {
            super.onInflate(activity, attrs, savedInstanceState);
            // Passes the activity to the delegate before the inflation options, as onAttach also
            // does, because onInflate can run before attach.
            LazyFragmentDelegate.access$000(this.delegate, activity);
            // Map attributes from the layout XML become GoogleMapOptions. These are stored under
            // "MapOptions" in a new bundle that is passed to the delegate.
            com.google.android.gms.maps.GoogleMapOptions options = com.google.android.gms.maps.GoogleMapOptions.createFromAttributes(activity, attrs);
            Bundle optionsBundle = new Bundle();
            optionsBundle.putParcelable("MapOptions", options);
            this.delegate.onInflate(activity, optionsBundle, savedInstanceState);
        } finally {
            // Runs even when super or the delegate throws, so the permissive policy never outlives
            // this call.
            StrictMode.setThreadPolicy(oldPolicy);
        }

    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onDestroy() {
        this.delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        this.delegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Relax StrictMode while the map is set up.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy((new android.os.StrictMode.ThreadPolicy.Builder(oldPolicy)).permitAll().build());

        try {
            super.onCreate(savedInstanceState);
            // Runs after super.onCreate, so the fragment's own state is restored before the
            // delegate sees savedInstanceState.
            this.delegate.onCreate(savedInstanceState);
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The delegate must return a non-null view, or setClickable throws NullPointerException.
        View view = this.delegate.onCreateView(inflater, container, savedInstanceState);
        // A clickable view consumes touch events itself instead of letting them reach views
        // beneath the map.
        view.setClickable(true);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same loader as onActivityCreated, set before super and the delegate write into
        // outState.
        ClassLoader classLoader = MapFragment.class.getClassLoader();
        if (outState != null && classLoader != null) {
            outState.setClassLoader(classLoader);
        }

        super.onSaveInstanceState(outState);
        // The delegate writes after super, into the same bundle.
        this.delegate.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.delegate.onResume();
    }

    @Override
    public void onLowMemory() {
        this.delegate.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onPause() {
        this.delegate.onPause();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.delegate.onStart();
    }

    @Override
    public void onStop() {
        this.delegate.onStop();
        super.onStop();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Covers the case where no inflation happened, such as a fragment added in code, so the
        // delegate still learns the activity.
        LazyFragmentDelegate.access$000(this.delegate, activity);
    }
}
