/*
 * Lists patient records and draws a check mark based on each record's own isSelect flag.
 * replaceClients, which setData also calls, refills the held list in place and rebinds every row.
 * Each bind writes sex and age into one line and shows the name view only for records whose
 * default flag is "1". It also tags the item layout and the avatar with the record. Taps on either
 * view are passed unchanged to the callback. The adapter never writes the select flag, so the flag
 * must be updated elsewhere and the rows refreshed before the check mark changes.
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

import com.bumptech.glide.Glide;
import com.evbevel.health.R;
import com.evbevel.health.bean.UserPatientListBean;
import com.evbevel.health.databinding.ItemBindClientBinding;

import java.util.List;

import app.callback2.ResultCallback;

public class RvBindClientAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Context context;
    /**
     * This is the caller's list, kept by reference; replaceClients clears it and refills it in
     * place.
     */
    public List<UserPatientListBean.DataBean> clients;
    public ResultCallback callback;

    public RvBindClientAdapter(Context context, List<UserPatientListBean.DataBean> clients) {
        this.context = context;
        this.clients = clients;
    }

    public void setData(List<UserPatientListBean.DataBean> clients) {
        replaceClients(clients);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceClients(List<UserPatientListBean.DataBean> clients) {
        // Clearing happens before copying, so passing this same list object as the argument leaves
        // the adapter empty.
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
        BindClientViewHolder viewHolder = (BindClientViewHolder) holder;

        // 数据项
        UserPatientListBean.DataBean client = this.clients.get(position);

        // 绑定数据
        ItemBindClientBinding binding = BindClientViewHolder.getBinding(viewHolder);
        binding.setClient(client);

        // 性别，年龄
        String sex = client.getSex_name();
        String age = client.getAge();
        // The two values are joined with a comma; sex "F" and age "30" give "F,30". A null value
        // turns into the text "null".
        BindClientViewHolder.getBinding(viewHolder).statusView.setText(sex + "," + age);

        // 是否默认
        if ("1".equals(client.getIs_default())) {
            // The constant is on the left, so a null is_default counts as not default and does not
            // throw.
            BindClientViewHolder.getBinding(viewHolder).nameView.setVisibility(View.VISIBLE);
        } else {
            BindClientViewHolder.getBinding(viewHolder).nameView.setVisibility(View.GONE);
        }

        // 是否用户选中
        if (client.isSelect()) {
            // The check state comes from the record itself, not from a field of the adapter.
            Glide.with(context).load(R.mipmap.order_check_on).into(BindClientViewHolder.getBinding(viewHolder).avatarView);
        } else {
            Glide.with(context).load(R.mipmap.order_check_off).into(BindClientViewHolder.getBinding(viewHolder).avatarView);
        }

        // 分割线是否显示
        if (position == 0) {
            // Only the first row shows its divider; every later row hides it.
            BindClientViewHolder.getBinding(viewHolder).dividerView.setVisibility(View.VISIBLE);
        } else {
            BindClientViewHolder.getBinding(viewHolder).dividerView.setVisibility(View.GONE);
        }

        // 子控件的点击监听
        BindClientViewHolder.getBinding(viewHolder).itemLayout.setTag(client);
        BindClientViewHolder.getBinding(viewHolder).itemLayout.setOnClickListener(this);

        // The avatar gets the same record as the row, so the callback can read the tag from
        // whichever view was tapped and use the view id to tell the two apart.
        BindClientViewHolder.getBinding(viewHolder).avatar.setTag(client);
        BindClientViewHolder.getBinding(viewHolder).avatar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only these two ids are registered in onBindViewHolder. Any other view using this
        // listener is ignored.
        if (id == R.id.item_layout || id == R.id.avatar) {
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
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_bind_client, parent, false);

        // 封装到ViewHolder
        BindClientViewHolder viewHolder = new BindClientViewHolder(itemView);

        // 返回值
        return viewHolder;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Holds the generated binding for one item_bind_client row.
     */
    public class BindClientViewHolder extends RecyclerView.ViewHolder {
        public ItemBindClientBinding binding;

        public BindClientViewHolder(@NonNull View itemView) {
            super(itemView);

            // 数据绑定
            this.binding = DataBindingUtil.bind(itemView);
        }

        public static ItemBindClientBinding getBinding(BindClientViewHolder holder) {
            return holder.binding;
        }
    }
}
