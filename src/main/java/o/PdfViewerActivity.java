/*
 * Shows a PDF fetched over HTTP. onCreate reads the file name from the intent, and PdfDownloadTask
 * shows a progress dialog on the UI thread. It then calls download on a background thread, passes
 * the bytes to PdfDisplayView and dismisses the dialog. download reads the whole response into
 * memory, sending a token and app code taken from default shared preferences. On any exception it
 * dismisses the dialog itself and returns null. The task and download share the fileName, pdfBytes
 * and progressDialog fields.
 */
package o;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import core.VolleySingleton;

public class PdfViewerActivity extends BaseCompatActivity {
    /**
     * Written on the background thread in doInBackground; it holds the last downloaded file.
     */
    byte[] pdfBytes;
    private PdfDisplayView pdfView;
    String fileName;
    /**
     * Assigned in onPreExecute, which AsyncTask runs before doInBackground, so it exists by the
     * time download's catch block or onPostExecute dismisses it.
     */
    ProgressDialog progressDialog;

    /**
     * Downloads off the UI thread. The progress dialog is shown before the download and dismissed
     * once the PDF is handed to the view.
     */
    final class PdfDownloadTask extends AsyncTask<String, Void, byte[]> {
        private PdfViewerActivity activity;

        private PdfDownloadTask() {
            this.activity = PdfViewerActivity.this;
        }

        @Override
        protected final void onPreExecute() {
            this.activity.progressDialog = ProgressDialog.show(this.activity, "", this.activity.getResources().getString(ixvavik.adpmb.com.weareallpolice.R.string.dial_compressing_wait), false, false);
        }

        @Override
        protected final byte[] doInBackground(String... params) {
            // The execute parameters are ignored and the name is read from the field, which is why
            // onCreate passes an empty array.
            this.activity.pdfBytes = this.activity.download(this.activity.fileName);
            return this.activity.pdfBytes;
        }

        @Override
        protected final void onPostExecute(byte[] result) {
            // Null means the download failed. The catch in download has already dismissed the
            // dialog.
            if (result != null) {
                // Loader is an inner class of PdfDisplayView and is built against this activity's
                // view.
                this.activity.pdfView.new Loader(new PdfDataSource(result), (byte) 0).load();
                this.activity.progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ixvavik.adpmb.com.weareallpolice.R.layout.activity_show_pdf_screen);
        this.pdfView = (PdfDisplayView) findViewById(ixvavik.adpmb.com.weareallpolice.R.id.pdfView);
        getSupportActionBar().hide();
        final PdfViewerActivity activity = this;
        ((Button) findViewById(ixvavik.adpmb.com.weareallpolice.R.id.btn_ack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                activity.finish();
            }
        });
        // An empty name skips the download and leaves the view without content.
        this.fileName = getIntent().getExtras().getString("SelectedImage");
        if (!this.fileName.isEmpty()) {
            new PdfDownloadTask().execute(new String[0]);
        }
    }

    public final byte[] download(String fileName) {
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        try {
            // The boundary only appears in the Content-Type header, because no request body is
            // written.
            String boundary = "SwA" + System.currentTimeMillis() + "SwA";
            // The file name is URI-encoded before it is appended, and the full URL goes through
            // VolleySingleton.rewrite before use.
            String tempurl = VolleySingleton.rewrite("https://api.reports.example/v1/fileservice/ftp/download/attachment?userId=1&filename=" + Uri.encode(fileName));
            Log.i("ftpFileUrl", tempurl);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            conn = (HttpURLConnection) new URL(tempurl).openConnection();
            conn.setDoInput(true);
            conn.setRequestProperty("Connection", "Keep-Alive");
            // If nothing is stored under either key, an empty string is sent as the header value.
            conn.setRequestProperty("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("ATOKEN", ""));
            conn.setRequestProperty("APP_CODE", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("APP_CODE", ""));
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            conn.connect();
            inputStream = conn.getInputStream();
            byte[] buffer = new byte[1024];
            // Copies the response in chunks of up to 1024 bytes until read returns -1; a 2500-byte
            // file takes reads of 1024, 1024 and 452.
            for (int bytesRead = inputStream.read(buffer); bytesRead != -1; bytesRead = inputStream.read(buffer)) {
                stream.write(buffer, 0, bytesRead);
            }
            return stream.toByteArray();
        } catch (Exception e) {
            // Runs on the download thread; the dialog may only be touched on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                }
            });
            Log.i("*****DOWNLOAD  ***", String.valueOf(e.getLocalizedMessage()));
            e.printStackTrace();
            return null;
        } finally {
            // Runs on both the success and the failure path; a close error is ignored so it cannot
            // replace the returned value.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
