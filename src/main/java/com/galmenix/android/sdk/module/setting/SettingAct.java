/*
 * Settings screen that lists rows chosen from SdkConfig flags, the user's profile and the remote
 * config, and routes taps to web pages or the activation screen. Each onResume requests the user
 * info again, but requests the remote config only until one has arrived. Each response is stored
 * in a field and the whole adapter is rebuilt. buildItems fills itemTypes in step with the row
 * list, and onItemSelected uses it to turn an adapter position back into a row type.
 */
package com.galmenix.android.sdk.module.setting;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.SdkConfig;
import app.user.UserSession;
import core.sdk.lib.base.data.net.request.UserInfoRequest;
import app.setting.SettingItem;
import app.net.urls.WebUrls;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.UserInfoConfig;
import com.galmenix.android.sdk.module.remoteConfig.RemoteConfig;
import com.galmenix.android.sdk.module.remoteConfig.SdkServiceConfig;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SettingAct extends HHActivity {
    public RecyclerView recyclerView;
    public RemoteConfig remoteConfig;
    public HHUserPro userInfo;
    /**
     * Parallel to the adapter's rows: index i holds the type of row i. It is rebuilt together with
     * the rows in buildItems.
     */
    public final List<SettingType> itemTypes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_hh_setting_layout;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
        loadRemoteConfig();
    }

    public final void loadUserInfo() {
        UserInfoRequest.send(this, new UserInfoConfig(),
                this::onUserInfoLoaded, null);
    }

    private void onUserInfoLoaded(HHUserPro response) {
        userInfo = response;
        updateView();
    }

    public final void loadRemoteConfig() {
        if (remoteConfig != null) return;
        // The config is requested directly with SdkServiceConfig and kept only in this activity,
        // not in RemoteData.
        UserInfoRequest.send(this, new SdkServiceConfig(),
                (RemoteConfig response) -> onRemoteConfigLoaded(response), null);
    }

    private void onRemoteConfigLoaded(RemoteConfig response) {
        remoteConfig = response;
        updateView();
    }

    public final void updateView() {
        refreshAdapter();
    }

    public final void refreshAdapter() {
        // Returns until initView has found the list; data already stored in the fields is shown by
        // the next rebuild.
        if (recyclerView == null) return;
        // A new adapter is made on each rebuild, so the rows and itemTypes are replaced together.
        BaseAdapter settingAdapter = new SettingAdapter(buildItems());
        settingAdapter.addOnItemClickListener(this::onItemClick);
        recyclerView.setAdapter(settingAdapter);
    }

    /**
     * Every items.add is paired with an itemTypes.add so that positions stay aligned. For example,
     * take VIP enabled without vibrate, medical off, activation on, and a remote config with
     * isBuyDrug set. This gives VIP, SECTION, CODE, ORDER and ADDRESS at positions 0 to 4, and a
     * tap at 3 opens the order list. The numbers 100, 101 and 102 pick the row layout in
     * SettingAdapter.
     */
    public final List<SettingItem> buildItems() {
        List<SettingItem> items = new ArrayList<>();
        itemTypes.clear();
        if (SdkConfig.enableVipInfo) {
            SettingItem item = new SettingItem(100, SettingType.VIP);
            if (userInfo != null && userInfo.product != null) {
                // Without profile or product data, a fixed fallback text is shown instead of the
                // membership status.
                item.setExtraText(userInfo.product.productStatusDescn);
            } else {
                item.setExtraText("没有开通会员");
            }
            items.add(item);
            itemTypes.add(SettingType.VIP);

            // The buy-membership row appears only when messageOptions exists and its vibrate flag
            // is set.
            if (SdkConfig.messageOptions != null && SdkConfig.messageOptions.vibrate) {
                SettingItem item6 = new SettingItem(101, SettingType.BUY_VIP);
                items.add(item6);
                itemTypes.add(SettingType.BUY_VIP);
            }
        }
        if (SdkConfig.enableMedical) {
            items.add(new SettingItem(102, SettingType.SECTION));
            itemTypes.add(SettingType.SECTION);
            SettingItem item3 = new SettingItem(101, SettingType.MEDIC);
            items.add(item3);
            itemTypes.add(SettingType.MEDIC);
        }
        // This section row is added even when none of the rows after it are.
        items.add(new SettingItem(102, SettingType.SECTION));
        itemTypes.add(SettingType.SECTION);
        if (SdkConfig.enableActivate) {
            SettingItem item2 = new SettingItem(101, SettingType.CODE);
            items.add(item2);
            itemTypes.add(SettingType.CODE);
        }
        if (remoteConfig != null) {
            if (remoteConfig.isBuyDrug) {
                SettingItem item7 = new SettingItem(101, SettingType.ORDER);
                items.add(item7);
                itemTypes.add(SettingType.ORDER);

                SettingItem item8 = new SettingItem(101, SettingType.ADDRESS);
                items.add(item8);
                itemTypes.add(SettingType.ADDRESS);
            }
        }
        return items;
    }

    private void onItemClick(BaseAdapter adapter, View view, int position) {
        onItemSelected(position);
    }

    public final void onItemSelected(int pos) {
        // Positions past the list are ignored; VIP and SECTION rows fall to default and do
        // nothing.
        if (pos >= itemTypes.size()) return;
        switch (itemTypes.get(pos)) {
            case MEDIC:
                SDKRoute.browser(this, "档案库", WebUrls.getMemberListUrl(this));
                break;
            case BUY_VIP:
                SDKRoute.browser(this, WebUrls.getMemberPayUrl(this));
                break;
            case CODE:
                SDKRoute.activate(this);
                break;
            case ORDER:
                // The order and address pages get the current user token passed into their URL
                // builders.
                SDKRoute.browser(this, "我的订单", WebUrls.getOrderListUrl(UserSession.getUserToken(this)));
                break;
            case ADDRESS:
                SDKRoute.browser(this, "地址管理", WebUrls.getAddressListUrl(UserSession.getUserToken(this)));
                break;
            default:
                break;
        }
    }
}
