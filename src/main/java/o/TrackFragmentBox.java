package o;

import java.util.Iterator;

public class TrackFragmentBox extends ContainerBox {
    public TrackFragmentBox() {
        super("traf");
    }

    /**
     * Returns the first header child found, or null when the fragment has none.
     */
    public final TrackFragmentHeaderBox findChildBox() {
        Iterator<Box> it = getBoxes().iterator();
        while (it.hasNext()) {
            Box next = it.next();
            if (next instanceof TrackFragmentHeaderBox) {
                return (TrackFragmentHeaderBox) next;
            }
        }
        return null;
    }
}
