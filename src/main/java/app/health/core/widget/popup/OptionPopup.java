/*
 * The views are built once in the constructor and then reused. show fills the shared options list
 * and opens the window. A tap records the choice in chosen and dismisses the window, and the
 * dismiss listener reports chosen, or CANCEL when nothing was chosen. Every close, whether by tap,
 * back key or a touch outside, passes through onDismiss, so the listener hears once per show.
 */
package app.health.core.widget.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.callback2.ResultCallback;

import java.util.ArrayList;

import ui.list.TextListAdapter;

/**
 * A list of options that rises from the bottom of the screen, with "取消" under it. The listener
 * gets the text of the option chosen; closing the popup any other way reports "取消".
 */
public class OptionPopup {
    public static final String CANCEL = "取消";

    public Activity activity;
    public PopupWindow popupWindow;
    public ListView listView;
    public ResultCallback listener;
    /**
     * The adapter holds this same list, so show changes its contents in place instead of replacing
     * it.
     */
    public ArrayList<String> options = new ArrayList<>();
    public TextListAdapter adapter;
    /**
     * Set just before dismissing. If it is null when the popup closes, the popup was closed
     * without a choice.
     */
    private String chosen;

    public OptionPopup(Activity activity) {
        this.activity = activity;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        listView = new ListView(activity);
        adapter = new TextListAdapter(activity, options);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> choose(options.get(position)));
        content.addView(listView);

        TextView cancelView = new TextView(activity);
        cancelView.setText(CANCEL);
        cancelView.setGravity(Gravity.CENTER);
        // 14 dp converted to pixels: at density 2.0 this gives 28 px on every side of the cancel
        // text.
        int padding = (int) (14 * activity.getResources().getDisplayMetrics().density);
        cancelView.setPadding(padding, padding, padding, padding);
        cancelView.setOnClickListener(v -> choose(CANCEL));
        content.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The window is focusable, has a background set and allows outside touches, so a touch
        // outside or the back key closes it and reports CANCEL.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this::onDismiss);
    }

    public void setOnItemClickListener(ResultCallback listener) {
        this.listener = listener;
    }

    public void setOnSelectListener(ResultCallback listener) {
        setOnItemClickListener(listener);
    }

    public void setListener(ResultCallback listener) {
        setOnItemClickListener(listener);
    }

    public void show(ArrayList<String> items, View anchor) {
        options.clear();
        options.addAll(items);
        adapter.notifyDataSetChanged();
        adapter.adjustListHeight(listView);
        // Clears any choice left from the last showing before the window opens again.
        chosen = null;
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void choose(String option) {
        chosen = option;
        popupWindow.dismiss();
    }

    private void onDismiss() {
        // Resetting chosen here makes a later close without a tap report CANCEL rather than the
        // old option.
        String option = chosen == null ? CANCEL : chosen;
        chosen = null;
        if (listener != null) {
            listener.onResult(option);
        }
    }
}
