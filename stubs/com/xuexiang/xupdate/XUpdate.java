// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate, not served): the update framework the app configures at start.
package com.xuexiang.xupdate;

import android.app.Application;
import android.util.Log;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

/** Takes the settings the app gives it; with debug on, init logs. */
public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    private boolean debug;

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        return this;
    }

    public void init(Application application) {
        if (debug) {
            Log.d("XUpdate", "init");
        }
    }
}
