/*
 * Dims an activity's whole window by setting its alpha to 0.7 and restores it by setting alpha
 * back to 1.
 */
package app.ui.helper;

import android.app.Activity;
import android.view.WindowManager;

public class WindowDimHelper {
    public static WindowDimHelper instance;

    public static WindowDimHelper getInstance() {
        if (instance == null) {
            synchronized (WindowDimHelper.class) {
                if (instance == null) {
                    instance = new WindowDimHelper();
                }
            }
        }
        return instance;
    }
    
    /**
     * 使窗口变暗效果
     */
    public void dimWindow(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;                      //0.0-1.0
        // Writing the attributes back is what applies the new alpha; changing lp alone has no
        // visible effect.
        activity.getWindow().setAttributes(lp);
    }
    
    /**
     * 恢复窗口正常效果
     */
    public void restoreWindow(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Always sets 1, so calling this twice, or without dimWindow first, ends in the same
        // state.
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }
}
