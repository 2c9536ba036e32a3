package o;

public final class TrackBox extends Box
{
    public TrackBox() {
        // Passes the four-character box type "trak" to Box; the class holds no other state.
        super("trak");
    }
}
