package o;

import java.io.File;

/** The compressor's task for one file, under the name the profile picture's pipeline uses. */
public class CompressFileCallable extends ImageCompressor.CompressCall {
    public CompressFileCallable(ImageCompressor compressor, File file) {
        super(compressor, file);
    }
}
