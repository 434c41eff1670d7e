package app.upload;

import com.galmenix.android.sdk.module.uploader.HHUploadResponse;

/**
 * Upload callbacks: key and URL on success, code and message on failure, progress on the way.
 */
public interface UploadListener {
    void onUploaded(String key, String url);

    void onFailure(int code, String message);

    void onResponse(HHUploadResponse response);

    /** The file at path has uploaded this percent of itself. */
    default void onProgress(int progress, String path) {
    }
}
