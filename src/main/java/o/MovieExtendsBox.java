package o;

public class MovieExtendsBox extends ContainerBox {
    public MovieExtendsBox() {
        // Registers the four-character type "mvex" for this container.
        super("mvex");
    }
}
