/*
 * Shows the about page with the app version and buttons leading to the user agreement, the privacy
 * policy, a business licence page and account cancellation. The two agreement buttons fetch the
 * system config from the server and open the chosen document in WebActivity, passing the page type
 * through the pageType field to the response handler.
 */
package com.evbevel.health.ui.acMine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.constants2.ApiPaths;
import app.network.ResponseCallback;
import app.ui.helper.LayoutHelper;

import com.evbevel.health.R;
import com.evbevel.health.base.BaseAppActivity;
import com.evbevel.health.bean.SysConfigBean;
import com.evbevel.health.ui.acActivity.WebActivity;

public class AboutActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * Page type of the latest request: "0" user agreement, "1" privacy policy, "2" health privacy
     * policy; read when the response arrives.
     */
    public String pageType;

    /**
     * Clears the shared apiMap first, so the config request carries no parameters; the progress
     * overlay stays up until onSuccess or onError hides it.
     */
    public final void showAgreement(String pageType) {

        this.pageType = pageType;

        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        String url = ApiPaths.GET_CONFIG_API;
        mActivity.requestDataSimple(apiMap, url, new ResponseCallback() {
            @Override
            public void onError(String errorMsg) {
                in_pro.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String response) {

                in_pro.setVisibility(View.GONE);
                SysConfigBean sysConfigBean = mGson.fromJson(response, SysConfigBean.class);
                SysConfigBean.DataBean data = sysConfigBean.getData();

                SysConfigBean.DataBean.MemberAgreementBean member_agreement = data.getMember_agreement();
                SysConfigBean.DataBean.PrivacyPolicyBean privacy_policy = data.getPrivacy_policy();
                SysConfigBean.DataBean.HealthPrivacyPolicyBean health_privacy_policy = data.getHealth_privacy_policy();
                // A page type other than "0", "1" or "2" keeps an empty value and this fallback
                // title.
                String configVal = "";
                String title = "未知";

                if (pageType.equals("0")) {
                    configVal = member_agreement.getConfig_val();
                    title = "用户协议";
                } else if (pageType.equals("1")) {
                    configVal = privacy_policy.getConfig_val();
                    title = "隐私政策";
                } else if (pageType.equals("2")) {
                    configVal = health_privacy_policy.getConfig_val();
                    title = "健康隐私政策";
                }
                WebActivity.startWeb(mActivity, title, configVal);
            }
        });
    }

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

        findViewById(R.id.iv_back).setOnClickListener(this);

        in_pro = findViewById(R.id.in_pro);
        // The overlay consumes every touch so nothing beneath it can be tapped while a request
        // runs.
        in_pro.setOnTouchListener((v, event) -> true);

        findViewById(R.id.btServiceLic).setOnClickListener(this);
        findViewById(R.id.btPriceLic).setOnClickListener(this);
        findViewById(R.id.btBusinessLic).setOnClickListener(this);
        findViewById(R.id.btAccountCancel).setOnClickListener(this);

        String version = LayoutHelper.getInstance().getVersionName(mActivity);
        TextView tvVersion = findViewById(R.id.tv_version_no);
        // Shown as "版本号 v" followed by the version name, such as "版本号 v1.0.0" for version name
        // 1.0.0.
        tvVersion.setText("版本号 v" + version);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btServiceLic) {
            showAgreement("0");
        } else if (id == R.id.btPriceLic) {
            showAgreement("1");
        } else if (id == R.id.btBusinessLic) {
            BusinessLicActivity.openActivity(this);
        } else if (id == R.id.btAccountCancel) {
            AccountCancelActivity.openActivity(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        initView();
    }
}
