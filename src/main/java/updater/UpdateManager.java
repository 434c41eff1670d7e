/*
 * Creates one shared instance on first use and keeps a debug flag and a failure listener in it
 * until init hands both to XUpdate in a single chained call. Call setDebug and setFailureListener
 * before init, because init reads the fields only when it runs.
 */
package updater;

import android.app.Application;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

/**
 * Sets up the update framework: debug logging and where update failures go, then init.
 */
public class UpdateManager {
    public static UpdateManager instance;
    public boolean debug;
    public OnUpdateFailureListener failureListener;

    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                // The null check is repeated inside the lock so that two threads passing the first
                // check together still create only one instance.
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setFailureListener(OnUpdateFailureListener listener) {
        this.failureListener = listener;
    }

    public void init(Application application) {
        XUpdate.get()
                .debug(debug)
                .setOnUpdateFailureListener(failureListener)
                .init(application);
    }
}
