/*
 * Uploads one local file to a remote file service as a single-part multipart/form-data POST and
 * returns the response body text or a fixed failure string. upload first derives the bare file
 * name, then opens the file through the context's content resolver. It streams the bytes between
 * hand-written multipart delimiters and then reads the HTTP status. That status is kept in
 * responseCode and decides whether the body is read. Errors during the transfer are logged and
 * swallowed, so callers only ever see the returned string.
 */
package o;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import core.VolleySingleton;

public final class FileUploader {
    /**
     * Reset to 0 at the start of each upload, so a failure before the status is read leaves a
     * non-200 value and yields "Could not upload".
     */
    private int responseCode;

    public final String upload(String filePath, String token, String userId, String appCode, Context context) {
        String fileName;
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        DataOutputStream outputStream = null;
        if (filePath == null) {
            fileName = null;
        } else {
            int length = filePath.length();
            // Any path containing a NUL character is rejected. The exception is thrown before the
            // try block, so it reaches the caller instead of being logged.
            for (int i = 0; i < length; i++) {
                if (filePath.charAt(i) == 0) {
                    throw new IllegalArgumentException("Null byte present in file/path name. There are no known legitimate use cases for such data, but several injection attacks may use it");
                }
            }
            // file name without the directory part ('/' or '\\')
            fileName = filePath.substring((filePath == null ? -1 : Math.max(filePath.lastIndexOf(47), filePath.lastIndexOf(92))) + 1);
        }
        Uri fileUri = Uri.fromFile(new File(filePath));
        Log.i("Source File: ", filePath);
        try {
            this.responseCode = 0;
            inputStream = context.getContentResolver().openInputStream(fileUri);
            // userId is appended as is to the query string, and the whole URL goes through
            // VolleySingleton.rewrite before use.
            URL url = new URL(VolleySingleton.rewrite(new StringBuilder("https://api.service.example/v1/fileservice/ftp/upload/multipart?userId=").append(userId).toString()));
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("X-AUTH-TOKEN", token);
            connection.setRequestProperty("X-AUTH-APP_CODE", appCode);
            connection.setRequestProperty("ENCTYPE", "multipart/form-data");
            // The boundary is the literal "*****". The same token opens the part as "--*****" and
            // closes the body as "--*****--", so all three places must change together.
            connection.setRequestProperty("Content-Type", new StringBuilder("multipart/form-data;boundary=").append("*****").toString());
            connection.setRequestProperty("files", fileName);
            outputStream = new DataOutputStream(connection.getOutputStream());
            // Part header: the delimiter line, then Content-Disposition naming the field "files"
            // with the file name, then an empty line separating the headers from the raw bytes.
            outputStream.writeBytes(new StringBuilder("--").append("*****").append("\r\n").toString());
            outputStream.writeBytes(new StringBuilder("Content-Disposition: form-data; name=\"files\";filename=\"").append(fileName).append("\"").append("\r\n").toString());
            outputStream.writeBytes("\r\n");
            int available = inputStream.available();
            Log.i("Huzza", new StringBuilder("Initial .available : ").append(available).toString());
            // The chunk size is the first available() estimate capped at 1048576 bytes (1 MiB).
            // For example, available 3,000,000 gives a 1,048,576-byte buffer, and available 4,000
            // gives 4,000.
            int min = Math.min(available, 1048576);
            byte[] buffer = new byte[min];
            Log.i("Buffer Size: ", String.valueOf(min));
            Log.i("Buffer: ", String.valueOf(min));
            int read = inputStream.read(buffer, 0, min);
            while (read > 0) {
                outputStream.write(buffer, 0, read);
                // The read length only ever shrinks, to the stream's current available() value.
                // Once available() reports 0, the read asks for 0 bytes, gets 0, and the loop
                // stops.
                min = Math.min(inputStream.available(), min);
                read = inputStream.read(buffer, 0, min);
                Log.i("IN LOOP: ", String.valueOf(read));
            }
            Log.i("Bytes read: ", String.valueOf(read));
            outputStream.writeBytes("\r\n");
            outputStream.writeBytes(new StringBuilder("--").append("*****").append("--").append("\r\n").toString());
            // getResponseCode finishes sending the request and waits for the status, so it comes
            // after the closing delimiter, once the body is complete.
            this.responseCode = connection.getResponseCode();
            inputStream.close();
            outputStream.flush();
            outputStream.close();
        } catch (MalformedURLException e) {
            MalformedURLException malformedURLException = e;
            malformedURLException.printStackTrace();
            Log.i("@@@EXP Malformed", malformedURLException.toString());
        } catch (Exception e) {
            Exception exception = e;
            exception.printStackTrace();
            Log.i("@@@EXP catch", exception.toString());
        } finally {
            // The streams are closed again here so they are released on the error paths too;
            // failures while closing are ignored.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
            }
        }
        // Only a 200 status reads the body, and its lines are concatenated without line breaks. A
        // 200 implies connection was set, because the status comes from it.
        if (this.responseCode == 200) {
            StringBuilder response = new StringBuilder();
            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    response.append(line);
                }
                bufferedReader.close();
            } catch (IOException e) {
            }
            connection.disconnect();
            return response.toString();
        }
        // connection is still null if the failure happened before openConnection.
        if (connection != null) {
            connection.disconnect();
        }
        return "Could not upload";
    }
}
