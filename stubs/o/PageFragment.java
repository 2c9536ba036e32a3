package o;

import androidx.fragment.app.Fragment;

/** Stand-in name for AndroidX's Fragment as the pager adapter holds its pages. */
public class PageFragment extends Fragment {
}
