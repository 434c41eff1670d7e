/*
 * Cancels the user's account in two steps: the cancel button opens a confirm dialog, and only its
 * OK button sends the close-account request. On success the login screen opens through
 * openWithPrivacyPolicy; on error only the progress overlay is hidden.
 */
package com.evbevel.health.ui.acMine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.constants2.ApiPaths;
import app.network.ResponseCallback;

import com.evbevel.health.R;
import com.evbevel.health.base.BaseAppActivity;
import com.evbevel.health.ui.acActivity.LoginActivity;
import com.evbevel.health.ui.dialog.DialogTipsF;

public class AccountCancelActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Created on first use by showConfirmDialog and reused afterwards, so its listener is attached
     * once.
     */
    public DialogTipsF confirmDialog;

    /**
     * Receives clicks from the dialog; any button other than button_ok does nothing.
     */
    private void onConfirmClick(Object sourceView) {

        View view = (View) sourceView;
        int id = view.getId();
        if (id == R.id.button_ok) {
            cancelAccount();
        }
    }

    /**
     * The request is sent with an emptied apiMap; the overlay blocks touches until a reply
     * arrives.
     */
    public final void cancelAccount() {

        in_pro.setVisibility(View.VISIBLE);

        apiMap.clear();
        String url = ApiPaths.USER_CLOSE_API;
        mActivity.requestDataSimple(apiMap, url, new ResponseCallback() {
            @Override
            public void onError(String errorMsg) {
                in_pro.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String response) {

                in_pro.setVisibility(View.GONE);

                LoginActivity.openWithPrivacyPolicy(mActivity);
            }
        });
    }

    public final void showConfirmDialog() {

        if (confirmDialog == null) {
            confirmDialog = new DialogTipsF(this);
            confirmDialog.setListener((v) -> onConfirmClick(v));
        }
        confirmDialog.show();
        // The message is set after show() on each call, so every display carries the same prompt.
        confirmDialog.setMessage("确定继续注销账号吗？");
    }

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, AccountCancelActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

        findViewById(R.id.iv_back).setOnClickListener(this);
        in_pro = findViewById(R.id.in_pro);
        // Consumes every touch on the overlay so the page can't be used during the request.
        in_pro.setOnTouchListener((v, event) -> true);
        findViewById(R.id.btCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btCancel) {
            showConfirmDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_cancel);
        initView();
    }
}
