/*
 * Declares the view holder for a symptom item: it keeps the root frame and value view handed in by
 * the subclass, plus the mDict entry that the subclass's setDict stores and binds to valueView.
 */
package com.evbevel.health.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evbevel.health.bean.SysDictBean;

public abstract class ItemSymptomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView valueView;

  @Bindable
  public SysDictBean.DataBean mDict;

  public ItemSymptomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.valueView = valueView;
  }

  public abstract void setDict(@Nullable SysDictBean.DataBean dict);
}
