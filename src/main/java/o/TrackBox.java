/*
 * mp4parser container box of type "trak", holding one track's child boxes.
 */
package o;

import com.googlecode.mp4parser.AbstractContainerBox;

public final class TrackBox extends AbstractContainerBox
{
    public TrackBox() {
        super("trak");
    }
}
