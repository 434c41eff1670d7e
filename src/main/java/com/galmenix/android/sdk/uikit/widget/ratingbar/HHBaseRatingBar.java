package com.galmenix.android.sdk.uikit.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;

/**
 * A row of five stars; a tap on a star rates that many, and the listener hears each change.
 */
public class HHBaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(HHBaseRatingBar ratingBar, float rating);
    }

    public int numStars = 5;
    public float rating;
    public OnRatingChangeListener listener;

    public HHBaseRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        for (int i = 1; i <= numStars; i++) {
            ImageView star = new ImageView(context);
            star.setTag(i);
            star.setPadding(size / 8, 0, size / 8, 0);
            star.setOnClickListener(v -> setRating((int) v.getTag()));
            addView(star, new LayoutParams(size, size));
        }
        showStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(numStars, rating));
        showStars();
        if (listener != null) listener.onRatingChange(this, this.rating);
    }

    public ImageView getStar(int index) {
        return (ImageView) getChildAt(index - 1);
    }

    public void showStars() {
        for (int i = 1; i <= numStars; i++) {
            getStar(i).setImageResource(i <= rating ? R.drawable.hh_star_on : R.drawable.hh_star_off);
        }
    }
}
