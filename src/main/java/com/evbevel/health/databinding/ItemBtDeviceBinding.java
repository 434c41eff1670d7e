/*
 * Gives a device list row typed access to its views and to the NameValuePair it shows, while a
 * subclass supplies the binding. The subclass constructor passes the views in parameter order, and
 * the pair arrives later through setDevice.
 */
package com.evbevel.health.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ble.NameValuePair;

public abstract class ItemBtDeviceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView deviceNameView;

    @NonNull
    public final TextView deviceSnView;

    @NonNull
    public final View dividerView;

    /**
     * The pair currently shown; null until setDevice is called.
     */
    @Bindable
    public NameValuePair mDevice;

    public ItemBtDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarView,
        LinearLayout rootLayout, TextView deviceNameView, TextView deviceSnView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.deviceNameView = deviceNameView;
        this.deviceSnView = deviceSnView;
        this.dividerView = dividerView;
    }

    public abstract void setDevice(@Nullable NameValuePair device);
}
