// Stand-in for the native PDF renderer (pdfium, not served), with the members the viewer internals
// of the tree call: page count, page size and rendering are handed on to Apache PDFBox (pure Java,
// java.awt); a rendered page is copied into the Android bitmap.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;

import com.shockwave.pdfium.util.Size;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PdfiumCore {
    /** The lock that serialises renders. */
    public static final Object IconCompatParcelizer = new Object();
    /** The log tag. */
    public static final String RemoteActionCompatParcelizer = PdfiumCore.class.getName();
    /** The screen density (dots per inch) that page sizes are given in. */
    public final int read;
    private final Map<Long, Object[]> pages = new HashMap<>();
    private long nextPointer = 1;

    public PdfiumCore(Context context) {
        read = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(byte[] data) throws IOException {
        return new PdfDocument(PDDocument.load(data));
    }

    /** The page count. */
    public int AudioAttributesCompatParcelizer(PdfDocument document) {
        return document.document.getNumberOfPages();
    }

    /** A page's size in pixels at {@link #read} dpi. */
    public Size write(PdfDocument document, int page) {
        PDRectangle box = document.document.getPage(page).getCropBox();
        return new Size(Math.round(box.getWidth() * read / 72f), Math.round(box.getHeight() * read / 72f));
    }

    /** Opens a page; returns its pointer. */
    public synchronized long read(PdfDocument document, int page) {
        long pointer = nextPointer++;
        document.pagePointers.put(page, pointer);
        pages.put(pointer, new Object[]{document, page});
        return pointer;
    }

    /** Closes the document. */
    public synchronized void read(PdfDocument document) {
        pages.values().removeIf(p -> p[0] == document);
        try {
            document.document.close();
        } catch (IOException e) {
            // already closed
        }
    }

    /** Renders the page scaled to drawSizeX x drawSizeY at (startX, startY) of the bitmap. */
    public void nativeRenderPageBitmap(long pagePointer, Bitmap bitmap, int dpi, int startX, int startY, int drawSizeX, int drawSizeY, boolean renderAnnotations) throws IOException {
        Object[] page;
        synchronized (this) {
            page = pages.get(pagePointer);
        }
        PDDocument document = ((PdfDocument) page[0]).document;
        int index = (Integer) page[1];
        PDRectangle box = document.getPage(index).getCropBox();
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, width, height);
        graphics.translate(startX, startY);
        new PDFRenderer(document).renderPageToGraphics(index, graphics, drawSizeX / box.getWidth(), drawSizeY / box.getHeight());
        graphics.dispose();
        bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
    }
}
