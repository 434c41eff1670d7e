// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate, not served): the update framework the app configures at start.
package com.xuexiang.xupdate;

import android.app.Application;
import android.util.Log;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

/** Holds the settings the app gives it: debug logging and the listener for failed update checks. */
public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    private Application context;
    private boolean debug;
    private OnUpdateFailureListener failureListener;

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public void init(Application application) {
        this.context = application;
        if (debug) {
            Log.d("XUpdate", "init");
        }
    }
}
