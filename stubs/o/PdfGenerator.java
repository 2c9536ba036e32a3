/*
 * createPdf shows a non-cancelable progress dialog, writes each page as a quality-90 JPEG scaled
 * to a fixed page size in one OpenPDF document, then dismisses the dialog and calls the listener
 * on the main thread.
 */
package o;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for pdfmyxml's PdfDocument, which no registry serves: renders each page's view
 * (o.ViewRenderer) to a bitmap off the main thread and hands the PDF writing to OpenPDF.
 */
public class PdfGenerator {
    public enum Orientation { PORTRAIT, LANDSCAPE }

    public interface Callback {
        void onComplete(File file);

        void onError();
    }

    public final Context context;
    public int renderWidth, renderHeight;
    public Orientation orientation = Orientation.PORTRAIT;
    public String progressTitle, progressMessage, fileName;
    public File saveDirectory;
    public boolean inflateOnMainThread;
    public Callback listener;
    private final List<ViewRenderer> pages = new ArrayList<>();

    public PdfGenerator(Context context) {
        this.context = context;
    }

    public void addPage(ViewRenderer page) {
        pages.add(page);
    }

    public void createPdf(Context uiContext) {
        ProgressDialog dialog = new ProgressDialog(uiContext);
        dialog.setTitle(progressTitle);
        dialog.setMessage(progressMessage);
        dialog.setCancelable(false);
        dialog.show();
        Handler main = new Handler(Looper.getMainLooper());
        Runnable work = () -> {
            File file = new File(saveDirectory, fileName + ".pdf");
            boolean done = false;
            try {
                write(file);
                done = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean ok = done;
            main.post(() -> {
                dialog.dismiss();
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.onComplete(file);
                } else {
                    listener.onError();
                }
            });
        };
        // With inflateOnMainThread set, the whole write runs synchronously on the calling thread.
        if (inflateOnMainThread) {
            work.run();
        } else {
            new Thread(work).start();
        }
    }

    private void write(File file) throws Exception {
        float[] size = orientation == Orientation.LANDSCAPE ? PageSizes.LANDSCAPE : PageSizes.PORTRAIT;
        Document document = new Document(new Rectangle(size[0], size[1]), 0, 0, 0, 0);
        try (FileOutputStream out = new FileOutputStream(file)) {
            PdfWriter.getInstance(document, out);
            document.open();
            for (ViewRenderer page : pages) {
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                page.renderToBitmap(renderWidth, renderHeight).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                Image image = Image.getInstance(jpeg.toByteArray());
                image.scaleToFit(size[0], size[1]);
                document.add(image);
                document.newPage();
            }
            document.close();
        }
    }
}
