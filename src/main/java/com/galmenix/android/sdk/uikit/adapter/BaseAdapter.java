/*
 * Base RecyclerView adapter for lists whose rows come in several types. Each item's getItemType
 * gives the view type, and a map filled by initLayouts through addItemType turns that type into a
 * layout. onCreateViewHolder inflates that layout, and onBindViewHolder hands the row and its item
 * to convert. Row clicks go to every registered listener.
 */
package com.galmenix.android.sdk.uikit.adapter;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lib.hh.android.sdk.uikit.list.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of several row types: each item's getItemType() picks the layout that initLayouts()
 * registered for it with addItemType, and convert() fills the row.
 */
public abstract class BaseAdapter<T extends ListItem> extends RecyclerView.Adapter<BaseViewHolder> {
    private final SparseIntArray layouts = new SparseIntArray();
    private final List<OnItemClickListener> clickListeners = new ArrayList<>();
    private final List<T> data;

    public interface OnItemClickListener {
        void onItemClick(BaseAdapter adapter, View view, int position);
    }

    public BaseAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        // Runs inside this constructor, before the subclass's own field initialisers, so
        // initLayouts can rely only on what this class has already set.
        initLayouts();
    }

    public abstract void initLayouts();

    public abstract void convert(@NonNull BaseViewHolder holder, T item);

    public void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    public List<T> getData() {
        return data;
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        if (listener != null) clickListeners.add(listener);
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A type that was never registered maps to 0, which is not a layout, so every type
        // getItemType can return needs an addItemType entry.
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // A row being removed or not yet laid out has no position, and its clicks are dropped.
            if (position == RecyclerView.NO_POSITION) return;
            // Iterates over a copy, so a listener that adds another during the click does not
            // disturb the loop.
            for (OnItemClickListener listener : new ArrayList<>(clickListeners)) {
                listener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        convert(holder, data.get(position));
    }
}
