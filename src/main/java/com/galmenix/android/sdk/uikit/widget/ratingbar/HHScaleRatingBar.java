/*
 * Adds a pop to the base rating bar: after the base update, the star at the rounded-up new rating
 * jumps to 120% size and shrinks back over 200ms.
 */
package com.galmenix.android.sdk.uikit.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The rating bar whose chosen star pops when rated.
 */
public class HHScaleRatingBar extends HHBaseRatingBar {

    public HHScaleRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRating(float rating) {
        super.setRating(rating);
        // Checks the value passed in, not the clamped one, so a rating below 1 skips the
        // animation.
        if (rating < 1) return;
        // Rounds up to pick the star, so a rating of 2.5 pops the third star.
        HHPartialView star = getStar((int) Math.ceil(this.rating));
        star.setScaleX(1.2f);
        star.setScaleY(1.2f);
        star.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }
}
