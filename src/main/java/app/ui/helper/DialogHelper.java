/*
 * Shows a time picker from the pickerview library as a dialog: it hides the soft keyboard, sets
 * columns, colors, line spacing and title, then builds and shows it, with the picked time
 * delivered to the given OnTimeSelectListener.
 */
package app.ui.helper;

import android.app.Activity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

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
    public void showOptionsDialog(Activity context, String com_detail_title, boolean[] checkedItems, OnTimeSelectListener listener) {
        // 弹出选择器前先隐藏软键盘
        ActivityHelper.getInstance().hideSoftInput(context);

        // 创建选择器构建器
        TimePickerBuilder builder = new TimePickerBuilder(context, listener);
        // setType uses the boolean array as an on/off switch for each wheel column, so
        // checkedItems decides which date and time fields appear.
        builder.setType(checkedItems);
        // isDialog(true) makes the picker show in a dialog window.
        builder.isDialog(true);
        builder.setLineSpacingMultiplier(2);
        // All three colors come from app resources; submit and cancel share one color.
        builder.setDividerColor(context.getResources().getColor(R.color.c_dedede));
        builder.setSubmitColor(context.getResources().getColor(R.color.c_0984e3));
        builder.setCancelColor(context.getResources().getColor(R.color.c_0984e3));
        builder.setTitleText(com_detail_title);

        // 显示选择器
        builder.build().show();
    }
}
