// Stand-in for the PDF writer document (APW, not served) that app.PdfContentStream writes its
// page for: it keeps the pages added to it and its object count, and gives the number format of
// the page operators (a dot, no grouping).
package app;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PdfWriter {
    static final NumberFormat numberFormat = new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US));
    final List<PdfContentStream> pages = new ArrayList<>();
    int objectCount;

    void addPage(PdfContentStream page) {
        pages.add(page);
    }
}
