/*
 * Shows full-screen photos one page at a time. start copies each TextHolder's text, a file path or
 * URL, into a string list in the intent. onCreate reads that list back and builds a black
 * ViewPager2 with one image page per string, each loaded by Glide. The pager then jumps to the
 * tapped index.
 */
package com.galmenix.android.sdk.module.medicRecord;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.webutil.TextHolder;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the photos of a record, starting at the one tapped.
 */
public class PhotoBrowserAct extends AppCompatActivity {
    public static final String EXTRA_PHOTOS = "photos";
    public static final String EXTRA_INDEX = "index";

    public static void start(Context context, ArrayList<TextHolder> photos, int index) {
        ArrayList<String> paths = new ArrayList<>();
        for (TextHolder photo : photos) paths.add(photo.getText());
        Intent intent = new Intent(context, PhotoBrowserAct.class);
        intent.putStringArrayListExtra(EXTRA_PHOTOS, paths);
        intent.putExtra(EXTRA_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        ViewPager2 pager = new ViewPager2(this);
        pager.setBackgroundColor(Color.BLACK);
        // A missing extra becomes an empty list, so the pager shows nothing instead of failing in
        // getItemCount.
        pager.setAdapter(new PhotoAdapter(photos == null ? new ArrayList<>() : photos));
        // The adapter has to be set first. ViewPager2 clamps the index to the pages it has, so 7
        // with three photos lands on the last one. false jumps straight there without a scroll
        // animation.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, 0), false);
        setContentView(pager);
    }

    static class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> photos;

        PhotoAdapter(List<String> photos) {
            this.photos = photos;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // ViewPager2 rejects pages that don't fill it, so each page must be MATCH_PARENT in
            // both directions.
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
            // wrap the ImageView.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Glide takes either a device path or a URL here. into() on a recycled view replaces
            // that view's earlier request, so a page never shows a stale photo.
            Glide.with(holder.itemView).load(photos.get(position)).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
