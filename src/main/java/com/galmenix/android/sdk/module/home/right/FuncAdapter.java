package com.galmenix.android.sdk.module.home.right;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;

import java.util.List;

public final class FuncAdapter extends BaseAdapter<FuncItemInfo> {

    public FuncAdapter(List<FuncItemInfo> list) {
        super(list);
    }

    @Override
    public void initLayouts() {
        // The item type 10000 must match FuncItemInfo.getItemType(). Otherwise no layout is found
        // for the rows.
        addItemType(10000, R.layout.hh_sdk_more_func_adapter_item_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, FuncItemInfo item) {
        baseViewHolder.setText(R.id.hh_sdk_title, item.title);
        ImageView imgIcon = (ImageView) baseViewHolder.getView(R.id.hh_sdk_icon);
        // With an empty URL, any pending load is cleared and the icon is emptied. With no icon
        // view, nothing is loaded. dontAnimate() turns off the fade when the image appears.
        if (!TextUtils.isEmpty(item.iconUrl) && imgIcon != null) {
            Glide.with(imgIcon.getContext())
                    .load(item.iconUrl)
                    .apply(
                            new RequestOptions()
                                    .dontAnimate()
                    )
                    .into(imgIcon);

        } else if (imgIcon != null) {
            Glide.with(imgIcon.getContext()).clear(imgIcon);
            imgIcon.setImageDrawable(null);
        }
    }
}
