package o;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/** androidx {@link PagerAdapter} whose pages are removed by {@code destroyItem(ViewGroup, Object)}. */
public abstract class BasePagerAdapter extends PagerAdapter {

    public abstract void destroyItem(ViewGroup container, Object object);

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem(container, object);
    }
}
