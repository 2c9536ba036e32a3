// Stand-in for the PDF writer's font resource type (APW, not served); app.PdfContentStream names only the
// type in its lists.
package app;

public class FontResource {
}
