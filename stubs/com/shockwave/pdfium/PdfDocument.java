// Stand-in for the native PDF renderer's document handle (pdfium, not served): the parsed document
// of the PDF library it hands on to, and the pointers of its opened pages.
package com.shockwave.pdfium;

import java.util.HashMap;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;

public final class PdfDocument {
    final PDDocument document;
    public final Map<Integer, Long> pagePointers = new HashMap<>();

    PdfDocument(PDDocument document) {
        this.document = document;
    }
}
