/*
 * Shows one consultation record. The record number comes from the launching intent through ARouter
 * injection and is sent to the order-detail endpoint. The response fills the header texts and the
 * medicine list. onCreate has to inject before requestAcData runs, because the request reads
 * patient_sn.
 */
package com.evbevel.health.ui.acMine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.constants2.ApiPaths;
import app.network.ResponseCallback;
import app.ui.helper.LayoutHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.evbevel.health.R;
import com.evbevel.health.base.BaseAppActivity;
import com.evbevel.health.bean.OrderDetailBean;
import com.evbevel.health.ui.adapter.RvChatOrderElecAdapter;

import java.util.ArrayList;
import java.util.List;

/** 电子问诊单详情页：诊断信息 + 处方药品列表 */
@Route(path = "/mine/ChatOrderElecActivity")
public class ChatOrderElecActivity extends BaseAppActivity {

    /** ARouter 注入：路由跳转时携带的问诊单号，用于请求详情接口 */
    @Autowired(name = "patient_sn")
    public String patient_sn;

    // ===== 顶部诊断信息文本 =====
    private TextView tv_patient_sn, tv_created_at, tv_user;                       // 问诊编号 / 创建时间 / 就诊人摘要
    private TextView tv_principal_action, tv_medical_history, tv_anamnesis;       // 主诉 / 病史 / 既往史
    private TextView tv_allergy, tv_pseudodiagnosis, tv_patient_suggest, tv_doctor_name; // 过敏史 / 疑似病名 / 医嘱 / 医生

    private View ll_medicine_empty;  // 处方为空占位
    private RecyclerView rv_medicine;
    private RvChatOrderElecAdapter rvAdapter;

    /** 外部路由打开入口 */
    public static void openActivity(Context context, String patient_sn) {
        // The route path and extra key here must match the @Route path and the @Autowired name.
        // With a different key, getStringExtra would return null and the detail request would be
        // sent without a number.
        ARouter.getInstance().build("/mine/ChatOrderElecActivity")
                .withString("patient_sn", patient_sn)
                .navigation();
    }

    @Override
    public void initView() {
        super.initView();
        tv_patient_sn = (TextView) findViewById(R.id.tv_patient_sn);
        tv_created_at = (TextView) findViewById(R.id.tv_created_at);
        tv_user = (TextView) findViewById(R.id.tv_user);
        tv_principal_action = (TextView) findViewById(R.id.tv_principal_action);
        tv_medical_history = (TextView) findViewById(R.id.tv_medical_history);
        tv_anamnesis = (TextView) findViewById(R.id.tv_anamnesis);
        tv_allergy = (TextView) findViewById(R.id.tv_allergy);
        tv_pseudodiagnosis = (TextView) findViewById(R.id.tv_pseudodiagnosis);
        tv_patient_suggest = (TextView) findViewById(R.id.tv_patient_suggest);
        tv_doctor_name = (TextView) findViewById(R.id.tv_doctor_name);
        ll_medicine_empty = (View) findViewById(R.id.ll_medicine_empty);
        rv_medicine = (RecyclerView) findViewById(R.id.rv_medicine);
        LayoutHelper.getInstance().setupLinearLayout(this, rv_medicine);
        ArrayList<OrderDetailBean.DataBean.MedicineListBean> rvData = new ArrayList<>();
        rvAdapter = new RvChatOrderElecAdapter(this, rvData);
        rv_medicine.setAdapter(rvAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_chat_order_elec);

        // Must come before requestAcData, which puts patient_sn into the request.
        ARouter.getInstance().inject(this);
        // statusBarDarkFont(false) keeps the status bar icons and text light on this screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

        initView();
        requestAcData();
    }

    /** 按 patient_sn 拉取电子问诊单详情 → 填诊断字段 + 刷新处方列表 */
    @Override
    public void requestAcData() {
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        // The only parameter is the record number injected from the intent.
        apiMap.put("patient_sn", patient_sn);
        String chat_id = ApiPaths.PATIENT_ORDER_DETAIL_API;
        requestDataSimple(apiMap, chat_id, new ResponseCallback() {
            @Override
            public void onError(String msg) {
                showErrorView();
            }

            @Override
            public void onSuccess(String dataJson) {
                OrderDetailBean detailBean = mGson.fromJson(dataJson, OrderDetailBean.class);
                OrderDetailBean.DataBean dataBean = detailBean.getData();
                // The number and date are shown with fixed label prefixes; the remaining fields
                // are set as returned.
                tv_patient_sn.setText("问诊单号：" + dataBean.getPatient_sn());
                tv_created_at.setText("日期：" + dataBean.getCreated_at());
                // The patient summary is built by joining the name, sex name and age with " · "
                // separators.
                String str = dataBean.getPatient_name() + " · " +
                        dataBean.getPatient_sex_name() + " · " +
                        dataBean.getPatient_age();
                tv_user.setText(str);
                tv_principal_action.setText(dataBean.getPrincipal_action());
                tv_medical_history.setText(dataBean.getMedical_history());
                tv_anamnesis.setText(dataBean.getAnamnesis());
                tv_allergy.setText(dataBean.getAllergy());
                tv_pseudodiagnosis.setText(dataBean.getPseudodiagnosis());
                tv_patient_suggest.setText(dataBean.getPatient_suggest());
                tv_doctor_name.setText(dataBean.getDoctor_name());
                List<OrderDetailBean.DataBean.MedicineListBean> medicine_list = dataBean.getMedicine_list();
                // A null and an empty medicine list are treated alike, showing the placeholder and
                // hiding the list.
                if (medicine_list == null || medicine_list.size() == 0) {
                    ll_medicine_empty.setVisibility(View.VISIBLE);
                    rv_medicine.setVisibility(View.GONE);
                } else {
                    ll_medicine_empty.setVisibility(View.GONE);
                    rv_medicine.setVisibility(View.VISIBLE);
                    // The adapter is only updated in this branch, so after an empty result its old
                    // items stay but are hidden.
                    rvAdapter.replaceMedicines(medicine_list);
                }
                // The data view is shown whether or not the medicine list is empty.
                showDataView();
            }
        });
    }
}
