/*
 * Shows order entries with a patient summary line, optional case and video buttons, and a status
 * colour. appendOrders adds a page at the end and replaceOrders swaps the whole list; both rebind
 * every row. Each bind derives three visibility states from two fields. The case button shows when
 * is_case_info is "1", the video button shows when video_url is non-empty, and the strip holding
 * them shows only when at least one button is visible. Only those two buttons are tagged and
 * wired, and a tap on either is forwarded to the callback as the view.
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
import com.evbevel.health.bean.OrderListBean;
import com.evbevel.health.databinding.ItemChatOrderBinding;

import java.util.List;

import app.callback2.ResultCallback;

public class RvChatOrderAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Context context;
    /**
     * This is the caller's list, kept by reference; both update methods change it in place.
     */
    public List<OrderListBean.DataBean.ListBean> orders;
    public ResultCallback callback;

    public RvChatOrderAdapter(Context context, List<OrderListBean.DataBean.ListBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void appendOrders(List<OrderListBean.DataBean.ListBean> orders) {
        // No duplicates are filtered out, so loading the same page twice shows its orders twice.
        this.orders.addAll(orders);
        this.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceOrders(List<OrderListBean.DataBean.ListBean> orders) {
        // Clearing runs first, so the argument must be a different list object than the one held.
        this.orders.clear();
        this.orders.addAll(orders);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatOrderViewHolder viewHolder = (ChatOrderViewHolder) holder;

        // 数据项
        OrderListBean.DataBean.ListBean order = this.orders.get(position);

        // 绑定数据
        ItemChatOrderBinding binding = ChatOrderViewHolder.getBinding(viewHolder);
        // After the data binding, the patient line is built from encrypt_patient_name, age and sex
        // name joined by single spaces.
        binding.setOrder(order);

        // 病人信息
        ChatOrderViewHolder.getBinding(viewHolder).patientView.setText(order.getEncrypt_patient_name() + " " + order.getPatient_age() + " " + order.getPatient_sex_name());

        // 是否有病历
        String is_case_info = order.getIs_case_info();
        // Only the exact value "1" shows the case button; any other value hides it.
        if (is_case_info.equals("1")) { // 有
            ChatOrderViewHolder.getBinding(viewHolder).caseView.setVisibility(View.VISIBLE);
        } else {
            ChatOrderViewHolder.getBinding(viewHolder).caseView.setVisibility(View.GONE);
        }

        // 是否有视频
        String video_url = order.getVideo_url();
        // Any non-empty URL shows the video button, even one made only of spaces.
        if (video_url.length() > 0) {
            ChatOrderViewHolder.getBinding(viewHolder).videoView.setVisibility(View.VISIBLE);
        } else {
            ChatOrderViewHolder.getBinding(viewHolder).videoView.setVisibility(View.GONE);
        }

        // 病历与视频整条是否显示
        if (is_case_info.equals("1") || video_url.length() > 0) {
            // The strip is hidden only when both are absent, for example is_case_info "0" with an
            // empty URL. Otherwise it stays visible to hold whichever button shows.
            ChatOrderViewHolder.getBinding(viewHolder).infoLayout.setVisibility(View.VISIBLE);
        } else {
            ChatOrderViewHolder.getBinding(viewHolder).infoLayout.setVisibility(View.GONE);
        }

        // 状态字体颜色
        String status_name = order.getStatus_name();
        // The two status names listed here get black text. Every other status, including any
        // unknown name, gets red.
        if (status_name.equals("已完成") || status_name.equals("已取消")) {
            ChatOrderViewHolder.getBinding(viewHolder).statusView.setTextColor(this.context.getResources().getColor(R.color.black));
        } else {
            ChatOrderViewHolder.getBinding(viewHolder).statusView.setTextColor(this.context.getResources().getColor(R.color.red));
        }

        // 分割线是否显示
        if (position == 0) {
            // Only the first row shows its divider.
            ChatOrderViewHolder.getBinding(viewHolder).dividerView.setVisibility(View.VISIBLE);
        } else {
            ChatOrderViewHolder.getBinding(viewHolder).dividerView.setVisibility(View.GONE);
        }

        // 子控件的点击监听
        ChatOrderViewHolder.getBinding(viewHolder).caseView.setTag(order);
        // Each button carries the order, so the callback can find the order behind whichever
        // button was tapped.
        ChatOrderViewHolder.getBinding(viewHolder).caseView.setOnClickListener(this);

        ChatOrderViewHolder.getBinding(viewHolder).videoView.setTag(order);
        ChatOrderViewHolder.getBinding(viewHolder).videoView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The callback tells case from video by the view id.
        if (id == R.id.case_view || id == R.id.video_view) { // 病历、视频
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
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_chat_order, parent, false);

        // 封装到ViewHolder
        ChatOrderViewHolder viewHolder = new ChatOrderViewHolder(itemView);

        // 返回值
        return viewHolder;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Holds the generated binding for one item_chat_order row.
     */
    public class ChatOrderViewHolder extends RecyclerView.ViewHolder {
        public ItemChatOrderBinding binding;

        public ChatOrderViewHolder(@NonNull View itemView) {
            super(itemView);

            // 数据绑定
            this.binding = DataBindingUtil.bind(itemView);
        }

        public static ItemChatOrderBinding getBinding(ChatOrderViewHolder holder) {
            return holder.binding;
        }
    }
}
