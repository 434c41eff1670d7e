/*
 * Lists the medicines of an order detail, one row each, titled with the name and the quantity.
 * replaceMedicines refills the held list in place and rebinds every row. Each row root is tagged
 * with its medicine, and a tap on it is forwarded to the callback when one is set.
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
import com.evbevel.health.bean.OrderDetailBean;
import com.evbevel.health.databinding.ItemChatOrderElecBinding;

import java.util.List;

import app.callback2.ResultCallback;

public class RvChatOrderElecAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Context context;
    /**
     * This is the caller's list, kept by reference and refilled in place by replaceMedicines.
     */
    public List<OrderDetailBean.DataBean.MedicineListBean> medicines;
    public ResultCallback callback;

    public RvChatOrderElecAdapter(Context context, List<OrderDetailBean.DataBean.MedicineListBean> medicines) {
        this.context = context;
        this.medicines = medicines;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceMedicines(List<OrderDetailBean.DataBean.MedicineListBean> medicines) {
        // Clearing runs before copying, so passing the held list itself would empty it.
        this.medicines.clear();
        this.medicines.addAll(medicines);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return medicines.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatOrderElecViewHolder viewHolder = (ChatOrderElecViewHolder) holder;

        // 数据项
        OrderDetailBean.DataBean.MedicineListBean medicine = this.medicines.get(position);

        // 绑定数据
        ItemChatOrderElecBinding binding = ChatOrderElecViewHolder.getBinding(viewHolder);
        // The title is the name, then " x", then the quantity; name "A" with quantity 2 shows "A
        // x2".
        binding.setMedicine(medicine);

        // 标题
        ChatOrderElecViewHolder.getBinding(viewHolder).titleView.setText(medicine.getMedicine_name() + " x" + medicine.getMedicine_num());

        // 分割线是否显示
        if (position == 0) {
            // The first row hides its divider, so lines appear only between medicines.
            ChatOrderElecViewHolder.getBinding(viewHolder).dividerView.setVisibility(View.GONE);
        } else {
            ChatOrderElecViewHolder.getBinding(viewHolder).dividerView.setVisibility(View.VISIBLE);
        }

        // 子控件的点击监听
        ChatOrderElecViewHolder.getBinding(viewHolder).rootLayout.setTag(medicine);
        // The tag carries the medicine so the callback can read it back from the tapped view.
        ChatOrderElecViewHolder.getBinding(viewHolder).rootLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.root_layout) {
            // 回调
            if (this.callback != null) {
                // With no callback set, a tap does nothing.
                this.callback.onResult(v);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 子控件
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_chat_order_elec, parent, false);

        // 封装到ViewHolder
        ChatOrderElecViewHolder viewHolder = new ChatOrderElecViewHolder(itemView);

        // 返回值
        return viewHolder;
    }

    /**
     * Holds the generated binding for one item_chat_order_elec row.
     */
    public class ChatOrderElecViewHolder extends RecyclerView.ViewHolder {
        public ItemChatOrderElecBinding binding;

        public ChatOrderElecViewHolder(@NonNull View itemView) {
            super(itemView);

            // 数据绑定
            this.binding = DataBindingUtil.bind(itemView);
        }

        public static ItemChatOrderElecBinding getBinding(ChatOrderElecViewHolder holder) {
            return holder.binding;
        }
    }
}
