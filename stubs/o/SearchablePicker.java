// Stand-in for the searchable spinner widget the app's pickers use (the third-party
// SearchableSpinner, not served): a plain Spinner with the members the screens call. Its pick
// dialog is not copied: the title becomes the Spinner's prompt and the button text is unused.
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchablePicker extends Spinner {
    public SearchablePicker(Context context) {
        super(context);
    }

    public SearchablePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        setPrompt(title);
    }

    public void setPositiveButton(String text) {
    }

    public void setSelectionMade(int position) {
        setSelection(position, false);
    }

    @Override
    public void setSelection(int position) {
        refreshItems();
        super.setSelection(position);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        refreshItems();
        super.setSelection(position, animate);
    }

    /** Like the searchable spinner, a pick sees the adapter's items as they are now: a list filled after setAdapter is taken up. */
    private void refreshItems() {
        if (getAdapter() != null && getCount() != getAdapter().getCount()) {
            setAdapter(getAdapter());
        }
    }
}
