/*
 * Lists patient records and highlights one of them as selected. replaceClients refills the held
 * list in place, picks the record at index 0 as the selection (or null if the list is empty) and
 * rebinds every row. setSelectedClient can change the selection later. Binding compares each
 * record with selectedClient using equals and switches text colours and background to match. The
 * row and the avatar both carry the record and forward taps to the callback. onClick does not
 * change the selection, so the highlight moves only after setSelectedClient is called.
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
import com.evbevel.health.databinding.ItemImmClientBinding;

import java.util.List;

import app.callback2.ResultCallback;

public class RvImmClientAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Context context;
    public List<UserPatientListBean.DataBean> clients;
    /**
     * The highlighted record, or null when none is highlighted.
     */
    public UserPatientListBean.DataBean selectedClient;
    public ResultCallback callback;

    public RvImmClientAdapter(Context context, List<UserPatientListBean.DataBean> clients) {
        this.context = context;
        this.clients = clients;
    }

    public UserPatientListBean.DataBean getSelectedClient() {
        return this.selectedClient;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceClients(List<UserPatientListBean.DataBean> clients) {
        this.clients.clear();
        // Clearing runs before copying, so passing the held list itself leaves it empty and the
        // selection null.
        this.clients.addAll(clients);

        // 首条记录作为选中项
        if (this.clients.size() > 0) {
            // Three records select the first one. An empty list sets null, so no row is
            // highlighted and getSelectedClient returns null.
            this.selectedClient = this.clients.get(0);
        } else {
            this.selectedClient = null;
        }

        this.notifyDataSetChanged();
    }

    public UserPatientListBean.DataBean getSelected() {
        return getSelectedClient();
    }

    public void setData(List<UserPatientListBean.DataBean> clients) {
        replaceClients(clients);
    }

    public void setSelected(UserPatientListBean.DataBean client) {
        setSelectedClient(client);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedClient(UserPatientListBean.DataBean client) {
        // The argument is not checked against the list; a record that is not in it highlights no
        // row.
        this.selectedClient = client;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImmClientViewHolder viewHolder = (ImmClientViewHolder) holder;

        // 数据项
        UserPatientListBean.DataBean client = this.clients.get(position);

        // 绑定数据
        ItemImmClientBinding binding = ImmClientViewHolder.getBinding(viewHolder);
        binding.setPatient(client);

        // 副标题
        String sex = client.getSex_name();
        String age = client.getAge();
        // The subtitle joins sex and age with a comma, for example "F,30".
        ImmClientViewHolder.getBinding(viewHolder).subtitleView.setText(sex + "," + age);

        // 状态
        if (client.equals(this.selectedClient)) {
            // The selected style sets both texts and the background, and the other branch resets
            // all three, so recycled rows do not keep the highlight.
            ImmClientViewHolder.getBinding(viewHolder).nameView.setTextColor(this.context.getResources().getColor(R.color.green_67b));
            ImmClientViewHolder.getBinding(viewHolder).subtitleView.setTextColor(this.context.getResources().getColor(R.color.green_67b));
            ImmClientViewHolder.getBinding(viewHolder).infoLayout.setBackground(this.context.getResources().getDrawable(R.drawable.bg_green_shape));
        } else {
            ImmClientViewHolder.getBinding(viewHolder).nameView.setTextColor(this.context.getResources().getColor(R.color.white));
            ImmClientViewHolder.getBinding(viewHolder).subtitleView.setTextColor(this.context.getResources().getColor(R.color.white));
            ImmClientViewHolder.getBinding(viewHolder).infoLayout.setBackground(this.context.getResources().getDrawable(R.drawable.bg_black_shape));
        }

        // 分割线是否显示
        if (position == 0) {
            // The first row hides its divider so lines appear only between rows.
            ImmClientViewHolder.getBinding(viewHolder).divider.setVisibility(View.GONE);
        } else {
            ImmClientViewHolder.getBinding(viewHolder).divider.setVisibility(View.VISIBLE);
        }

        // 子控件的点击监听
        ImmClientViewHolder.getBinding(viewHolder).rootLayout.setTag(client);
        // The row and the avatar both carry the record, so the callback can read it from either
        // view and use the view id to tell them apart.
        ImmClientViewHolder.getBinding(viewHolder).rootLayout.setOnClickListener(this);

        ImmClientViewHolder.getBinding(viewHolder).avatar.setTag(client);
        ImmClientViewHolder.getBinding(viewHolder).avatar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only these two ids are forwarded.
        if (id == R.id.root_layout || id == R.id.avatar) {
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
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_imm_client, parent, false);

        // 封装到ViewHolder
        ImmClientViewHolder viewHolder = new ImmClientViewHolder(itemView);

        // 返回值
        return viewHolder;
    }


    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * This holder is static, so it keeps no reference to the adapter.
     */
    public static class ImmClientViewHolder extends RecyclerView.ViewHolder {
        public ItemImmClientBinding binding;

        public ImmClientViewHolder(@NonNull View itemView) {
            super(itemView);

            // 数据绑定
            this.binding = DataBindingUtil.bind(itemView);
        }

        public static ItemImmClientBinding getBinding(ImmClientViewHolder holder) {
            return holder.binding;
        }
    }
}
