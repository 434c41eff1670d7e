/*
 * RecyclerView adapter that shows one row per UserSession with a Picasso thumbnail, a title and a
 * bracketed count. A single click listener serves every row, and the tapped row's title value is
 * passed to an optional ResultCallback.
 */
package com.evbevel.health.uphoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback2.ResultCallback;
import app.upload2.UserSession;

import com.squareup.picasso.Picasso;
import com.evbevel.health.R;

import java.util.List;

public class RvImagePathAdapter extends RecyclerView.Adapter<RvImagePathAdapter.PathViewHolder> implements View.OnClickListener {

    /**
     * Stores the caller's list reference and reads it on every count and bind, so the caller must
     * notify the adapter after changing it.
     */
    private List<UserSession> list;
    private Context context;
    private ResultCallback iCallback;

    public RvImagePathAdapter(List<UserSession> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public PathViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PathViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_path, parent, false));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The adapter itself is the listener for every row, so the row is told apart by the tag that
     * onBindViewHolder sets, which is the getUserName value. Without a callback, the tap is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_root) {
            if (iCallback != null)
                iCallback.onResult(v.getTag());
        }
    }

    public void setCallback(ResultCallback iCallback) {
        this.iCallback = iCallback;
    }

    @Override
    public void onBindViewHolder(PathViewHolder holder, int position) {
        UserSession userSession = list.get(position);
        // The thumbnail is loaded from whatever getUserId returns.
        Picasso.get().load(list.get(position).getUserId()).into(holder.thumbView);
        holder.titleText.setText(userSession.getUserName());
        // A getUserType value of 12 is shown as "(12张)".
        holder.countText.setText("(" + userSession.getUserType() + "张)");
        holder.itemRoot.setOnClickListener(this);
        // The tag is rewritten on every bind, so a recycled holder reports its current row and not
        // an earlier one.
        holder.itemRoot.setTag(userSession.getUserName());
    }

    public class PathViewHolder extends RecyclerView.ViewHolder {
        public View itemRoot;
        public ImageView thumbView;
        public TextView titleText;
        public TextView countText;

        public PathViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView.findViewById(R.id.rl_root);
            thumbView = itemView.findViewById(R.id.iv_thumb);
            titleText = itemView.findViewById(R.id.tv_title);
            countText = itemView.findViewById(R.id.tv_pic_count);
        }
    }
}
