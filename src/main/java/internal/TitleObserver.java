/*
 * Observer notified of WindowTitle changes, with a nested owner contract for getting, setting and
 * checking an ExpandedViewState.
 */
package internal;

public interface TitleObserver {

    public interface StateOwner {
        ExpandedViewState getState();

        void setState(ExpandedViewState state);

        boolean hasState();
    }

    void onTitleChanged(WindowTitle title);
}
