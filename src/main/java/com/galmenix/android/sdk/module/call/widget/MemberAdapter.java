/*
 * Binds MemberItem rows for both call dialogs, with each row showing the item's label in a colour
 * chosen by its item type.
 */
package com.galmenix.android.sdk.module.call.widget;

import androidx.annotation.NonNull;

import app.sdk.call.member.MemberItem;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;

import java.util.List;

public class MemberAdapter extends BaseAdapter<MemberItem> {
    public MemberAdapter(List<MemberItem> list) {
        super(list);
    }

    /**
     * Types 1000, 1001 and 1002 all use the same row layout; only the text colour differs between
     * them.
     */
    @Override
    public void initLayouts() {
        int i = R.layout.hh_call_member_item_layout;
        addItemType(1000, i);
        addItemType(1001, i);
        addItemType(1002, i);
    }

    /**
     * Sets the label, then colours it with hp_sdk_blue for type 1001 and hp_black_33 for types
     * 1000 and 1002; any other type keeps the layout's colour.
     */
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MemberItem memberItem) {
        baseViewHolder.setText(R.id.name, memberItem.getLabel());
        if (memberItem.getItemType() == 1001) {
            baseViewHolder.setTextColor(R.id.name, R.color.hp_sdk_blue);
        } else if (memberItem.getItemType() == 1000) {
            baseViewHolder.setTextColor(R.id.name, R.color.hp_black_33);
        } else if (memberItem.getItemType() == 1002) {
            baseViewHolder.setTextColor(R.id.name, R.color.hp_black_33);
        }
    }
}
