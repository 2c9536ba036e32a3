// Stand-in for Glide 3's GifDrawable, with the parts the tree's ImageStreamDecoder reads: the
// number of frames in the GIF's header and its first frame.
package o;

import android.graphics.Bitmap;

public class GifImage {
    public static class Header {
        public final int frameCount;

        Header(int frameCount) {
            this.frameCount = frameCount;
        }
    }

    public static class State {
        public final Header header;

        State(Header header) {
            this.header = header;
        }
    }

    public static class Frames {
        public final Bitmap firstFrame;

        Frames(Bitmap firstFrame) {
            this.firstFrame = firstFrame;
        }
    }

    public final State state;
    public final Frames frames;

    public GifImage(int frameCount, Bitmap firstFrame) {
        this.state = new State(new Header(frameCount));
        this.frames = new Frames(firstFrame);
    }
}
