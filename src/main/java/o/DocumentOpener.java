package o;

import com.shockwave.pdfium.PdfiumCore;

public interface DocumentOpener {
  /**
   * Opens the document at path using the given PdfiumCore instance.
   */
  LoadedDocument openDocument(PdfiumCore pdfiumCore, String path);
}
