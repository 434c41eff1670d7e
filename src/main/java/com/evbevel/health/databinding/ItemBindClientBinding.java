/*
 * Gives a client list row typed access to its views and to the client bean it shows, leaving the
 * binding logic to a subclass. A subclass constructor passes the row's views in the order of this
 * constructor's parameters. The binding component, root view and number of observed fields go
 * straight to ViewDataBinding, and the client itself arrives later through setClient.
 */
package com.evbevel.health.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evbevel.health.bean.UserPatientListBean;

public abstract class ItemBindClientBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final ImageView callView;

    /** The same view as callView (id avatar), under the name the adapter uses. */
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final LinearLayout containerView;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final View dividerView;

    /**
     * The row's current client, written by setClient and read by the subclass when it binds; null
     * until setClient is called.
     */
    @Bindable
    public UserPatientListBean.DataBean mClient;

    public ItemBindClientBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarView,
        ImageView callView, LinearLayout containerView, RelativeLayout itemLayout, TextView nameView, TextView statusView,
        View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.callView = callView;
        this.avatar = callView;
        this.containerView = containerView;
        this.itemLayout = itemLayout;
        this.nameView = nameView;
        this.statusView = statusView;
        this.dividerView = dividerView;
    }

    public abstract void setClient(@Nullable UserPatientListBean.DataBean client);
}
