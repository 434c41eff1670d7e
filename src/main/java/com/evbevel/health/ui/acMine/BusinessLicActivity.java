/*
 * Shows a static business licence page whose only behaviour is a back button that closes it;
 * openActivity is the entry point used to launch it.
 */
package com.evbevel.health.ui.acMine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evbevel.health.R;
import com.evbevel.health.base.BaseAppActivity;

public class BusinessLicActivity extends BaseAppActivity implements View.OnClickListener {

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, BusinessLicActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The layout holds the content, so wiring the back button is all that needs setting up.
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_lic);
        initView();
    }
}
