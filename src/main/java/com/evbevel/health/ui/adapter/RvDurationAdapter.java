/*
 * Shows dictionary entries as duration labels and draws the chosen one in a highlight colour. The
 * choice is stored in selectedItem and changes only through setSelectedItem and replaceItems;
 * setSelected calls setSelectedItem, and replaceItems clears the choice. A tap does not select
 * anything itself. It hands the tapped label to the callback, so the listener decides whether to
 * call setSelectedItem. getSelected and setData just call getSelectedItem and replaceItems.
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

import com.evbevel.health.R;
import com.evbevel.health.bean.SysDictBean;
import com.evbevel.health.databinding.ItemFlowDurationBinding;

import java.util.List;

import app.callback2.ResultCallback;

public class RvDurationAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Context context;
    public List<SysDictBean.DataBean> items;
    /**
     * The current choice, matched to rows by equals; null means none.
     */
    public SysDictBean.DataBean selectedItem;
    public ResultCallback callback;

    public RvDurationAdapter(Context context, List<SysDictBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    public SysDictBean.DataBean getSelectedItem() {
        return this.selectedItem;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceItems(List<SysDictBean.DataBean> items) {
        this.items.clear();
        this.items.addAll(items);
        // The old choice is dropped because it may not be in the new list. This happens before the
        // rebind so no row is highlighted by mistake.
        this.selectedItem = null;
        this.notifyDataSetChanged();
    }

    public SysDictBean.DataBean getSelected() {
        return getSelectedItem();
    }

    public void setData(List<SysDictBean.DataBean> items) {
        replaceItems(items);
    }

    public void setSelected(SysDictBean.DataBean item) {
        setSelectedItem(item);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedItem(SysDictBean.DataBean item) {
        this.selectedItem = item;
        // Every row is rebound so the previous and the new choice both change colour.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DurationViewHolder viewHolder = (DurationViewHolder) holder;

        // 数据项
        SysDictBean.DataBean item = this.items.get(position);

        // 绑定数据
        ItemFlowDurationBinding binding = DurationViewHolder.getBinding(viewHolder);
        binding.setDict(item);

        // 文字
        String title = item.getDict_sub_val();
        // The label text is set directly from dict_sub_val as well as through the binding.
        DurationViewHolder.getBinding(viewHolder).durationText.setText(title);

        // 状态
        if (item.equals(this.selectedItem)) {
            // Both branches set the colour because recycled rows keep their last colour.
            DurationViewHolder.getBinding(viewHolder).durationText.setTextColor(this.context.getResources().getColor(R.color.green_67b));
        } else {
            DurationViewHolder.getBinding(viewHolder).durationText.setTextColor(this.context.getResources().getColor(R.color.white));
        }

        // 子控件的点击监听
        DurationViewHolder.getBinding(viewHolder).durationText.setTag(item);
        // The text view is both the tag holder and the click target, so the tapped view's tag is
        // the entry.
        DurationViewHolder.getBinding(viewHolder).durationText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only duration_text taps reach the callback.
        if (v.getId() == R.id.duration_text) { // 时间段
            // 回调
            if (this.callback != null) {
                this.callback.onResult(v);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 子控件
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_flow_duration, parent, false);

        // 封装到ViewHolder
        DurationViewHolder viewHolder = new DurationViewHolder(itemView);

        // 返回值
        return viewHolder;
    }


    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Holds the generated binding for one item_flow_duration row.
     */
    public class DurationViewHolder extends RecyclerView.ViewHolder {
        public ItemFlowDurationBinding binding;

        public DurationViewHolder(@NonNull View itemView) {
            super(itemView);

            // 数据绑定
            this.binding = DataBindingUtil.bind(itemView);
        }

        public static ItemFlowDurationBinding getBinding(DurationViewHolder holder) {
            return holder.binding;
        }
    }
}
