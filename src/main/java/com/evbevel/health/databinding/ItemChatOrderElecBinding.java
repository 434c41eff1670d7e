/*
 * Gives a row typed access to its root layout, title view and divider, and to the MedicineListBean
 * entry it shows. A subclass passes the views in parameter order and binds the entry supplied
 * through setMedicine.
 */
package com.evbevel.health.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evbevel.health.bean.OrderDetailBean;

public abstract class ItemChatOrderElecBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View dividerView;

    /**
     * Null until setMedicine is called.
     */
    @Bindable
    public OrderDetailBean.DataBean.MedicineListBean mMedicine;

    public ItemChatOrderElecBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout,
        TextView titleView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }

    public abstract void setMedicine(@Nullable OrderDetailBean.DataBean.MedicineListBean medicine);
}
