/*
 * Opens a Pdfium document from a path with a supplied PdfiumCore.
 */
package o;

import com.shockwave.pdfium.PdfiumCore;

public interface DocumentOpener {
  com.shockwave.pdfium.PdfDocument openDocument(PdfiumCore pdfiumCore, String path);
}
