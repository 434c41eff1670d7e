/*
 * Gives a client row typed access to its avatar, root layout, name, phone and divider views and to
 * the client bean it shows, leaving the binding to a subclass. The subclass passes the views in
 * parameter order and receives the client through setClient.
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

import com.evbevel.health.bean.UserPatientListBean;

public abstract class ItemClientBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarView;

    /** The same view as avatarView (id avatar), under the name the adapter uses. */
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView phoneView;

    @NonNull
    public final View dividerView;

    /**
     * Null until setClient is called; subclasses read it when binding.
     */
    @Bindable
    public UserPatientListBean.DataBean mClient;

    public ItemClientBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarView,
        LinearLayout rootLayout, TextView nameView, TextView phoneView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.avatar = avatarView;
        this.rootLayout = rootLayout;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.dividerView = dividerView;
    }

    public abstract void setClient(@Nullable UserPatientListBean.DataBean client);
}
