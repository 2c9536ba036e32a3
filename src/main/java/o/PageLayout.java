package o;

import android.util.SparseBooleanArray;

import com.shockwave.pdfium.util.Size;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class PageLayout
{
    /**
     * Static, so loads from every PageLayout, even on different documents, wait on the same
     * monitor.
     */
    private static final Object LOCK;
    private Size widestPage;
    private Size tallestPage;
    boolean horizontal;
    com.shockwave.pdfium.PdfiumCore pdfCore;
    com.shockwave.pdfium.PdfDocument document;
    /**
     * Keyed by document page: true after a successful load, false after a failed one.
     */
    SparseBooleanArray loadedPages;
    FloatSize startBounds;
    FloatSize endBounds;
    int pageCount;
    private List<Size> pageSizes;
    private List<Float> pageLengths;
    List<FloatSize> pageRects;
    private final FitMode bounds;
    private int spacing;
    /**
     * Optional view-to-document page map; when it is null, the view index is the document page.
     */
    private int[] pageIndexes;
    private boolean fitToViewport;
    private final boolean centered;
    List<Float> pageStarts;
    float totalLength;
    
    static {
        LOCK = new Object();
    }

    PageLayout(final com.shockwave.pdfium.PdfiumCore pdfCore, final com.shockwave.pdfium.PdfDocument document, final FitMode bounds, final Size size, final int[] pageIndexes, final boolean horizontal, final int spacing, final boolean fitToViewport, final boolean centered) {
        this.pageCount = 0;
        this.pageSizes = new ArrayList<Size>();
        this.pageRects = new ArrayList<FloatSize>();
        this.loadedPages = new SparseBooleanArray();
        this.widestPage = new Size(0, 0);
        this.tallestPage = new Size(0, 0);
        this.startBounds = new FloatSize(0.0f, 0.0f);
        this.endBounds = new FloatSize(0.0f, 0.0f);
        this.pageStarts = new ArrayList<Float>();
        this.pageLengths = new ArrayList<Float>();
        this.totalLength = 0.0f;
        this.pdfCore = pdfCore;
        this.document = document;
        this.bounds = bounds;
        this.pageIndexes = pageIndexes;
        this.horizontal = horizontal;
        this.spacing = spacing;
        this.fitToViewport = fitToViewport;
        this.centered = centered;
        // An explicit page list fixes the count; otherwise the count comes from
        // pdfCore.AudioAttributesCompatParcelizer.
        if (pageIndexes != null) {
            this.pageCount = pageIndexes.length;
        }
        else {
            this.pageCount = pdfCore.AudioAttributesCompatParcelizer(document);
        }
        for (int i = 0; i < this.pageCount; ++i) {
            final Size pageSize = this.pdfCore.write(this.document, this.toDocumentPage(i));
            if (pageSize.width > this.widestPage.width) {
                this.widestPage = pageSize;
            }
            if (pageSize.height > this.tallestPage.height) {
                this.tallestPage = pageSize;
            }
            this.pageSizes.add(pageSize);
        }
        this.layout(size);
    }
    
    public final void layout(final Size size) {
        this.pageRects.clear();
        // The calculator's primarySize becomes endBounds and its secondarySize becomes
        // startBounds, and pageRects keeps the same order as pageSizes.
        final PageFitCalculator pageLayoutOptions = new PageFitCalculator(this.bounds, this.widestPage, this.tallestPage, size, this.centered);
        this.endBounds = pageLayoutOptions.primarySize;
        this.startBounds = pageLayoutOptions.secondarySize;
        final Iterator<Size> iterator = this.pageSizes.iterator();
        while (iterator.hasNext()) {
            this.pageRects.add(pageLayoutOptions.calculate(iterator.next()));
        }
        // computeTotalLength and computePageStarts read pageLengths in this mode, so it must be
        // filled first.
        if (this.fitToViewport) {
            this.computePageLengths(size);
        }
        this.computeTotalLength();
        this.computePageStarts();
    }
    
    // Space left in the viewport beside each page, plus spacing between pages.
    private void computePageLengths(final Size size) {
        this.pageLengths.clear();
        // Vertical example: viewport width 1000, page width 800 and spacing 10 give 210 for every
        // page but the last, which gets 200; a page wider than the viewport gives 0.
        for (int i = 0; i < this.pageCount; ++i) {
            final FloatSize point2F = this.pageRects.get(i);
            float max;
            if (this.horizontal) {
                max = Math.max(0.0f, size.height - point2F.height);
            }
            else {
                max = Math.max(0.0f, size.width - point2F.width);
            }
            float min = max;
            if (i < this.pageCount - 1) {
                min = max + this.spacing;
            }
            this.pageLengths.add(min);
        }
    }
    
    /**
     * Sums each page's extent (rect height when horizontal, width otherwise) plus its gap; without
     * fit mode, spacing is added only between pages, so three extents of 100 with spacing 10 give
     * 320.
     */
    private void computeTotalLength() {
        float n = 0.0f;
        for (int i = 0; i < this.pageCount; ++i) {
            final FloatSize point2F = this.pageRects.get(i);
            float n2;
            if (this.horizontal) {
                n2 = n + point2F.height;
            }
            else {
                n2 = n + point2F.width;
            }
            float n3;
            if (this.fitToViewport) {
                n3 = n2 + this.pageLengths.get(i);
            }
            else {
                n3 = n2;
                if (i < this.pageCount - 1) {
                    n3 = n2 + this.spacing;
                }
            }
            n = n3;
        }
        this.totalLength = n;
    }
    
    /**
     * Without fit mode, three extents of 100 with spacing 10 start at 0, 110 and 220.
     */
    private void computePageStarts() {
        this.pageStarts.clear();
        float n = 0.0f;
        for (int i = 0; i < this.pageCount; ++i) {
            final FloatSize point2F = this.pageRects.get(i);
            final float n2 = this.horizontal ? point2F.height : point2F.width;
            float n3;
            if (this.fitToViewport) {
                // Fit mode places a page half its gap in, pulling the first page back and pushing
                // the last forward by half the spacing; two pages of extent 100 with gaps 210 and
                // 200 and spacing 10 start at 100 and 410.
                final float n4 = n + this.pageLengths.get(i) / 2.0f;
                if (i == 0) {
                    n = n4 - this.spacing / 2.0f;
                }
                else {
                    n = n4;
                    if (i == this.pageCount - 1) {
                        n = n4 + this.spacing / 2.0f;
                    }
                }
                this.pageStarts.add(n);
                n3 = this.pageLengths.get(i) / 2.0f;
            }
            else {
                this.pageStarts.add(n);
                n3 = this.spacing;
            }
            n += n2 + n3;
        }
    }
    
    /**
     * Returns the scale times the page's extent, and 0 for an index with no document page; extent
     * 100 at scale 1.5 gives 150.
     */
    public final float scaledPageStart(final int n, final float n2) {
        FloatSize point2F;
        if (this.toDocumentPage(n) < 0) {
            point2F = new FloatSize(0.0f, 0.0f);
        }
        else {
            point2F = this.pageRects.get(n);
        }
        float n3;
        if (this.horizontal) {
            n3 = point2F.height;
        }
        else {
            n3 = point2F.width;
        }
        return n2 * n3;
    }
    
    /**
     * Scaled gap after a page: its pageLengths entry in fit mode, otherwise the fixed spacing.
     */
    private float scaledLength(final int n, final float n2) {
        float n3;
        if (this.fitToViewport) {
            n3 = this.pageLengths.get(n);
        }
        else {
            n3 = this.spacing;
        }
        return n3 * n2;
    }
    
    /**
     * Half of the cross-axis gap times the scale. Horizontal uses primarySize.width and vertical uses
     * secondarySize.height. Example: 500, 300, scale 2 gives 200.
     */
    public final float scaledCenterOffset(final int n, final float n2) {
        FloatSize point2F;
        // With the zero rect, the offset becomes half the whole bounds size times the scale.
        if (this.toDocumentPage(n) < 0) {
            point2F = new FloatSize(0.0f, 0.0f);
        }
        else {
            point2F = this.pageRects.get(n);
        }
        FloatSize n3;
        float n4;
        if (this.horizontal) {
            if (this.horizontal) {
                n3 = this.endBounds;
            }
            else {
                n3 = this.startBounds;
            }
            n4 = n3.width - point2F.width;
        }
        else {
            if (this.horizontal) {
                n3 = this.endBounds;
            }
            else {
                n3 = this.startBounds;
            }
            n4 = n3.height - point2F.height;
        }
        return n2 * n4 / 2.0f;
    }
    
    /**
     * Stops at the first page whose scaled start minus half its scaled gap reaches offset n, then
     * returns the page before it, never below 0. With starts 0, 110 and 220, spacing 10, scale 1
     * and offset 150, the thresholds -5 and 105 pass and 215 stops, giving 1.
     */
    public final int findPageIndex(final float n, final float n2) {
        int i = 0;
        int n3 = 0;
        while (i < this.pageCount) {
            if (this.pageStarts.get(i) * n2 - this.scaledLength(i, n2) / 2.0f >= n) {
                break;
            }
            ++n3;
            ++i;
        }
        int n4 = n3 - 1;
        if (n4 < 0) {
            n4 = 0;
        }
        return n4;
    }
    
    /**
     * Returns true only when this call loads the page. A page already recorded returns false, even
     * one recorded as failed, so it is not retried.
     */
    public final boolean loadPage(final int n) throws PageRenderException {
        final int documentPage = this.toDocumentPage(n);
        if (documentPage < 0) {
            return false;
        }
        synchronized (PageLayout.LOCK) {
            if (this.loadedPages.indexOfKey(documentPage) >= 0) {
                return false;
            }
            try {
                this.pdfCore.read(this.document, documentPage);
                this.loadedPages.put(documentPage, true);
            }
            catch (Exception e) {
                this.loadedPages.put(documentPage, false);
                // The exception carries the view index n, while loadedPages is keyed by document
                // page.
                throw new PageRenderException(n, e);
            }
            return true;
        }
    }
    
    public final void close() {
        if (this.pdfCore != null && this.document != null) {
            this.pdfCore.read(this.document);
        }
        this.document = null;
        this.pageIndexes = null;
    }
    
    /**
     * Clamps to the range 0 to count minus 1, so 5 becomes 2 with three pages; with no pages, a
     * positive index gives -1.
     */
    public final int clampPageIndex(int n) {
        if (n <= 0) {
            n = 0;
        }
        else if (this.pageIndexes != null) {
            if (n >= this.pageIndexes.length) {
                n = this.pageIndexes.length;
                --n;
            }
        }
        else if (n >= this.pageCount) {
            n = this.pageCount;
            --n;
        }
        return n;
    }
    
    /**
     * With pageIndexes {4, 7}, index 1 maps to 7 and index 2 maps to -1; a negative mapped page
     * also gives -1.
     */
    public final int toDocumentPage(final int n) {
        int index;
        if (this.pageIndexes != null) {
            if (n < 0 || n >= this.pageIndexes.length) {
                index = -1;
            }
            else {
                index = this.pageIndexes[n];
            }
        }
        else {
            index = n;
        }
        if (index < 0 || n >= this.pageCount) {
            index = -1;
        }
        return index;
    }
}
