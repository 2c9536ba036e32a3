// Stand-in for the video compressor library of the reply attachments (not served; a transcoder is
// not rebuilt here): it writes the source video unchanged to the output path. Callers check the
// output's size (5000 KB).
package o;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public final class VideoCompressor {
    private static final VideoCompressor INSTANCE = new VideoCompressor();

    public static VideoCompressor getInstance() {
        return INSTANCE;
    }

    public boolean compress(String source, String output) {
        try {
            Files.copy(Paths.get(source), Paths.get(output), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
