package o;

public final class MediaInformationBox extends BasicContainerBox {
    public MediaInformationBox() {
        // The four-character type "minf" identifies this box when boxes are read and written.
        super("minf");
    }
}
