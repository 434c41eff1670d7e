/*
 * Caps a ListView at six rows when it has more than six items and six rows fit below a reference
 * view; otherwise it lets the list wrap its content. adjustListHeight measures the first row as a
 * sample. It then asks getAvailableHeight for the distance from the reference view's top to the
 * bottom of the display. Finally it sets LinearLayout params, so the list's parent must be a
 * LinearLayout.
 */
package app.ui.helper;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewHelper {
    public static ListViewHelper instance;

    public static ListViewHelper getInstance() {
        if (instance == null) {
            synchronized (ListViewHelper.class) {
                if (instance == null) {
                    instance = new ListViewHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 调整 ListView 高度
     *
     * 超过6项且6项高度不超过可用高度时，高度固定为6项的高度
     * 否则高度自适应
     */
    public void adjustListHeight(Activity activity, View widthView, ListView listOptions) {
        ListAdapter listAdapter = listOptions.getAdapter();
        if (listAdapter == null || listAdapter.getCount() == 0) {
            return;
        }
        // Only row 0 is measured, so the cap assumes every row has the same height; measure(0, 0)
        // is UNSPECIFIED both ways, giving the row's natural size.
        View listItem = listAdapter.getView(0, null, listOptions);
        listItem.measure(0, 0);
        int itemHeight = listItem.getMeasuredHeight();
        int itemWidth = listItem.getMeasuredWidth();
        int itemCount = listAdapter.getCount();
        // widthView must already be laid out, since getWidth returns 0 before layout; the list is
        // made 25 pixels narrower than it.
        int listWidth = widthView.getWidth() - 25;
        int listHeight = itemHeight * 6; // 最多显示6项
        int screenHeight = ListViewHelper.getInstance().getAvailableHeight(activity, widthView);
        LinearLayout.LayoutParams parms;
        // E.g. rows of 100 px give 600: with 8 items and 900 px available the list is fixed at 600
        // px and scrolls, while with 500 px available it wraps its content instead.
        if (itemCount > 6 && listHeight <= screenHeight) { // 超过六项并且6项高度小于等于可用高度
            parms = new LinearLayout.LayoutParams(listWidth, listHeight);
        } else { // 不超过六项或6项高度超过可用高度
             parms = new LinearLayout.LayoutParams(listWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        listOptions.setLayoutParams(parms);
    }

    /**
     * 获取可用高度
     *
     * 计算当前Activity中指定视图下方可用的屏幕高度
     */
    public int getAvailableHeight(Activity activity, View widthView) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        // getHeight is only logged; point.y from getSize is the value used.
        int height = display.getHeight();
        Point point = new Point();
        display.getSize(point);
        int height1 = point.y;
        Log.d("test", "height--->" + height + "  height1--->" + height1);
        //获取当前控件在屏幕上的位置
        int[] location = new int[2];
        // location holds the view's top-left corner on screen, so the result is display height
        // minus the view's top, e.g. 2000 - 800 = 1200.
        widthView.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        Log.d("test", "Screenx--->" + x + "  Screeny--->" + y);
        //位置结果为距离左上角的像素点
       return height1 - y;

    }
}
