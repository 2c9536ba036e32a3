package o;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

import core.VolleySingleton;

/**
 * Sends one request off the main thread with the given method and headers and hands the JSON reply
 * to the callback: onSuccess for an HTTP 2xx reply, onError otherwise (an empty object when the
 * reply is not JSON or there is none).
 */
final class HttpRequestTask extends AsyncTask<String, Void, JSONObject> {
    private final String method;
    private final JsonCallback callback;
    private final Map<String, String> headers;
    private boolean ok;

    HttpRequestTask(String method, JsonCallback callback, Map<String, String> headers) {
        this.method = method;
        this.callback = callback;
        this.headers = headers;
    }

    @Override
    protected JSONObject doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(VolleySingleton.rewrite(urls[0])).openConnection();
            connection.setRequestMethod(method);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            ok = connection.getResponseCode() / 100 == 2;
            try (InputStream in = ok ? connection.getInputStream() : connection.getErrorStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    body.write(buffer, 0, n);
                }
                return new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            ok = false;
            return new JSONObject();
        }
    }

    @Override
    protected void onPostExecute(JSONObject reply) {
        if (ok) {
            callback.onSuccess(reply);
        } else {
            callback.onError(reply);
        }
    }
}
