package com.galmenix.android.sdk.module.medicRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The medical record of a call: the photos and videos taken or picked for it.
 */
public class MRecordInfo implements Serializable {
    public String orderId;
    public List<Photo> photos = new ArrayList<>();

    public List<Photo> getPhotos() {
        return photos;
    }

    /**
     * One file of the record: where it is on the device, and once uploaded its key and address.
     */
    public static class Photo implements Serializable {
        public String path;
        public String s3key;
        public String url;

        public Photo(String path) {
            this.path = path;
        }
    }
}
