/*
 * Holds one Volley RequestQueue for the process. getInstance builds it lazily, with a disk cache
 * in the app's cache directory, and starts it at once.
 */
package lib.health.android.sdk.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The SDK's one request queue.
 */
public class RequestManager {
    public static RequestManager instance;
    public final RequestQueue queue;

    public RequestManager(Context context) {
        // The cache goes in a volley folder under the application's cache directory.
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
        queue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        // Without start, the queue's dispatchers never run and added requests would only wait.
        queue.start();
    }

    public static RequestManager getInstance(Context context) {
        // The lock makes concurrent first callers share one instance; later calls ignore the
        // context they pass.
        synchronized (RequestManager.class) {
            if (instance == null) {
                instance = new RequestManager(context);
            }
            return instance;
        }
    }

    public <T> Request<T> add(Request<T> request) {
        return queue.add(request);
    }
}
