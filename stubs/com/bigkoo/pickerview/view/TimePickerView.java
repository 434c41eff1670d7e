// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): the date picker.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * A dialog with one wheel for each field the type asks for (year, month, day, hour, minute,
 * second), set to now; confirm hands the chosen time to the listener.
 */
public class TimePickerView {
    /**
     * Each shown field gets an Android NumberPicker here, whereas the real library draws its own
     * wheel views; a null or short type array simply leaves those fields out.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder builder;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        this.dialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(builder.context);
        Button cancel = new Button(builder.context);
        cancel.setText("取消");
        cancel.setTextColor(builder.cancelColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setGravity(Gravity.CENTER);
        Button submit = new Button(builder.context);
        submit.setText("确定");
        submit.setTextColor(builder.submitColor);
        submit.setOnClickListener(this::onSubmit);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        View divider = new View(builder.context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheelRow = new LinearLayout(builder.context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type == null || i >= builder.type.length || !builder.type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(builder.context);
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            // The year range is fixed at 1900 to 2100 here, and every wheel starts at the current
            // time, whereas the real picker takes both from its builder's range and date settings.
            wheel.setMinValue(field == Calendar.YEAR ? 1900 : selected.getActualMinimum(field) + offset);
            wheel.setMaxValue(field == Calendar.YEAR ? 2100 : selected.getActualMaximum(field) + offset);
            wheel.setValue(selected.get(field) + offset);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheel(field, newVal - offset));
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheelRow);
        dialog.setContentView(root);
    }

    private void onWheel(int field, int value) {
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = Math.min(selected.get(Calendar.DAY_OF_MONTH), 28);
            selected.set(Calendar.DAY_OF_MONTH, day);
            selected.set(field, value);
            NumberPicker dayWheel = wheels[2];
            if (dayWheel != null) {
                dayWheel.setMaxValue(selected.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        } else {
            selected.set(field, value);
        }
    }

    private void onSubmit(View v) {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
                selected.set(FIELDS[i], wheels[i].getValue() - offset);
            }
        }
        dialog.dismiss();
        if (builder.listener != null) {
            builder.listener.onTimeSelect(selected.getTime(), v);
        }
    }

    public void show() {
        dialog.show();
    }
}
