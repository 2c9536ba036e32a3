/*
 * Sends an optional JSONObject as the request body and parses the response bytes into a
 * JSONObject.
 */
package o;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends JsonBodyRequest<JSONObject> {
    public JsonObjectRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // A null jsonRequest gives a null body string, so the request carries no body.
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        Response<JSONObject> response;
        try {
            // Bytes are decoded with the charset parsed from the response headers, and a cache
            // entry built from those headers is attached to the success result.
            response = Response.success(new JSONObject(new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers))), HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (UnsupportedEncodingException e) {
            // Encoding and JSON failures are both turned into a ParseError returned as an error
            // response instead of being thrown.
            response = Response.error(new ParseError(e));
        } catch (JSONException e) {
            response = Response.error(new ParseError(e));
        }
        return response;
    }
}
