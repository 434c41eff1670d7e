/*
 * Shows and edits a user profile: username, sex and birthday, plus a company name that is only
 * displayed. onCreate binds the views, then requestAcData loads the profile from the user info
 * endpoint and fills the form. saveInfo posts the edited values to the store endpoint, broadcasts
 * the new username and closes the screen. The sex field is shared by the sex buttons, the loaded
 * profile and saveInfo.
 */
package com.evbevel.health.ui.acMine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.constants2.ApiPaths;
import app.constants2.AppConstants;
import app.network.ResponseCallback;
import app.ui.helper.DialogHelper;

import com.bumptech.glide.Glide;
import com.evbevel.health.R;
import com.evbevel.health.base.BaseAppActivity;
import com.evbevel.health.bean.EventBusBean;
import com.evbevel.health.bean.UserInfoBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class InfoActivity extends BaseAppActivity implements View.OnClickListener {
    public ImageView femaleIcon, maleIcon;
    public TextView maleText, femaleText, birthdayText, companyText;
    public EditText usernameEdit;
    /**
     * Sex code "1" or "2", set from the buttons or the loaded profile; it is null until one of
     * them sets it, and saveInfo then sends "0".
     */
    public String sex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info);

        initView();

        // Views are looked up before the request so the success callback can fill them.
        requestAcData();
    }

    @Override
    public void initView() {
        super.initView();

        findViewById(R.id.id_submit_tv).setOnClickListener(this);

        usernameEdit = findViewById(R.id.id_username_et);
        setEditListener(usernameEdit);

        findViewById(R.id.id_male_rl).setOnClickListener(this);
        findViewById(R.id.id_female_rl).setOnClickListener(this);

        maleIcon = findViewById(R.id.id_male_iv);
        femaleIcon = findViewById(R.id.id_female_iv);
        maleText = findViewById(R.id.id_male_tv);
        femaleText = findViewById(R.id.id_female_tv);

        findViewById(R.id.id_birthday_rl).setOnClickListener(this);

        birthdayText = findViewById(R.id.id_birthday_tv);
        // The company name is only displayed; saveInfo never reads it.
        companyText = findViewById(R.id.id_company_tv);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_male_rl) {
            updateSexUi("1");
        } else if (v.getId() == R.id.id_female_rl) {
            updateSexUi("2");
        } else if (v.getId() == R.id.id_birthday_rl) {
            showBirthdayPicker();
        } else if (v.getId() == R.id.id_submit_tv) {
            saveInfo();
        }
    }

    @Override
    public void requestAcData() {
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();

        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // Parses the whole response into UserInfoBean and fills the form from its data
                // object; updateSexUi also stores the loaded code in the sex field.
                UserInfoBean userInfoBean = mGson.fromJson(response, UserInfoBean.class);
                UserInfoBean.DataBean dataBean = userInfoBean.getData();

                String username = dataBean.getUsername();
                usernameEdit.setText(username);
                updateSexUi(dataBean.getSex());
                birthdayText.setText(dataBean.getBirthday());
                companyText.setText(dataBean.getCompany_name());

                showDataView();
            }

            @Override
            public void onError(String message) {
                // A failed load switches to the error view instead of leaving an empty form.
                showErrorView();
            }
        };

        String url = ApiPaths.USER_INFO_API;
        requestDataSimple(apiMap, url, responseCallback);
    }

    public final void saveInfo() {
        // Only the username is read from an editable field; the birthday comes from the text set
        // by the load or the picker.
        String username = usernameEdit.getText().toString().trim();
        if (sex == null) {
            sex = "0";
        }
        String birthday = birthdayText.getText().toString().trim();

        in_pro.setVisibility(View.VISIBLE);
        // apiMap is shared with requestAcData, so it is cleared before the new keys are added.
        apiMap.clear();
        apiMap.put("username", username);
        apiMap.put("sex", sex);
        apiMap.put("birthday", birthday);

        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                in_pro.setVisibility(View.GONE);

                String message = "保存成功";
                showToast(message);
                // Carries the saved username in EVENT_USERNAME_SAVED, then closes the screen.
                EventBus.getDefault().post(new EventBusBean(AppConstants.EVENT_USERNAME_SAVED, username));
                finish();
            }

            @Override
            public void onError(String message) {
                // On failure the screen stays open with the edits in place.
                in_pro.setVisibility(View.GONE);
            }
        };

        String url = ApiPaths.USER_STORE_API;
        requestDataSimple(apiMap, url, responseCallback);

    }

    /**
     * Uses the same selection logic as the patient form, but unselected labels use
     * font_primary_dark; any code other than "1" or "2" leaves both options unchecked.
     */
    public final void updateSexUi(String sex) {
        this.sex = sex;
        if (sex.equals("1")) {
            Glide.with(this).load(R.mipmap.ic_check_y).into(maleIcon);
            Glide.with(this).load(R.mipmap.ic_check_n).into(femaleIcon);
            maleText.setTextColor(getResources().getColor(R.color.font_primary));
            femaleText.setTextColor(getResources().getColor(R.color.font_primary_dark));
        } else if (sex.equals("2")) {
            Glide.with(this).load(R.mipmap.ic_check_n).into(maleIcon);
            Glide.with(this).load(R.mipmap.ic_check_y).into(femaleIcon);
            maleText.setTextColor(getResources().getColor(R.color.font_primary_dark));
            femaleText.setTextColor(getResources().getColor(R.color.font_primary));
        } else {
            Glide.with(this).load(R.mipmap.ic_check_n).into(femaleIcon);
            Glide.with(this).load(R.mipmap.ic_check_n).into(maleIcon);
            maleText.setTextColor(getResources().getColor(R.color.font_primary_dark));
            femaleText.setTextColor(getResources().getColor(R.color.font_primary_dark));
        }
    }

    public final void showBirthdayPicker() {
        DialogHelper.getInstance().showOptionsDialog(this, "出生日期", new boolean[]{true, true, true, false, false, false}, this::onBirthdayPicked);
    }

    private void onBirthdayPicked(Date date, View v) {
        // This yyyy-MM-dd text is what saveInfo sends as the birthday.
        String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
        birthdayText.setText(time);
    }

    /**
     * Needs no extras, since all the data comes from requestAcData.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, InfoActivity.class);
        context.startActivity(intent);
    }
}
