/*
 * Shows SysDictBean.DataBean entries as rows with at most one selected entry, held in selected.
 * The selected row gets one text color and background, and all others get another. Each row's root
 * layout carries its bean as a tag and forwards clicks through onClick to the ResultCallback. The
 * adapter never changes the selection on a click; setSelected must be called for the highlight to
 * move. updateData replaces the list and clears the selection.
 */
package com.evbevel.health.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.ResultCallback;

import com.evbevel.health.bean.SysDictBean;
import com.evbevel.health.databinding.ItemSymptomBinding;

import java.util.List;

/**
 * 症状条目
 */
public class RvSymptomAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public Context context;
    public List<SysDictBean.DataBean> items;
    /** 已经选中的症状 */
    public SysDictBean.DataBean selected;

    public RvSymptomAdapter(Context mContext, List<SysDictBean.DataBean> list) {
        this.context = mContext;
        this.items = list;
    }

    public SysDictBean.DataBean getSelected() {
        return selected;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<SysDictBean.DataBean> list) {
        items.clear();
        items.addAll(list);
        // Resetting here keeps a bean from the old list from deciding the highlight after the rows
        // change.
        selected = null;
        notifyDataSetChanged();
    }

    /**
     * 选中某一项
     * @param bean 选中项
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelected(SysDictBean.DataBean bean) {
        // Any bean or null is accepted. A bean not found in items leaves every row unselected. All
        // rows are rebound so the old highlight is cleared.
        this.selected = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SymptomViewHolder cardViewHolder = (SymptomViewHolder) holder;
        SysDictBean.DataBean entity = items.get(position);

        SymptomViewHolder.getBinding(cardViewHolder).setDict(entity);

        // 选中的改变颜色
        if (entity.equals(selected)){
            SymptomViewHolder.getBinding(cardViewHolder).valueView.setTextColor(context.getResources().getColor(2131099757));
            SymptomViewHolder.getBinding(cardViewHolder).valueView.setBackground(context.getResources().getDrawable(2131231122));
        }else {
            SymptomViewHolder.getBinding(cardViewHolder).valueView.setTextColor(context.getResources().getColor(2131099754));
            SymptomViewHolder.getBinding(cardViewHolder).valueView.setBackground(context.getResources().getDrawable(2131231101));
        }

        // The callback receives only the View, so the bean is stored on the tag for the receiver
        // to recover.
        SymptomViewHolder.getBinding(cardViewHolder).rootLayout.setTag(entity);
        SymptomViewHolder.getBinding(cardViewHolder).rootLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only a click on a view with this id is forwarded, and only if a callback has been set.
        if (i == 2131296547) {
            if (callback != null) {
                callback.onResult(v);
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).
                inflate(2131493107, parent, false);
        return new SymptomViewHolder(layout);
    }

    public static class SymptomViewHolder extends RecyclerView.ViewHolder {
        public ItemSymptomBinding binding;

        public SymptomViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public static ItemSymptomBinding getBinding(SymptomViewHolder holder) {
            return holder.binding;
        }
    }

    public ResultCallback callback;

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

}
