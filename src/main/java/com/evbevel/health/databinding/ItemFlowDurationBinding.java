/*
 * Declares the view holder for a duration item: it keeps the durationText view handed in by its
 * subclass and requires a setDict method through which a dictionary entry is passed to the layout.
 */
package com.evbevel.health.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbevel.health.bean.SysDictBean;

public abstract class ItemFlowDurationBinding extends ViewDataBinding {
  @NonNull
  public final TextView durationText;

  public ItemFlowDurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationText = durationText;
  }

  public abstract void setDict(@Nullable SysDictBean.DataBean dict);
}
