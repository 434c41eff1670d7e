/*
 * Shows a help screen: the back control closes the page, and each of the two help entries opens
 * WebActivity with its own fixed title and fixed help-article address. Apart from the views wired
 * in initView, the page keeps no state.
 */
package com.evbevel.health.ui.acDevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.evbevel.health.R;
import com.evbevel.health.base.BaseAppActivity;
import com.evbevel.health.ui.acActivity.WebActivity;

public class DeviceHelpActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Starts this page from any Context with no extras, so the page needs no input.
     */
    public static void openActivity(Context mContext) {
        Intent intent = new Intent(mContext, DeviceHelpActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_help_activity);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initView();
    }

    @Override
    public void initView() {
        // The activity itself listens to all three views, and onClick tells them apart by view id.
        findViewById(R.id.back_image_view).setOnClickListener(this);
        findViewById(R.id.help1_view).setOnClickListener(this);
        findViewById(R.id.help2_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A click from any view other than the three wired in initView falls through every branch
        // and does nothing.
        int viewID = view.getId();
        if (viewID == R.id.back_image_view) {
            finish();
        } else if (viewID == R.id.help1_view) {
            String url = "https://www.wearable-docs.example/client/articles/bind/lang/zh_CN?dark=0";
            WebActivity.startWeb(this, "绑定与同步", url);
        } else if (viewID == R.id.help2_view) {
            String url = "https://www.wearable-docs.example/client/articles/connect/lang/zh_CN?dark=0";
            WebActivity.startWeb(this, "设备连接", url);
        }
    }
}
