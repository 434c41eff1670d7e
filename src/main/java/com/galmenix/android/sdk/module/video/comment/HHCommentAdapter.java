/*
 * Shows a list of CommentItem tags as centred TextViews built in code, styled by each item's
 * selected flag. The adapter does not change selection itself. It only reports the tapped adapter
 * position to its single OnItemClick. The owner must flip that item's selected flag in items and
 * notify the adapter before the new look shows.
 */
package com.galmenix.android.sdk.module.video.comment;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;

import java.util.List;

/**
 * The rating's tags, each one picked or not by a tap.
 */
public class HHCommentAdapter extends RecyclerView.Adapter<HHCommentAdapter.Holder> {
    /**
     * The list is held, not copied, so the owner's changes show after it calls a notify method.
     */
    public final List<CommentItem> items;
    /**
     * Only one listener is kept, and addListener replaces any earlier one.
     */
    public OnItemClick listener;

    public HHCommentAdapter(List<CommentItem> items) {
        this.items = items;
    }

    public void addListener(OnItemClick listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Converts 8 dp to pixels. For example, at density 2.0 the padding is 16 px.
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        // Full width, so each tag fills its cell of the grid.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CommentItem item = items.get(position);
        holder.text.setText(item.name);
        // Setting the selected state also lets state-list drawables and colours react to the
        // selection.
        holder.text.setSelected(item.selected);
        // Every bind sets the text, selected state, colour and background, so a recycled view
        // never keeps another item's look. Selected items get white text on hh_btn_bg; the others
        // get hp_black_33 on hh_tag_bg.
        holder.text.setTextColor(item.selected ? Color.WHITE : holder.text.getResources().getColor(R.color.hp_black_33));
        holder.text.setBackgroundResource(item.selected ? R.drawable.hh_btn_bg : R.drawable.hh_tag_bg);
        // The listener is read at click time, and the position comes from getAdapterPosition
        // rather than the bound position, so it stays right after items move. During a layout
        // change it can be NO_POSITION (-1), and it is passed on as is.
        holder.text.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(@NonNull TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }

    public static class CommentItem {
        public String name;
        public boolean selected;

        public CommentItem(String name, boolean selected) {
            this.name = name;
            this.selected = selected;
        }
    }
}
