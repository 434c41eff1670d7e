package com.galmenix.android.sdk.module.medicRecord;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The record's files as the uploads list shows them, in the record's order.
 */
public class UploadList implements Serializable {
    public final ArrayList<MRecordInfo.Photo> list;

    public UploadList(List<MRecordInfo.Photo> photos) {
        list = photos == null ? new ArrayList<>() : new ArrayList<>(photos);
    }

    public List<MRecordInfo.Photo> getList() {
        return list;
    }

    /**
     * One row per file: the uploaded address when there is one, else the file on the device
     * (still uploading).
     */
    public List<UploadAdapter.UploadItemInfo> checkData() {
        List<UploadAdapter.UploadItemInfo> items = new ArrayList<>();
        for (MRecordInfo.Photo photo : list) {
            boolean uploaded = !TextUtils.isEmpty(photo.url);
            items.add(new UploadAdapter.UploadItemInfo(photo.path, uploaded ? photo.url : photo.path,
                    uploaded ? UploadAdapter.UploadItemInfo.DONE : 0));
        }
        return items;
    }
}
