// Stand-in for Glide 3's ImageHeaderParser (served Glide 4 has DefaultImageHeaderParser instead):
// tells a GIF from other images by the stream's header, through the served parser.
package com.bumptech.glide.load.resource.bitmap;

import java.io.IOException;
import java.io.InputStream;

public class ImageHeaderParser {
    public enum ImageType {
        GIF,
        UNKNOWN
    }

    private final InputStream is;

    public ImageHeaderParser(InputStream is) {
        this.is = is;
    }

    public ImageType getType() throws IOException {
        boolean gif = new DefaultImageHeaderParser().getType(is) == com.bumptech.glide.load.ImageHeaderParser.ImageType.GIF;
        return gif ? ImageType.GIF : ImageType.UNKNOWN;
    }
}
