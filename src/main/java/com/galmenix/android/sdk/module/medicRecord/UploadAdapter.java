/*
 * Shows the uploads grid. Each UploadItemInfo is keyed by its device path and holds one int state:
 * 0 to 99 is a percent, DONE (100) means uploaded and FAILED (-1) means the upload failed.
 * updateProgress, updateError and updateSuccess find rows by path, set the state and notify the
 * row. onBindViewHolder then redraws the picture and the overlay from that state. The items list
 * is held as given, so rows built by UploadList.checkData are changed in place.
 */
package com.galmenix.android.sdk.module.medicRecord;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The grid of the uploads list: each file's picture with its upload state over it (the percent
 * while it uploads, nothing once done, a failure note).
 */
public class UploadAdapter extends RecyclerView.Adapter<UploadAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final List<UploadItemInfo> items;
    public OnItemClickListener listener;

    public UploadAdapter(List<UploadItemInfo> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The file at path has uploaded this percent of itself.
     */
    public void updateProgress(int progress, String path) {
        // Progress is clamped to 0..99, so 150 shows "99%" and -5 shows "0%". A progress report
        // can never read as DONE or FAILED; only updateSuccess hides the overlay.
        update(path, Math.max(0, Math.min(progress, UploadItemInfo.DONE - 1)));
    }

    public void updateError(String path) {
        update(path, UploadItemInfo.FAILED);
    }

    public void updateSuccess(String path) {
        update(path, UploadItemInfo.DONE);
    }

    private void update(String path, int state) {
        for (int i = 0; i < items.size(); i++) {
            // Every row with that path is updated, and a path that isn't listed changes nothing.
            // TextUtils.equals treats two null paths as equal.
            if (TextUtils.equals(items.get(i).path, path)) {
                items.get(i).state = state;
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        // Each cell is a square a third of the screen width, so three fit across.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
        frame.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(image, new FrameLayout.LayoutParams(size, size));
        TextView state = new TextView(parent.getContext());
        state.setTextColor(Color.WHITE);
        // The alpha byte 0x88 makes the black overlay see-through, so the picture stays visible
        // under the text.
        state.setBackgroundColor(0x88000000);
        state.setGravity(Gravity.CENTER);
        // The state view is added after the image, so it draws on top of it.
        frame.addView(state, new FrameLayout.LayoutParams(size, size));
        return new Holder(frame, image, state);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        UploadItemInfo item = items.get(position);
        Glide.with(holder.image).load(item.imageUrl).into(holder.image);
        holder.state.setText(item.stateText());
        // The overlay hides only at DONE; a row at 0 still shows "0%".
        holder.state.setVisibility(item.state == UploadItemInfo.DONE ? android.view.View.GONE : android.view.View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than bound here, so it stays right after
            // rows move. It is NO_POSITION (-1) if the row has been removed.
            if (listener != null) listener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView state;

        public Holder(@NonNull FrameLayout view, ImageView image, TextView state) {
            super(view);
            this.image = image;
            this.state = state;
        }
    }

    public static class UploadItemInfo {
        public static final int DONE = 100;
        public static final int FAILED = -1;
        /**
         * path is final because update finds rows by it. imageUrl is only what Glide displays.
         */
        public final String path;
        public String imageUrl;
        /** Percent uploaded; DONE once uploaded, FAILED when the upload failed. */
        public int state;

        public UploadItemInfo(String path, String imageUrl, int state) {
            this.path = path;
            this.imageUrl = imageUrl;
            this.state = state;
        }

        public String stateText() {
            if (state == FAILED) return "上传失败";
            // Any other state shows as a percent, for example 42 as "42%". DONE would read "100%",
            // but onBindViewHolder hides the overlay at DONE.
            return state + "%";
        }
    }
}
