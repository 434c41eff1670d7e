/*
 * Home screen listing the user's service cards in two groups, in service and waiting to be
 * activated, loaded from the home index API. onCreateView does setup once: it registers for
 * events, binds the views and adapters, creates the shared request map, Gson and call controller,
 * and then requests data. Every request clears and reuses the one requestParams map and shows
 * progressView until its callback runs. Tapping an in-service card checks its channel and either
 * opens a web page, hands off to ConsultCallController or opens the call info screen. Tapping a
 * waiting card asks for confirmation, activates it and posts EVENT_SERVICE_ACTIVATED, which this
 * fragment receives to reload.
 */
package com.evbevel.health.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.constants2.AppConstants;
import app.constants2.ApiPaths;
import app.consult.ConsultCallController;
import app.ui.helper.LayoutHelper;

import com.google.gson.Gson;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.evbevel.health.R;
import com.evbevel.health.base.BaseFragment;
import com.evbevel.health.bean.ChannelCheckBean;
import com.evbevel.health.bean.EventBusBean;
import com.evbevel.health.bean.HomeIndexBean;
import com.evbevel.health.bean.ServiceCarBean;
import com.evbevel.health.ui.acActivity.WebActivity;
import com.evbevel.health.ui.acHome.CallInfoActivity;
import com.evbevel.health.ui.acMine.ServiceListActivity;
import com.evbevel.health.ui.adapter.RvServiceCardAdapter;
import com.evbevel.health.ui.dialog.DialogTipsSimple;

import app.network.ResponseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Shared by all four requests and cleared at the start of each before its own parameters are
     * added.
     */
    public TreeMap<String, String> requestParams; // 接口请求
    public Gson gson;

    public RefreshLayout refreshLayout;
    public DialogTipsSimple tipsDialog;
    /**
     * Built once from rootView in initData; used for the call started from the bus event and for
     * the partner channel in checkServiceChannel.
     */
    public ConsultCallController callController;

    public View inServiceLayout;
    public View waitActiveLayout;
    public RvServiceCardAdapter inServiceAdapter;
    public RvServiceCardAdapter waitActiveAdapter;

    /**
     * Holds at most the first waiting card from the latest load; it is the list handed to
     * waitActiveAdapter.
     */
    public List<ServiceCarBean> waitActiveList;
    /**
     * Set by a card tap and read later inside the asynchronous callbacks of the check and activate
     * requests.
     */
    public ServiceCarBean selectedService;
    /**
     * Cached from the last home load; when it is null, the AI button fetches the home index again.
     */
    public String aiHtml;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Setup runs only on first inflation. initData must come before onRetry, because onRetry
        // uses requestParams and gson, and after inflation, because the controller needs rootView.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
            // 注册eventBus
            EventBus.getDefault().register(this);
            // 初始化页面
            initStateViews();
            // 变量初始化
            initData();
            // 请求数据
            onRetry();
        }
        // 获取根布局
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Releases the controller that was built around rootView when the view is destroyed.
        if (callController != null) callController = null;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean eventBusBean) {
        int event = eventBusBean.getEvent();
        // Fired by activateService or from elsewhere; either way the lists reload.
        if (event == AppConstants.EVENT_SERVICE_ACTIVATED) {
            // 重新获取数据
            onRetry();
        } else if (event == AppConstants.EVENT_PATIENTS_BOUND_WITH_TOKEN) {
            // 重新获取数据
            onRetry();
            // 开始呼叫
            String value = eventBusBean.getValue();
            // The reload and the doctor call start together, and the call does not wait for the
            // reload to finish.
            callController.startDoctorCall(value);
        }
    }

    public final void initData(){
        // 接口值定义
        requestParams = new TreeMap<>();
        gson = new Gson();
        // 列表数据
        waitActiveList = new ArrayList<>();
        // Needs rootView, so this must run after inflation.
        if (callController == null) {
            callController = new ConsultCallController(baseActivity, rootView);
        }


    }

    @Override
    @SuppressLint("CheckResult")
    public void initStateViews() {
        // The base setup runs first, before this fragment binds its own views.
        super.initStateViews();

        // 权益服务列表页面
        rootView.findViewById(R.id.llRightsList).setOnClickListener(this);
        // AI 科普助手页面
        rootView.findViewById(R.id.ivAIHelp).setOnClickListener(this);


        // 使用中
        inServiceLayout = rootView.findViewById(R.id.layoutInService);
        // Both lists start empty and are filled by updateData when the home response arrives.
        RecyclerView recyclerView = rootView.findViewById(R.id.rvInServices);
        LayoutHelper.getInstance().setupLinearLayout(baseActivity, recyclerView);
        List<ServiceCarBean> orders = new ArrayList<>();
        inServiceAdapter = new RvServiceCardAdapter(baseActivity, orders);
        inServiceAdapter.setCallback(this::onInServiceItemClick);
        recyclerView.setAdapter(inServiceAdapter);

        // 待生效
        waitActiveLayout = rootView.findViewById(R.id.layoutWaitActive);
        RecyclerView recyclerView2 = rootView.findViewById(R.id.rvWaitActives);
        LayoutHelper.getInstance().setupLinearLayout(baseActivity, recyclerView2);
        List<ServiceCarBean> orders2 = new ArrayList<>();
        waitActiveAdapter = new RvServiceCardAdapter(baseActivity, orders2);
        waitActiveAdapter.setCallback(this::onWaitActiveItemClick);
        recyclerView2.setAdapter(waitActiveAdapter);

        // 下拉刷新控件
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        LayoutHelper.getInstance().configureRefreshLayout(refreshLayout);
        ClassicsHeader header = rootView.findViewById(R.id.header);
        header.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(header);
        // A pull runs onRetry, whose success and error callbacks both call finishRefresh.
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void onRetry() {

        progressView.setVisibility(View.VISIBLE);
        requestParams.clear();
        String url = ApiPaths.HOME_INDEX_API;
        baseActivity.requestDataSimple(requestParams, url, new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                progressView.setVisibility(View.GONE);
                // Parses the whole response and keeps its data part for the two lists and the AI
                // page.
                HomeIndexBean.DataBean dataBean = gson.fromJson(data, HomeIndexBean.class).getData();
                List<ServiceCarBean> inServiceList = dataBean.getIn_service();
                List<ServiceCarBean> waitActiveList2 = dataBean.getWait_active();
                aiHtml = dataBean.getAi_html();
                // 使用中数据
                if (inServiceList.size() > 0) {
                    inServiceAdapter.updateData(inServiceList);
                    inServiceLayout.setVisibility(View.VISIBLE);
                } else {
                    inServiceLayout.setVisibility(View.GONE);
                }
                // 待生效数据
                if (waitActiveList2.size() > 0) {
                    // The shared list is cleared and refilled in place, so only the first waiting
                    // card is ever shown.
                    waitActiveList.clear();
                    waitActiveList.add(waitActiveList2.get(0));
                    waitActiveAdapter.updateData(waitActiveList);
                    waitActiveLayout.setVisibility(View.VISIBLE);
                } else {
                    waitActiveLayout.setVisibility(View.GONE);
                }
                // 空列表页面
                if (inServiceList.size() == 0 && waitActiveList2.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                // Hiding the error view on success clears a previous failure after a retry.
                errorView.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(String error) {
                // On failure both sections and the empty view are hidden, so only the error view
                // remains.
                progressView.setVisibility(View.GONE);
                inServiceLayout.setVisibility(View.GONE);
                waitActiveLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);

                errorView.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onClick(View _view) {
        int viewId = _view.getId();
        if (viewId == R.id.llRightsList) {
            // 跳转服务所有列表页面
            ServiceListActivity.openActivity(baseActivity, "1");
        } else if (viewId == R.id.ivAIHelp) {
            // 跳转AI页面
            if (aiHtml != null) {
                WebActivity.startWeb(baseActivity, "AI科普助手", aiHtml);
            } else {
                openAiAssistant();
            }
        }
    }

    // 刷新数据
    private void onRefresh(RefreshLayout refreshLayout) {
        onRetry();
    }

    /**
     * Calls the same endpoint as onRetry but takes only ai_html and opens the web page; the lists
     * are left alone, and an error only hides the progress view.
     */
    public final void openAiAssistant() {
        progressView.setVisibility(View.VISIBLE);
        requestParams.clear();
        String url = ApiPaths.HOME_INDEX_API;
        baseActivity.requestDataSimple(requestParams, url, new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                progressView.setVisibility(View.GONE);
                HomeIndexBean.DataBean dataBean = gson.fromJson(data, HomeIndexBean.class).getData();
                aiHtml = dataBean.getAi_html();
                WebActivity.startWeb(baseActivity, "AI科普助手", aiHtml);
            }

            @Override
            public void onError(String error) {
                progressView.setVisibility(View.GONE);
            }
        });
    }


    /****************************** 使用中列表 ******************************/

    private void onInServiceItemClick(Object _view) {
        View itemView = (View) _view;
        int viewId = itemView.getId();
        // Each card view carries its ServiceCarBean as the tag, and checkServiceChannel reads it
        // from selectedService.
        selectedService = (ServiceCarBean) itemView.getTag();
        checkServiceChannel();
    }

    public final void checkServiceChannel() {
        progressView.setVisibility(View.VISIBLE);
        requestParams.clear();
        // The check is made for the tapped card's order_product_id.
        requestParams.put("order_product_id", selectedService.getOrder_product_id());
        String url = ApiPaths.SERVICE_USE_CHECK_API;
        baseActivity.requestDataSimple(requestParams, url, new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                progressView.setVisibility(View.GONE);
                ChannelCheckBean.DataBean dataBean = gson.fromJson(data, ChannelCheckBean.class).getData();
                // 需要跳转H5时打开网页，合作渠道走渠道流程，否则进入呼叫信息页面
                if ( dataBean.getIs_jump_h5().equals("1")) {
                    WebActivity.startWeb(
                            baseActivity,
                            selectedService.getProduct_name(),
                            dataBean.getJump_h5_url());
                } else if (dataBean.getChannel_provider().equals("HEHUAN")) {
                    callController.configure(
                            dataBean.getIs_hehuan_pop(),
                            dataBean.getNeed_hehuan_bind(),
                            dataBean.getHehuan_token(),
                            selectedService);
                } else {
                    CallInfoActivity.openActivity(baseActivity, selectedService.getOrder_product_id());
                }
            }

            @Override
            public void onError(String error) {
                progressView.setVisibility(View.GONE);
            }
        });
    }


    /****************************** 待生效列表 ******************************/
    private void onWaitActiveItemClick(Object _view) {
        View itemView = (View) _view;
        int viewId = itemView.getId();
        selectedService = (ServiceCarBean) itemView.getTag();
        showActivateTips();
    }

    /**
     * The dialog is reused; the message is set after show on every call.
     */
    public final void showActivateTips(){
        if (tipsDialog == null) {
            tipsDialog = new DialogTipsSimple(baseActivity);
            tipsDialog.setListener(_view -> onTipsConfirm(_view));
        }
        tipsDialog.show();
        tipsDialog.setMessage("确认激活权益卡吗？");
    }

    private void onTipsConfirm(Object _view) {
        int viewId = ((View) _view).getId();
        // Only button_ok activates the card. Other buttons have no action here.
        if (viewId == R.id.button_ok) {
            activateService();
        }
    }

    /**
     * On success the lists are not reloaded here. The posted EVENT_SERVICE_ACTIVATED comes back
     * through onEventMainThread, which calls onRetry. An error only hides the progress view.
     */
    public final void activateService() {
        progressView.setVisibility(View.VISIBLE);
        requestParams.clear();
        requestParams.put("order_product_id", selectedService.getOrder_product_id());
        String url = ApiPaths.SERVICE_ACTIVE_API;
        baseActivity.requestDataSimple(requestParams, url, new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                progressView.setVisibility(View.GONE);
                showToastMessage("激活成功");
                EventBus.getDefault().post(new EventBusBean(AppConstants.EVENT_SERVICE_ACTIVATED));
            }

            @Override
            public void onError(String error) {
                progressView.setVisibility(View.GONE);

            }
        });
    }


}
