/*
 * Holds one row's views for BaseAdapter. It caches each findViewById result by id and offers
 * chainable setters that skip ids the row does not have.
 */
package com.galmenix.android.sdk.uikit.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of BaseAdapter; finds its views by id once and keeps them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A missing id is stored as null, which reads back as absent, so that lookup repeats
            // each time.
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        // Each setter returns this so calls can chain, as in setText(...).setTextColor(...).
        if (view != null) view.setText(text);
        return this;
    }

    /**
     * Takes a colour resource, as the rows pass R.color ids.
     */
    public BaseViewHolder setTextColor(int viewId, @ColorRes int colorRes) {
        TextView view = getView(viewId);
        // The colour resource is resolved against the view's own context.
        if (view != null) view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageRes) {
        ImageView view = getView(viewId);
        if (view != null) view.setImageResource(imageRes);
        return this;
    }
}
