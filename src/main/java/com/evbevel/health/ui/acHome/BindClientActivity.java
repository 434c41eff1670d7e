/*
 * Lets the user pick patients to bind to an ordered service. The intent carries the order product
 * id and a bean holding the channel, the patients already bound and the allowed count.
 * requestAcData loads the user's patients, drops the bound ones, and lists the rest in a
 * pull-to-refresh view where tapping a row toggles its selection. confirmSelection gathers and
 * checks the selected ids; after a confirm dialog, bindPatients sends them, posts a completion
 * event and closes the page. An EventBus subscription reloads the list when EVENT_PATIENTS_CHANGED
 * arrives.
 */
package com.evbevel.health.ui.acHome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.constants2.AppConstants;
import app.constants2.ApiPaths;
import app.network.ResponseCallback;
import app.ui.helper.ChoiceHelper;
import app.ui.helper.LayoutHelper;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.evbevel.health.R;
import com.evbevel.health.base.BaseAppActivity;
import com.evbevel.health.bean.BindPatientBean;
import com.evbevel.health.bean.BindPatientInfoBean;
import com.evbevel.health.bean.EventBusBean;
import com.evbevel.health.bean.UserPatientListBean;
import com.evbevel.health.ui.acMine.ClientAddActivity;
import com.evbevel.health.ui.adapter.RvBindClientAdapter;
import com.evbevel.health.ui.dialog.DialogTipsSimple;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindClientActivity extends BaseAppActivity implements View.OnClickListener {
    public String orderProductId;
    /**
     * Allowed patient count kept as a string; it is shown in the tip text and, for the APP_CODE
     * channel, compared with the selection size.
     */
    public String serviceUserNum;
    /**
     * Compared with AppConstants.APP_CODE to choose the count check and the event posted after
     * binding.
     */
    public String channelProvider;

    public DialogTipsSimple tipsDialog;

    public RvBindClientAdapter adapter;
    public RefreshLayout refreshLayout;
    /**
     * Patients already bound to the order, taken from the intent bean and filtered out of each
     * loaded list.
     */
    public List<UserPatientListBean.DataBean> boundPatients;
    /**
     * Unbound patients now shown; confirmSelection reads the selection flags on these same beans.
     */
    public List<UserPatientListBean.DataBean> patientList;
    /**
     * Rebuilt on each confirmSelection and read by bindPatients.
     */
    public List<String> selectedPatientIds;

    /**
     * Stores the id and the Serializable bean under the keys readIntentData reads back.
     */
    public static void startWithBindInfo(Context mContext, String orderProductId, BindPatientInfoBean.DataBean bean) {
        Intent intent = new Intent(mContext, BindClientActivity.class);
        intent.putExtra("orderProductId", orderProductId);
        intent.putExtra("bindPatientBean", bean);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_client_activity);
        // Registration is paired with the unregister in onDestroy and delivers EVENT_PATIENTS_CHANGED
        // to onEventMainThread.
        EventBus.getDefault().register(this);
        // Order matters: initView creates the adapter and refresh layout, readIntentData creates
        // patientList and boundPatients, and only then can the requestAcData callback use them.
        initView();
        readIntentData();
        requestAcData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public final void readIntentData() {
        orderProductId = getIntent().getStringExtra("orderProductId");
        // The bind bean is a required extra, because its channel, bound list and count are read
        // from it directly.
        BindPatientInfoBean.DataBean infoBean = (BindPatientInfoBean.DataBean) getIntent().getSerializableExtra("bindPatientBean");
        channelProvider = infoBean.getChannel_provider();
        boundPatients = infoBean.getHas_bind_parients();
        serviceUserNum = infoBean.getService_user_num();
        String info1 = "1. 最多能绑定" + serviceUserNum + "个就诊人，请慎重绑定，且绑定成功后不能解除绑定就诊人信息";
        ((TextView) findViewById(R.id.tips1_text_view)).setText(info1);
        patientList = new ArrayList<>();
        selectedPatientIds = new ArrayList<>();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.empty_text_view)).setText("没有可绑定就诊人");
        findViewById(R.id.add_button).setOnClickListener(this);
        findViewById(R.id.confirm_button).setOnClickListener(this);

        RecyclerView profileList = findViewById(R.id.profiles_recycler_view);
        LayoutHelper.getInstance().setupLinearLayout(this, profileList);
        // The adapter starts empty, and requestAcData fills it through setData.
        List<UserPatientListBean.DataBean> dataList = new ArrayList<>();
        adapter = new RvBindClientAdapter(this, dataList);
        adapter.setCallback(view -> onItemAction(view));
        profileList.setAdapter(adapter);

        initRefresh();
    }

    public final void initRefresh() {
        refreshLayout = findViewById(R.id.refresher);
        LayoutHelper.getInstance().configureRefreshLayout(refreshLayout);

        ClassicsHeader header = findViewById(R.id.classicsHeader);
        header.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(header);

        ClassicsFooter footer = findViewById(R.id.classicsFooter);
        refreshLayout.setRefreshFooter(footer);

        refreshLayout.setEnableRefresh(true);
        // Load-more stays off; each pull-to-refresh reloads the whole list through requestAcData.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
    }

    private void onRefresh(RefreshLayout layout) {
        requestAcData();
    }

    private void onItemAction(Object target) {
        View v = (View) target;
        int viewId = v.getId();
        // The row's tag is read as its patient bean, so toggling the flag changes the bean held in
        // patientList.
        UserPatientListBean.DataBean mBean = (UserPatientListBean.DataBean) v.getTag();
        if (viewId == R.id.item_layout) {//选择
            boolean isSelect = mBean.isSelect();
            mBean.setSelect(!isSelect);
            // The whole list is redrawn so the tapped row shows its new selection state.
            adapter.notifyDataSetChanged();
        } else if (viewId == R.id.avatar) {//编辑
            ClientAddActivity.openEdit(this, mBean);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.add_button) {
            ClientAddActivity.openActivity(this);
        } else if (viewId == R.id.confirm_button) {
            confirmSelection();
        }
    }

    public final void confirmSelection() {
        // Cleared first so that pressing confirm again does not add ids twice.
        selectedPatientIds.clear();
        for (UserPatientListBean.DataBean mBean : patientList) {
            boolean isSelect = mBean.isSelect();
            if (isSelect) {
                String pID = mBean.getPatient_id();
                selectedPatientIds.add(pID);
            }
        }
        if (selectedPatientIds.size() == 0) {
            showToast("请选择要绑定的就诊人");
            return;
        }
        // For the APP_CODE channel the count must equal serviceUserNum exactly, compared as
        // strings: with "2", picking 1 or 3 patients is refused and picking 2 passes. Any other
        // channel accepts any non-empty selection.
        if (channelProvider.equals(AppConstants.APP_CODE) && !serviceUserNum.equals(String.valueOf(selectedPatientIds.size()))) {
            showToast("和缓问诊，请绑定" + serviceUserNum + "个就诊人");
            return;
        }
        showBindConfirmDialog();
    }

    @Override
    public void requestAcData() {
        in_pro.setVisibility(View.VISIBLE);
        // apiMap is shared with bindPatients, so it is cleared to drop parameters from an earlier
        // request.
        apiMap.clear();
        String mApi = ApiPaths.USER_PATIENT_LIST_API;
        requestDataSimple(apiMap, mApi, new ResponseCallback() {
            @Override
            public void onError(String error) {
                // Ends the refresh animation on failure too.
                refreshLayout.finishRefresh();
                showErrorView();
            }

            @Override
            public void onSuccess(String result) {
                UserPatientListBean mBean = mGson.fromJson(result, UserPatientListBean.class);
                List<UserPatientListBean.DataBean> dataList = mBean.getData();
                patientList.clear();
                // Keeps only patients whose id matches no bound entry; e.g. loaded ids A, B and C
                // with A already bound leaves B and C.
                for (UserPatientListBean.DataBean patientBean : dataList) {
                    String pID = patientBean.getPatient_id();
                    boolean needADD = true;
                    for (UserPatientListBean.DataBean boundBean : boundPatients) {
                        if (pID.equals(boundBean.getPatient_id())) {//已经绑定了，不需要显示在列表
                            needADD = false;
                            break;
                        }
                    }
                    if (needADD)//没绑定过，需要显示在列表
                        patientList.add(patientBean);
                }
                // Each load parses new beans, so a selection made before a refresh is lost.
                adapter.setData(patientList);
                refreshLayout.finishRefresh();
                // An empty result, including the case where every patient is already bound, shows
                // the empty view with the text set in initView.
                if (patientList.size() == 0)
                    showEmptyView();
                else
                    showDataView();
            }
        });
    }

    public final void bindPatients() {
        // Joins the ids from the last confirmSelection with a comma separator into the
        // bind_patient_ids parameter.
        String patientIds = ChoiceHelper.getInstance().joinWithSeparator(selectedPatientIds, ",");

        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        apiMap.put("order_product_id", orderProductId);
        apiMap.put("bind_patient_ids", patientIds);
        String mApi = ApiPaths.SERVICE_BIND_PATIENT_API;
        requestDataSimple(apiMap, mApi, new ResponseCallback() {
            @Override
            public void onError(String error) {
                // On error only the progress view is hidden; the page stays open with its
                // selection, so the user can confirm again.
                in_pro.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                in_pro.setVisibility(View.GONE);
                showToast("绑定成功");
                // The APP_CODE channel reads a token from the response and sends it with
                // EVENT_PATIENTS_BOUND_WITH_TOKEN. Other channels send a bare EVENT_PATIENTS_BOUND, so listeners can
                // tell the channels apart by event.
                if (channelProvider.equals(AppConstants.APP_CODE)) {//和缓渠道，取出token后发送事件
                    // Only this branch parses the response as BindPatientBean, to read the token
                    // from its data.
                    BindPatientBean mBean = mGson.fromJson(result, BindPatientBean.class);
                    String hehuanToken =mBean.getData().getHehuan_token();
                    EventBus.getDefault().post(new EventBusBean(AppConstants.EVENT_PATIENTS_BOUND_WITH_TOKEN,hehuanToken));
                } else {
                    EventBus.getDefault().post(new EventBusBean(AppConstants.EVENT_PATIENTS_BOUND));
                }
                finish();//绑定成功，关闭当前页面
            }
        });
    }

    public final void showBindConfirmDialog() {
        if (tipsDialog == null) {
            // Created once and reused, so the listener is attached a single time.
            tipsDialog = new DialogTipsSimple(this,"1");
            tipsDialog.setListener(view -> onTipsConfirmClick(view));
        }
        tipsDialog.show();
        tipsDialog.setMessage("绑定就诊人后不可更改，确认绑定？");
    }

    private void onTipsConfirmClick(Object target) {
        int viewId = ((View) target).getId();
        // Only the OK button starts bindPatients; any other button sends nothing.
        if (viewId == R.id.button_ok) {
            bindPatients();
        }
    }

    /**
     * Runs on the main thread so requestAcData can touch views directly; event codes other than
     * EVENT_PATIENTS_CHANGED are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean event) {
        if (event.getEvent() == AppConstants.EVENT_PATIENTS_CHANGED) {
            requestAcData();
        }
    }
}
