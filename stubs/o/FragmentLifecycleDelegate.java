// Stand-in for Play services' fragment lifecycle delegate type under the name the maps fragments
// use: the fragment callbacks a delegate takes.
package o;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface FragmentLifecycleDelegate {
    void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState);

    void onCreate(Bundle savedInstanceState);

    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroyView();

    void onDestroy();

    void onLowMemory();

    void onSaveInstanceState(Bundle outState);
}
