/*
 * Adapter for the settings rows. It maps item type 100 to hh_setting_item_read_layout, 101 to
 * hh_setting_item_arrow_view and 102 to hh_list_section_layout. convert fills the name, icon and
 * subtitle for every type except 102.
 */
package com.galmenix.android.sdk.module.setting;

import androidx.annotation.NonNull;

import app.setting.SettingItem;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;

import java.util.List;

public final class SettingAdapter extends BaseAdapter<SettingItem> {

    public SettingAdapter(List<SettingItem> data) {
        super(data);
    }

    @Override
    public void initLayouts() {
        addItemType(100, R.layout.hh_setting_item_read_layout);
        addItemType(101, R.layout.hh_setting_item_arrow_view);
        addItemType(102, R.layout.hh_list_section_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SettingItem item) {
        // Type 102 section rows are left unbound.
        if (item.getItemType() != 102) {
            helper.setText(R.id.item_name, item.getTitle());
            helper.setImageResource(R.id.item_icon, item.getIconRes());
            helper.setText(R.id.sub_title, item.getExtraText());
        }
    }
}
