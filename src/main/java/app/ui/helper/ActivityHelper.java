/*
 * Hides the soft keyboard through the platform InputMethodManager, using one lazily created shared
 * instance. The Activity overload picks a view to hide from and hands it to the View overload,
 * which makes the request.
 */
package app.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard, for a whole screen or for one view.
 */
public class ActivityHelper {
    public static ActivityHelper instance;

    public static ActivityHelper getInstance() {
        if (instance == null) {
            synchronized (ActivityHelper.class) {
                if (instance == null) {
                    instance = new ActivityHelper();
                }
            }
        }
        return instance;
    }

    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the window's decor view still gives a window token, so the hide
        // request has a window to name.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view);
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }
}
