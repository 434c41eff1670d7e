package app.ui.helper;

import android.app.Activity;

import b.c.a.b.a_2;
import b.c.a.d.g_2;

import com.evbevel.health.R;

public class DialogHelper {
    public static DialogHelper instance;

    public static DialogHelper getInstance() {
        if (instance == null) {
            synchronized (DialogHelper.class) {
                if (instance == null) {
                    instance = new DialogHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 显示选择器
     *
     * @param com_detail_title 传给选择器的文字
     * @param checkedItems 传给选择器的布尔数组
     * @param listener 选择监听器
     */
    public void showOptionsDialog(Activity context, String com_detail_title, boolean[] checkedItems, g_2 listener) {
        // 弹出选择器前先隐藏软键盘
        KeyboardHelper.getInstance().hideSoftInput(context);

        // 创建选择器构建器
        a_2 builder = new a_2(context, listener);
        // checkedItems is handed to the builder as given.
        builder.h(checkedItems);
        builder.b(true);
        builder.d(2);
        builder.f(context.getResources().getColor(R.color.c_dedede));
        builder.e(context.getResources().getColor(R.color.c_0984e3));
        builder.c(context.getResources().getColor(R.color.c_0984e3));
        builder.g(com_detail_title);

        // 显示选择器
        builder.a().show();
    }
}
