/*
 * Gathers stateless screen and list helpers: a dotted version comparison, screen-size strings from
 * two sources, the app's version name, line-break replacement, and one-call presets for a
 * SmartRefreshLayout and for RecyclerView layout managers. The three RecyclerView presets differ
 * only in the layout manager. Each also turns off nested scrolling, declares a fixed size and
 * makes the list unfocusable.
 */
package app.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.constants2.AppConstants;

public class LayoutHelper {
    public static LayoutHelper instance;

    public static LayoutHelper getInstance() {
        if (instance == null) {
            synchronized (LayoutHelper.class) {
                if (instance == null) {
                    instance = new LayoutHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 版本号比较
     *
     * 按点号分割版本号，逐段比较（先比较长度，再按字符串比较）
     *
     * @return 负数（version1 较旧）、0（版本相同）、正数（version1 较新）
     */
    public int compareVersion(String version1, String version2) {
        // split takes a regex, so the dot is escaped; "1.2.10" becomes ["1","2","10"].
        String[] verArr1 = version1.split("\\.");
        String[] verArr2 = version2.split("\\.");
        int minLen = Math.min(verArr1.length, verArr2.length);
        int diff = 0;
        // The loop body is empty and the condition does the work, with diff keeping the first
        // nonzero result. Segments are compared by length first, so "10" against "9" gives 1
        // before compareTo runs. E.g. "1.10" against "1.9" returns 1. Equal lengths fall through
        // to compareTo.
        for (int i = 0; i < minLen && ((diff = verArr1[i].length() - verArr2[i].length()) == 0)
                && ((diff = verArr1[i].compareTo(verArr2[i])) == 0); ++i) {
        }
        // If all shared segments match, the longer version wins: "1.2" against "1.2.0" gives 2 - 3
        // = -1.
        diff = diff != 0 ? diff : verArr1.length - verArr2.length;
        return diff;
    }

    /**
     * 获取屏幕尺寸（宽*高）像素
     *
     * @return 返回格式 "1920*1080" 类型的字符串
     */
    public String getScreenSize(Context context) {
        // Width comes first, so a portrait phone gives something like 1080*2340.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        return width + "*" + height;
    }

    /**
     * 通过窗口管理器获取屏幕尺寸
     */
    public String getScreenSizeFromWindow(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Same width*height format as getScreenSize, read from the window manager's default
        // display.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        int screenWidth = metrics.widthPixels;
        return screenWidth + "*" + screenHeight;
    }

    /**
     * 获取应用版本名称
     *
     * @return 版本名称字符串，如 "1.0.0"
     */
    public String getVersionName(Context context) {
        String verName = "";
        try {
            // Flag 0 asks for no extra package details; on NameNotFoundException the initial empty
            // string is returned.
            verName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * 将换行符替换为 AppConstants.INDENT
     */
    public String replaceLineBreaks(String dialogueContent) {
        if (dialogueContent != null) {
            // Each character is replaced on its own, so a "\r\n" pair becomes two INDENT copies;
            // null passes through unchanged.
            dialogueContent = dialogueContent.replace("\r", AppConstants.INDENT);
            dialogueContent = dialogueContent.replace("\n", AppConstants.INDENT);
        }
        return dialogueContent;
    }

    /**
     * 配置刷新布局
     *
     * 设置拖拽比例、回弹时长、越界回弹
     * 刷新和加载时禁止操作内容
     * 启用刷新，禁用加载更多
     */
    public void configureRefreshLayout(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // A drag rate of 0.9 moves the header a little less than the finger. Content is locked
        // while refreshing or loading, and only pull-to-refresh stays enabled.
        refreshLayout.setDragRate(0.9F);
        refreshLayout.setReboundDuration(300);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 设置 RecyclerView 为纵向线性布局
     */
    public void setupLinearLayout(Activity activity, RecyclerView recyclerView) {
        // setHasFixedSize(true) lets RecyclerView skip relayout when item changes keep the list's
        // own size unchanged.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // With nested scrolling off, an enclosing scrolling parent handles the scroll.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
    }

    /**
     * 设置 RecyclerView 为瀑布流布局
     */
    public void setupStaggeredLayout(Context context, RecyclerView recyclerView) {
        // 设置 RecyclerView 布局管理器为瀑布流布局管理器，4列，垂直方向
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
    }

    /**
     * 设置 RecyclerView 为水平线性布局并且禁用嵌套滚动
     */
    public void setupHorizontalLayout(Activity activity, RecyclerView recyclerView) {
        // false keeps the items in normal left-to-right order, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);

    }

}
