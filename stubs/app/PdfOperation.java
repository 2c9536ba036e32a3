// Stand-in for the PDF writer's page operation type (APW, not served); app.PdfContentStream names only the
// type in its lists.
package app;

public class PdfOperation {
}
