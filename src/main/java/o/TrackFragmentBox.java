/*
 * An MP4 container box of type "traf" that can search its children for the track fragment header.
 */
package o;

import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.fragment.TrackFragmentHeaderBox;
import com.googlecode.mp4parser.AbstractContainerBox;

import java.util.Iterator;

public class TrackFragmentBox extends AbstractContainerBox {
    public TrackFragmentBox() {
        super("traf");
    }

    /**
     * Scans the children in order and returns the first TrackFragmentHeaderBox. It returns null
     * when there is none and ignores any later duplicates.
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
