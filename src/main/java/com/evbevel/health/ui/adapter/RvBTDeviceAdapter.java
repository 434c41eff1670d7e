/*
 * Shows a list of device entries (NameValuePair items) and highlights the one the user last
 * tapped. addDevice grows the list and clearDevices empties it, and each of them rebinds every
 * row. onBindViewHolder compares each row's item with selectedDevice to choose the selected or
 * normal style, then stores the item as the row root's tag. When a row root is tapped, onClick
 * reads that tag into selectedDevice, rebinds every row, and then passes the tapped view to the
 * callback if one is set.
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
import com.evbevel.health.databinding.ItemBtDeviceBinding;

import java.util.List;

import app.ble.NameValuePair;
import app.callback2.ResultCallback;

public class RvBTDeviceAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Context context;
    /**
     * The adapter keeps this list by reference, so addDevice and clearDevices also change the list
     * the caller passed to the constructor.
     */
    public List<NameValuePair> devices;
    /**
     * The current choice; null means nothing is chosen. A null choice matches no row, because
     * equals(null) is false for any item.
     */
    public NameValuePair selectedDevice;
    public ResultCallback callback;

    public RvBTDeviceAdapter(Context context, List<NameValuePair> devices) {
        this.context = context;
        this.devices = devices;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addDevice(NameValuePair device) {
        // No duplicate check is done. Equal entries appear as separate rows, and they all take the
        // selected style together.
        this.devices.add(device);
        this.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearDevices() {
        // The selection is cleared as well, so an equal entry added later does not show up already
        // highlighted.
        this.selectedDevice = null;
        this.devices.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BtDeviceViewHolder viewHolder = (BtDeviceViewHolder) holder;

        // 数据项
        NameValuePair device = this.devices.get(position);

        // 绑定数据
        ItemBtDeviceBinding binding = BtDeviceViewHolder.getBinding(viewHolder);
        // Both branches below set every styled property. A recycled row view keeps whatever the
        // previous bind left on it, so a missing property would show stale styling.
        binding.setDevice(device);

        // 状态设置
        if (device.equals(this.selectedDevice)) {
            BtDeviceViewHolder.getBinding(viewHolder).deviceSnView.setTextColor(this.context.getResources().getColor(R.color.device_selected));
            BtDeviceViewHolder.getBinding(viewHolder).deviceNameView.setTextColor(this.context.getResources().getColor(R.color.device_selected));
            Glide.with(this.context).load(R.mipmap.search_radio_on).into(BtDeviceViewHolder.getBinding(viewHolder).avatarView);
            BtDeviceViewHolder.getBinding(viewHolder).rootLayout.setBackground(this.context.getResources().getDrawable(R.drawable.bg_green_rad));
        } else {
            BtDeviceViewHolder.getBinding(viewHolder).deviceSnView.setTextColor(this.context.getResources().getColor(R.color.green));
            BtDeviceViewHolder.getBinding(viewHolder).deviceNameView.setTextColor(this.context.getResources().getColor(R.color.white));
            Glide.with(this.context).load(R.mipmap.search_radio_off).into(BtDeviceViewHolder.getBinding(viewHolder).avatarView);
            BtDeviceViewHolder.getBinding(viewHolder).rootLayout.setBackground(this.context.getResources().getDrawable(R.drawable.bg_gray_shape));
        }

        // 分割线是否显示
        if (position == 0) {
            // The first row hides its divider so lines appear only between rows; three rows show
            // two dividers.
            BtDeviceViewHolder.getBinding(viewHolder).dividerView.setVisibility(View.GONE);
        } else {
            BtDeviceViewHolder.getBinding(viewHolder).dividerView.setVisibility(View.VISIBLE);
        }

        // 子控件的点击监听
        BtDeviceViewHolder.getBinding(viewHolder).rootLayout.setTag(device);
        // The tag holds the bound item because onClick receives only the view and has to find out
        // which device it belongs to.
        BtDeviceViewHolder.getBinding(viewHolder).rootLayout.setOnClickListener(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        // Every row root shares this listener, and the id check makes only root_layout taps change
        // the selection.
        if (v.getId() == R.id.root_layout) {
            // 数据项
            this.selectedDevice = (NameValuePair) v.getTag();
            // Every row is rebound because both the old and the new selected rows must change
            // style.
            this.notifyDataSetChanged();

            // 回调
            if (this.callback != null) {
                // The callback receives the view, and its tag is the device that was just
                // selected.
                this.callback.onResult(v);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 子控件
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_bt_device, parent, false);

        // 封装到ViewHolder
        BtDeviceViewHolder viewHolder = new BtDeviceViewHolder(itemView);

        // 返回值
        return viewHolder;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Holds the generated data binding for one item_bt_device row; the bind step reads it through
     * getBinding.
     */
    public class BtDeviceViewHolder extends RecyclerView.ViewHolder {
        public ItemBtDeviceBinding binding;

        public BtDeviceViewHolder(@NonNull View itemView) {
            super(itemView);

            // 数据绑定
            this.binding = DataBindingUtil.bind(itemView);
        }

        public static ItemBtDeviceBinding getBinding(BtDeviceViewHolder holder) {
            return holder.binding;
        }
    }
}
