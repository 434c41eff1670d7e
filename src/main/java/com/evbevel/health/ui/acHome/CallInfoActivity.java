/*
 * Collects the details for a video consultation tied to one order product and then starts the
 * call. onCreate reads the order product id, registers for EventBus and builds the lists. It then
 * loads the bound-patient info in mode "1", which chains into the duration dictionary and ends by
 * showing either the data view or the error view. The user picks a patient, a symptom from a
 * dictionary dialog and a duration. The call button first checks permissions, then the selections,
 * then asks for confirmation, then posts the order and opens one of two RTC screens chosen by
 * rtc_type. Every request clears and refills the shared apiMap, and most of them show and hide the
 * shared in_pro progress bar.
 */
package com.evbevel.health.ui.acHome;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.BleConnectionManager;
import app.constants2.ApiPaths;
import app.constants2.AppConstants;
import app.callback2.ResultCallback;
import app.network.ResponseCallback;
import app.ui.helper.AnimationHelper;
import app.ui.helper.LayoutHelper;
import app.ui.helper.PermissionHelper;

import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.Gson;
import com.evbevel.health.R;
import com.evbevel.health.base.BaseAppActivity;
import com.evbevel.health.bean.BindPatientInfoBean;
import com.evbevel.health.bean.EventBusBean;
import com.evbevel.health.bean.OrderStoreBean;
import com.evbevel.health.bean.SysConfigBean;
import com.evbevel.health.bean.SysDictBean;
import com.evbevel.health.bean.UserPatientListBean;
import com.evbevel.health.ui.acActivity.WebActivity;
import com.evbevel.health.ui.acMine.ClientAddActivity;
import com.evbevel.health.ui.adapter.RvDurationAdapter;
import com.evbevel.health.ui.adapter.RvImmClientAdapter;
import com.evbevel.health.ui.dialog.DialogSymptom;
import com.evbevel.health.ui.dialog.DialogTipsSimple;
import com.evbevel.health.ui.dialog.PermissionDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问诊信息页面
 * 功能：患者绑定、症状描述、持续时间选择、发起视频问诊
 */
public class CallInfoActivity extends BaseAppActivity implements View.OnClickListener {

    // ==================== 常量定义 ====================
    public static final String[] permissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.READ_PHONE_STATE
    };

    // ==================== 数据字段 ====================
    public String orderProductId;
    /**
     * Holds the agreement type for the pending config request. loadAgreement sets it, and the
     * response reads this field instead of a captured argument, so the response uses whichever
     * type was set last.
     */
    public String agreementType;
    /**
     * Set by loadDurationDict before each request and read in its callbacks. "1" ends the
     * first-load chain with the data or error view, and "0" only hides the progress bar.
     */
    public String durationLoadMode;
    /**
     * Filled by each successful binding-info response and passed unchanged to BindClientActivity
     * when the bind prompt is tapped.
     */
    public BindPatientInfoBean.DataBean patientInfo;

    // ==================== UI组件 ====================
    public View bindView;
    /**
     * Shown only while the symptom text is non-empty, and kept in step by setSymptomText.
     */
    public View clearSymptomView;
    public TextView serviceUserCountView;
    public TextView consentTextView;
    public TextView expandTextView;
    /**
     * The only record of the chosen symptom. submitCheck and createConsultOrder read it back from
     * this view, and showSymptomDialog passes it to the dialog.
     */
    public TextView symptomTextView;

    // ==================== 适配器 ====================
    public RvImmClientAdapter clientAdapter;
    public RvDurationAdapter durationAdapter;

    // ==================== 对话框 ====================
    public DialogSymptom symptomDialog;
    /**
     * Created lazily on first use and then reused, so its listener is attached only once.
     */
    public DialogTipsSimple tipsDialog;
    public PermissionDialog permissionDialog;

    // ==================== 生命周期 ====================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView runs, because initView looks up every view by id
        // in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_call_info);

        // 获取传递参数
        String orderProductId = getIntent().getStringExtra("orderProductId");
        // Read from the "orderProductId" extra that openActivity puts in. The binding-info
        // request, the bind screen and the order request all use it.
        this.orderProductId = orderProductId;

        // 初始化
        EventBus.getDefault().register(this);
        // Registration happens before any request starts, so patient events that arrive while the
        // first load runs still trigger a refresh.
        initView();
        initAgreementText();
        requestAcData();
    }

    @Override
    public void onDestroy() {
        // Unregistering here keeps EventBus from holding and calling a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // ==================== EventBus事件 ====================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean event) {
        int eventCode = event.getEvent();
        if (eventCode == AppConstants.EVENT_PATIENTS_CHANGED ||
                eventCode == AppConstants.EVENT_PATIENTS_BOUND) {
            // Patient events refresh in mode "0", so a failed request only hides the progress bar and
            // keeps the current page.
            loadBindingInfo("0");
        }
    }

    // ==================== 初始化 ====================
    @Override
    public void initView() {
        // The base class runs its own view setup first, and only then are this screen's listeners
        // and adapters wired.
        super.initView();

        // 刷新就诊人按钮
        findViewById(R.id.tvOrderSearch).setOnClickListener(this);

        // 刷新持续时间按钮
        findViewById(R.id.tvAdd).setOnClickListener(this);

        // 添加症状按钮
        findViewById(R.id.tvSymptomAdd).setOnClickListener(this);

        // 清空症状按钮
        findViewById(R.id.ivSymptomClear).setOnClickListener(this);
        // 有症状时才显示的清空区域
        clearSymptomView = findViewById(R.id.vSymptomClear);

        // 发起视频问诊按钮
        findViewById(R.id.tvCall).setOnClickListener(this);

        // 服务人数
        serviceUserCountView = findViewById(R.id.tvCount);

        // 绑定就诊人提示
        bindView = findViewById(R.id.vBind);
        // This prompt is hidden by loadBindingInfo once every service slot has a bound patient.
        bindView.setOnClickListener(this);

        // 知情同意内容
        consentTextView = findViewById(R.id.tvContent);
        expandTextView = findViewById(R.id.tvZkCc);
        expandTextView.setOnClickListener(this);

        // 症状选择
        symptomTextView = findViewById(R.id.symptomTextView);
        // Starting with an empty string hides the clear area, because no symptom is chosen yet.
        setSymptomText("");

        // 就诊人列表
        RecyclerView clientRecyclerView = findViewById(R.id.rvClient);
        LayoutHelper.getInstance().setupHorizontalLayout(this, clientRecyclerView);
        ArrayList<UserPatientListBean.DataBean> clientList = new ArrayList<>();
        clientAdapter = new RvImmClientAdapter(this, clientList);
        clientAdapter.setCallback((v) -> handleClientClick(v));
        // The adapter starts with an empty list and gets its data from loadBindingInfo, so
        // getSelected stays null until the user taps a patient.
        clientRecyclerView.setAdapter(clientAdapter);

        // 持续时间列表
        RecyclerView durationRecyclerView = findViewById(R.id.rvSick);
        LayoutHelper.getInstance().setupHorizontalLayout(this, durationRecyclerView);
        ArrayList<SysDictBean.DataBean> durationList = new ArrayList<>();
        durationAdapter = new RvDurationAdapter(this, durationList);
        durationAdapter.setCallback((v) -> handleDurationClick(v));
        // Starts empty and is filled by loadDurationDict. The selection made here is what
        // createConsultOrder sends as duration.
        durationRecyclerView.setAdapter(durationAdapter);
    }

    /**
     * 初始化知情同意文本
     */
    public final void initAgreementText() {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("根据国家互联网诊疗和相关规定，为了保障您的身体健康安全，如需购买药品需要经过医生问诊，请根据真实情况回答。如非复诊，我们仅提供医疗咨询服务，继续咨询即表示您已阅读并同意示例医疗的");
        // Each bracketed title is a separate clickable span, and its lambda calls loadAgreement
        // with a type: 0 for the user agreement, 1 for the consent form, 2 for the privacy policy.
        spanUtils.append("《用户协议》").setForegroundColor(getResources().getColor(R.color.colorMain)).setClickSpan(getResources().getColor(R.color.colorMain), false, (v) -> onUserAgreementClick(v));
        spanUtils.append("、");
        spanUtils.append("《知情同意书》").setForegroundColor(getResources().getColor(R.color.colorMain)).setClickSpan(getResources().getColor(R.color.colorMain), false, (v) -> onConsentClick(v));
        spanUtils.append("及");
        spanUtils.append("《隐私政策》").setForegroundColor(getResources().getColor(R.color.colorMain)).setClickSpan(getResources().getColor(R.color.colorMain), false, (v) -> onPrivacyClick(v));
        spanUtils.append("；此业务由具备《医疗机构执业许可证》的示例医疗旗下互联网医院提供。");

        SpannableStringBuilder builder = spanUtils.create();
        TextView agreementText = findViewById(R.id.tips);
        // A fully transparent highlight, so a tapped link does not leave a colored background.
        agreementText.setHighlightColor(Color.parseColor("#00FFFFFF"));
        // LinkMovementMethod lets the TextView pass taps to the click spans. Without it the links
        // would not respond.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(builder, TextView.BufferType.SPANNABLE);
    }

    /**
     * 初始化数据
     */
    @Override
    public void requestAcData() {
        // 加载绑定信息
        loadBindingInfo("1");
    }

    // ==================== 点击事件处理 ====================
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The two refresh icons spin and reload in mode "0",
        // so a failed refresh leaves the current page as it is.
        int viewId = v.getId();

        if (viewId == R.id.tvZkCc) {
            // 展开/收起知情同意文本
            toggleConsentText();
        } else if (viewId == R.id.tvOrderSearch) {
            // 刷新就诊人
            v.startAnimation(AnimationHelper.getInstance().createRotateAnimation());
            loadBindingInfo("0");
        } else if (viewId == R.id.vBind) {
            // 绑定就诊人
            BindClientActivity.startWithBindInfo(this, orderProductId, patientInfo);
        } else if (viewId == R.id.tvSymptomAdd) {
            // 添加症状
            loadSymptoms();
        } else if (viewId == R.id.ivSymptomClear) {
            // 清空症状
            setSymptomText("");
        } else if (viewId == R.id.tvAdd) {
            // 刷新持续时间
            v.startAnimation(AnimationHelper.getInstance().createRotateAnimation());
            loadDurationDict("0");
        } else if (viewId == R.id.tvCall) {
            // 发起视频问诊
            if (hasMediaPermissions()) {
                // submitCheck runs only when every required permission is already held. Otherwise
                // the explanation dialog comes first, and onRequestPermissionsResult calls
                // submitCheck after all permissions are granted.
                submitCheck();
            } else {
                requestMediaPermissions();
            }
        }
    }

    /**
     * 用户协议点击
     */
    private void onUserAgreementClick(View v) {
        // Type "0" selects member_agreement from the config response.
        loadAgreement("0");
    }

    /**
     * 知情同意点击
     */
    private void onConsentClick(View v) {
        // Type "1" selects informed_consent from the config response.
        loadAgreement("1");
    }

    /**
     * 隐私政策点击
     */
    private void onPrivacyClick(View v) {
        // Type "2" selects privacy_policy from the config response.
        loadAgreement("2");
    }

    /**
     * 处理就诊人点击
     */
    private void handleClientClick(Object value) {
        View view = (View) value;
        int viewId = view.getId();
        // Each item view carries its patient bean as the tag. root_layout selects that patient, and
        // avatar opens it for editing.
        UserPatientListBean.DataBean clientData = (UserPatientListBean.DataBean) view.getTag();
        if (viewId == R.id.root_layout) {
            // 选择当前就诊人
            clientAdapter.setSelected(clientData);
        } else if (viewId == R.id.avatar) {
            // 编辑就诊人
            ClientAddActivity.openEdit(mActivity, clientData);
        }
    }

    /**
     * 处理持续时间点击
     */
    private void handleDurationClick(Object value) {
        // Each duration item view carries its dictionary bean as the tag, and the tapped bean
        // becomes the adapter's selection.
        SysDictBean.DataBean durationData = (SysDictBean.DataBean) ((View) value).getTag();
        durationAdapter.setSelected(durationData);
    }

    /**
     * 处理提示对话框点击
     */
    private void handleTipsClick(Object value) {
        int viewId = ((View) value).getId();
        // Only button_ok goes on to create the order. Any other button on the confirm dialog does
        // nothing here.
        if (viewId == R.id.button_ok) {
            createConsultOrder();
        }
    }

    /**
     * 处理症状点击
     */
    private void handleSymptomClick(Object value) {
        View view = (View) value;
        int viewId = view.getId();
        // Each of these three buttons takes the bean in the view's tag and writes its dict_sub_val
        // as the symptom text.
        if (viewId == R.id.button_done || viewId == R.id.button_save || viewId == R.id.icon_close) {
            SysDictBean.DataBean symptomData = (SysDictBean.DataBean) view.getTag();
            setSymptomText(symptomData.getDict_sub_val());
        }
    }

    /**
     * 处理媒体权限点击
     */
    private void handlePermissionClick(Object value) {
        int viewId = ((View) value).getId();
        if (viewId == R.id.button_agree) {
            // Asks for the whole permissions array with request code 2, which is the code
            // onRequestPermissionsResult checks.
            ActivityCompat.requestPermissions(this, permissions, 2);
        }
    }

    // ==================== 数据加载 ====================
    /**
     * 加载绑定信息
     * @param type 加载模式 0-刷新 1-首次加载
     */
    public final void loadBindingInfo(String type) {
        // Each response is handled by the mode of the call that sent it. "1" chains into the
        // duration load and the full-page data or error view. "0" only hides the progress bar.
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        apiMap.put("order_product_id", orderProductId);
        // Success records the patient list and counts. Both callbacks then branch on the captured
        // type argument.
        requestDataSimple(apiMap, ApiPaths.SERVICE_BIND_PATIENT_INFO_API, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                BindPatientInfoBean bindBean = getActivityGson(CallInfoActivity.this).fromJson(response, BindPatientInfoBean.class);
                patientInfo = bindBean.getData();

                List<UserPatientListBean.DataBean> patientList = patientInfo.getHas_bind_parients();
                String totalCount = patientInfo.getService_user_num();
                String boundCount = patientInfo.getHas_bind_num();

                // 设置就诊人列表
                clientAdapter.setData(patientList);
                // 显示服务人数
                serviceUserCountView.setText(totalCount);

                // 控制绑定提示显示
                if (totalCount.equals(boundCount)) {
                    bindView.setVisibility(View.GONE);
                } else {
                    bindView.setVisibility(View.VISIBLE);
                }

                // 根据加载模式处理
                if (type.equals("0")) {
                    in_pro.setVisibility(View.GONE);
                } else {
                    loadDurationDict("1");
                }
            }

            @Override
            public void onError(String error) {
                if (type.equals("0")) {
                    in_pro.setVisibility(View.GONE);
                } else {
                    showErrorView();
                }
            }
        });
    }

    /**
     * 加载协议链接
     * @param type 协议类型 0-用户协议 1-知情同意书 2-隐私政策
     */
    public final void loadAgreement(String type) {
        this.agreementType = type;
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        // The request carries no parameters, because the config response holds all three
        // agreements and the type picks one.
        requestDataSimple(apiMap, ApiPaths.GET_CONFIG_API, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                in_pro.setVisibility(View.GONE);
                SysConfigBean configBean = mGson.fromJson(response, SysConfigBean.class);
                SysConfigBean.DataBean allConfig = configBean.getData();

                SysConfigBean.DataBean.MemberAgreementBean userAgreement = allConfig.getMember_agreement();
                SysConfigBean.DataBean.InformedConsentBean informedConsentAgreement = allConfig.getInformed_consent();
                SysConfigBean.DataBean.PrivacyPolicyBean privacyPolicyAgreement = allConfig.getPrivacy_policy();

                String content;
                String title;
                if (agreementType.equals("0")) {
                    content = userAgreement.getConfig_val();
                    title = "用户协议";
                } else if (agreementType.equals("1")) {
                    content = informedConsentAgreement.getConfig_val();
                    title = "知情同意书";
                } else if (agreementType.equals("2")) {
                    content = privacyPolicyAgreement.getConfig_val();
                    title = "隐私政策";
                } else {
                    content = "";
                    title = "未知";
                }
                // The chosen config_val is handed to WebActivity as the page content, under the
                // matching title.
                WebActivity.startWeb(mActivity, title, content);
            }

            @Override
            public void onError(String error) {
                in_pro.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 加载症状描述
     */
    public final void loadSymptoms() {
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        // Asks for the "illness_desc" dictionary, which holds the symptom options.
        apiMap.put("dict_item", "illness_desc");
        requestDataSimple(apiMap, ApiPaths.DICT_ALL_API, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                in_pro.setVisibility(View.GONE);
                SysDictBean dictBean = mGson.fromJson(response, SysDictBean.class);
                List<SysDictBean.DataBean> symptomList = dictBean.getData();

                // When the list is null or empty, a toast replaces the dialog, so the user is
                // never shown an empty picker.
                if (symptomList != null && symptomList.size() > 0) {
                    showSymptomDialog(symptomList);
                } else {
                    showToast("没有维护症状");
                }
            }

            @Override
            public void onError(String error) {
                in_pro.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 加载持续时间字典
     * @param type 加载模式
     */
    public final void loadDurationDict(String type) {
        this.durationLoadMode = type;
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        // The same dictionary API as the symptom load, here with the "illness_duration" item.
        apiMap.put("dict_item", "illness_duration");
        requestDataSimple(apiMap, ApiPaths.DICT_ALL_API, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                SysDictBean dictBean = mGson.fromJson(response, SysDictBean.class);
                List<SysDictBean.DataBean> durationList = dictBean.getData();
                // Replaces the adapter's data on every load, whether it is the first load or a
                // manual refresh.
                durationAdapter.setData(durationList);

                if (durationLoadMode.equals("0")) {
                    in_pro.setVisibility(View.GONE);
                } else {
                    // Mode "1" ends the first-load chain that loadBindingInfo("1") started, so the
                    // page content appears only after both requests succeed.
                    showDataView();
                }
            }

            @Override
            public void onError(String error) {
                if (durationLoadMode.equals("0")) {
                    in_pro.setVisibility(View.GONE);
                } else {
                    // On the first load, a failure in either chained request shows the error view.
                    showErrorView();
                }
            }
        });
    }

    // ==================== 业务逻辑 ====================
    /**
     * 展开/收起知情同意文本
     */
    public final void toggleConsentText() {
        // The button's own label holds the state: "展开" (expand) means the text is collapsed now,
        // and any other label means it is expanded.
        String buttonText = expandTextView.getText().toString();
        if (buttonText.equals("展开")) {
            // Expanding allows several lines and sets the full text. Collapsing goes back to one
            // line and a shortened copy ending in an ellipsis.
            consentTextView.setSingleLine(false);
            consentTextView.setText("我们将获取您的病症、患者信息（姓名、性别、年龄），我们将委托合作的第三方互联网医院来处理这些信息，以便医生根据您的实际病情提供专业的咨询服务，如您不提供上述信息，医生将无法提供相应问诊、开方服务。");
            expandTextView.setText("收起");
        } else {
            consentTextView.setSingleLine(true);
            consentTextView.setText("我们将获取您的病症、患者信息（姓名、性别…");
            expandTextView.setText("展开");
        }
    }

    /**
     * 设置症状文本
     * @param text 症状内容
     */
    public final void setSymptomText(String text) {
        symptomTextView.setText(text);
        // The clear button's area is hidden for empty text and shown otherwise. Clearing the
        // symptom from onClick passes "" and so hides it.
        if (text.length() == 0) {
            clearSymptomView.setVisibility(View.GONE);
        } else {
            clearSymptomView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示呼叫视频医生的确认对话框
     */
    public final void validateAndCall() {
        // The dialog is built and given its listener only once. Later calls only show it again.
        if (tipsDialog == null) {
            tipsDialog = new DialogTipsSimple(mActivity);
            tipsDialog.setListener((value) -> handleTipsClick(value));
        }
        tipsDialog.show();
        tipsDialog.setMessage("呼叫视频医生");
    }

    /**
     * 显示权限说明对话框
     * @param title 标题
     * @param content 内容
     * @param listener 按钮点击监听
     */
    public final void showPermissionDialog(String title, String content, ResultCallback listener) {
        // Built once and reused for every permission prompt.
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(mActivity);
        }

        // Title, content and listener are applied only when the dialog is not already showing. A
        // call while it is open changes nothing.
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
            permissionDialog.setListener(listener);
            permissionDialog.setTitleAndContent(title, content);
        }
    }

    /**
     * 显示症状选择对话框
     * @param symptomList 症状列表
     */
    public final void showSymptomDialog(List<SysDictBean.DataBean> symptomList) {
        if (symptomDialog == null) {
            symptomDialog = new DialogSymptom(this);
            symptomDialog.setListener((v) -> handleSymptomClick(v));
        }
        // The current symptom text goes along with the options, so the dialog receives what is
        // already chosen.
        symptomDialog.show();
        String currentSymptom = symptomTextView.getText().toString();
        symptomDialog.showOptions(symptomList, currentSymptom);
    }

    /**
     * 提交前检查
     */
    public final void submitCheck() {
        // The checks run in a fixed order, and only the first missing item is reported. With no
        // patient chosen, for example, the toast asks for a patient even if symptom and duration
        // are also empty.
        UserPatientListBean.DataBean selectedClient = clientAdapter.getSelected();
        String symptom = symptomTextView.getText().toString();
        SysDictBean.DataBean selectedDuration = durationAdapter.getSelected();

        if (selectedClient == null) {
            showToast("请选择就诊人");
        } else if (symptom.length() == 0) {
            showToast("请选择症状");
        } else if (selectedDuration == null) {
            showToast("请选择持续时间");
        } else {
            validateAndCall();
        }
    }

    /**
     * 创建问诊订单
     */
    public final void createConsultOrder() {
        // Precondition: submitCheck has already confirmed that a client, a symptom and a duration
        // are selected. This runs only from the confirm dialog's button_ok.
        UserPatientListBean.DataBean selectedClient = clientAdapter.getSelected();
        String symptom = symptomTextView.getText().toString();
        SysDictBean.DataBean selectedDuration = durationAdapter.getSelected();

        // Clearing first keeps fields from an earlier request, such as dict_item, out of the order
        // request.
        apiMap.clear();
        apiMap.put("patient_id", selectedClient.getPatient_id());
        apiMap.put("illness_desc", symptom);
        // The duration is sent as the selected bean's dict_sub_val.
        apiMap.put("duration", selectedDuration.getDict_sub_val());
        apiMap.put("order_product_id", orderProductId);

        requestDataSimple(apiMap, ApiPaths.PATIENT_ORDER_STORE_API, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                in_pro.setVisibility(View.GONE);
                showToast("问诊单创建成功");

                OrderStoreBean orderBean = mGson.fromJson(response, OrderStoreBean.class);
                OrderStoreBean.DataBean orderData = orderBean.getData();
                String patientSn = orderData.getPatient_sn();
                String rtcType = orderData.getRtc_type();

                // The match is exact and case-sensitive. "aliyun" opens RtcAliActivity, "YIAN"
                // opens RtcTTActivity, and any other value only shows a toast.
                if (rtcType.equals("aliyun")) {
                    OrderStoreBean.DataBean.RtcBean rtcInfo = orderData.getRtc();
                    RtcAliActivity.launch(mActivity, patientSn, rtcInfo);
                } else if (rtcType.equals("YIAN")) {
                    OrderStoreBean.DataBean.RtcBean rtcInfo = orderData.getRtc();
                    RtcTTActivity.launch(mActivity, patientSn, rtcInfo);
                } else {
                    showToast("未知渠道");
                }
            }

            @Override
            public void onError(String error) {
                in_pro.setVisibility(View.GONE);
            }
        });
    }

    // ==================== 权限处理 ====================
    /**
     * 请求媒体权限
     */
    public final void requestMediaPermissions() {
        // These texts explain all the permissions in the array before the system prompt appears.
        String title = "是否允许拍摄照片和视频、录制音频、读取内存卡、设备信息？";
        String content = "本应用需要拍摄照片和视频、录制音频、读取内存卡、设备信息，用于视频问诊。";
        showPermissionDialog(title, content, (v) -> handlePermissionClick(v));
    }

    /**
     * 检查是否拥有媒体权限
     * @return true-已拥有 false-未拥有
     */
    public final boolean hasMediaPermissions() {
        // Entries 0 to 3 are always required. Their positions in the static array matter, because
        // both this check and onRequestPermissionsResult read it by index.
        boolean hasBasicPermissions = PermissionHelper.getInstance().hasAllPermissions(
                this,
                permissions[0],  // RECORD_AUDIO
                permissions[1],  // CAMERA
                permissions[2],  // WRITE_EXTERNAL_STORAGE
                permissions[3]   // BLUETOOTH
        );

        if (hasBasicPermissions) {
            // Entries 4 and 5 (BLUETOOTH_CONNECT and READ_PHONE_STATE) are checked only when
            // BleConnectionManager reports isSdkAtLeastS. Otherwise the first four are enough.
            if (BleConnectionManager.getInstance().isSdkAtLeastS()) {
                return PermissionHelper.getInstance().hasAllPermissions(this, permissions[4], permissions[5]);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The parameter named permissions hides the static array inside this method, and
        // grantResults follows the order of the request made in handlePermissionClick.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2 && grantResults.length > 0) {
            // A non-zero result means that entry was not granted. Results are checked in array
            // order and only the first denial gets a toast. For example, results [0, -1, 0, 0]
            // report the camera.
            if (grantResults[0] != 0) {
                showToast("需要权限：音频");
            } else if (grantResults[1] != 0) {
                showToast("需要权限：摄像头");
            } else if (grantResults[2] != 0) {
                showToast("需要权限：储存卡");
            } else if (grantResults[3] != 0) {
                showToast("需要权限：蓝牙");
            } else if (BleConnectionManager.getInstance().isSdkAtLeastS()) {
                // Indices 4 and 5 are read only under the same isSdkAtLeastS condition used by
                // hasMediaPermissions. When all checks pass, submitCheck runs again without a
                // second tap.
                if (grantResults[4] != 0) {
                    showToast("需要权限：蓝牙");
                } else if (grantResults[5] != 0) {
                    showToast("需要权限：电话权限");
                } else {
                    submitCheck();
                }
            } else {
                submitCheck();
            }
        }
    }

    public static void openActivity(Context context, String orderProductId) {
        Intent intent = new Intent(context, CallInfoActivity.class);
        // The extra key must match the one onCreate reads, or orderProductId arrives as null.
        intent.putExtra("orderProductId", orderProductId);
        context.startActivity(intent);
    }

    // 获取Activity的Gson实例
    public static Gson getActivityGson(CallInfoActivity activity) {
        // Gives the anonymous response callback in loadBindingInfo the activity's inherited Gson
        // instance.
        return activity.mGson;
    }
}
