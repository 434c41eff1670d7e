/*
 * Lets the user add a new patient record or edit an existing one, chosen by the startType extra:
 * "0" means add, and any other value means edit. onCreate reads the extras, initView binds the
 * views and listeners, and initData sets the title, locks fields and prefills from the passed
 * patient bean. The sex, isDefault and startType fields are shared state: the click, switch and
 * prefill handlers write them, and submit and savePatient read them. A successful save or delete
 * posts EVENT_PATIENTS_CHANGED on EventBus and then finishes the screen.
 */
package com.evbevel.health.ui.acMine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.constants2.ApiPaths;
import app.constants2.AppConstants;
import app.network.ResponseCallback;
import app.ui.helper.DialogHelper;

import com.bumptech.glide.Glide;
import com.evbevel.health.R;
import com.evbevel.health.base.BaseAppActivity;
import com.evbevel.health.bean.EventBusBean;
import com.evbevel.health.bean.UserPatientListBean;
import com.evbevel.health.ui.dialog.DialogTipsSimple;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ClientAddActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Patient passed in by openEdit, and null when the screen is opened by openActivity; submit
     * then sends patient_id "0", and the delete entry is only made visible in edit mode.
     */
    public UserPatientListBean.DataBean patientBean;

    public ImageView femaleIcon, maleIcon;
    public TextView maleText, femaleText, birthdayText;
    public EditText nameEdit, idCardEdit;
    /**
     * sex holds the code sent to the server: "1" from the male row and "2" from the female row.
     * isDefault is "1" or "0". Both stay null until a handler sets them, and submit turns null
     * into "0".
     */
    public String sex, isDefault, startType;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public SwitchCompat defaultSwitch;
    public DialogTipsSimple deleteDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_client_add);

        startType = getIntent().getStringExtra("startType");
        patientBean = (UserPatientListBean.DataBean) getIntent().getSerializableExtra("userBean");

        // initView must run before initData, which writes into the views that initView looks up.
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initViewSimple();
        findViewById(R.id.id_submit_tv).setOnClickListener(this);

        nameEdit = findViewById(R.id.id_username_et);
        setEditListener(nameEdit);

        idCardEdit = findViewById(R.id.id_client_id_et);
        // Changes to the ID card field also refill the birthday text; the name field gets only the
        // base listener.
        setEditListener(idCardEdit, this::onIdCardChanged);

        findViewById(R.id.id_male_rl).setOnClickListener(this);
        findViewById(R.id.id_female_rl).setOnClickListener(this);
        findViewById(R.id.id_birthday_rl).setOnClickListener(this);

        maleIcon = findViewById(R.id.id_male_iv);
        femaleIcon = findViewById(R.id.id_female_iv);
        maleText = findViewById(R.id.id_male_tv);
        femaleText = findViewById(R.id.id_female_tv);

        birthdayText = findViewById(R.id.id_birthday_tv);

        defaultSwitch = findViewById(R.id.id_status_switch);
        defaultSwitch.setOnCheckedChangeListener(this::onDefaultChanged);
    }

    /**
     * Derives the birthday from the ID digits once at least 14 characters are entered. For
     * "123456199001020000", positions 6–9, 10–11 and 12–13 give "1990-01-02". Under 14 characters
     * it clears the birthday, so the next ID edit overwrites any date chosen in the picker.
     */
    private void onIdCardChanged(Object obj) {
        Editable editable = (Editable) obj;
        String idCard = editable.toString();
        printLog(idCard);
        // 输入满14位后从身份证号中截取出生日期
        if (editable.length() >= 14) {
            String year = idCard.substring(6, 10);
            String month = idCard.substring(10, 12);
            String dayOfMonth = idCard.substring(12, 14);
            birthdayText.setText(year + "-" + month + "-" + dayOfMonth);
        } else {
            birthdayText.setText("");
        }
    }

    /**
     * This callback only fires on a change, so when a prefilled record stays unchecked, isDefault
     * stays null until submit turns it into "0".
     */
    private void onDefaultChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            isDefault = "1";
        } else {
            isDefault = "0";
        }
    }

    public final void initData() {
        //标题初始化
        TextView titleTv = findViewById(R.id.id_title_tv);
        //删除客户
        View deleteTv = findViewById(R.id.id_del_tv);
        deleteTv.setOnClickListener(this);
        deleteTv.setVisibility(View.GONE);

        // Any startType other than "0" is edit mode. The delete entry is shown, and name and ID
        // are locked because savePatient's edit request sends neither of them.
        if (startType.equals("0")) {
            titleTv.setText("添加就诊人");
        } else {
            titleTv.setText("编辑就诊人");
            deleteTv.setVisibility(View.VISIBLE);

            nameEdit.setEnabled(false);
            idCardEdit.setEnabled(false);
        }

        if (patientBean != null) {
            nameEdit.setText(patientBean.getPatient_name());
            // setSexUi also stores the bean's sex in the field, so an unchanged edit resubmits the
            // original value.
            setSexUi(patientBean.getSex());
            idCardEdit.setText(patientBean.getId_card());
            birthdayText.setText(patientBean.getBirthday());

            String ifDefault = patientBean.getIs_default();
            // Setting the switch here runs onDefaultChanged whenever the state actually changes,
            // which keeps isDefault in step with the prefilled value.
            defaultSwitch.setChecked(ifDefault.equals("1"));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_male_rl) {
            setSexUi("1");
        } else if (v.getId() == R.id.id_female_rl) {
            setSexUi("2");
        } else if (v.getId() == R.id.id_birthday_rl) {
            showBirthdayPicker();
        } else if (v.getId() == R.id.id_del_tv) {
            showDeleteDialog();
        } else if (v.getId() == R.id.id_submit_tv) {
            submit();
        }
    }

    /**
     * Gathers the form values, replacing an unset sex or isDefault with "0" and using patient_id
     * "0" for a new record, then hands off to savePatient; no field is validated here.
     */
    public final void submit() {
        String patientName = nameEdit.getText().toString().trim();
        if (sex == null) {
            sex = "0";
        }
        String idCard = idCardEdit.getText().toString().trim();
        String birthday = birthdayText.getText().toString().trim();
        if (isDefault == null) {
            isDefault = "0";
        }
        String patientId = "0";
        if (patientBean != null) {
            patientId = patientBean.getPatient_id();
        }

        savePatient(patientName, idCard, birthday, patientId);
    }

    /**
     * Deletes the patient held in patientBean; it is only reached from the delete dialog, whose
     * entry is visible only in edit mode, where openEdit passed the bean.
     */
    public final void deletePatient() {
        in_pro.setVisibility(View.VISIBLE);
        // apiMap is shared with savePatient, so it is cleared before each request to drop the
        // other call's keys.
        apiMap.clear();
        apiMap.put("patient_id", patientBean.getPatient_id());

        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                in_pro.setVisibility(View.GONE);
                showToast("删除成功");
                // After a delete, posts the same EVENT_PATIENTS_CHANGED event that a successful save
                // posts, then closes the screen.
                EventBus.getDefault().post(new EventBusBean(AppConstants.EVENT_PATIENTS_CHANGED));
                finish();
            }

            @Override
            public void onError(String message) {
                // On failure only the progress indicator is hidden, and the screen stays open for
                // another try.
                in_pro.setVisibility(View.GONE);
            }
        };

        String url = ApiPaths.USER_PATIENT_DELETE_API;
        requestDataSimple(apiMap, url, responseCallback);
    }

    /**
     * Add mode sends every form field to the store endpoint. Edit mode sends only patient_id, sex
     * and is_default to the edit endpoint, so a birthday changed while editing is not sent. On
     * error only the progress view is hidden.
     */
    public final void savePatient(String patientName, String idCard, String birthday, String patientId) {
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();

        String url;
        if (startType.equals("0")) {
            apiMap.put("patient_name", patientName);
            apiMap.put("sex", sex);
            apiMap.put("id_card", idCard);
            apiMap.put("birthday", birthday);
            apiMap.put("is_default", isDefault);

            url = ApiPaths.USER_PATIENT_STORE_API;
        } else {
            apiMap.put("patient_id", patientId);
            apiMap.put("sex", sex);
            apiMap.put("is_default", isDefault);

            url = ApiPaths.USER_PATIENT_EDIT_API;
        }

        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                in_pro.setVisibility(View.GONE);

                String message = "添加成功";
                showToast(message);
                EventBus.getDefault().post(new EventBusBean(AppConstants.EVENT_PATIENTS_CHANGED));
                finish();
            }

            @Override
            public void onError(String message) {
                in_pro.setVisibility(View.GONE);
            }
        };

        requestDataSimple(apiMap, url, responseCallback);
    }

    /**
     * Records the chosen code and marks the matching option with the checked icon and the primary
     * text color; any other code, such as "0", leaves both options unchecked in black.
     */
    public final void setSexUi(String sex) {
        this.sex = sex;
        if (sex.equals("1")) {
            Glide.with(this).load(R.mipmap.ic_check_y).into(maleIcon);
            Glide.with(this).load(R.mipmap.ic_check_n).into(femaleIcon);
            maleText.setTextColor(getResources().getColor(R.color.font_primary));
            femaleText.setTextColor(getResources().getColor(R.color.font_black));
        } else if (sex.equals("2")) {
            Glide.with(this).load(R.mipmap.ic_check_n).into(maleIcon);
            Glide.with(this).load(R.mipmap.ic_check_y).into(femaleIcon);
            maleText.setTextColor(getResources().getColor(R.color.font_black));
            femaleText.setTextColor(getResources().getColor(R.color.font_primary));
        } else {
            Glide.with(this).load(R.mipmap.ic_check_n).into(femaleIcon);
            Glide.with(this).load(R.mipmap.ic_check_n).into(maleIcon);
            maleText.setTextColor(getResources().getColor(R.color.font_black));
            femaleText.setTextColor(getResources().getColor(R.color.font_black));
        }
    }

    public final void showBirthdayPicker() {
        // Only the first three of the six flags are enabled; the chosen Date goes to
        // onBirthdayPicked.
        DialogHelper.getInstance().showOptionsDialog(this, "出生日期", new boolean[]{true, true, true, false, false, false}, this::onBirthdayPicked);
    }

    private void onBirthdayPicked(Date date, View v) {
        // yyyy-MM-dd matches the shape onIdCardChanged builds, so both sources give the birthday
        // text the same form, e.g. 1990-01-02.
        String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
        birthdayText.setText(time);
    }

    /**
     * The dialog is built once and reused: its listener is attached only on creation, and the
     * message is set each time it is shown.
     */
    public final void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new DialogTipsSimple(this);
            deleteDialog.setListener(this::onDeleteConfirm);
        }
        deleteDialog.show();

        String message = "确认删除？";
        deleteDialog.setMessage(message);
    }

    private void onDeleteConfirm(Object obj) {
        View view = (View) obj;
        int id = view.getId();
        // The listener receives the clicked view; only the confirm button starts the delete, and
        // any other button does nothing here.
        if (id == R.id.button_ok) {
            deletePatient();
        }
    }

    /**
     * Opens the screen in edit mode with the patient to prefill; the bean travels as a
     * Serializable extra under "userBean".
     */
    public static void openEdit(Context context, UserPatientListBean.DataBean userBean) {
        Intent intent = new Intent(context, ClientAddActivity.class);
        intent.putExtra("startType", "1");
        intent.putExtra("userBean", userBean);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in add mode with no patient, so the form starts empty and the delete entry
     * stays hidden.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ClientAddActivity.class);
        intent.putExtra("startType", "0");
        context.startActivity(intent);
    }
}
