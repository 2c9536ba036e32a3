/*
 * Fetches one media item with an authenticated GET and decodes the returned bytes into a Bitmap,
 * which it appends to the activity's shared bitmaps list. When the list length reaches
 * activity.mediaArray.length(), it posts work to activity.handler that builds an
 * ImageSliderAdapter over the bitmaps and media array and sets it on activity.imageGrid. Several
 * of these requests can finish in any order; whichever brings the count up to the media length
 * triggers the slider.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;

final class ImageUploadRequest extends StringRequest {

    final ReportActivity activity;

    ImageUploadRequest(ReportActivity activity, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);

        this.activity = activity;

    }

    @Override
    public Map<String, String> getHeaders() {
        // Headers are rebuilt on every call from the default shared preferences, and a missing
        // token or app code is sent as an empty string.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("ATOKEN", ""));
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));


        return headers;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        if (response != null) {
            parsed = String.valueOf(response.data);
            Log.e("Venkatresponse", parsed);
            // If the bytes do not decode to an image, decodeByteArray returns null, and that null
            // is still added and counted below.
            Bitmap bitmap = BitmapFactory.decodeByteArray(response.data , 0, response.data .length);
            // Responses are parsed on several network threads at once, so adding and counting are one
            // step; otherwise an entry can be lost and the slider never built.
            synchronized (activity.bitmaps) {
                activity.bitmaps.add(bitmap);
                Log.e("bitmapArray", String.valueOf(activity.bitmaps.size()));
                // The test is equality, so the slider is built once: with a media length of 3, the
                // third added bitmap fires it and a fourth would not.
                if (activity.bitmaps.size() == activity.mediaArray.length()) {
                    // Building the adapter and calling setAdapter run on the handler's thread
                    // rather than on the network thread that parsed the response.
                    activity.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            activity.imageSliderAdapter = new ImageSliderAdapter(activity, activity.bitmaps, activity, activity.mediaArray);
                            activity.imageGrid.setAdapter(activity.imageSliderAdapter);

                        }
                    });
                }
            }

        } else {
            parsed = "";
        }

        // The parsed string, not the bitmap, is what Volley passes on to the response listener.
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(parsed, cacheEntry);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
