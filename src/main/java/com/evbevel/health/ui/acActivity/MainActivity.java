/*
 * Hosts the bottom-tab shell: home, device and mine fragments are added once, hidden, then shown
 * one at a time by tag, while the mall tab fetches a page URL and opens it in WebActivity. On
 * start it either shows a record hint (startType "1") or loads system config and, on tablets, runs
 * the update chain: storage permission, install-unknown-apps permission, then a version check that
 * may show a download dialog. Permission results, the tips dialog and the settings screen all loop
 * back into checkInstallPermission. Back must be pressed twice to exit.
 */
package com.evbevel.health.ui.acActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.constants2.AppConstants;
import app.constants2.ApiPaths;
import app.network.ResponseCallback;
import app.ui.helper.LayoutHelper;
import app.ui.helper.PermissionHelper;
import app.ui.helper.PrefsHelper;
import app.update.core.ApkInstaller;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.evbevel.health.R;
import com.evbevel.health.base.BaseAppActivity;
import com.evbevel.health.bean.AppVersionBean;
import com.evbevel.health.bean.DicBean;
import com.evbevel.health.bean.SysConfigBean;
import com.evbevel.health.ui.dialog.DialogDown;
import com.evbevel.health.ui.dialog.DialogMsgSimple;
import com.evbevel.health.ui.dialog.DialogTips;
import com.evbevel.health.ui.fragment.DeviceFragment;
import com.evbevel.health.ui.fragment.HomeFragment;
import com.evbevel.health.ui.fragment.MineFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Main activity for application entry.
 */
public class MainActivity extends BaseAppActivity {

    /**
     * Tab label and icon views captured when each tab view is inflated; updateTabStyle recolours
     * them on every switch, so they must exist before initFragments runs.
     */
    public TextView deviceText;
    public TextView homeText;
    public TextView mineText;
    public ImageView deviceIcon;
    public ImageView homeIcon;
    public ImageView mineIcon;
    public FragmentManager fragmentManager;
    /**
     * Fragment tags, also used as the keys passed to selectTab; findFragmentByTag uses them to
     * find the same fragments again after the activity is recreated.
     */
    public String homeTag = "0";
    public String deviceTag = "1";
    public String mineTag = "2";
    public DialogTips tipsDialog;
    /**
     * Set by showPermissionTips: "0" after a storage denial, so OK re-requests storage; "1" for
     * the install prompt, so OK opens the unknown-sources settings.
     */
    public String tipsType;
    /**
     * Request codes that route results back: installPermissionCode through onActivityResult,
     * storagePermissionCode through onRequestPermissionsResult.
     */
    public int installPermissionCode = 200;
    public int storagePermissionCode = 201;
    /**
     * Entries 0 and 1 are checked separately in checkInstallPermission and read back as
     * grantResults[0] and grantResults[1].
     */
    public String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * True during the two seconds after a first back press; a second press while it is true exits.
     */
    public boolean exitPending;
    public DialogMsgSimple recordHintDialog;

    /**
     * Returns true only when the permission is already granted. Otherwise it requests every entry
     * of storagePermissions, not just the one checked, and returns false; the outcome arrives
     * later in onRequestPermissionsResult.
     */
    public final boolean checkPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, storagePermissions, requestCode);
            return false;
        }

        return true;
    }

    public final void checkInstallPermission() {
        // Because && short-circuits, a missing first permission triggers one request and the
        // second is not checked; the chain resumes from onRequestPermissionsResult once both are
        // granted.
        if (checkPermission(storagePermissions[0], storagePermissionCode) && checkPermission(storagePermissions[1], storagePermissionCode)) {
            // With storage granted, the version check runs only if the app may install packages;
            // otherwise the tips dialog leads the user to the settings screen.
            if (PermissionHelper.getInstance().canInstallPackages(this)) {
                checkAppVersion();
            } else {
                showPermissionTips("APP升级安装应用权限", "安装应用权限", "安装应用未知来源");
            }

        }
    }

    public final View createDeviceTab() {
        // Inflated without a parent because TabLayout attaches it as the tab's custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_device, null);

        deviceText = view.findViewById(R.id.tv_device);
        deviceIcon = view.findViewById(R.id.iv_device);

        view.setOnClickListener(v -> onDeviceTabClick(v));

        return view;
    }

    public final View createHomeTab() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_home, null);

        homeText = view.findViewById(R.id.tv_home);
        homeIcon = view.findViewById(R.id.iv_home);
        view.setOnClickListener(v -> onHomeTabClick(v));
        return view;
    }

    /**
     * Unlike the other tabs, the mall tab keeps no view references in fields and never takes the
     * selected style; its click starts a network request rather than a fragment switch.
     */
    public final View createMallTab() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_mall, null);

        TextView title = view.findViewById(R.id.tv_mall);
        ImageView icon = view.findViewById(R.id.iv_mall);

        view.setOnClickListener(v -> onMallClick(v));
        return view;
    }

    public final View createMineTab() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_mine, null);

        mineText = view.findViewById(R.id.tv_mine);
        mineIcon = view.findViewById(R.id.iv_mine);

        view.setOnClickListener(v -> onMineTabClick(v));

        return view;
    }

    public final void initFragments() {
        fragmentManager = getSupportFragmentManager();

        // Each fragment is looked up by tag first, so fragments the FragmentManager restored after
        // recreation are reused rather than added a second time.
        Fragment fragment = fragmentManager.findFragmentByTag(homeTag);
        Fragment deviceFragment = fragmentManager.findFragmentByTag(deviceTag);
        Fragment mineFragment = fragmentManager.findFragmentByTag(mineTag);

        if (fragment == null) {
            fragment = new HomeFragment();
        }

        if (deviceFragment == null) {
            deviceFragment = new DeviceFragment();
        }

        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }

        FragmentTransaction ft =  fragmentManager.beginTransaction();

        // New fragments are added hidden; the visible one is chosen afterwards by selectTab.
        if (!fragment.isAdded()) {
            ft.add(R.id.home_content, fragment, homeTag);
            ft.hide(fragment);
        }


        if (!deviceFragment.isAdded()) {
            ft.add(R.id.home_content, deviceFragment, deviceTag);
            ft.hide(deviceFragment);
        }

        if (!mineFragment.isAdded()) {
            ft.add(R.id.home_content, mineFragment, mineTag);
            ft.hide(mineFragment);
        }

        // When all three were restored the transaction is empty and nothing is committed.
        if (!ft.isEmpty()) {
            ft.commit();
            // Runs the adds synchronously so the findFragmentByTag calls in switchFragment,
            // reached through selectTab just below, see the new fragments instead of null.
            fragmentManager.executePendingTransactions();
        }

        // Always starts on home, including after recreation.
        selectTab(homeTag);
    }

    /**
     * Button handler for the tips dialog; receives the clicked view.
     */
    private void onTipsClick(Object obj) {
        int viewId = ((View) obj).getId();


        if (viewId == R.id.button_ok) {

            // Type "0" re-runs the chain, which asks for storage again; type "1" opens the
            // unknown-sources settings, whose return arrives in onActivityResult with
            // installPermissionCode.
            if (tipsType.equals("0")) {
                checkInstallPermission();
            } else {
                PermissionHelper.getInstance().openUnknownSourcesSettings(mActivity, installPermissionCode);
            }
        } else if (viewId == R.id.button_cancel) {
            // Cancel closes this activity.
            mActivity.finish();
        }

    }

    /**
     * A missing fragment counts as hidden; otherwise the answer follows isVisible.
     */
    public final boolean isTabHidden(String tag) {
        Fragment fragment =  fragmentManager.findFragmentByTag(tag);

        if(fragment == null) {
            return true;
        } else {
            return !fragment.isVisible();
        }
    }

    /**
     * Styles the tabs first, then swaps the fragment, both keyed by the same tag.
     */
    public final void selectTab(String str) {
        updateTabStyle(str);

        switchFragment(str);
    }

    public final void updateTabStyle(String str) {
        // Every tab is reset to the grey label and plain icon, then only the tab matching str
        // turns red; an unknown tag leaves all three plain.
        homeText.setTextColor(getResources().getColor(R.color.black_light));
        Glide.with(this).load(R.mipmap.home).into(homeIcon);
        deviceText.setTextColor(getResources().getColor(R.color.black_light));
        Glide.with(this).load(R.mipmap.device).into(deviceIcon);
        mineText.setTextColor(getResources().getColor(R.color.black_light));
        Glide.with(this).load(R.mipmap.mine).into(mineIcon);

        if (str.equals(homeTag)) {
            homeText.setTextColor(getResources().getColor(R.color.red_normal));
            Glide.with(this).load(R.mipmap.home_red).into(homeIcon);
        } else if (str.equals(deviceTag)) {
            deviceText.setTextColor(getResources().getColor(R.color.red_normal));
            Glide.with(this).load(R.mipmap.device_red).into(deviceIcon);
        } else if (str.equals(mineTag)) {
            mineText.setTextColor(getResources().getColor(R.color.red_normal));
            Glide.with(this).load(R.mipmap.mine_red).into(mineIcon);
        }
    }

    private void onDeviceTabClick(View view){
        selectTab(deviceTag);
    }

    private void onHomeTabClick(View view){
        selectTab(homeTag);
    }

    private void onMallClick(View view){
            openMall();
    }

    private void onMineTabClick(View view){
        selectTab(mineTag);
    }

    /**
     * Timer callback from onBackPressed; the emitted value is ignored.
     */
    private void resetExitFlag(Long aLong) {
        exitPending = false;
    }

    public final void openMall() {
        // The in_pro overlay shows progress and is hidden again on both error and success.
        in_pro.setVisibility(View.VISIBLE);

        // apiMap is shared by every request in this class; clearing it sends this one with an
        // empty parameter map.
        apiMap.clear();

        mActivity.requestDataSimple(apiMap, ApiPaths.HOME_MALL_API, new ResponseCallback() {
            @Override
            public void onError(String errorMsg) {
                in_pro.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                in_pro.setVisibility(View.GONE);

                // The response's data holds the mall page URL, opened in WebActivity under a fixed
                // title.
                DicBean dicBean = mGson.fromJson(result, DicBean.class);
                String detail_url = dicBean.getData().getMall_html_url();

                WebActivity.startWeb(mActivity, "商城", detail_url);

            }
        });
    }

    /**
     * Arguments are the package URL, the upgrade flag from checkAppVersion and the release notes;
     * they are passed to configure after the dialog is shown.
     */
    public final void showDownloadDialog(String str, String str2, String str3) {
        DialogDown dialogDown = new DialogDown(this);

        dialogDown.setCallback(new DialogDown.DownloadCallback() {
            @Override
            public void onSuccess(String str) {

            }

            @Override
            public void onInstall(String str) {
                // The downloaded file's path arrives as a string and is handed to ApkInstaller.
                File file = new File(str);

                ApkInstaller.install(mActivity, file);
            }

            @Override
            public void onFailed(String str) {
                // Download failures only show a toast; success and cancel do nothing here.
                showToast(str);
            }

            @Override
            public void onCancel(String str) {

            }
        });

        dialogDown.show();

        dialogDown.configure(str, str2, str3);
    }

    public final void showPermissionTips(String title, String description, String detail) {

        // Built once and reused; it cannot be dismissed by back or an outside tap, so the user
        // must choose OK or cancel.
        if (tipsDialog == null) {
            tipsDialog = new DialogTips(mActivity);
            tipsDialog.setCancelable(false);
            tipsDialog.setCanceledOnTouchOutside(false);
            tipsDialog.setListener(obj -> onTipsClick(obj));
        }

        // Shown before its text is set; tipsType is rewritten on every call so onTipsClick acts on
        // the latest prompt.
        tipsDialog.show();

        // The denied title selects rich text built by PermissionHelper; any other title gets plain
        // text naming the permission in description.
        if (title.equals("授权失败")) {
            tipsType = "0";
            SpannableStringBuilder spannableStringBuilder = PermissionHelper.getInstance().buildPermissionDeniedText(this, description, detail);

            tipsDialog.setRichContent(title, spannableStringBuilder);

        } else {
            tipsType = "1";

            String content = "请开启"+ description +"，点击确定手动开启，点击取消退出APP。\n安装未知应用列表，找到应用允许。";

            tipsDialog.setTitleAndContent(title, content);
        }

    }

    /**
     * Example: with home visible, str "1" hides home and mine and shows device. If the target is
     * already visible no branch matches and an empty transaction is committed.
     */
    public final void switchFragment(String str) {
        Fragment fragment = fragmentManager.findFragmentByTag(homeTag);
        Fragment deviceFragment = fragmentManager.findFragmentByTag(deviceTag);
        Fragment mineFragment = fragmentManager.findFragmentByTag(mineTag);

        FragmentTransaction xf = fragmentManager.beginTransaction();

        if (str.equals(homeTag) && isTabHidden(homeTag)) {
            xf.show(fragment);
            xf.hide(deviceFragment);
            xf.hide(mineFragment);
        } else if (str.equals(deviceTag) && isTabHidden(deviceTag)) {
            xf.hide(fragment);
            xf.show(deviceFragment);
            xf.hide(mineFragment);
        } else if (str.equals(mineTag) && isTabHidden(mineTag)) {
            xf.hide(fragment);
            xf.hide(deviceFragment);
            xf.show(mineFragment);
        }

        // commitAllowingStateLoss lets a switch after onSaveInstanceState go through instead of
        // throwing.
        xf.commitAllowingStateLoss();

    }

    /**
     * 跳转
     * @param context
     */
    public static void openActivityWithStartType(Context context) {
        // startType "1" makes onCreate close other activities and show the record hint instead of
        // requesting data.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("startType", "1");
        context.startActivity(intent);
    }

    /**
     * jump
     * @param context
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public final void showRecordHint() {
        // Created lazily and reused; the text is set after show on each call.
        if (recordHintDialog == null) {
            recordHintDialog = new DialogMsgSimple(mActivity);
        }

        recordHintDialog.show();

        recordHintDialog.setConfirmText("我知道了");

        String content = "病历开具完成后，将以app消息通知形式提醒您查看";
        String hint = "病历查看路径：打开app-我的-问诊单";

        recordHintDialog.setContent(content, hint);
    }

    public final void loadSysConfig() {
        // On success app_time's config_val is stored in preferences and the countdown restarted;
        // on error nothing is stored and the countdown is not restarted.
        apiMap.clear();

        mActivity.requestDataSimple(apiMap, ApiPaths.GET_CONFIG_API, new ResponseCallback() {
            @Override
            public void onError(String errorMsg) {
            }

            @Override
            public void onSuccess(String result) {
                SysConfigBean sysConfigBean = mGson.fromJson(result, SysConfigBean.class);

                SysConfigBean.DataBean data = sysConfigBean.getData();
                SysConfigBean.DataBean.AppTimeBean appTime = data.getApp_time();

                long second = appTime.getConfig_val();

                PrefsHelper.getInstance().putLong(mActivity, AppConstants.KEY_CONFIG, AppConstants.ACTION_LOGOUT, second);

                // Destroy precedes start so a countdown already running is stopped before the new
                // one begins.
                destroyCountdown();
                startCountdown();
            }
        });

    }

    @Override
    public void initView() {
        in_pro = findViewById(R.id.in_pro);
        // The progress overlay consumes every touch, blocking taps on the views beneath while it
        // is visible.
        in_pro.setOnTouchListener((v,e)->true);

        TabLayout tabLayout = findViewById(R.id.layout_tab);

        // All four tab views are created even on tablets, so deviceText and deviceIcon exist for
        // updateTabStyle although the device tab is not added.
        View homeTab = createHomeTab();
        View mallTab = createMallTab();
        View deviceTab = createDeviceTab();
        View mineTab = createMineTab();

        // Tab order is home, mall, device, mine on phones; tablets get only home and mine.
        tabLayout.addTab(tabLayout.newTab().setCustomView(homeTab));

        if (!mIsPad) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(mallTab));

            tabLayout.addTab(tabLayout.newTab().setCustomView(deviceTab));
        }

        tabLayout.addTab(tabLayout.newTab().setCustomView(mineTab));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Return from the unknown-sources settings: re-checking reaches checkAppVersion if
        // installing is now allowed, or shows the tips again.
        if (requestCode == installPermissionCode) {
            checkInstallPermission();
        }

    }

    @Override
    @SuppressLint("CheckResult")
    public void onBackPressed() {
        // The first press arms exitPending and a two-second timer that clears it; a second press
        // inside that window kills the app processes.
        if(!exitPending) {
            showToast("再次返回退出程序");

            exitPending = true;

            // Observed on the main thread, so exitPending is cleared on the thread where
            // onBackPressed reads it.
            Observable.timer(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.trampoline())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> resetExitFlag(aLong));
        } else {
            mApplication.killAppProcesses();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views.
        setContentView(R.layout.activity_main);

        // 初始化沉浸式
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // initView must run before initFragments, whose selectTab call styles the tab views
        // created here.
        initView();

        initFragments();

        String startType = getIntent().getStringExtra("startType");

        // Launched through openActivityWithStartType: other activities are closed and only the
        // hint is shown; requestAcData is skipped.
        if (startType != null && startType.equals("1")) {
            mApplication.finishOtherActivities();

            showRecordHint();
        } else {
            requestAcData();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == storagePermissionCode) {
            // Fewer than two results, as with an interrupted request that returns an empty array,
            // counts as a denial; both entries must be granted before the chain continues.
            if (grantResults.length < 2 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showPermissionTips("授权失败", "内存卡权限", "权限管理");
                return;
            }

            if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                showPermissionTips("授权失败", "内存卡权限", "权限管理");
                return;
            }

            // Both granted: continue to the install-permission check.
            checkInstallPermission();
        }

    }

    public final void checkAppVersion() {
        apiMap.clear();

        mActivity.requestDataSimple(apiMap, ApiPaths.APP_VERSION_API, new ResponseCallback() {
            @Override
            public void onError(String s) {

            }

            @Override
            public void onSuccess(String result) {

                AppVersionBean appVersionBean = mGson.fromJson(result, AppVersionBean.class);

                AppVersionBean.DataBean bean = appVersionBean.getData();

                String minVersion = bean.getMin_version();
                String targetVersion = bean.getTarget_version();

                String oldVersion = LayoutHelper.getInstance().getVersionName(mActivity);
                String appUrl = bean.getApp_file_url();
                String appIntro = bean.getApp_intro();

                // A positive compareVersion of target against installed shows the dialog; a
                // positive result for minimum against installed sets flag "1". For instance, if
                // compareVersion ranks 1.3 above 1.2, installed 1.2 with target 1.3 and minimum
                // 1.0 gives flag "0", and minimum 1.3 gives "1".
                int resultInt = LayoutHelper.getInstance().compareVersion(targetVersion, oldVersion);

                if (resultInt > 0) {
                    int resultInt2 = LayoutHelper.getInstance().compareVersion(minVersion, oldVersion);

                    String upgradeFlag = "0";

                    if (resultInt2 > 0) {
                        upgradeFlag = "1"; // 强制升级
                    }

                    showDownloadDialog(appUrl, upgradeFlag, appIntro);

                }

            }
        });

    }

    @Override
    public void requestAcData() {
        // Config loads on every device; the storage, install-permission and update chain starts
        // here only on tablets.
        loadSysConfig();

        if(mIsPad){
            checkInstallPermission();
        }
    }

}
