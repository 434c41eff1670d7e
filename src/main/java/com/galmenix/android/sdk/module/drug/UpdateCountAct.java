/*
 * Screen that lets the user confirm a drug count and then opens a purchase page for the updated
 * order. initView binds the button from the RxData passed as the "data" intent extra, and a click
 * sends the count, order ID and message ID through UpdateCountConfig. On success the reply's
 * content is parsed into DrugJson, turned into a link by EleData.getEleUrl, saved on rxData and
 * opened. On failure the error text is shown, and both callbacks hide the progress indicator shown
 * before the request.
 */
package com.galmenix.android.sdk.module.drug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import lib.health.android.sdk.base.net.ErrorMessages;
import internal.sdk.core.impl.base.net.config.RequestConfig;
import core.sdk.lib.base.data.net.request.UserInfoRequest;
import app.base.util.ParamMapBuilder;
import app.route.BrowserLauncher;
import vendor.sdk.core.main.ui.toast.Toaster;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.model.HHModel;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.card.DrugJson;
import com.galmenix.android.sdk.module.card.entity.CardMessageInfo;
import com.galmenix.android.sdk.module.drug.ele.EleData;
import com.galmenix.android.sdk.module.drug.rx.RxData;
import com.galmenix.android.sdk.uikit.HHActivity;

import java.lang.reflect.Type;
import java.util.HashMap;

public class UpdateCountAct extends HHActivity {

    /**
     * Set only by bindAddButton from the intent extra; the request parameters and the success
     * handler both read it.
     */
    public RxData rxData;
    public Toaster presenter = new Toaster();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        initToolbar(toolbar);
        bindAddButton();
    }

    public final void requestCountUpdate() {
        presenter.showProgress(this);
        UpdateCountConfig updateCountConfig = new UpdateCountConfig(buildRequestParams());
        UserInfoRequest.send(
                this,
                updateCountConfig,
                (CardMessageInfo info) -> onCountUpdated(info),
                e -> onRequestError(e)
        );
    }

    public final void onCountUpdated(CardMessageInfo info) {
        presenter.hideProgress(this);
        // 更新成功
        if (info != null && null != rxData) {
            // Nothing is parsed or opened when the reply or rxData is null; the progress indicator
            // is still hidden above.
            DrugJson drugJson = new Gson().fromJson(info.content, DrugJson.class);
            rxData.mEleData = EleData.getEleUrl(drugJson);
            BrowserLauncher.openPage(this, rxData.mEleData);
        }
    }

    public final void onRequestError(VolleyError e) {
        presenter.hideProgress(this);
        presenter.showError(this, ErrorMessages.getErrorMessage(this, e));
    }

    public final HashMap<String, Object> buildRequestParams() {
        // The null branch yields a single placeholder pair instead of the three order fields.
        if (null == rxData) {
            return ParamMapBuilder.ofPair("", "");
        }

        // Sends the count shown on the button together with the order and message IDs from the
        // same RxData.
        return ParamMapBuilder.ofThreePairs("drugCount", rxData.mDrugCount, "drugOrderId", rxData
                        .mDrugOrderId,
                "informationId", rxData.mMessageId);
    }

    public final void bindAddButton() {
        Intent intent = getIntent();
        Object data = intent.getSerializableExtra("data");
        // Any other or missing extra leaves rxData null and the button without text or a click
        // handler, so the button never starts a request.
        if (data instanceof RxData) {
            rxData = (RxData) data;
            Button addBtn = findViewById(R.id.add_btn);
            // The title is formatted from the count and the button label carried by RxData.
            String btnTitle = getString(R.string.hh_drug_add_count_btn_title, rxData.mDrugCount,
                    rxData.mBtnStr);
            addBtn.setText(btnTitle);
            addBtn.setOnClickListener(view -> onAddClick(view));
        }
    }

    private void onAddClick(View view) {
        requestCountUpdate();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_hh_drug_update_count_layout;
    }

    /**
     * Request description for the count update; the base class gets the parameter map and null,
     * and replies are typed as HHModel wrapping CardMessageInfo.
     */
    public static class UpdateCountConfig extends RequestConfig {

        public UpdateCountConfig(HashMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public String getPath() {
            return "/drug/order/updateDrugCount";
        }

        @Override
        public Type getResultType() {
            return new TypeToken<HHModel<CardMessageInfo>>(){}.getType();
        }
    }
}
