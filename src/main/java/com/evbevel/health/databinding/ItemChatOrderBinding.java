/*
 * Binds the views of one consultation order row to the order shown in it. The concrete subclass
 * implements setListItem, and setOrder passes its argument straight through. Callers keep the view
 * references once the constructor has stored them, and they read the order back from mListItem.
 */
package com.evbevel.health.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evbevel.health.bean.OrderListBean;

/**
 * Views of one consultation order row and the order shown in it. statusNameView and statusView are
 * the same view, and setOrder is setListItem, under the names the adapter uses.
 */
public abstract class ItemChatOrderBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final TextView caseView;

    @NonNull
    public final TextView patientView;

    @NonNull
    public final TextView statusNameView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView videoView;

    @NonNull
    public final View dividerView;

    /**
     * This field holds the order last given to setListItem or setOrder. It is null until one of
     * them is called, and also after either is called with null.
     */
    @Bindable
    public OrderListBean.DataBean.ListBean mListItem;

    /**
     * The arguments come in a different order from the fields: patientView comes before caseView.
     * The constructor takes no separate statusView argument, so a caller has to pass the views in
     * exactly this order.
     */
    public ItemChatOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout infoLayout,
        LinearLayout layoutRoot, TextView patientView, TextView caseView, TextView statusNameView, TextView videoView,
        View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoLayout = infoLayout;
        this.layoutRoot = layoutRoot;
        this.caseView = caseView;
        this.patientView = patientView;
        this.statusNameView = statusNameView;
        this.statusView = statusNameView;
        this.videoView = videoView;
        this.dividerView = dividerView;
    }

    public abstract void setListItem(@Nullable OrderListBean.DataBean.ListBean listItem);

    public void setOrder(@Nullable OrderListBean.DataBean.ListBean order) {
        setListItem(order);
    }
}
