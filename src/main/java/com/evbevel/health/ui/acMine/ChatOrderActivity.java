/*
 * Shows a paged list of consultation orders from the order-list endpoint, filtered by a status id
 * and a patient id that are sent with every request. A pull-to-refresh or a filter change resets
 * page to 1, and that response replaces the list. Load-more increments page and appends the
 * result, and a failed load-more steps page back. Both filters share one ChoicePopup and one
 * choice list: whichever opener ran last sets selectType, and that value tells the popup callbacks
 * which label, id and arrow to update. Tapping a row reads the order from the clicked view's tag
 * and opens either the detail screen or a web playback page.
 */
package com.evbevel.health.ui.acMine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.constants2.ApiPaths;
import app.network.ResponseCallback;
import app.ui.helper.AnimationHelper;
import app.ui.helper.ChoiceHelper;
import app.ui.helper.LayoutHelper;
import app.ui.popup.ChoicePopup;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.evbevel.health.R;
import com.evbevel.health.base.BaseAppActivity;
import com.evbevel.health.bean.ChoseBean;
import com.evbevel.health.bean.OrderListBean;
import com.evbevel.health.bean.UserPatientListBean;
import com.evbevel.health.ui.acActivity.WebActivity;
import com.evbevel.health.ui.adapter.RvChatOrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 问诊记录页：
 * <ul>
 *   <li>分页列表展示问诊订单，支持下拉刷新、上拉加载</li>
 *   <li>支持按 {@code status}（状态）、{@code patient_id}（就诊人）两维过滤</li>
 *   <li>两种过滤共用一个弹窗（{@link #selectType}=0 状态 / 1 就诊人）</li>
 *   <li>列表项可跳转电子病历（{@code ChatOrderElecActivity}）/视频回放（{@code WebActivity}）</li>
 * </ul>
 */
public class ChatOrderActivity extends BaseAppActivity implements View.OnClickListener {

    // —— 过滤条件 ——
    private String statusId = "";     // 当前状态 id；"" = 全部
    private String patientId = "";    // 当前就诊人 id；"" = 全部
    /** 过滤类型：0=状态过滤；1=就诊人过滤。由点击的筛选入口决定，决定回填哪个 TextView */
    private String selectType;
    /** 当前请求页码 */
    private int page = 1;

    // ========== 列表、刷新与弹窗回调 ==========
    private void onRefreshRequested(RefreshLayout layout) { reloadFirstPage(); }
    private void onLoadMoreRequested(RefreshLayout layout) { loadNextPage(); }
    /**
     * The adapter passes the clicked child view, not the row. Its id picks the action and its tag
     * must hold the row's ListBean. Clicks on any other id fall through and do nothing.
     */
    private void onItemClick(Object item) {
        View view = (View) item;
        int id = view.getId();
        OrderListBean.DataBean.ListBean data = (OrderListBean.DataBean.ListBean) view.getTag();
        if (id == R.id.case_view) {
            String sn = data.getPatient_sn();
            ChatOrderElecActivity.openActivity(mActivity, sn);
            return;
        }
        if (id == R.id.video_view) {
            String url = data.getVideo_url();
            WebActivity.startWeb(mActivity, "问诊回放", url);
            return;
        }
    }
    /**
     * Only the filter named by selectType changes; the other filter keeps its id, so both combine
     * in the next request. The reload starts at page 1 because the pages already loaded were
     * fetched with the old filter.
     */
    private void onChoiceSelected(Object item) {
        ChoseBean choice = (ChoseBean) item;
        String name = choice.getName();
        String id = choice.getId();
        if (selectType.equals("0")) {
            statusText.setText(name);
            statusId = id;
        } else {
            patientText.setText(name);
            patientId = id;
        }
        reloadFirstPage();
    }
    /**
     * Runs when the popup is dismissed. It undoes the rotateForward done by showStatusFilter or
     * loadPatients on the arrow of whichever filter opened the popup.
     */
    private void resetArrow(Object item) {
        if (selectType.equals("0")) {
            AnimationHelper.getInstance().rotateBackward(statusArrow);
            return;
        }
        AnimationHelper.getInstance().rotateBackward(patientArrow);
    }

    // —— 列表与下拉刷新 ——
    private RvChatOrderAdapter adapter;
    private RefreshLayout refreshLayout;

    // —— 过滤条件 UI 引用 ——
    private View anchorView, popupContainer;   // 弹窗定位锚点 / 弹窗容器
    private TextView statusText, patientText;  // 状态/就诊人展示文本
    private ImageView statusArrow, patientArrow; // 下拉箭头（弹窗显示/关闭时旋转）
    private ChoicePopup filterPopup;           // 过滤弹窗
    /** 过滤可选项（就诊人、或由 ChoiceHelper 构建的状态项） */
    private ArrayList<ChoseBean> patientChoices = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();

        anchorView = findViewById(R.id.line_top);
        popupContainer = findViewById(R.id.ll_main_doctor);
        // Both filter rows share this activity as listener, and onClick tells them apart by view
        // id.
        findViewById(R.id.ll_state).setOnClickListener(this);
        findViewById(R.id.ll_patient).setOnClickListener(this);
        statusText = (TextView) findViewById(R.id.tv_state);
        statusArrow = (ImageView) findViewById(R.id.iv_state);
        patientText = (TextView) findViewById(R.id.tv_patient);
        patientArrow = (ImageView) findViewById(R.id.iv_patient);

        RecyclerView rv_chat = (RecyclerView) findViewById(R.id.rv_chat);
        LayoutHelper.getInstance().setupLinearLayout(this, rv_chat);
        // The adapter starts empty; the first requestAcData response fills it through
        // replaceOrders.
        ArrayList<OrderListBean.DataBean.ListBean> list = new ArrayList<>();
        adapter = new RvChatOrderAdapter(this, list);
        adapter.setCallback(item -> onItemClick(item));
        rv_chat.setAdapter(adapter);

        initRefreshLayout();
    }

    /** 初始化 SmartRefreshLayout：下拉刷新 / 上拉加载 */
    private void initRefreshLayout() {
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        LayoutHelper.getInstance().configureRefreshLayout(refreshLayout);
        ClassicsHeader classicsHeader = (ClassicsHeader) findViewById(R.id.header);
        // Hides the header's last-refresh-time text.
        classicsHeader.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = (ClassicsFooter) findViewById(R.id.footer);
        refreshLayout.setRefreshFooter(classicsFooter);
        // Refresh resets to page 1 and load-more advances one page; both go through requestAcData.
        refreshLayout.setOnRefreshListener(layout -> onRefreshRequested(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMoreRequested(layout));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_state) {
            showStatusFilter();     // 状态
        } else if (id == R.id.ll_patient) {
            loadPatients();         // 就诊人：需先拉接口
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_chat_order);
        // initView must run before the first request, because the response callback uses adapter
        // and refreshLayout.
        initView();
        requestAcData();
    }

    /** 重置到第一页并刷新（过滤条件变化时） */
    private void reloadFirstPage() {
        // page must be set before the request, since requestAcData sends it and onSuccess uses
        // page == 1 to choose between replacing and appending.
        page = 1;
        requestAcData();
    }

    /** 加载下一页 */
    private void loadNextPage() {
        // Incremented before the request. If the request fails, finishRequestWithError decrements
        // it, so with page 3 failing, page returns to 2 and the next scroll asks for 3 again.
        page++;
        requestAcData();
    }

    // ========== 数据加载 ==========

    @Override
    public void requestAcData() {
        in_pro.setVisibility(View.VISIBLE);
        // apiMap is shared with loadPatients, so it is cleared and refilled on every call.
        apiMap.clear();
        apiMap.put("page", String.valueOf(page));
        apiMap.put("page_size", "20");
        apiMap.put("use_has_next", "1");
        // Both filter values are always sent, as empty strings when no filter is chosen.
        apiMap.put("status", statusId);
        apiMap.put("patient_id", patientId);
        String path = ApiPaths.PATIENT_ORDER_LIST_API;
        requestDataSimple(apiMap, path, new ResponseCallback() {
            @Override
            public void onError(String msg) {
                finishRequestWithError();
            }

            @Override
            public void onSuccess(String dataJson) {
                OrderListBean bean = mGson.fromJson(dataJson, OrderListBean.class);
                OrderListBean.DataBean data = bean.getData();
                List<OrderListBean.DataBean.ListBean> list = data.getList();
                String hasNext = data.getHas_next();
                // On the first page the rows are replaced and the refresh header is closed; on
                // later pages the rows are appended and the footer is closed.
                if (page == 1) {
                    adapter.replaceOrders(list);
                    refreshLayout.finishRefresh();
                } else {
                    adapter.appendOrders(list);
                    refreshLayout.finishLoadMore();
                }
                // 依据 has_next 决定是否允许继续加载
                boolean enable = "1".equals(hasNext);
                // Any has_next other than the string "1", including null, disables load-more at
                // the last page. The next response with has_next "1", for example after a refresh,
                // enables it again.
                refreshLayout.setEnableLoadMore(enable);

                // Checked after the update, so an empty page 2 still shows the earlier rows; only
                // an empty first page leads to the empty view.
                if (adapter.getItemCount() > 0) {
                    showDataView();
                } else {
                    showEmptyView();
                }
            }
        });
    }

    /** 统一处理刷新/加载失败 */
    private void finishRequestWithError() {
        in_pro.setVisibility(View.GONE);
        // A failed first page shows the error view. A failed later page keeps the rows already
        // shown and only rolls page back.
        if (page == 1) {
            refreshLayout.finishRefresh();
            showErrorView();
            return;
        }
        refreshLayout.finishLoadMore();
        page--;
    }

    // ========== 就诊人列表（点"就诊人"筛选时） ==========

    /**
     * 加载就诊人列表（USER_PATIENT_LIST_API）：
     * <ul>
     *   <li>"全部患者"置顶（id=""）</li>
     *   <li>其余为 {姓名，性别，年龄}，选中后回填 patientText + patientId，并 reloadFirstPage()</li>
     * </ul>
     */
    private void loadPatients() {
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        String path = ApiPaths.USER_PATIENT_LIST_API;
        requestDataSimple(apiMap, path, new ResponseCallback() {
            @Override
            public void onError(String msg) {
                // On failure the popup is not opened and the arrow is not rotated, so the filter
                // stays as it was.
                in_pro.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String dataJson) {
                in_pro.setVisibility(View.GONE);
                AnimationHelper.getInstance().rotateForward(patientArrow);
                // The same list also backs the status filter, so it is rebuilt each time the
                // patient filter opens.
                patientChoices.clear();
                patientChoices.add(new ChoseBean("全部患者", ""));
                UserPatientListBean bean = mGson.fromJson(dataJson, UserPatientListBean.class);
                List<UserPatientListBean.DataBean> list = bean.getData();
                for (UserPatientListBean.DataBean client : list) {
                    // Each label joins the masked name, sex name and age with full-width commas;
                    // the patient id becomes the choice id that is sent as patient_id.
                    String name = client.getEncrypt_patient_name() + "，" + client.getSex_name() + "，" + client.getAge();
                    ChoseBean choice = new ChoseBean(name, client.getPatient_id());
                    patientChoices.add(choice);
                }
                String current = patientText.getText().toString();
                // selectType is set just before showing, so the popup callbacks update the patient
                // label, id and arrow.
                selectType = "1";
                showFilterPopupWith(current);
            }
        });
    }

    /**
     * 显示状态过滤弹窗（选项由 ChoiceHelper 构建）
     */
    private void showStatusFilter() {
        AnimationHelper.getInstance().rotateForward(statusArrow);
        // The status options are copied into the shared choice list, replacing any patient entries
        // left from an earlier open.
        ArrayList<ChoseBean> list = ChoiceHelper.getInstance().buildStatusChoices();
        patientChoices.clear();
        patientChoices.addAll(list);
        String current = statusText.getText().toString();
        selectType = "0";
        showFilterPopupWith(current);
    }

    /** 给过滤弹窗设置数据并显示，弹窗首次使用时创建 */
    private void showFilterPopupWith(String current) {
        // The popup is created once. Its listeners read selectType when they fire, which lets this
        // one instance serve both filters.
        if (filterPopup == null) {
            filterPopup = new ChoicePopup(this);
            filterPopup.setOnChoiceListener(item -> onChoiceSelected(item));
            filterPopup.setOnDismissListener(item -> resetArrow(item));
            filterPopup.setContainer(popupContainer);
        }
        filterPopup.show(anchorView, patientChoices, current, "2");
    }

    /** 打开本页面 */
    public static void openActivity(Context context) {
        // Starts with no extras; filters begin empty and page at 1.
        context.startActivity(new Intent(context, ChatOrderActivity.class));
    }
}
