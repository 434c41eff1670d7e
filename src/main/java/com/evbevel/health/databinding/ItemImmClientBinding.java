/*
 * Declares the view holder for a patient list row: it keeps the row's views handed in by the
 * subclass and the mPatient entry that the subclass's setPatient stores and its binding pass
 * reads.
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

public abstract class ItemImmClientBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout containerLayout;

  /** The same view as containerLayout, under the name the adapter uses. */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View divider;

  /**
   * Read by the subclass's binding pass and inverse listener; when null, the name view is emptied
   * and edits are not written back.
   */
  @Bindable
  public UserPatientListBean.DataBean mPatient;

  public ItemImmClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, LinearLayout containerLayout, LinearLayout infoLayout, TextView nameView,
      TextView subtitleView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.containerLayout = containerLayout;
    this.rootLayout = containerLayout;
    this.infoLayout = infoLayout;
    this.nameView = nameView;
    this.subtitleView = subtitleView;
    this.divider = divider;
  }

  public abstract void setPatient(@Nullable UserPatientListBean.DataBean patient);
}
