/*
 * Shows one batch of uploads in a three-column staggered grid and keeps each cell updated while
 * the files upload. The batch arrives as a serialized UploadList under the intent extra "images".
 * onCreate must run initView before initAdapter, because initAdapter attaches the adapter to the
 * RecyclerView that initView looks up. initView also registers the activity with the shared
 * HHUploader. The uploader's failure, progress and success callbacks are then forwarded to the
 * adapter by file path. A tapped cell opens the video player for URL items, or the photo browser
 * for the other items.
 */
package com.galmenix.android.sdk.module.medicRecord;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.config.SdkConfig;
import app.webutil.TextHolder;
import app.upload.UploadListener;
import internal.sdk.core.lib.util.media.UrlUtils;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.uploader.HHUploadResponse;
import com.galmenix.android.sdk.module.uploader.HHUploader;
import com.galmenix.android.sdk.module.video.player.HHVideoAct;
import com.galmenix.android.sdk.uikit.utils.HHStatusBarHelper;

import java.util.ArrayList;

public class UploadListAct extends AppCompatActivity implements UploadListener {
    /**
     * Stays null when the intent has no "images" extra, which is why every upload callback checks
     * it first.
     */
    public UploadAdapter adapter;
    public RecyclerView recyclerView;

    private void handleItemClick(UploadList list, int index) {
        openImage(list, index);
    }

    /**
     * Elevation is cleared only on API 21 and up. The up arrow is enabled so that
     * onOptionsItemSelected receives android.R.id.home.
     */
    public void setupToolbar(Toolbar toolbar) {
        if (toolbar == null) return;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setElevation(0);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void initAdapter() {
        UploadList list = (UploadList) getIntent().getSerializableExtra("images");
        if (list != null) {
            UploadAdapter adapter = new UploadAdapter(list.checkData());
            recyclerView.setAdapter(adapter);
            this.adapter = adapter;
            // The lambda captures the same UploadList, so click positions index into the list the
            // adapter was built from.
            this.adapter.setOnItemClickListener(position -> handleItemClick(list, position));
        }
    }

    public final void initLayoutManager() {
        recyclerView.setLayoutManager(new
                StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
    }

    public final void openImage(UploadList list, int index) {
        UploadAdapter.UploadItemInfo item = list.checkData().get(index);
        String url = item.imageUrl;
        String s3key = list.getList().get(index).s3key;
        // Videos open in the player, everything else in the photo browser
        if (UrlUtils.isUrl(url)) {
            HHVideoAct.start(this, url, true, true);
        } else {
            ArrayList<TextHolder> datas = buildPhotoList(list);
            PhotoBrowserAct.start(this, datas, indexOfImageUrl(datas, url));
        }
    }

    @Override
    public void finish() {
        // The listener is removed here and again in onDestroy. This detaches the activity whether
        // it is closed with finish or destroyed by the system.
        HHUploader.getUploader().removeListener(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        HHUploader.getUploader().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onFailure(int code, String path) {
        if (adapter != null) adapter.updateError(path);
    }

    @Override
    public void onProgress(int progress, String path) {
        if (adapter != null) adapter.updateProgress(progress, path);
    }

    public void initView() {
        setRequestedOrientation(SdkConfig.orientation);
        setupToolbar(findViewById(R.id.toolbar));
        this.recyclerView = findViewById(R.id.recycler);
        initLayoutManager();
        HHUploader.getUploader().addListener(this);
        HHStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    public void onUploaded(String path, String url) {
        if (adapter != null) adapter.updateSuccess(path);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hh_upload_list_layout);
        initView();
        initAdapter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Other menu items are reported as not handled, and super is not consulted.
        return false;
    }

    @Override
    public void onResponse(HHUploadResponse res) {
        // Both onUploaded and onResponse mark the cell as done, matching it by local file path.
        if (adapter != null) adapter.updateSuccess(res.filePath);
    }

    /**
     * Falls back to 0 when no entry matches, so the browser opens at its first image instead of an
     * invalid position.
     */
    public final int indexOfImageUrl(ArrayList<TextHolder> images, String url) {
        for (int i = 0; i < images.size(); i++) {
            if (TextUtils.equals(url, images.get(i).getText())) return i;
        }
        return 0;
    }

    /**
     * Keeps items in adapter order and drops every item whose imageUrl UrlUtils treats as a URL.
     * The result lines up with the positions indexOfImageUrl searches.
     */
    public final ArrayList<TextHolder> buildPhotoList(UploadList list) {
        ArrayList<TextHolder> res = new ArrayList<>();
        for (UploadAdapter.UploadItemInfo info : list.checkData()) {
            if (!UrlUtils.isUrl(info.imageUrl)) {
                res.add(new TextHolder(info.imageUrl));
            }
        }
        return res;
    }
}
