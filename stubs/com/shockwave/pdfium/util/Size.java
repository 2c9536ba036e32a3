// Stand-in for the native PDF renderer's page size (pdfium, not served): width and height in pixels.
package com.shockwave.pdfium.util;

public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
