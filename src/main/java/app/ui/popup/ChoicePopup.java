/*
 * Shows ChoseBean rows in a drop-down PopupWindow and reports the picked row and each close to
 * callbacks the caller sets. The constructor builds the ListView and window once. show refills the
 * shared choices list, sets a new ChoiceAdapter and opens under the anchor. A row click goes
 * through onChoice, which reports the row and then dismisses, so the dismiss callback also fires
 * after every pick.
 */
package app.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.callback2.ResultCallback;

import com.evbevel.health.bean.ChoseBean;

import java.util.ArrayList;

import ui.list.ChoiceAdapter;

/**
 * A filter list that drops down under the anchor, as wide as the container; the current choice
 * shows in blue. Picking a row reports its ChoseBean; every close reports to the dismiss listener.
 */
public class ChoicePopup {
    public Activity activity;
    public PopupWindow popupWindow;
    public ListView listView;
    public View container;
    public ResultCallback choiceListener;
    public ResultCallback dismissListener;
    /**
     * The click listener indexes this list, so it must hold the same rows, in the same order, as
     * the adapter on screen.
     */
    public ArrayList<ChoseBean> choices = new ArrayList<>();

    public ChoicePopup(Activity activity) {
        this.activity = activity;
        listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setOnItemClickListener((parent, view, position, id) -> onChoice(choices.get(position)));
        // The last argument makes the window focusable, so it takes touches and the back key while
        // open.
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            if (dismissListener != null) {
                dismissListener.onResult(null);
            }
        });
    }

    public void setOnChoiceListener(ResultCallback listener) {
        this.choiceListener = listener;
    }

    public void setOnDismissListener(ResultCallback listener) {
        this.dismissListener = listener;
    }

    public void setContainer(View container) {
        this.container = container;
    }

    public void show(View anchor, ArrayList<ChoseBean> items, String currentName, String layoutType) {
        choices.clear();
        choices.addAll(items);
        listView.setAdapter(new ChoiceAdapter(activity, choices, currentName, layoutType));
        // A container not yet laid out reports width 0; the window then keeps its last width,
        // MATCH_PARENT at first.
        if (container != null && container.getWidth() > 0) {
            popupWindow.setWidth(container.getWidth());
        }
        popupWindow.showAsDropDown(anchor);
    }

    private void onChoice(ChoseBean choice) {
        if (choiceListener != null) {
            choiceListener.onResult(choice);
        }
        popupWindow.dismiss();
    }
}
