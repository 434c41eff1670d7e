/*
 * Shows the user's service cards in three groups from a single list request, and sends taps on
 * them to activation or use. onCreate registers with EventBus, builds the three RecyclerViews,
 * creates the card lists and the ConsultCallController, and then calls requestAcData.
 * requestAcData sorts the cards by status into the lists and shows or hides each group. The click
 * handlers store the tapped card in selectedService, which activateCard and openCard then read. A
 * successful activation posts an event that this screen's own subscriber answers with a reload. A
 * bound-with-token event both reloads the list and starts a doctor call.
 */
package com.evbevel.health.ui.acMine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.constants2.AppConstants;
import app.constants2.ApiPaths;
import app.consult.ConsultCallController;
import app.network.ResponseCallback;
import app.ui.helper.LayoutHelper;

import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import android.util.Log;
import com.evbevel.health.R;
import com.evbevel.health.base.BaseAppActivity;
import com.evbevel.health.bean.ChannelCheckBean;
import com.evbevel.health.bean.EventBusBean;
import com.evbevel.health.bean.ServiceCarBean;
import com.evbevel.health.bean.ServiceListBean;
import com.evbevel.health.ui.acActivity.WebActivity;
import com.evbevel.health.ui.acHome.CallInfoActivity;
import com.evbevel.health.ui.adapter.RvServiceCardAdapter;
import com.evbevel.health.ui.dialog.DialogTipsSimple;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceListAllActivity extends BaseAppActivity implements View.OnClickListener{

    /**
     * Each adapter starts with its own empty list and later receives the matching card list
     * through updateData. The used cards open on tap, the unactivated cards ask for activation,
     * and the expired cards only record the selection.
     */
    public RvServiceCardAdapter usedAdapter,unactivatedAdapter,expiredAdapter;
    /**
     * These lists are rebuilt on every successful list response. They are created in initData, so
     * requestAcData must not run before initData.
     */
    public ArrayList<ServiceCarBean> usedList,unactivatedList,expiredList;

    public View usedGroupView,unactivatedGroupView,expiredGroupView;
    public RefreshLayout refreshLayout;
    public TextView countView;
    /**
     * Holds the number of status "2" cards in the last response. These cards are counted and shown
     * in countView but are put in no group.
     */
    public int activatingCount;
    //当前操作的权益卡
    public ServiceCarBean selectedService;
    /**
     * Created on first use in showActivateConfirm and then reused for every later activation
     * prompt.
     */
    public DialogTipsSimple tipsDialog;
    //呼叫 医疗通道
    public ConsultCallController channelPopup;

    //进入当前页面的通用方法
    public static void openActivity(Context pActivity) {
        Intent intent = new Intent(pActivity, ServiceListAllActivity.class);
        pActivity.startActivity(intent);
    }
    //数据初始化
    public final void initData() {
        usedList = new ArrayList<>();
        unactivatedList = new ArrayList<>();
        expiredList = new ArrayList<>();

        // The controller is built once against the fv_rx view. The bound-with-token handler and
        // the third-party branch of openCard both use it.
        if (channelPopup == null) {
            View decor_view = findViewById(R.id.fv_rx);
            channelPopup = new ConsultCallController(mActivity,decor_view);
        }

    }

    public final void initRefresh() {
        refreshLayout = findViewById(R.id.linearRefresh);
        LayoutHelper.getInstance().configureRefreshLayout(refreshLayout);

        ClassicsHeader mClassicsHeader = findViewById(R.id.mClassicHead);
        mClassicsHeader.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(mClassicsHeader);

        ClassicsFooter mClassicsFooter = findViewById(R.id.mClassicFoot);
        refreshLayout.setRefreshFooter(mClassicsFooter);
        // Pull-down runs the full list request again. The refresh indicator is closed in both the
        // success and the error callbacks.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    //视图初始化
    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.bv_all).setOnClickListener(this);
        countView = findViewById(R.id.tv_cnt);

        usedGroupView = findViewById(R.id.linearUsedGroup);
        // These local RecyclerView variables hide the card list fields of the same name. The card
        // lists themselves are created in initData.
        RecyclerView usedList = findViewById(R.id.rv_used);
        LayoutHelper.getInstance().setupLinearLayout(ServiceListAllActivity.this,usedList);
        ArrayList<ServiceCarBean> listData = new ArrayList<>();
        usedAdapter = new RvServiceCardAdapter(ServiceListAllActivity.this,listData);
        usedAdapter.setCallback(this::onOpenClick);
        usedList.setAdapter(usedAdapter);

        unactivatedGroupView = findViewById(R.id.linearUnactivateGroup);
        RecyclerView unactivatedList = findViewById(R.id.rv_unactivated);
        LayoutHelper.getInstance().setupLinearLayout(ServiceListAllActivity.this,unactivatedList);
        ArrayList<ServiceCarBean> listData2 = new ArrayList<>();
        unactivatedAdapter = new RvServiceCardAdapter(ServiceListAllActivity.this,listData2);
        unactivatedAdapter.setCallback(this::onActivateClick);
        unactivatedList.setAdapter(unactivatedAdapter);

        expiredGroupView = findViewById(R.id.linearExpiredGroup);
        RecyclerView expiredList = findViewById(R.id.rv_expired);
        LayoutHelper.getInstance().setupLinearLayout(ServiceListAllActivity.this,expiredList);
        ArrayList<ServiceCarBean> listData3 = new ArrayList<>();
        expiredAdapter = new RvServiceCardAdapter(ServiceListAllActivity.this,listData3);
        expiredAdapter.setCallback(this::onSelectCard);
        expiredList.setAdapter(expiredAdapter);

        initRefresh();
    }
    //释放资源
    @Override
    public void onDestroy() {

        if (channelPopup != null) {
            channelPopup = null;
        }

        // Undoes the register call in onCreate, so a closed screen no longer receives reload or
        // call events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    //页面的回调事件
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bv_all) {
            ServiceListActivity.openActivity(ServiceListAllActivity.this,"2");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_list_all);

        // The calls are ordered so that the views, lists and controller all exist before the first
        // response or event can reach them.
        EventBus.getDefault().register(this);
        initView();
        initData();

        requestAcData();
    }
    //监听业务推送
    // Ahead of HomeFragment's subscriber (posted on the main thread), so a bind made from this
    // screen starts its doctor call here only.
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    public void onEventMainThread(EventBusBean result) {
        int eValue = result.getEvent();

        if (eValue == AppConstants.EVENT_SERVICE_ACTIVATED) {
            requestAcData();
        } else if (eValue == AppConstants.EVENT_PATIENTS_BOUND_WITH_TOKEN) {
            // EventBus allows cancelEventDelivery only from a POSTING subscriber, so changing the
            // thread mode would make this call throw. The cancel stops the same event from
            // reaching lower-priority subscribers.
            EventBus.getDefault().cancelEventDelivery(result);
            requestAcData();

            // For EVENT_PATIENTS_BOUND_WITH_TOKEN the event value is the call id passed to the doctor call;
            // EVENT_SERVICE_ACTIVATED only reloads.
            String callUniqueId = result.getValue();
            channelPopup.startDoctorCall(callUniqueId);
        }
    }

    @Override
    public void requestAcData() {
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        apiMap.put("page","1");
        // Everything is fetched as one page of up to 2000 cards. onLoadMore loads nothing, so cards
        // past the first 2000 are not shown.
        apiMap.put("page_size","2000");
        // All three parameters are sent as strings, in the same way as the order_product_id in the
        // card requests.
        apiMap.put("use_has_next","1");

        requestDataSimple(apiMap, ApiPaths.SERVICE_LIST_API, new ResponseCallback() {
            @Override
            public void onError(String errorInfo) {
                refreshLayout.finishRefresh();
                showErrorView();
            }

            @Override
            public void onSuccess(String resultJson) {
                ServiceListBean listBean = mGson.fromJson(resultJson,ServiceListBean.class);
                List<ServiceCarBean> dataList = listBean.getData().getList();
                // The lists and the counter are reset first, so a reload replaces the old cards
                // instead of adding to them.
                usedList.clear();
                unactivatedList.clear();
                expiredList.clear();
                activatingCount = 0;

                // Example: cards with statuses 1, 2, 2, 3 give one unactivated card, one used card
                // and an activating count of 2, and the expired group is hidden. Any other status
                // value is dropped.
                for (ServiceCarBean scb : dataList) {
                    String cardStatus = scb.getStatus();
                    if (cardStatus.equals("1")) {
                        unactivatedList.add(scb);
                    } else if (cardStatus.equals("2")) {
                        activatingCount++;
                    } else if (cardStatus.equals("3")) {
                        usedList.add(scb);
                    } else if (cardStatus.equals("4")) {
                        expiredList.add(scb);
                    }
                }

                countView.setText(String.valueOf(activatingCount));
                // When a group comes back empty it is only hidden, and its adapter keeps the cards
                // from the earlier load.
                if (usedList.size() > 0) {
                    usedAdapter.updateData(usedList);
                    usedGroupView.setVisibility(View.VISIBLE);
                } else {
                    usedGroupView.setVisibility(View.GONE);
                }

                if (unactivatedList.size() > 0) {
                    unactivatedAdapter.updateData(unactivatedList);
                    unactivatedGroupView.setVisibility(View.VISIBLE);
                } else {
                    unactivatedGroupView.setVisibility(View.GONE);
                }

                if (expiredList.size() > 0) {
                    expiredAdapter.updateData(expiredList);
                    expiredGroupView.setVisibility(View.VISIBLE);
                } else {
                    expiredGroupView.setVisibility(View.GONE);
                }

                refreshLayout.finishRefresh();
                // This checks the raw response size, so a response that holds only status "2"
                // cards still shows the data view, with all three groups hidden.
                if (dataList.size() > 0) {
                    showDataView();
                } else {
                    showEmptyView();
                }
            }
        });
    }
    //下拉刷新接口
    private void onRefresh(RefreshLayout refreshLayout) {
        requestAcData();
    }
    //上拉加载接口:记录日志并结束加载
    private void onLoadMore(RefreshLayout refreshLayout) {
        Log.d(Tag,"没有下拉");
        // Finishing at once stops the footer from staying in its loading state, because no further
        // page is ever requested.
        refreshLayout.finishLoadMore();
    }

    //立即使用
    private void onOpenClick(Object desView) {
        View openView = (View) desView;
        // The adapter hands over the tapped view, and that view's tag holds the card bean. The
        // bean is stored so that the asynchronous callbacks that follow can read it.
        selectedService = (ServiceCarBean) openView.getTag();

        openCard();
    }
    /**
     * 激活(待激活的进行动作)
     */
    private void onActivateClick(Object desView) {
        View openView = (View) desView;
        selectedService = (ServiceCarBean) openView.getTag();

        // Activation waits until the dialog is confirmed. onDialogConfirm then calls activateCard,
        // which reads the card stored on the line above.
        showActivateConfirm();
    }
    private void onSelectCard(Object desView) {
        View openView = (View) desView;
        // Expired cards only update selectedService and start no request.
        selectedService = (ServiceCarBean) openView.getTag();
    }
    public final void activateCard() {
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        // This reads selectedService, which must have been set by onActivateClick before the
        // dialog was confirmed.
        apiMap.put("order_product_id",selectedService.getOrder_product_id());

        requestDataSimple(apiMap, ApiPaths.SERVICE_ACTIVE_API, new ResponseCallback() {
            @Override
            public void onError(String errorInfo) {
                in_pro.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String resultJson) {
                in_pro.setVisibility(View.GONE);

                // The event sent below carries EVENT_SERVICE_ACTIVATED, which onEventMainThread
                // answers with requestAcData, so the activated card is reloaded under its new
                // status.
                showToast("激活成功");
                //通知列表刷新
                EventBus.getDefault().post(new EventBusBean(AppConstants.EVENT_SERVICE_ACTIVATED));
            }
        });
    }

    //确定(立刻动作 或 取消)
    private void onDialogConfirm(Object desView) {
        View cView = (View) desView;
        int dialogId = cView.getId();
        // Only the OK button starts activation. Any other view id closes nothing here and sends no
        // request.
        if (dialogId == R.id.button_ok) {
            activateCard();
        }
    }

    //检查并使用权益卡
    public final void openCard() {
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        // This uses the card stored by onOpenClick. The check response decides which of the three
        // destinations opens.
        apiMap.put("order_product_id",selectedService.getOrder_product_id());

        requestDataSimple(apiMap, ApiPaths.SERVICE_USE_CHECK_API, new ResponseCallback() {
            @Override
            public void onError(String errorInfo) {
                in_pro.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String resultJson) {
                in_pro.setVisibility(View.GONE);
                ChannelCheckBean checkBean = mGson.fromJson(resultJson,ChannelCheckBean.class);
                ChannelCheckBean.DataBean cData = checkBean.getData();
                String isJumpH5 = cData.getIs_jump_h5();
                // When the flag is "1", the card opens as a web page titled with the product name,
                // and the provider fields are ignored.
                if (isJumpH5.equals("1")) {
                    //直接跳H5页面
                    String pkName = selectedService.getProduct_name();
                    String jumpUrl = cData.getJump_h5_url();
                    WebActivity.startWeb(mActivity,pkName,jumpUrl);
                } else {

                    String channelProvider = cData.getChannel_provider();
                    // For the HEHUAN provider the pop, bind and token strings go unchanged to the
                    // controller, together with the selected card. Every other provider opens the
                    // call info screen for the card's order product id.
                    if (channelProvider.equals("HEHUAN")) {
                        //是否需要弹窗
                        String needPopBool = cData.getIs_hehuan_pop();
                        //是否需要绑定
                        String needBindBool = cData.getNeed_hehuan_bind();
                        //通道 token
                        String channelToken = cData.getHehuan_token();
                        channelPopup.configure(needPopBool,needBindBool,channelToken,selectedService);

                    } else {
                        CallInfoActivity.openActivity(mActivity,selectedService.getOrder_product_id());
                    }
                }
            }
        });
    }
    public final void showActivateConfirm() {
        if (tipsDialog == null) {
            tipsDialog = new DialogTipsSimple(this);
            tipsDialog.setListener(this::onDialogConfirm);
        }
        // The message is set each time, after show, on the same reused dialog.
        tipsDialog.show();
        tipsDialog.setMessage("确认激活权益卡吗？");
    }
}
