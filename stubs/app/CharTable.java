// Stand-in for the PDF writer's table of characters past the font's range (APW, not served);
// app.PdfContentStream writes a space for each such character while the table is empty.
package app;

final class CharTable {
    static int[] extraChars;
}
