/*
 * Lists the user's patients from the patient-list endpoint in one unpaged request, with
 * pull-to-refresh and no load-more. The list reloads on create, on every pull-to-refresh, and
 * whenever an EventBusBean carrying EVENT_PATIENTS_CHANGED arrives. The EventBus subscription is
 * registered in onCreate and unregistered in onDestroy. Tapping a row opens ClientAddActivity in
 * edit mode with that row's bean, and the add button opens it with no bean.
 */
package com.evbevel.health.ui.acMine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.constants2.ApiPaths;
import app.constants2.AppConstants;
import app.network.ResponseCallback;
import app.ui.helper.LayoutHelper;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.evbevel.health.R;
import com.evbevel.health.base.BaseAppActivity;
import com.evbevel.health.bean.EventBusBean;
import com.evbevel.health.bean.UserPatientListBean;
import com.evbevel.health.ui.adapter.RvClientAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 就诊人管理页（新增入口 → ClientAddActivity）：
 * <ul>
 *   <li>下拉刷新拉取就诊人列表</li>
 *   <li>点击列表项 → 进入 {@link ClientAddActivity} 编辑该就诊人</li>
 *   <li>收到 {@code EVENT_PATIENTS_CHANGED} 事件时重新拉列表</li>
 * </ul>
 */
public class ClientActivity extends BaseAppActivity implements View.OnClickListener {
    // 列表适配器与下拉刷新容器
    private RvClientAdapter adapter;
    private RefreshLayout refreshLayout;

    // ========== 列表与刷新回调 ==========

    /** 下拉刷新回调：直接重拉就诊人列表 */
    private void onRefreshRequested(RefreshLayout layout) {
        requestAcData();
    }

    /** 列表项点击：打开编辑（tag 里是 UserPatientListBean.DataBean） */
    private void onItemClick(Object item) {
        // The clicked view's tag must hold the row's DataBean, which is handed to openEdit as is.
        View view = (View)item;
        UserPatientListBean.DataBean data = (UserPatientListBean.DataBean) view.getTag();
        ClientAddActivity.openEdit(this, data);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_text){
            // Opens the add screen with no patient data.
            ClientAddActivity.openActivity(this);
            return;
        }
    }

    /** 静态入口：跳转到 ClientActivity */
    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, ClientActivity.class));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_client);
        // Registered before the first request so that no change event is missed. It must be paired
        // with the unregister in onDestroy, or the bus keeps a reference to the destroyed
        // activity.
        EventBus.getDefault().register(this);
        initView();
        requestAcData();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches this activity while it is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** 响应 EventBus 事件：收到对应事件 → 刷新就诊人列表 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean event) {
        // Only EVENT_PATIENTS_CHANGED reloads the list; every other event is ignored. Delivery is on
        // the main thread because the reload touches views.
        if(event.getEvent() == AppConstants.EVENT_PATIENTS_CHANGED){
            requestAcData();
        }
    }

    @Override
    public void initView() {
        super.initView();

        // 新增就诊人入口
        findViewById(R.id.tv_text).setOnClickListener(this);

        // 列表：线性布局 + 适配器
        RecyclerView rv_client = (RecyclerView) findViewById(R.id.rv_chat);
        LayoutHelper.getInstance().setupLinearLayout(this, rv_client);
        // The adapter starts empty and is filled by replaceClients on each successful response.
        ArrayList<UserPatientListBean.DataBean> list = new ArrayList<>();
        adapter = new RvClientAdapter(this, list);
        adapter.setCallback(item -> onItemClick(item));
        rv_client.setAdapter(adapter);

        // 下拉刷新
        initRefreshLayout();
    }

    /**
     * 配置 SmartRefreshLayout：
     * <ul>
     *   <li>启用下拉刷新、禁用上拉加载</li>
     *   <li>回调 {@link #onRefreshRequested} 触发 requestAcData</li>
     * </ul>
     */
    private void initRefreshLayout() {
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        LayoutHelper.getInstance().configureRefreshLayout(refreshLayout);
        ClassicsHeader classicsHeader = (ClassicsHeader) findViewById(R.id.header);
        classicsHeader.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = (ClassicsFooter) findViewById(R.id.footer);
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off because the request sends no paging parameters and each response
        // replaces the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> onRefreshRequested(layout));
    }


    @Override
    public void requestAcData() {
        in_pro.setVisibility(View.VISIBLE);
        // Clearing leaves the request with no parameters, so nothing left from an earlier call is
        // sent.
        apiMap.clear();

        String str = ApiPaths.USER_PATIENT_LIST_API;
        requestDataSimple(apiMap, str, new ResponseCallback() {
            @Override
            public void onError(String msg) {
                // The refresh header is closed on failure as well; otherwise a pull-to-refresh
                // would keep spinning.
                refreshLayout.finishRefresh();
                showErrorView();
            }

            @Override
            public void onSuccess(String dataJson) {
                UserPatientListBean clientListBean = mGson.fromJson(dataJson, UserPatientListBean.class);
                List<UserPatientListBean.DataBean> list = clientListBean.getData();
                // Each response replaces the whole list, so a deleted patient disappears on the
                // next reload.
                adapter.replaceClients(list);
                refreshLayout.finishRefresh();
                // An empty result shows the empty view instead of the list.
                if (adapter.getItemCount() > 0) {
                    showDataView();
                }else {
                    showEmptyView();
                }
            }
        });
    }
}
