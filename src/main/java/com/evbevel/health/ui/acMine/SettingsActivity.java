/*
 * Shows the app version name and the screen size taken from the window. When ApiConfig points at
 * the test host, the version text is marked as a development build. onCreate sets the layout and
 * then calls initView directly.
 */
package com.evbevel.health.ui.acMine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.network.ApiConfig;
import app.ui.helper.LayoutHelper;

import com.evbevel.health.R;
import com.evbevel.health.base.BaseAppActivity;

public class SettingsActivity extends BaseAppActivity {

    //界面初始化
    @Override
    public void initView() {
        super.initView();
        TextView versTv = findViewById(R.id.tv_value);
        TextView sizeTv = findViewById(R.id.tv_size);
        String verName = LayoutHelper.getInstance().getVersionName(mActivity);
        // Example: a version name of 1.2.0 shows as v1.2.0 in normal use, and the same name gets
        // the development suffix when the test host is in use.
        if (ApiConfig.getInstance().isUseTestHost()) {
            versTv.setText("v"+verName+"(开发版)");
        } else {
            versTv.setText("v"+verName);
        }

        String sizeName = LayoutHelper.getInstance().getScreenSizeFromWindow(mActivity);
        sizeTv.setText(sizeName);
    }

    //进入当前页面的通用方法
    public static void openActivity(Context pActivity) {
        Intent intent = new Intent(pActivity, SettingsActivity.class);
        pActivity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        initView();
    }
}
