/*
 * Lists patient records, each with a sex-and-age line, a default marker and an avatar.
 * replaceClients refills the held list in place and rebinds every row. Only the avatar is tagged
 * and registered for clicks, so a tap elsewhere on the row does not reach the callback from this
 * adapter.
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
import com.evbevel.health.bean.UserPatientListBean;
import com.evbevel.health.databinding.ItemClientBinding;

import java.util.List;

import app.callback2.ResultCallback;

public class RvClientAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Context context;
    /**
     * This is the caller's list, kept by reference and refilled in place.
     */
    public List<UserPatientListBean.DataBean> clients;
    public ResultCallback callback;

    public RvClientAdapter(Context context, List<UserPatientListBean.DataBean> clients) {
        this.context = context;
        this.clients = clients;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceClients(List<UserPatientListBean.DataBean> clients) {
        // Clearing runs first, so the argument must be a different list object than the one held.
        this.clients.clear();
        this.clients.addAll(clients);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClientViewHolder viewHolder = (ClientViewHolder) holder;

        // 数据项
        UserPatientListBean.DataBean client = this.clients.get(position);

        // 绑定数据
        ItemClientBinding binding = ClientViewHolder.getBinding(viewHolder);
        binding.setClient(client);

        // 性别，年龄
        String sex = client.getSex_name();
        String age = client.getAge();
        // The sex and age are written into phoneView; sex "M" and age "40" give "M,40".
        ClientViewHolder.getBinding(viewHolder).phoneView.setText(sex + "," + age);

        // 是否默认
        if ("1".equals(client.getIs_default())) {
            // The name view shows only when is_default is exactly "1"; a null value hides it and
            // does not throw.
            ClientViewHolder.getBinding(viewHolder).nameView.setVisibility(View.VISIBLE);
        } else {
            ClientViewHolder.getBinding(viewHolder).nameView.setVisibility(View.GONE);
        }

        // 分割线是否显示
        if (position == 0) {
            // Only the first row shows its divider.
            ClientViewHolder.getBinding(viewHolder).dividerView.setVisibility(View.VISIBLE);
        } else {
            ClientViewHolder.getBinding(viewHolder).dividerView.setVisibility(View.GONE);
        }

        // 子控件的点击监听
        ClientViewHolder.getBinding(viewHolder).avatar.setTag(client);
        // The avatar's tag is the record, which the callback reads from the view it receives.
        ClientViewHolder.getBinding(viewHolder).avatar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only avatar taps are forwarded.
        if (v.getId() == R.id.avatar) {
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
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_client, parent, false);

        // 封装到ViewHolder
        ClientViewHolder viewHolder = new ClientViewHolder(itemView);

        // 返回值
        return viewHolder;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Holds the generated binding for one item_client row.
     */
    public class ClientViewHolder extends RecyclerView.ViewHolder {
        public ItemClientBinding binding;

        public ClientViewHolder(@NonNull View itemView) {
            super(itemView);

            // 数据绑定
            this.binding = DataBindingUtil.bind(itemView);
        }

        public static ItemClientBinding getBinding(ClientViewHolder holder) {
            return holder.binding;
        }
    }
}
