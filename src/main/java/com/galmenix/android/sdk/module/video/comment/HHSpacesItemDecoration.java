/*
 * Gives each grid cell left, right and top offsets, so columns are separated by horizontal pixels
 * and rows by vertical pixels, with no gap at the grid's outer edges. The offsets are worked out
 * from the item's position and spanCount alone.
 */
package com.galmenix.android.sdk.module.video.comment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: horizontal between columns, vertical between rows.
 */
public class HHSpacesItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int horizontal;
    public final int vertical;

    public HHSpacesItemDecoration(int spanCount, int horizontal, int vertical) {
        this.spanCount = spanCount;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Splits the gap between neighbouring cells. For example, with spanCount 3 and horizontal
        // 30: column 0 gets left 0 and right 20, column 1 gets 10 and 10, column 2 gets 20 and 0.
        // Each inner gap is then 20 + 10 = 30.
        outRect.left = column * horizontal / spanCount;
        outRect.right = horizontal - (column + 1) * horizontal / spanCount;
        // The first row gets no top offset, so the vertical gap appears only between rows. This
        // assumes every item takes one span.
        if (position >= spanCount) outRect.top = vertical;
    }
}
