/*
 * Collects what a video consultation needs: a patient chosen from a horizontal list, a symptom
 * description picked in a dialog, and a duration picked from a dictionary list. It then creates a
 * consultation order and opens the call screen that the server names. Startup chains the
 * patient-list request into the duration-dictionary request, and an EventBus event reloads
 * patients after they change elsewhere. Every request clears and refills the shared apiMap and
 * toggles the in_pro progress view. The confirm button runs a fixed chain: permission checks,
 * field validation, a confirmation dialog, a channel check, and only then the order request.
 */
package com.evbevel.health.ui.acHome;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.constants2.ApiPaths;
import app.constants2.AppConstants;
import app.ui.helper.AnimationHelper;
import app.ui.helper.LayoutHelper;
import app.network.RequestListener;
import app.network.ResponseCallback;
import ui.list.DictAdapter;

import com.blankj.utilcode.util.SpanUtils;
import com.evbevel.health.R;
import com.evbevel.health.base.BaseAppActivity;
import com.evbevel.health.bean.ChannelCheckBean;
import com.evbevel.health.bean.CommonBean;
import com.evbevel.health.bean.EventBusBean;
import com.evbevel.health.bean.OrderStoreBean;
import com.evbevel.health.bean.SysConfigBean;
import com.evbevel.health.bean.SysDictBean;
import com.evbevel.health.bean.UserInfoBean;
import com.evbevel.health.bean.UserPatientListBean;
import com.evbevel.health.ui.acActivity.WebActivity;
import com.evbevel.health.ui.acMine.ClientAddActivity;
import com.evbevel.health.ui.adapter.RvDurationAdapter;
import com.evbevel.health.ui.adapter.RvImmClientAdapter;
import com.evbevel.health.ui.dialog.DialogSymptom;
import com.evbevel.health.ui.dialog.DialogTipsSimple;
import com.evbevel.health.ui.view.flow.FlowTagLayout;

import io.reactivex.ObservableSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallInfoActivityX extends BaseAppActivity implements View.OnClickListener {

    /**
     * The order matters: onRequestPermissionsResult reads grantResults by the same indices 0 to 3,
     * and every permission request asks for all four at once.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.BLUETOOTH};

    /**
     * Its text is the value that validateAndShowTips checks and that createConsultationOrder sends
     * as illness_desc.
     */
    private TextView symptomText;
    /**
     * Shown only while symptomText is non-empty, so there is nothing to clear when it is hidden.
     */
    private View symptomClearView;
    /**
     * Created on first use in showSymptomDialog and reused afterwards.
     */
    private DialogSymptom symptomDialog;
    private DictAdapter symptomTagAdapter;

    /**
     * The current label of expandToggle is itself the expanded or collapsed state that
     * toggleDescExpand reads.
     */
    private TextView descText, expandToggle;
    private RvImmClientAdapter patientAdapter;
    /**
     * Its visibility comes from the user-info response in updateAddPatientVisibility.
     */
    private View addPatientView;

    private RvDurationAdapter durationAdapter;
    /**
     * Created on first use and reused, so its listener is attached only once.
     */
    private DialogTipsSimple tipsDialog;
    /**
     * Set when an agreement link is tapped and read later in the config response, so the most
     * recent tap decides which document opens.
     */
    private String agreementType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_call_info);
        // Paired with the unregister in onDestroy, so events are received only while the activity
        // exists.
        EventBus.getDefault().register(this);
        // Must run before requestAcData, whose callbacks write into the adapters created here.
        initView();
        setupAgreementText();
        requestAcData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean bean) {
        // Only the patients-changed event is handled: it reloads the list and re-reads from user
        // info whether the add entry may be shown.
        if (bean.getEvent() == AppConstants.EVENT_PATIENTS_CHANGED) {
            loadPatientList();
            updateAddPatientVisibility();
        }
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.but_client_select).setOnClickListener(this);
        findViewById(R.id.but_illness_desc).setOnClickListener(this);
        findViewById(R.id.but_illness_add).setOnClickListener(this);
        findViewById(R.id.but_ok).setOnClickListener(this);
        addPatientView = findViewById(R.id.layout_client_add);
        addPatientView.setOnClickListener(this);

        descText = findViewById(R.id.tv_desc);
        expandToggle = findViewById(R.id.ex_text_hide);
        expandToggle.setOnClickListener(this);

        findViewById(R.id.but_illness_clear).setOnClickListener(this);
        symptomClearView = findViewById(R.id.layout_illness_clear);
        symptomText = findViewById(R.id.tv_illness_desc);
        // Starting with empty text also hides the clear button.
        setSymptomText("");

        //就诊人列表
        RecyclerView recyclerView = findViewById(R.id.recv_choice);
        LayoutHelper.getInstance().setupHorizontalLayout(this, recyclerView);
        // The list starts empty and is filled by replaceClients once a patient-list response
        // arrives.
        List<UserPatientListBean.DataBean> patientList = new ArrayList<>();
        patientAdapter = new RvImmClientAdapter(this, patientList);
        // The callback receives the tapped view, whose id and tag onPatientItemClick inspect.
        patientAdapter.setCallback(
                (Object obj) -> onPatientItemClick(obj)
        );
        recyclerView.setAdapter(patientAdapter);

        //标签
        FlowTagLayout flowTagLayout = findViewById(R.id.tab_symptom);
        // The same list instance is passed to both the symptom tag adapter and the duration
        // adapter, and both are later given the same dictionary data.
        List<SysDictBean.DataBean> tabList = new ArrayList<>();
        symptomTagAdapter = new DictAdapter(this, tabList);
        symptomTagAdapter.setListener(
                (Object obj) -> onSymptomTagClick(obj)
        );
        flowTagLayout.setAdapter(symptomTagAdapter);

        RecyclerView recyclerViewDuration = findViewById(R.id.recv_duration);
        LayoutHelper.getInstance().setupHorizontalLayout(this, recyclerViewDuration);
        // Taps on duration items go to onDurationItemClick, which records the selection that
        // validation and the order request read.
        durationAdapter =  new RvDurationAdapter(this, tabList);
        durationAdapter.setCallback(
                (Object obj) -> onDurationItemClick(obj));
        recyclerViewDuration.setAdapter(durationAdapter);
    }

    /**
     * 先加载就诊人列表，再加载病程字典
     */
    @Override
    public void requestAcData() {
        // The progress view shown here is hidden by showDataView or by the later user-info
        // response, on both success and error.
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        String userUrl = ApiPaths.USER_PATIENT_LIST_API;
        // The first stage fetches patients, and onFlatMapResponse turns that result into the
        // dictionary request for the second stage.
        requestFlatMapData(apiMap, userUrl,
                body -> onFlatMapResponse(body),
                new RequestListener() {
                    @Override
                    public void onProgress(String result) {
                        // The result is parsed as a dictionary response (the illness_duration
                        // items requested in onFlatMapResponse) and given to both adapters.
                        List<SysDictBean.DataBean> dataBeanList = mGson.fromJson(result, SysDictBean.class).getData();
                        symptomTagAdapter.setItems(dataBeanList);
                        durationAdapter.replaceItems(dataBeanList);
                    }

                    @Override
                    public void onNext(String result) {

                    }

                    @Override
                    public void onComplete() {
                        // Completion and error take the same path, so the screen shows its content
                        // and refreshes the add entry even when a stage fails.
                        showDataView();
                        updateAddPatientVisibility();
                    }

                    @Override
                    public void onError(String err) {
                        showDataView();
                        updateAddPatientVisibility();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id. The two refresh buttons also spin with a rotate animation while
        // they reload.
        int id = v.getId();
        if (id == R.id.ex_text_hide) {
            toggleDescExpand();
        } else if (id == R.id.but_client_select) {
            v.startAnimation(AnimationHelper.getInstance().createRotateAnimation());
            loadPatientList();
        } else if (id == R.id.layout_client_add) {
            ClientAddActivity.openActivity(this);
        } else if (id == R.id.but_illness_desc) {
            loadIllnessDesc();
        } else if (id == R.id.but_illness_clear) {
            setSymptomText("");
        } else if (id == R.id.but_illness_add) {
            v.startAnimation(AnimationHelper.getInstance().createRotateAnimation());
            loadSymptomDict();
        } else if (id == R.id.but_ok) {
            // Permission checks come before validation, so missing fields are reported only once
            // all four permissions are granted.
            checkPermissionsThenValidate();
        }
    }


    /**
     * Reads the first response, hands the patient list to the UI, then resets apiMap to the
     * duration-dictionary parameters and returns that request as the next observable.
     */
    private ObservableSource onFlatMapResponse(ResponseBody body) throws IOException {
        printLog("flatMap处理");
        // The body can be read only once, so the string is captured in a final local for the
        // runnable below.
        final String result = body.string();
        // Posts the parse and adapter update to the UI thread, because the adapter must be touched
        // there.
        runOnUiThread(() -> handlePatientListResponse(result));
        apiMap.clear();
        apiMap.put("dict_item", "illness_duration");
        String dictUrl = ApiPaths.DICT_ALL_API;
        return getRequestFlatMapOb(apiMap, dictUrl);
    }



    /**
     * Parses twice: first as CommonBean to read the code, then as the full patient list.
     */
    private void handlePatientListResponse(String data) {
        CommonBean commonBean = mGson.fromJson(data, CommonBean.class);
        // Only code 0 replaces the list. Any other code leaves the adapter with its previous
        // contents, which is empty at startup.
        if (commonBean.getCode() == 0) {
            UserPatientListBean userBean = mGson.fromJson(data, UserPatientListBean.class);
            List<UserPatientListBean.DataBean> dataBeanList = userBean.getData();

            patientAdapter.replaceClients(dataBeanList);
        }
    }

    //问诊
    private void checkChannelProvider() {
        // Runs after the confirmation dialog's sure button and decides whether an order is created
        // at all.
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        String url = ApiPaths.CHANNEL_CHECK_API;
        mActivity.requestDataSimple(apiMap, url, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                in_pro.setVisibility(View.GONE);
                // The provider is read from data.channel_provider in the channel-check response.
                String provider = mGson.fromJson(result, ChannelCheckBean.class)
                        .getData().getChannel_provider();
                // The comparison is case-sensitive. "HEHUAN" shows a toast and closes the screen,
                // and any other provider goes on to create the order.
                if(provider.equals("HEHUAN")){
                    showToast("请点立即问诊");
                    mActivity.finish();
                }else{
                    createConsultationOrder();
                }
            }
            @Override
            public void onError(String err) {
                in_pro.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reloads only the patients. It is used by the refresh button and by the patients-changed
     * event, and it replaces the list with the response data.
     */
    private void loadPatientList() {
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        String url = ApiPaths.USER_PATIENT_LIST_API;
        requestDataSimple(apiMap, url, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                in_pro.setVisibility(View.GONE);
                UserPatientListBean userBean = mGson.fromJson(result, UserPatientListBean.class);
                List<UserPatientListBean.DataBean> dataBeanList = userBean.getData();
                patientAdapter.replaceClients(dataBeanList);
            }

            @Override
            public void onError(String err) {
                in_pro.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Relies on validateAndShowTips having passed, because that is the only route here, so the
     * selected client and duration are non-null.
     */
    private void createConsultationOrder() {
        final UserPatientListBean.DataBean client = patientAdapter.getSelectedClient();
        final String desc = symptomText.getText().toString();
        final SysDictBean.DataBean duration = durationAdapter.getSelectedItem();
        apiMap.clear();
        apiMap.put("patient_id", client.getPatient_id());
        apiMap.put("illness_desc", desc);
        // The duration is sent as the selected item's dict_sub_val, not as the whole item.
        apiMap.put("duration", duration.getDict_sub_val());
        String userUrl = ApiPaths.PATIENT_ORDER_STORE_API;
        requestDataSimple(apiMap, userUrl, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                in_pro.setVisibility(View.GONE);
                showToast("问诊单创建成功");

                OrderStoreBean.DataBean dataBean = mGson.fromJson(result, OrderStoreBean.class).getData();
                String memberSn = dataBean.getPatient_sn();
                String rtcType = dataBean.getRtc_type();

                // rtc_type picks the call screen: "aliyun" opens RtcAliActivity and "YIAN" opens
                // RtcTTActivity, each with patient_sn and the rtc block. Any other value, or
                // different casing, only shows a toast.
                if (rtcType.equals("aliyun")) {
                    OrderStoreBean.DataBean.RtcBean rtcBean = dataBean.getRtc();

                    RtcAliActivity.launch(mActivity, memberSn, rtcBean);
                }else if(rtcType.equals("YIAN")){
                    OrderStoreBean.DataBean.RtcBean rtcBean = dataBean.getRtc();
                    RtcTTActivity.launch(mActivity, memberSn, rtcBean);
                }else {
                    showToast("未知渠道");
                }
            }

            @Override
            public void onError(String err) {
                in_pro.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Requests the same illness_duration dictionary as the second startup stage and refreshes both
     * adapters with it.
     */
    private void loadSymptomDict() {
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        apiMap.put("dict_item", "illness_duration");
        String userUrl = ApiPaths.DICT_ALL_API;
        requestDataSimple(apiMap, userUrl, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                in_pro.setVisibility(View.GONE);
                List<SysDictBean.DataBean> dataBeanList = mGson.fromJson(result, SysDictBean.class).getData();

                symptomTagAdapter.setItems(dataBeanList);
                durationAdapter.replaceItems(dataBeanList);
            }

            @Override
            public void onError(String err) {
                in_pro.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the add-patient entry only when is_allow_add is the string "1" and
     * can_add_patient_user_num is above zero.
     */
    private void updateAddPatientVisibility() {
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        String userUrl = ApiPaths.USER_INFO_API;
        requestDataSimple(apiMap, userUrl, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                in_pro.setVisibility(View.GONE);
                UserInfoBean userBean = mGson.fromJson(result, UserInfoBean.class);
                UserInfoBean.DataBean userInfo = userBean.getData();
                String isAllow = userInfo.getIs_allow_add();
                int minNum = userInfo.getCan_add_patient_user_num();

                // For example, "1" with 2 shows the entry, while "1" with 0 or "0" with 5 hides
                // it.
                if (isAllow.equals("1") && minNum > 0) {
                    addPatientView.setVisibility(View.VISIBLE);
                } else {
                    addPatientView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String err) {
                in_pro.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the illness_desc dictionary used as the symptom choices in the dialog.
     */
    private void loadIllnessDesc() {
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        apiMap.put("dict_item", "illness_desc");
        String userUrl = ApiPaths.DICT_ALL_API;
        requestDataSimple(apiMap, userUrl, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                in_pro.setVisibility(View.GONE);
                List<SysDictBean.DataBean> dataBeanList = mGson.fromJson(result, SysDictBean.class).getData();
                // A null or empty list shows a toast instead of opening an empty dialog.
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    showSymptomDialog(dataBeanList);
                } else {
                    showToast("没有维护症状");
                }

            }

            @Override
            public void onError(String err) {
                in_pro.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The clear button's visibility follows the text: an empty string hides it and anything else
     * shows it.
     */
    private void setSymptomText(String descStr) {
        symptomText.setText(descStr);
        if (descStr.length() == 0) {
            symptomClearView.setVisibility(View.GONE);
        } else {
            symptomClearView.setVisibility(View.VISIBLE);
        }
    }

    private void showCallVideoTips() {
        if (tipsDialog == null) {
            tipsDialog = new DialogTipsSimple(mActivity);
            tipsDialog.setListener(
                    (Object o) -> onTipsConfirmed(o)
            );
        }
        // The message is set after show() on the reused dialog, so it is applied on every call.
        tipsDialog.show();
        tipsDialog.setMessage("呼叫视频医生");
    }

    private void showSymptomDialog(List<SysDictBean.DataBean> dataList) {
        if (symptomDialog == null) {
            symptomDialog = new DialogSymptom(this);
            symptomDialog.setListener(
                    (Object o) -> onSymptomTagSelected(o)
            );
        }
        symptomDialog.show();

        // The current symptom text is passed together with the options each time the dialog opens.
        final String str = symptomText.getText().toString();
        symptomDialog.showOptions(dataList, str);
    }

    private void toggleDescExpand() {
        String str = expandToggle.getText().toString();
        // The label "展开" means the text is collapsed. Tapping it switches to multi-line full text
        // and changes the label to "收起", and any other label collapses the text back.
        if (str.equals("展开")) {
            descText.setSingleLine(false);
            descText.setText("我们将获取您的病症、患者信息（姓名、性别、年龄），我们将委托合作的第三方互联网医院来处理这些信息，以便医生根据您的实际病情提供专业的咨询服务，如您不提供上述信息，医生将无法提供相应问诊、开方服务。");
            expandToggle.setText("收起");
        } else {
            descText.setSingleLine(true);
            descText.setText("我们将获取您的病症、患者信息（姓名、性别…");
            expandToggle.setText("展开");
        }

    }

    /**
     * Checks run in a fixed order: patient, then symptom text, then duration. Only the first
     * missing item is reported; for example, with a patient chosen and empty symptom text, only
     * the symptom toast appears and duration is not checked.
     */
    private void validateAndShowTips() {
        final UserPatientListBean.DataBean client = patientAdapter.getSelectedClient();
        final String desc = symptomText.getText().toString();
        final SysDictBean.DataBean duration = durationAdapter.getSelectedItem();
        if (client == null) {
            showToast("请选择就诊人");
        } else if (desc.length() == 0) {
            showToast("请选择症状");
        } else if (duration == null) {
            showToast("请选择持续时间");
        } else {
            showCallVideoTips();
        }
    }

    private void checkPermissionsThenValidate() {
        // The && short-circuits: if audio is granted but camera is not, the camera check starts
        // the request for all four permissions and returns false, and storage and bluetooth are
        // never checked.
        if (requestPermissionIfNeeded(REQUIRED_PERMISSIONS[0], 2)
                && requestPermissionIfNeeded(REQUIRED_PERMISSIONS[1], 2)
                && requestPermissionIfNeeded(REQUIRED_PERMISSIONS[2], 2)
                && requestPermissionIfNeeded(REQUIRED_PERMISSIONS[3], 2)) {
            validateAndShowTips();
        }
    }

    /**
     * Returns true only if the permission is already granted. On any denial it requests the whole
     * REQUIRED_PERMISSIONS array under the given code, and the outcome arrives later in
     * onRequestPermissionsResult.
     */
    private boolean requestPermissionIfNeeded(String permission, int requestCode) {
        int result = ContextCompat.checkSelfPermission(CallInfoActivityX.this, permission);
        if (result != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(CallInfoActivityX.this, REQUIRED_PERMISSIONS, requestCode);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds the consent notice with three tappable titles. In SpanUtils, each setForegroundColor
     * and setClickSpan call styles the segment appended just before it.
     */
    private void setupAgreementText() {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("根据国家互联网诊疗和相关规定，为了保障您的身体健康安全，如需购买药品需要经过医生问诊，请根据真实情况回答。如非复诊，我们仅提供医疗咨询服务，继续咨询即表示您已阅读并同意示例云医的");
        spanUtils.append("《用户协议》");
        spanUtils.setForegroundColor(getResources().getColor(R.color.colorText4));
        spanUtils.setClickSpan(getResources().getColor(R.color.colorText4), false, v -> onAgreementUserClick(v));
        spanUtils.append("、");
        spanUtils.append("《知情同意书》");
        spanUtils.setForegroundColor(getResources().getColor(R.color.colorText4));
        spanUtils.setClickSpan(getResources().getColor(R.color.colorText4), false, v -> onAgreementConsentClick(v));
        spanUtils.append("及");
        spanUtils.append("《隐私政策》");
        spanUtils.setForegroundColor(getResources().getColor(R.color.colorText4));
        spanUtils.setClickSpan(getResources().getColor(R.color.colorText4), false, v -> onAgreementPrivacyClick(v));
        spanUtils.append("；此业务由具备《医疗机构执业许可证》的示例云医旗下互联网医院提供。");
        SpannableStringBuilder builder = spanUtils.create();

        TextView tv = findViewById(R.id.tv_record_tips);
        // A fully transparent highlight means tapping a link leaves no visible highlight behind.
        tv.setHighlightColor(Color.parseColor("#00FFFFFF"));
        // Without LinkMovementMethod the click spans would not receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(builder, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2 with at least four results is handled. Results are checked in array
        // order, and the first denied one shows its toast; for example, granted audio and denied
        // camera shows the camera message.
        if (requestCode == 2 && grantResults.length >= REQUIRED_PERMISSIONS.length) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast("需要权限：音频");
            } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                showToast("需要权限：摄像头");
            } else if (grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                showToast("需要权限：储存卡");
            } else if (grantResults[3] != PackageManager.PERMISSION_GRANTED) {
                showToast("需要权限：蓝牙");
            } else {
                // Once all four are granted, the flow goes on to validation just as if the
                // permissions had been held already.
                validateAndShowTips();
            }
        }
    }


    private void onTipsConfirmed(Object obj) {
        View v = (View) obj;
        // Only the dialog's sure button starts the channel check. Taps on any other view in the
        // dialog are ignored.
        if (v.getId() == R.id.tv_sure) {
            //提示框确定
            checkChannelProvider();
        }
    }

    private void onSymptomTagSelected(Object obj) {
        View v = (View) obj;
        // Only taps on tv_symptom count. The view's tag carries the dictionary item, and that
        // item's dict_sub_val becomes the symptom text.
        if (v.getId() == R.id.tv_symptom) {
            SysDictBean.DataBean tag = (SysDictBean.DataBean) v.getTag();
            setSymptomText(tag.getDict_sub_val());
        }
    }


    private void onAgreementUserClick(View v) {
        // "0", "1" and "2" choose the member agreement, informed consent and privacy policy
        // entries in openAgreement.
        openAgreement("0");
    }

    private void onAgreementConsentClick(View v) {
        openAgreement("1");
    }

    private void onAgreementPrivacyClick(View v) {
        openAgreement("2");
    }

    /**
     * Fetches the system config on every tap and then opens the chosen document's config_val as a
     * URL in WebActivity.
     */
    private void openAgreement(String type) {
        agreementType = type;
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        String userUrl = ApiPaths.GET_CONFIG_API;
        requestDataSimple(apiMap, userUrl, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                in_pro.setVisibility(View.GONE);
                SysConfigBean.DataBean dataBean = mGson.fromJson(result, SysConfigBean.class).getData();

                SysConfigBean.DataBean.MemberAgreementBean mAgree = dataBean.getMember_agreement();
                SysConfigBean.DataBean.InformedConsentBean iAgree = dataBean.getInformed_consent();
                SysConfigBean.DataBean.PrivacyPolicyBean pAgree = dataBean.getPrivacy_policy();

                // If agreementType matches none of the three codes, WebActivity opens with an
                // empty URL and the title "未知".
                String url = "";
                String title = "未知";

                if (agreementType.equals("0")) {
                    url = mAgree.getConfig_val();
                    title = "用户协议";
                } else if (agreementType.equals("1")) {
                    url = iAgree.getConfig_val();
                    title = "知情同意书";
                } else if (agreementType.equals("2")) {
                    url = pAgree.getConfig_val();
                    title = "隐私政策";
                }
                WebActivity.startWeb(mActivity, title, url);
            }

            @Override
            public void onError(String err) {
                in_pro.setVisibility(View.GONE);
            }
        });
    }

    private void onPatientItemClick(Object obj) {
        View v = (View) obj;
        final int id = v.getId();
        final UserPatientListBean.DataBean tag = (UserPatientListBean.DataBean) v.getTag();
        // body_ok marks the tapped patient as selected. but_client_edit opens the editor for that
        // same patient, taken from the view's tag.
        if (id == R.id.body_ok) {
            patientAdapter.setSelectedClient(tag);
        } else if (id == R.id.but_client_edit) {
            ClientAddActivity.openEdit(mActivity, tag);
        }
    }

    private void onSymptomTagClick(Object obj) {
        View v = (View) obj;
        SysDictBean.DataBean tab = (SysDictBean.DataBean) v.getTag();

        // The tag on the tapped view holds the dictionary item that becomes the selected tag.
        symptomTagAdapter.setSelected(tab);
    }

    private void onDurationItemClick(Object obj) {
        View v = (View) obj;
        SysDictBean.DataBean tab = (SysDictBean.DataBean) v.getTag();

        // This selection is what getSelectedItem returns during validation and when the order is
        // built.
        durationAdapter.setSelectedItem(tab);
    }
}
