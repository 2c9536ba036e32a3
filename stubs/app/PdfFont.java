// Stand-in for the PDF writer's font (APW, not served), with the fields app.PdfContentStream reads:
// its resource number and size, its character range and its style flags.
package app;

public class PdfFont {
    String name;
    int number;
    float size;
    int firstChar, lastChar;
    int encoding;
    boolean bold, italic, underline;
}
