/*
 * Binds a list of ServiceCarBean entries into RecyclerView rows. Each row's data-binding object
 * receives the bean, a Glide-loaded picture, a status label and a status background chosen from
 * the bean's status code, and a divider that is hidden only on the first row. The status label
 * carries its bean as a tag and sends clicks to the adapter's own onClick, which passes the
 * clicked view to the registered ResultCallback. updateData replaces the list contents in place
 * and redraws every row.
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

import com.bumptech.glide.Glide;
import com.evbevel.health.bean.ServiceCarBean;
import com.evbevel.health.databinding.ItemServiceCardBinding;

import java.util.List;

/**
 * 服务卡列表适配器
 */
public class RvServiceCardAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public Context context;
    /**
     * Held by reference from the constructor, so updateData changes the same list object the
     * caller passed in.
     */
    public List<ServiceCarBean> items;

    public RvServiceCardAdapter(Context mContext, List<ServiceCarBean> list) {
        this.context = mContext;
        this.items = list;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<ServiceCarBean> list) {
        // The list is cleared and refilled rather than reassigned, so the adapter keeps its
        // original reference. notifyDataSetChanged then rebinds every row, since no per-item
        // change is computed.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ServiceCardViewHolder cardViewHolder = (ServiceCardViewHolder) holder;
        ServiceCarBean entity = items.get(position);

        ServiceCardViewHolder.getBinding(cardViewHolder).setService(entity);
        Glide.with(context)
                .load(entity.getProduct_pic_url())
                .into(ServiceCardViewHolder.getBinding(cardViewHolder).icon);
        // Codes "1" to "4" map to four labels, and any other string falls to the unknown label;
        // for example "5" gives 未知状态.
        String service = entity.getStatus();
        String status = "";
        if (service.equals("1")){ // 去激活
            status = "去激活";
        }else if (service.equals("2")){ // 已失效
            status = "已失效";
        }else if (service.equals("3")){ // 去使用
            status = "去使用";
        }else if (service.equals("4")){ // 已到期
            status = "已到期";
        }else { // 未知状态
            status = "未知状态";
        }
        ServiceCardViewHolder.getBinding(cardViewHolder).subtitleView.setText(status);
        // 激活按钮背景改变
        if ( status.equals("已到期") || status.equals("已失效")){
            ServiceCardViewHolder.getBinding(cardViewHolder).subtitleView.setBackground(context.getDrawable(2131231104));
        }else {
            ServiceCardViewHolder.getBinding(cardViewHolder).subtitleView.setBackground(context.getDrawable(2131231121));
        }

        // 设置分割线
        if (position == 0) {
            ServiceCardViewHolder.getBinding(cardViewHolder).divider.setVisibility(View.GONE);
        } else {
            ServiceCardViewHolder.getBinding(cardViewHolder).divider.setVisibility(View.VISIBLE);
        }

        // The callback receives only the View, so the bean rides on its tag for the receiver to
        // read back.
        ServiceCardViewHolder.getBinding(cardViewHolder).subtitleView.setTag(entity);
        ServiceCardViewHolder.getBinding(cardViewHolder).subtitleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only a view whose id equals this constant reaches the callback. With no callback set,
        // the tap does nothing.
        if (i == 2131297155) {
            if (callback != null) {
                callback.onResult(v);
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).
                inflate(2131493106, parent, false);
        return new ServiceCardViewHolder(layout);
    }

    public static class ServiceCardViewHolder extends RecyclerView.ViewHolder {
        public ItemServiceCardBinding binding;

        public ServiceCardViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is created once per holder and reused on every bind of that holder.
            binding = DataBindingUtil.bind(itemView);
        }

        public static ItemServiceCardBinding getBinding(ServiceCardViewHolder holder) {
            return holder.binding;
        }
    }

    /**
     * Optional: it stays null until setCallback is called, and onClick checks for that.
     */
    public ResultCallback callback;

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

}
