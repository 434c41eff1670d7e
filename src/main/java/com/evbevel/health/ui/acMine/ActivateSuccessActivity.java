/*
 * Shows the activated card's image, display code and its list of services, and handles a tap on a
 * service by asking the server which channel to use. The reply either opens a web page, hands off
 * to ConsultCallController for a dialog or call on this screen, or opens CallInfoActivity; the web
 * page and CallInfoActivity paths close this screen. The card data arrives under "dataBean" from
 * openWithData, and onCreate reads it before initView, which needs it.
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
import app.ui.helper.LayoutHelper;
import app.consult.ConsultCallController;

import com.bumptech.glide.Glide;
import com.evbevel.health.R;
import com.evbevel.health.base.BaseAppActivity;
import com.evbevel.health.bean.ActivateCarBean;
import com.evbevel.health.bean.ChannelCheckBean;
import com.evbevel.health.bean.ServiceCarBean;
import com.evbevel.health.ui.acActivity.WebActivity;
import com.evbevel.health.ui.acHome.CallInfoActivity;
import com.evbevel.health.ui.adapter.RvServiceCardAdapter;

import java.util.List;

public class ActivateSuccessActivity extends BaseAppActivity implements View.OnClickListener {

    public ActivateCarBean.DataBean dataBean;
    /**
     * Overwritten by each tap and read by checkChannel and its callback, so a second tap before
     * the reply changes which service the reply is applied to.
     */
    public ServiceCarBean selectedService;
    /**
     * Built once in onCreate after initView and used only on the HEHUAN path.
     */
    public ConsultCallController hehuanHelper;

    public static void openWithData(Context context, ActivateCarBean.DataBean dataBean) {
        Intent intent = new Intent(context, ActivateSuccessActivity.class);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }

    /**
     * The tapped view's tag must hold a ServiceCarBean; the cast throws otherwise.
     */
    private void onServiceSelected(Object sourceView) {
        View view = (View) sourceView;
        selectedService = (ServiceCarBean) view.getTag();
        //查询通道
        checkChannel();
    }

    /**
     * Sends the selected service's order_product_id; the overlay blocks further taps until the
     * reply or an error arrives.
     */
    public final void checkChannel() {

        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        apiMap.put("order_product_id", selectedService.getOrder_product_id());
        String url = ApiPaths.SERVICE_USE_CHECK_API;
        requestDataSimple(apiMap, url, new ResponseCallback() {
            @Override
            public void onError(String errorMsg) {
                in_pro.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String response) {
                in_pro.setVisibility(View.GONE);

                ChannelCheckBean checkBean = mGson.fromJson(response, ChannelCheckBean.class);
                ChannelCheckBean.DataBean data = checkBean.getData();

                // is_jump_h5 "1" opens the returned URL in a web page titled with the product
                // name; any other value falls through to the channel provider check.
                if (data.getIs_jump_h5().equals("1")) {
                    String productName = selectedService.getProduct_name();
                    String jumpUrl = data.getJump_h5_url();

                    WebActivity.startWeb(mActivity, productName, jumpUrl);
                } else {
                    // Any provider other than "HEHUAN" opens CallInfoActivity with the order
                    // product id.
                    if (data.getChannel_provider().equals("HEHUAN")) {

                        String isPop = data.getIs_hehuan_pop();
                        String needBind = data.getNeed_hehuan_bind();
                        String token = data.getHehuan_token();
                        // The pop flag, bind flag and token come straight from the reply and are
                        // passed on with the selected service.
                        hehuanHelper.configure(isPop, needBind, token, selectedService);
                        // Its dialog or call runs on this screen, so the screen stays open.
                        return;
                    } else {
                        CallInfoActivity.openActivity(mActivity, selectedService.getOrder_product_id());
                    }
                }

                finish();
            }
        });
    }

    public final void initHehuanHelper() {
        // Only the first call creates the controller; it is given the gPopBack view from this
        // layout.
        if (hehuanHelper == null) {
            View contentBody = findViewById(R.id.gPopBack);
            hehuanHelper = new ConsultCallController(mActivity, contentBody);
        }
    }

    @Override
    public void initView() {

        findViewById(R.id.iv_back).setOnClickListener(this);
        in_pro = findViewById(R.id.in_pro);
        in_pro.setOnTouchListener((v, event) -> true);

        ImageView cardImage = findViewById(R.id.iv_card);
        // Glide loads the card picture asynchronously into the image view.
        Glide.with(this).load(dataBean.getCard_pic()).into(cardImage);

        TextView codeText = findViewById(R.id.tvActivateCode);
        codeText.setText("激活码：" + dataBean.getShow_service_code());

        RecyclerView rvServices = findViewById(R.id.rvServices);
        LayoutHelper.getInstance().setupLinearLayout(this, rvServices);
        List<ServiceCarBean> serviceCarBeans = dataBean.getOrder_products();
        RvServiceCardAdapter serviceCardAdapter = new RvServiceCardAdapter(this, serviceCarBeans);
        // The adapter reports taps through this callback with the tapped view.
        serviceCardAdapter.setCallback((view) -> onServiceSelected(view));
        rvServices.setAdapter(serviceCardAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_activate_success);

        Intent intent = getIntent();
        // Null if the screen was started without the extra, in which case initView fails on its
        // first dataBean access.
        dataBean = (ActivateCarBean.DataBean) intent.getSerializableExtra("dataBean");

        initView();

        // Runs after initView, so the controller is in place before any service tap can reach
        // checkChannel.
        initHehuanHelper();
    }

    @Override
    public void onDestroy() {

        // Only the reference is dropped; nothing else is called on the controller.
        if (hehuanHelper != null) {
            hehuanHelper = null;
        }

        super.onDestroy();
    }
}
