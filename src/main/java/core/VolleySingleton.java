package core;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The app's one Volley {@link RequestQueue}. The setting {@value #BACKEND_PROPERTY} (a system
 * property such as {@code http://127.0.0.1:8080}) sends every placeholder host of the app's URLs
 * to that server; without it the URLs are used as they are.
 */
public class VolleySingleton extends RequestQueue {
    public static final String BACKEND_PROPERTY = "backend.url";
    private static VolleySingleton instance;

    protected VolleySingleton(Context context) {
        super(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack(VolleySingleton::rewrite)));
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context.getApplicationContext());
            instance.start();
        }
        return instance;
    }

    /** The URL with its scheme and host replaced by the {@value #BACKEND_PROPERTY} setting. */
    public static String rewrite(String url) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        return backend == null || url == null ? url : url.replaceFirst("^[a-zA-Z]+://[^/]+", backend);
    }

    public <T> Request<T> addToRequestQueue(Request<T> request) {
        return add(request);
    }

    public <T> Request<T> read(Request<T> request) {
        return add(request);
    }
}
