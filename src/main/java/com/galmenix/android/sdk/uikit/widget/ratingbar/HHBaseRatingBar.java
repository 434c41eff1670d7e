/*
 * Draws a horizontal row of numStars star views and turns touches into a rating. A press records
 * where it started, each move rates at the finger's x, and a release rates again only when
 * RatingMath judges the gesture a tap. setRating passes the value through RatingMath.clampToStep,
 * refills the stars and notifies the listener. Subclasses can override setRating to add effects
 * after the base update.
 */
package com.galmenix.android.sdk.uikit.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.ui.rating.RatingMath;

/**
 * A row of five stars; a tap on a star rates that many, a drag rates by steps, and the listener
 * hears each change.
 */
public class HHBaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(HHBaseRatingBar ratingBar, float rating);
    }

    /**
     * Read while the constructor runs, so the stars created are the count held at that moment, 5.
     */
    public int numStars = 5;
    /**
     * With the default step of 1, a tap rates by whole stars through the index itself, without
     * RatingMath.computeRating.
     */
    public float stepSize = 1f;
    public float rating;
    public OnRatingChangeListener listener;
    /**
     * Press position kept from ACTION_DOWN so ACTION_UP can ask RatingMath whether the gesture was
     * a tap.
     */
    private float startX;
    private float startY;

    public HHBaseRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Each star is a 36dp square; at density 3 that is 108px, with 108/8 = 13px padding on
        // each side.
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        for (int i = 1; i <= numStars; i++) {
            HHPartialView star = new HHPartialView(context, i);
            star.setPadding(size / 8, 0, size / 8, 0);
            addView(star, new LayoutParams(size, size));
        }
        // Shows all stars empty, since rating starts at 0.
        showStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        // Each handled action returns true, so the bar keeps getting the rest of the gesture after
        // ACTION_DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = x;
                startY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Rates on every move, so the listener hears one change per move event over a
                // star.
                rateAt(x, false);
                return true;
            case MotionEvent.ACTION_UP:
                if (RatingMath.isTap(startX, startY, event)) {
                    rateAt(x, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Finds the star whose left and right edges contain x; an x between stars or outside the row
     * sets nothing.
     */
    private void rateAt(float x, boolean tap) {
        for (int i = 1; i <= numStars; i++) {
            HHPartialView star = getStar(i);
            if (x >= star.getLeft() && x <= star.getRight()) {
                // With step 1, a tap on the third star gives exactly 3; a drag, or a tap with
                // another step, lets RatingMath compute a value from the position inside the star.
                setRating(tap && stepSize == 1f ? i : RatingMath.computeRating(star, stepSize, x));
                return;
            }
        }
    }

    public void setRating(float rating) {
        // Every call notifies the listener, including calls made from code and repeats of the same
        // value.
        this.rating = RatingMath.clampToStep(rating, numStars, stepSize);
        showStars();
        if (listener != null) listener.onRatingChange(this, this.rating);
    }

    public HHPartialView getStar(int index) {
        // Stars are 1-based while child indexes are 0-based, so star 1 is child 0.
        return (HHPartialView) getChildAt(index - 1);
    }

    public void showStars() {
        for (int i = 1; i <= numStars; i++) {
            // A star is filled only when its whole index is within the rating: 3.5 fills stars 1
            // to 3.
            getStar(i).setFilled(i <= rating);
        }
    }
}
