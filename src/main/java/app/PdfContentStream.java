/*
 * Builds one PDF page's content stream as raw bytes in an in-memory buffer, and registers itself
 * with the writer when constructed. Drawing calls such as writeText and setFillColor become PDF
 * operators through the protected helpers writeString, writeInt, writeFloat and writeChar, which
 * all append to the shared buffer. Text positions are given from the top of the page and flipped
 * against pageHeight. The fill colour is cached so that setting the same colour again emits
 * nothing.
 */
package app;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PdfContentStream {
    protected int streamIndex;
    private PdfFont currentFont;
    /**
     * Holds the a, b, c and d entries of the Tm operator; the two translation entries come from
     * each writeText call instead.
     */
    protected float[] textMatrix = {1.0f, 0.0f, 0.0f, 1.0f};
    private int savedStates = 0;
    protected float[] strokeColor = null;
    protected float[] fillColor = null;
    protected float[] dashPattern = null;
    protected float[] extGState = null;
    protected List<PdfOperation> operations = new ArrayList();
    private float[] strokeRgb = {0.0f, 0.0f, 0.0f};
    /**
     * Last fill colour written; because it starts at black, a first setFillColor(0, 0, 0) emits
     * nothing, which matches the PDF default fill.
     */
    float[] fillRgb = {0.0f, 0.0f, 0.0f};
    private float lineWidth = -1.0f;
    private int renderMode = 0;
    private int lineCap = 0;
    private String dashArray = "[] 0";
    private List<Object> resources = new ArrayList();
    private int textLeading = 0;
    private PdfWriter document;
    protected List<Integer> pageIds;
    protected List<FontResource> fontResources;
    protected List<PdfImage> images;
    protected float pageWidth;
    protected float pageHeight;
    protected ByteArrayOutputStream buffer;

    private PdfContentStream(PdfWriter document, float[] pageSize, byte b) throws IOException {
        this.document = document;
        this.pageIds = new ArrayList();
        this.fontResources = new ArrayList();
        this.images = new ArrayList();
        this.pageWidth = pageSize[0];
        this.pageHeight = pageSize[1];
        this.buffer = new ByteArrayOutputStream(8192);
        // Runs last so the writer receives a page whose size, lists and buffer are already set.
        document.addPage(this);
    }

    public PdfContentStream(PdfWriter document, float[] pageSize) throws IOException {
        this(document, pageSize, (byte) 0);
    }

    public final float getPageWidth() {
        return this.pageWidth;
    }

    public final void writeText(PdfFont font, String str, float x, float y) throws IOException {
        int i;
        // An empty string writes nothing at all, not even an empty BT/ET block, and leaves the
        // current font unchanged.
        if (str.equals("")) {
            return;
        }
        writeString("BT\n");
        String fontName = font.name;
        this.currentFont = font;
        writeString("/F");
        writeInt(font.number);
        writeChar(' ');
        writeFloat(font.size);
        writeString(" Tf\n");
        boolean bifunction = font.italic;
        writeFloat(this.textMatrix[0]);
        writeChar(' ');
        writeFloat(this.textMatrix[1]);
        writeChar(' ');
        writeFloat(this.textMatrix[2] + 0.0f);
        writeChar(' ');
        writeFloat(this.textMatrix[3]);
        writeChar(' ');
        writeFloat(x);
        writeChar(' ');
        // PDF puts the origin at the bottom left, so y is measured down from the top: on a page
        // 842 high, y = 42 becomes 800.
        writeFloat(this.pageHeight - y);
        writeString(" Tm\n");
        writeString("[ (");
        int length = str.length();
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = str.charAt(i2);
            boolean vararg = font.bold;
            // Characters outside the font's range become 127 plus their index in the extra table, else a space.
            if (charAt < font.firstChar || charAt > font.lastChar) {
                int encoding = font.encoding;
                int[] extraChars = CharTable.extraChars;
                if (extraChars != null) {
                    int length2 = extraChars.length;
                    int i3 = 0;
                    while (true) {
                        if (i3 >= length2) {
                            i = 32;
                            break;
                        } else if (extraChars[i3] == charAt) {
                            // For example, a character found at index 2 of the extra table is
                            // written as byte 129.
                            i = i3 + 127;
                            break;
                        } else {
                            i3++;
                        }
                    }
                } else {
                    i = 32;
                }
                charAt = (char) i;
            }
            // Parentheses and backslashes get a preceding backslash so the literal string stays
            // balanced; the text a(b is written as a\(b.
            if (charAt == '(' || charAt == ')' || charAt == '\\') {
                this.buffer.write(92);
            }
            this.buffer.write((byte) charAt);
            boolean throwingBiFunction = font.underline;
        }
        writeString(") ] TJ\n");
        writeString("ET\n");
    }

    public final void setFillColor(float r, float g, float b) throws IOException {
        float[] fArr = this.fillRgb;
        // Exact float comparison with the cached colour skips redundant rg operators; the cache
        // changes only after the operator has been written.
        if (fArr[0] == r && fArr[1] == g && fArr[2] == b) {
            return;
        }
        writeFloat(r);
        writeChar(' ');
        writeFloat(g);
        writeChar(' ');
        writeFloat(b);
        writeString(" rg\n");
        float[] fArr2 = this.fillRgb;
        fArr2[0] = r;
        fArr2[1] = g;
        fArr2[2] = b;
    }

    public final void resetTextMatrix() {
        // Restores the identity values so later text is drawn unscaled and unrotated.
        this.textMatrix = new float[]{1.0f, 0.0f, 0.0f, 1.0f};
    }

    protected final void writeString(String str) throws IOException {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            // Each char is cast to a byte, keeping only its low 8 bits, so only single-byte
            // characters come out unchanged.
            this.buffer.write((byte) str.charAt(i));
        }
    }

    protected final void writeInt(int i) throws IOException {
        for (char c : Integer.toString(i).toCharArray()) {
            this.buffer.write((byte) c);
        }
    }

    protected final void writeFloat(float f) throws IOException {
        // All coordinates and sizes go through the writer's shared number format, so every number
        // in the stream uses one notation.
        for (char c : PdfWriter.numberFormat.format(f).toCharArray()) {
            this.buffer.write((byte) c);
        }
    }

    // Writes a space whatever the argument.
    protected final void writeChar(char c) throws IOException {
        this.buffer.write(32);
    }

    public final void setDestination(String name, String page, String left, String top) {
        int i = this.document.objectCount;
    }

    public final void endDestination() {
        int i = this.document.objectCount;
    }
}
