/*
 * Registers itself with the shared HHUploader on creation and unregisters only in release. Paths
 * wait in pending until handleResult drains them for either request code; with RESULT_OK each
 * becomes a Photo in the record and is uploaded, otherwise they are discarded. Uploader callbacks
 * are matched back by path through find, so only this record's photos change. Album picks are
 * copied into the cache before they are queued, and toggle brackets the album with onToggle true,
 * then false.
 */
package lib.sdk.android.core.module.upload;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.log.Logger;
import app.upload.UploadListener;
import vendor.sdk.core.main.ui.toast.Toaster;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.medicRecord.MRecordInfo;
import com.galmenix.android.sdk.module.uploader.HHUploadResponse;
import com.galmenix.android.sdk.module.uploader.HHUploader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The photos of a call's record: a photo taken (a saved frame, added with addPhoto, then result
 * 10006) or picked from the album (result 10005) joins the record and is uploaded; each upload
 * fills in its address and reports the record.
 */
public class UploadManager implements UploadListener {
    public static final int REQUEST_PICK = 10005;
    public static final int REQUEST_PHOTO = 10006;

    public final Activity activity;
    public final MRecordInfo record = new MRecordInfo();
    /**
     * Every access locks on the list itself.
     */
    public final List<String> pending = new ArrayList<>();
    public Runnable onUploaded;
    public ToggleListener toggleListener;

    public UploadManager(Activity activity) {
        this.activity = activity;
        // Listens from construction on; release removes the listener.
        HHUploader.getUploader().addListener(this);
    }

    public interface ToggleListener {
        /**
         * true while the album is open over the call.
         */
        void onToggle(boolean disable);
    }

    public void setOnUploaded(Runnable onUploaded) {
        this.onUploaded = onUploaded;
    }

    public void setToggleListener(ToggleListener listener) {
        toggleListener = listener;
    }

    public void setOrderId(String orderId) {
        record.orderId = orderId;
    }

    public MRecordInfo getRecord() {
        return record;
    }

    public void pickImage() {
        toggle(true);
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * Empty or null paths, including a failed copy, are ignored. Duplicates are not filtered.
     */
    public void addPhoto(String path) {
        if (TextUtils.isEmpty(path)) return;
        synchronized (pending) {
            pending.add(path);
        }
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK) {
            // The album's result always ends the toggle, whatever the result code.
            toggle(false);
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                // copy may return null, which addPhoto drops.
                addPhoto(copy(data.getData()));
            }
        }
        // Other request codes leave pending untouched.
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_PHOTO) return;
        List<String> paths;
        synchronized (pending) {
            // Snapshot and clear under the lock, so the upload loop runs unlocked and a path added
            // meanwhile waits for the next result.
            paths = new ArrayList<>(pending);
            pending.clear();
        }
        // A cancelled result still clears the queue, so photos queued before it are dropped rather
        // than kept.
        if (resultCode != Activity.RESULT_OK) return;
        for (String path : paths) {
            // The photo joins the record before its upload starts, so callbacks for this path can
            // find it.
            record.photos.add(new MRecordInfo.Photo(path));
            HHUploader.getUploader().upload(path);
        }
    }

    /**
     * The picked image, copied into the app's cache.
     */
    public final String copy(Uri uri) {
        // A timestamped name in the cache, with a .jpg suffix whatever type was picked.
        File file = new File(activity.getCacheDir(), "pick-" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until the stream ends.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            Logger.d("pick image error:" + e.getMessage());
            new Toaster().showMessage(activity, activity.getString(R.string.hh_upload_image_path_error));
            return null;
        }
    }

    public final MRecordInfo.Photo find(String path) {
        for (MRecordInfo.Photo photo : record.photos) {
            // The first photo with an equal path wins; TextUtils.equals also accepts null.
            if (TextUtils.equals(photo.path, path)) return photo;
        }
        return null;
    }

    public final void toggle(boolean disable) {
        if (toggleListener != null) toggleListener.onToggle(disable);
    }

    @Override
    public void onUploaded(String path, String url) {
        MRecordInfo.Photo photo = find(path);
        // Callbacks for paths outside this record are ignored.
        if (photo != null) photo.url = url;
    }

    @Override
    public void onResponse(HHUploadResponse response) {
        MRecordInfo.Photo photo = find(response.filePath);
        if (photo == null) return;
        // onUploaded runs only after a response for a known photo, not after onUploaded(path,
        // url).
        photo.s3key = response.s3key;
        if (onUploaded != null) onUploaded.run();
    }

    @Override
    public void onFailure(int code, String path) {
        // Only failures for this record's photos show a toast.
        if (find(path) != null) new Toaster().showMessage(activity, activity.getString(R.string.hh_video_upload_error));
    }

    public void release() {
        // Leaves pending and the record as they are.
        HHUploader.getUploader().removeListener(this);
    }
}
