/*
 * Models one settings row. Its SettingType maps to an icon and a title, it carries an optional
 * extra text, and the id given at construction doubles as the list item type.
 */
package app.setting;

import androidx.annotation.DrawableRes;

import lib.hh.android.sdk.uikit.list.ListItem;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.setting.SettingType;

public class SettingItem implements ListItem {
    public SettingType type;
    public String extraText;

    public int itemId;

    public SettingItem(int id, SettingType type) {
        itemId = id;
        this.type = type;
    }

    /**
     * Returns the constructor id unchanged, so two items share a type only when given the same id.
     */
    @Override
    public int getItemType() {
        return itemId;
    }

    /**
     * A null or unlisted type falls back to the MEDIC icon, so every item gets a drawable.
     */
    @DrawableRes
    public int getIconRes() {
        if (type == null) {
            return R.drawable.hh_setting_icon_medic;
        }
        switch (type) {
            case VIP:
                return R.drawable.hh_setting_icon_vip;
            case MEDIC:
                return R.drawable.hh_setting_icon_medic;
            case CODE:
                return R.drawable.hh_setting_icon_code;
            case ORDER:
                return R.drawable.hh_setting_icon_order;
            case ADDRESS:
                return R.drawable.hh_setting_icon_address;
            case BUY_VIP:
                return R.drawable.hh_setting_icon_buy_vip;
            default:
                return R.drawable.hh_setting_icon_medic;
        }
    }

    /**
     * Each type has a fixed title string. Null or unlisted types give an empty string rather than
     * null.
     */
    public String getTitle() {
        if (type == null) {
            return "";
        }
        switch (type) {
            case VIP:
                return "会员有效期";
            case MEDIC:
                return "档案库";
            case CODE:
                return "激活码激活";
            case ORDER:
                return "我的订单";
            case ADDRESS:
                return "地址管理";
            case BUY_VIP:
                return "购买视频医生会员";
            default:
                return "";
        }
    }

    /**
     * Null until setExtraText is called.
     */
    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }
}
