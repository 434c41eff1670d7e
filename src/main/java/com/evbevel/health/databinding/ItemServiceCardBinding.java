/*
 * Declares the view holder for a service card: it keeps the icon, subtitle and divider views
 * handed in by the subclass, holds the mService bean the subclass binds, and requires a setService
 * method to supply it.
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

import com.evbevel.health.bean.ServiceCarBean;

public abstract class ItemServiceCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View divider;

  /**
   * Written only by the subclass's setService and read in its binding pass and inverse listeners.
   */
  @Bindable
  public ServiceCarBean mService;

  public ItemServiceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout rootLayout, TextView subtitleView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.subtitleView = subtitleView;
    this.divider = divider;
  }

  public abstract void setService(@Nullable ServiceCarBean service);
}
