/*
 * Takes a service activation code, sends it to the server and, on success, hands the returned card
 * data to ActivateSuccessActivity and closes. A text watcher keeps the clear button visible only
 * while there is text and switches the activate button to its active background once the code
 * reaches 8 characters. The same 8-character threshold gates submitActivation, so the two checks
 * must change together.
 */
package com.evbevel.health.ui.acMine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.constants2.ApiPaths;
import app.network.ResponseCallback;
import app.ui.helper.ActivityHelper;

import com.evbevel.health.R;
import com.evbevel.health.base.BaseAppActivity;
import com.evbevel.health.bean.ActivateCarBean;

public class ActivateActivity extends BaseAppActivity implements View.OnClickListener {

    public EditText codeInput;
    public TextView activateButton;
    public View clearButton;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ActivateActivity.class);
        context.startActivity(intent);
    }

    /**
     * Reads the code from the input at tap time rather than keeping it in a field.
     */
    public final void submitActivation() {

        String productCode = codeInput.getText().toString();
        // Codes under 8 characters return without feedback; for example "1234567" does nothing
        // while "12345678" is sent.
        if (productCode.length() < 8) {
            return;
        }

        // The keyboard is hidden before the overlay appears so it doesn't cover it.
        ActivityHelper.getInstance().hideKeyboard(codeInput);
        in_pro.setVisibility(View.VISIBLE);

        apiMap.clear();
        // The code goes out as service_code in the shared apiMap, which is cleared first so no
        // earlier key remains.
        apiMap.put("service_code", productCode);
        String url = ApiPaths.SERVICE_ACTIVE_BY_CODE_API;
        mActivity.requestDataSimple(apiMap, url, new ResponseCallback() {
            @Override
            public void onError(String errorMsg) {
                in_pro.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String response) {

                in_pro.setVisibility(View.GONE);
                ActivateCarBean activateCarBean = mGson.fromJson(response, ActivateCarBean.class);
                ActivateCarBean.DataBean data = activateCarBean.getData();

                // The DataBean is passed as an Intent extra to the next screen, which reads it
                // back with getSerializableExtra.
                ActivateSuccessActivity.openWithData(mActivity, data);

                // Closing here means back from the success screen does not return to the code
                // input.
                finish();
            }
        });
    }

    @Override
    public void initView() {

        findViewById(R.id.iv_back).setOnClickListener(this);
        in_pro = findViewById(R.id.in_pro);
        in_pro.setOnTouchListener((v, event) -> true);
        activateButton = findViewById(R.id.btActivate);
        activateButton.setOnClickListener(this);
        clearButton = findViewById(R.id.btClear);
        clearButton.setOnClickListener(this);

        codeInput = findViewById(R.id.inCode);
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String inputText = s.toString();
                // An empty input hides the clear button, so it only appears once there is text to
                // clear.
                if (inputText.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }

                // Only the background changes; the button stays clickable, and submitActivation
                // repeats the length check.
                if (inputText.length() >= 8) {
                    activateButton.setBackground(getDrawable(R.drawable.ic_main_btn_bg));
                } else {
                    activateButton.setBackground(getDrawable(R.drawable.ic_disable_btn_bg));
                }
            }
        });

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btClear) {
            // Setting empty text fires afterTextChanged, which hides this button and restores the
            // disabled background.
            codeInput.setText("");
        } else if (id == R.id.btActivate) {
            submitActivation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_activate);

        initView();
    }
}
