/*
 * One listener per row: each change to the checkbox at position updates the adapter's
 * selectedPositions list.
 */
package o;

import android.widget.CompoundButton;

/** Keeps the adapter's selected positions in step with one row's checkbox. */
final class RegionCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private RegionListAdapter adapter;
    private int position;

    RegionCheckedChangeListener(RegionListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Removing first keeps at most one entry per position; e.g. checking row 2 twice leaves a
        // single 2, and unchecking it leaves none.
        adapter.selectedPositions.removeIf(p -> p == position);
        if (isChecked) {
            adapter.selectedPositions.add(position);
        }
    }
}
