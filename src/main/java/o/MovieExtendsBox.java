/*
 * An MP4 container box of type "mvex" whose child handling comes entirely from
 * AbstractContainerBox.
 */
package o;

import com.googlecode.mp4parser.AbstractContainerBox;

public class MovieExtendsBox extends AbstractContainerBox {
    public MovieExtendsBox() {
        super("mvex");
    }
}
