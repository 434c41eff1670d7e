/*
 * Shows the account page: the user name and company from the user info API, with stored
 * preferences as a fallback, a version label, and rows that open other screens. On the first
 * onCreateView, initStateViews binds the views and click listeners, initVersion creates the shared
 * params map and Gson, and onRetry then starts the request. That order matters, because onRetry
 * and logout both use params and gson. Logging out goes through a confirm dialog whose OK button
 * calls logout. While the view exists, EventBus delivers user name changes.
 */
package com.evbevel.health.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.constants2.ApiPaths;
import app.constants2.AppConstants;
import app.network.ApiConfig;
import app.network.ResponseCallback;
import app.ui.helper.LayoutHelper;
import app.ui.helper.PrefsHelper;

import com.google.gson.Gson;
import com.evbevel.health.R;
import com.evbevel.health.base.BaseFragment;
import com.evbevel.health.bean.EventBusBean;
import com.evbevel.health.bean.UserInfoBean;
import com.evbevel.health.ui.acActivity.LoginActivity;
import com.evbevel.health.ui.acMine.AboutActivity;
import com.evbevel.health.ui.acMine.ActivateActivity;
import com.evbevel.health.ui.acMine.ChatOrderActivity;
import com.evbevel.health.ui.acMine.ClientActivity;
import com.evbevel.health.ui.acMine.InfoActivity;
import com.evbevel.health.ui.acMine.ServiceListAllActivity;
import com.evbevel.health.ui.acMine.SettingsActivity;
import com.evbevel.health.ui.dialog.DialogTipsSimple;

import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    public DialogTipsSimple tipsDialog;

    public TextView usernameView, companyView, versionView;

    public TreeMap<String, String> params;

    public Gson gson;

    /**
     * The argument is cast to View, so the dialog listener must pass the clicked view. Only
     * button_ok starts logout, and any other id is ignored.
     */
    private void onDialogClick(Object view) {
        View v = (View) view;
        switch (v.getId()) {
            case R.id.button_ok:
                logout();
                break;
        }
    }

    @Override
    public void initStateViews() {
        // progressView is inherited from BaseFragment and shown during each request. versionName
        // is both a click target here and the text label bound below.
        progressView = rootView.findViewById(R.id.rlState);
        rootView.findViewById(R.id.userInfo).setOnClickListener(this);
        rootView.findViewById(R.id.serviceContact).setOnClickListener(this);
        rootView.findViewById(R.id.chatOrder).setOnClickListener(this);
        rootView.findViewById(R.id.customer).setOnClickListener(this);
        rootView.findViewById(R.id.myActivateBar).setOnClickListener(this);
        rootView.findViewById(R.id.aboutBar).setOnClickListener(this);
        rootView.findViewById(R.id.logoutBtn).setOnClickListener(this);
        rootView.findViewById(R.id.versionName).setOnClickListener(this);
        usernameView = rootView.findViewById(R.id.infoUsername);
        companyView = rootView.findViewById(R.id.infoCompany);
        versionView = rootView.findViewById(R.id.versionName);
    }

    @Override
    public void onRetry() {
        progressView.setVisibility(View.VISIBLE);
        // params is one map shared by every request in this fragment, so it is cleared first. The
        // user info call sends no parameters, and the map only exists after initVersion has run.
        params.clear();
        String api = ApiPaths.USER_INFO_API;
        baseActivity.requestDataSimple(params, api, new ResponseCallback() {
            @Override
            public void onError(String msg) {
                progressView.setVisibility(View.GONE);
                // Fall back to the locally stored user info
                String name = PrefsHelper.getInstance().getString(baseActivity,
                        AppConstants.ACTION_LOGIN, AppConstants.KEY_USERNAME);
                String company = PrefsHelper.getInstance().getString(baseActivity,
                        AppConstants.ACTION_LOGIN, AppConstants.KEY_COMPANY_NAME);

                usernameView.setText(name);
                companyView.setText(company);
            }

            @Override
            public void onSuccess(String object) {
                progressView.setVisibility(View.GONE);
                // The response body is parsed into UserInfoBean, and its nested data object
                // supplies both labels.
                UserInfoBean infoBean = gson.fromJson(object, UserInfoBean.class);
                UserInfoBean.DataBean data = infoBean.getData();
                usernameView.setText(data.getUsername());
                companyView.setText(data.getCompany_name());
            }
        });
    }

    public final void initVersion() {
        // Allocating params and gson here is why initVersion must precede onRetry in onCreateView.
        params = new TreeMap<>();
        gson = new Gson();
        String version = LayoutHelper.getInstance().getVersionName(baseActivity);
        // When the test host is in use, the label gets an extra suffix after the version name.
        if (ApiConfig.getInstance().isUseTestHost()) {
            versionView.setText("版本号 v" + version + "(内测)");
        } else {
            versionView.setText("版本号 v" + version);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.userInfo) {
            InfoActivity.openActivity(baseActivity);
        } else if (id == R.id.serviceContact) {
            ServiceListAllActivity.openActivity(baseActivity);
        } else if (id == R.id.chatOrder) {
            ChatOrderActivity.openActivity(baseActivity);
        } else if (id == R.id.customer) {
            ClientActivity.openActivity(baseActivity);
        } else if (id == R.id.myActivateBar) {
            ActivateActivity.openActivity(baseActivity);
        } else if (id == R.id.aboutBar) {
            AboutActivity.openActivity(baseActivity);
        } else if (id == R.id.logoutBtn) {
            showLogoutDialog();
        } else if (id == R.id.versionName) {
            // Tapping the version label opens settings only while the test host is active. On the
            // normal host the tap does nothing.
            if (ApiConfig.getInstance().isUseTestHost()) {
                SettingsActivity.openActivity(baseActivity);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives view recreation, so inflation and setup run only the first time and
        // later calls return the same view. Registering runs on every call, as onDestroyView
        // unregisters.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine, container, false);
            initStateViews();
            initVersion();
            onRetry();
        }
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Runs on the main thread because it updates a view. Only EVENT_USERNAME_SAVED is handled, and
     * its value becomes the shown user name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean messageEvent) {
        if (messageEvent.getEvent() == AppConstants.EVENT_USERNAME_SAVED) {
            String name = messageEvent.getValue();
            usernameView.setText(name);
        }
    }

    /**
     * Both callbacks hide the spinner and call reLogin, so the login screen follows whether or not
     * the logout request succeeds.
     */
    public final void logout() {
        progressView.setVisibility(View.VISIBLE);
        params.clear();
        String api = ApiPaths.LOGOUT_API;
        baseActivity.requestDataSimple(params, api, new ResponseCallback() {
            @Override
            public void onError(String msg) {
                progressView.setVisibility(View.GONE);
                LoginActivity.reLogin(baseActivity);
            }

            @Override
            public void onSuccess(String object) {
                progressView.setVisibility(View.GONE);
                LoginActivity.reLogin(baseActivity);
            }
        });
    }

    public final void showLogoutDialog() {
        // The dialog and its listener are created on the first tap and reused afterwards. The
        // message is set after show on every call.
        if (tipsDialog == null) {
            tipsDialog = new DialogTipsSimple(baseActivity);
            tipsDialog.setListener(this::onDialogClick);
        }
        tipsDialog.show();
        tipsDialog.setMessage("退出登录");
    }

}
