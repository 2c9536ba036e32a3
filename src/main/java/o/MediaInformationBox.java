/*
 * An MP4 container box of type "minf" whose child handling comes entirely from
 * AbstractContainerBox.
 */
package o;

import com.googlecode.mp4parser.AbstractContainerBox;

public final class MediaInformationBox extends AbstractContainerBox {
    public MediaInformationBox() {
        super("minf");
    }
}
