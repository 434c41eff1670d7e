/*
 * A background thread queries MediaStore for every image, builds FileUploadBean items newest
 * first, and hands the list to the UI thread, which swaps the shared list and refreshes the grid
 * adapter. Grid taps go through toggleSelection, which keeps selectedCount and the badge in step
 * with the beans' flags. Preview and confirm then scan the same list for selected beans.
 */
package com.evbevel.health.uphoto;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import app.constants2.AppConstants;
import app.upload2.UploadImageAdapter;

import com.evbevel.health.R;
import com.evbevel.health.base.BaseActivity;
import com.evbevel.health.bean.EventBusBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Grid picker over the device's gallery images. At most 9 can be selected. On confirm, the picks
 * are wrapped in an EventBusBean with EVENT_PHOTOS_PICKED and posted on EventBus.getDefault().
 */
public class ImageSelectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shared by the adapter and the loader. It is only mutated on the UI thread so the grid never
     * sees a half-filled list.
     */
    ArrayList<FileUploadBean> imageList;
    private UploadImageAdapter adapter;
    private TextView countText;
    /**
     * Mirrors how many beans have select set to true; toggleSelection keeps it between 0 and 9.
     */
    private int selectedCount;

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs on the worker thread. loadImages posts the list swap to the UI thread before this posts
     * the refresh, and the main queue runs them in order, so the adapter is notified only after
     * the new items are in place.
     */
    private void loadImagesAndRefresh() {
        loadImages();
        runOnUiThread(() -> refreshAdapter());
    }

    /**
     * Updates the count before flipping the flag so that a refused tap changes nothing. Example:
     * with 9 selected, tapping an unselected image shows the toast and returns with both the count
     * and the flag untouched, while tapping a selected one always decrements.
     */
    private void toggleSelection(AdapterView<?> parent, View view, int position, long id) {
        FileUploadBean fileUploadBean = (FileUploadBean) parent.getAdapter().getItem(position);
        // 获取当前选择状态
        Boolean isSelected = fileUploadBean.getSelect();

        // 更新计数器
        if (isSelected) {
            selectedCount--;
        } else if (selectedCount < 9) {
            selectedCount++;
        } else {
            showToast("一次最多上传9张");
            return;
        }

        // 更新UI
        if (selectedCount > 0) {
            countText.setText(String.valueOf(selectedCount));
            countText.setVisibility(View.VISIBLE);
        } else {
            countText.setVisibility(View.GONE);
        }

        // 反转选择状态
        fileUploadBean.setSelect(!isSelected);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);
        initView();
        startLoading();
    }

    public final void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_preview).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        countText = findViewById(R.id.tv_count);
        countText.setVisibility(View.GONE);
        GridView gridView = (GridView) findViewById(R.id.grid_view);
        imageList = new ArrayList<>();
        adapter = new UploadImageAdapter(ImageSelectActivity.this, imageList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            toggleSelection(parent, view, position, id);
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_preview) {
            // Collects the paths of the selected beans in grid order and opens the preview at the
            // first one; with nothing selected it returns silently.
            ArrayList picList = new ArrayList();
            for (FileUploadBean fileUploadBean : imageList) {
                if (fileUploadBean.getSelect()) {
                    picList.add(fileUploadBean.getUrl());
                }
            }
            if (picList.size() == 0) return;
            ImagePreviewActivity.start(ImageSelectActivity.this, picList, 0);
        } else if (id == R.id.tv_confirm) {
            ArrayList fileList = new ArrayList();
            for (FileUploadBean fileUploadBean : imageList) {
                if (fileUploadBean.getSelect()) {
                    fileList.add(fileUploadBean);
                }
            }
            if (fileList.size() == 0) {
                showToast("请选择");
                return;
            }
            // Posts the selected beans themselves, not just their paths, so the receiver gets
            // width, height and extension too.
            EventBus.getDefault().post(new EventBusBean(AppConstants.EVENT_PHOTOS_PICKED, fileList));
            finish();
        }

    }

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, ImageSelectActivity.class));
    }

    @SuppressLint("Range")
    public final void loadImages() { // 获取图片 Uri
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // 按修改时间排序
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED;
        // 执行查询
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(imageUri, null, null, null, sortOrder);
        // If the query fails, nothing is loaded, but loadImagesAndRefresh still posts a refresh of
        // the empty grid.
        if (cursor == null) return;
        // 先收集到新列表
        ArrayList<FileUploadBean> loaded = new ArrayList<>();

        while (cursor.moveToNext()) {
            String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

            // 读取图片宽高
            String width = cursor.getString(cursor.getColumnIndex("width"));
            String height = cursor.getString(cursor.getColumnIndex("height"));
            Log.d(Tag, "width" + width + ",height" + height);
            FileUploadBean fileUploadBean = new FileUploadBean();
            fileUploadBean.setUrl(imagePath);
            // The width goes into the bean's weight field, which is where it carries width.
            fileUploadBean.setWeight(width);
            fileUploadBean.setHeight(height);
            fileUploadBean.setDuration("");
            fileUploadBean.setExtension("jpg");
            fileUploadBean.setSelect(false);
            // Every bean starts unselected, which fits selectedCount starting at 0.
            loaded.add(0, fileUploadBean);
        }
        cursor.close();
        // 在主线程替换原有列表；loadImagesAndRefresh 随后刷新适配器
        runOnUiThread(() -> {
            imageList.clear();
            imageList.addAll(loaded);
        });

    }


    public final void startLoading() {
        // Keeps the MediaStore query off the main thread; the list and the adapter are touched
        // only through runOnUiThread.
        Thread thread = new Thread(() -> {
            // 在子线程中执行耗时操作
            loadImagesAndRefresh();
        });
        thread.start();
    }
}
