// Stand-in for the sink of the tree's StreamUtils: an output stream that drops what it is given.
package o;

import java.io.OutputStream;

final class DiscardingOutputStream extends OutputStream {
    @Override
    public void write(int b) {
    }
}
