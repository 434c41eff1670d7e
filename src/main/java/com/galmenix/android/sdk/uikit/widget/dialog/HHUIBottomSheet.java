/*
 * Builds a dialog that lists text rows at the bottom of the screen. BottomListSheetBuilder
 * collects the strings and one click listener, and build() copies both into a new sheet. prepare()
 * then turns each string into a full-width, centered row and sets the list as the dialog's
 * content. It must run before show(), because nothing else gives the dialog content. A tap on a
 * row passes the sheet, the row view, the row's index and its string to the listener.
 */
package com.galmenix.android.sdk.uikit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmenix.android.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of text items at the bottom of the screen; a tap on an item reports its position.
 */
public class HHUIBottomSheet extends Dialog {
    /**
     * Filled only by the builder, in the order addItem was called; a row's position is its index
     * in this list.
     */
    private final List<String> items = new ArrayList<>();
    /**
     * May be null, in which case taps on rows do nothing.
     */
    private OnSheetItemClickListener listener;

    /**
     * tag is the row's own text, so callers can match a tap by text as well as by position.
     */
    public interface OnSheetItemClickListener {
        void onClick(HHUIBottomSheet sheet, View itemView, int position, String tag);
    }

    public HHUIBottomSheet(Context context) {
        super(context, R.style.HHUI_BottomSheet);
    }

    /**
     * Lays the items out; call before show().
     */
    public void prepare() {
        // Each call builds a new list view and replaces the content, so calling prepare() twice
        // does not duplicate rows.
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.size(); i++) {
            // Copied into finals so that each click lambda keeps its own row's index and text, not
            // the loop counter's last value.
            final int position = i;
            final String tag = items.get(i);
            TextView item = new TextView(getContext());
            item.setText(tag);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            // 14dp becomes pixels for this screen's density; at density 2 it is 28px above and
            // below the text.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                    getContext().getResources().getDisplayMetrics());
            item.setPadding(0, padding, 0, padding);
            // The listener is read when the tap happens, not when the row is built.
            item.setOnClickListener(v -> {
                if (listener != null) listener.onClick(this, v, position, tag);
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // With no items this still sets an empty white list, so the sheet shows with no height.
        setContentView(list);
        // Gravity BOTTOM and a MATCH_PARENT width make the sheet span the screen's bottom edge;
        // getWindow() can be null, hence the check.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Builds sheets without exposing the sheet's list; one builder can build several sheets, each
     * with its own copy of the items.
     */
    public static class BottomListSheetBuilder {
        private final Context context;
        private final List<String> items = new ArrayList<>();
        private OnSheetItemClickListener listener;

        public BottomListSheetBuilder(Context context) {
            this.context = context;
        }

        public BottomListSheetBuilder addItem(String text) {
            items.add(text);
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public HHUIBottomSheet build() {
            HHUIBottomSheet sheet = new HHUIBottomSheet(context);
            // addAll copies the list, so items added to the builder after build() do not reach
            // this sheet.
            sheet.items.addAll(items);
            sheet.listener = listener;
            return sheet;
        }
    }
}
