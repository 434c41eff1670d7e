package com.galmenix.android.sdk.module.uploader;

import java.io.Serializable;

/**
 * The upload backend's answer for one file: the file sent, its key and its address.
 */
public class HHUploadResponse implements Serializable {
    public String filePath;
    public String s3key;
    public String url;
}
