package com.galmenix.android.sdk.uikit.widget.ratingbar;

import android.content.Context;
import android.widget.ImageView;

import com.galmenix.android.sdk.R;

/**
 * One star of a rating bar; its tag holds its 1-based index, which RatingMath reads.
 */
public class HHPartialView extends ImageView {

    public HHPartialView(Context context, int index) {
        super(context);
        setTag(index);
        setFilled(false);
    }

    public void setFilled(boolean filled) {
        setImageResource(filled ? R.drawable.hh_star_on : R.drawable.hh_star_off);
    }
}
