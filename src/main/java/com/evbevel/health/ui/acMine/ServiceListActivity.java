/*
 * Lists the service cards whose status matches the status extra and lets the user activate cards
 * in the status "1" list. onCreate reads the status, registers for EventBus, builds the list and
 * pull-to-refresh, then loads data. Every load, refresh and load-more fetches one page of up to
 * 2000 cards and filters it on the client. Activating a card posts EVENT_SERVICE_ACTIVATED, which
 * this screen also receives and answers with a reload; selectedCard links a card tap to the
 * activation request.
 */
package com.evbevel.health.ui.acMine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.evbevel.health.bean.ServiceCarBean;
import com.evbevel.health.bean.ServiceListBean;
import com.evbevel.health.ui.adapter.RvServiceCardAdapter;
import com.evbevel.health.ui.dialog.DialogTipsSimple;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceListActivity extends BaseAppActivity {
    public RvServiceCardAdapter adapter;
    public RefreshLayout refreshLayout;
    /**
     * Holds the cards from the last load whose status equals the status extra; it is rebuilt in
     * place on each successful load and handed to the adapter.
     */
    public ArrayList<ServiceCarBean> serviceList;
    public String status;
    public DialogTipsSimple activateDialog;
    public ServiceCarBean selectedCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_list);

        // The status code picks the title and decides which cards are kept; each card's status
        // string is compared against it.
        status = getIntent().getStringExtra("status");

        // Registered before any request so the activation event is received; onDestroy unregisters
        // it to pair with this call.
        EventBus.getDefault().register(this);

        initView();

        requestAcData();
    }

    @Override
    public void initView() {
        super.initView();

        TextView titleView = findViewById(R.id.id_title_tv);
        // Codes "1" to "4" each get a title. Any other code gets the unknown-status title but
        // still filters the cards by that code.
        if (status.equals("1")) {
            titleView.setText("待激活");
        } else if (status.equals("2")) {
            titleView.setText("已失效");
        } else if (status.equals("3")) {
            titleView.setText("服务中");
        } else if (status.equals("4")) {
            titleView.setText("已到期");
        } else {
            titleView.setText("未知状态");
        }

        RecyclerView recyclerView = findViewById(R.id.id_recycle_view);
        LayoutHelper.getInstance().setupLinearLayout(this, recyclerView);

        serviceList = new ArrayList<>();
        // The adapter starts with its own empty list, and content arrives only through updateData.
        adapter = new RvServiceCardAdapter(this, new ArrayList<>());
        adapter.setCallback(this::onCardClick);
        recyclerView.setAdapter(adapter);

        initRefresh();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean event) {
        // Other event types are ignored; an activation, including one this screen started,
        // triggers a full reload.
        if (event.getEvent() == AppConstants.EVENT_SERVICE_ACTIVATED) {
            requestAcData();
        }
    }

    @Override
    public void requestAcData() {
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        apiMap.put("page", "1");
        // A single page of up to 2000 cards is requested, so any cards beyond that are not listed.
        apiMap.put("page_size", "2000");
        apiMap.put("use_has_next", "1");

        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                List<ServiceCarBean> list = mGson.fromJson(response, ServiceListBean.class).getData().getList();

                serviceList.clear();
                for (ServiceCarBean data : list) {
                    // This is a client-side filter. For status "1", a response of 5 cards with two
                    // in status "1" leaves serviceList with 2.
                    if (data.getStatus().equals(status)) {
                        serviceList.add(data);
                    }
                }

                adapter.updateData(serviceList);
                // Both refresh and load-more are finished here, since either gesture runs this
                // same request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // 设置空页面显示
                if (adapter.getItemCount() > 0) {
                    showDataView();
                } else {
                    showEmptyView();
                }
            }

            @Override
            public void onError(String message) {
                // showLoadError also stops both refresh animations so a failed pull does not keep
                // spinning.
                showLoadError();
            }
        };

        String url = ApiPaths.SERVICE_LIST_API;
        requestDataSimple(apiMap, url, responseCallback);
    }

    /**
     * Activates selectedCard, which onCardClick sets before the dialog opens; the list is reloaded
     * by the event posted on success, not here.
     */
    public final void activateCard() {
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        apiMap.put("order_product_id", selectedCard.getOrder_product_id());

        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                in_pro.setVisibility(View.GONE);
                showToast("激活成功");
                EventBus.getDefault().post(new EventBusBean(AppConstants.EVENT_SERVICE_ACTIVATED));
            }

            @Override
            public void onError(String message) {
                in_pro.setVisibility(View.GONE);
            }
        };

        String url = ApiPaths.SERVICE_ACTIVE_API;
        requestDataSimple(apiMap, url, responseCallback);
    }

    //region 功能方法

    /*
    初始化下拉刷新
     */
    public final void initRefresh() {
        // refreshLayout must be assigned here, inside initView, before requestAcData's callbacks
        // call finishRefresh on it.
        refreshLayout = findViewById(R.id.id_f_refresh_layout);
        LayoutHelper.getInstance().configureRefreshLayout(refreshLayout);

        ClassicsHeader refreshHeader = findViewById(R.id.id_f_header);
        // Hides the last-refresh time line in the header.
        refreshHeader.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(refreshHeader);

        ClassicsFooter refreshFooter = findViewById(R.id.id_f_footer);
        refreshLayout.setRefreshFooter(refreshFooter);

        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    public final void showLoadError() {
        in_pro.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showErrorView();
    }

    /**
     * Refresh and load-more both rerun the full load, since the data is fetched as one page.
     */
    public final void refresh() {
        requestAcData();
    }

    public final void loadMore() {
        requestAcData();
    }

    public final void showActivateDialog() {
        if (activateDialog == null) {
            activateDialog = new DialogTipsSimple(this);
            activateDialog.setListener(this::onActivateConfirm);
        }
        // Created once with its listener and reused; the message is set after each show.
        activateDialog.show();

        String message = "确认激活权益卡吗？";
        activateDialog.setMessage(message);
    }

    private void onActivateConfirm(Object obj) {
        View view = (View) obj;
        int id = view.getId();
        // Only the confirm button activates; the clicked view arrives as a plain Object.
        if (id == R.id.button_ok) {
            activateCard();
        }
    }
    //endregion

    //region events

    private void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadMore();
    }

    private void onCardClick(Object obj) {
        View view = (View) obj;
        // The adapter passes the tapped view, whose tag carries the card; the card is stored even
        // when no dialog follows.
        selectedCard = (ServiceCarBean) view.getTag();
        if (status.equals("1")) {
            // 可以激活
            showActivateDialog();
        }
    }
    //endregion

    //region 全局调用
    public static void openActivity(Context context, String status) {
        // The status extra must be set, because initView and the load filter both call equals on
        // it.
        Intent intent = new Intent(context, ServiceListActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }
    //endregion
}
