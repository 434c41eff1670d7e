/*
 * Shows the post-call rating panel: a star bar, a text tip for the chosen score, a grid of preset
 * comment tags and a submit button. Moving the bar stores the score as an int and calls
 * showRating, which reveals the grid and button, looks up the tip and rebuilds the tag list
 * through bindAdapter and buildItems. Tapping a tag flips its selected flag in the items list,
 * which the adapter also holds. Submitting hides the panel and hands the score and the selected
 * tag names to the listener once.
 */
package com.galmenix.android.sdk.module.video.comment;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.video.data.entity.RateContent;
import com.galmenix.android.sdk.uikit.widget.ratingbar.HHBaseRatingBar;
import com.galmenix.android.sdk.uikit.widget.ratingbar.HHScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要实现视频通话完成后对医生的评论。
 */
public class RatingView extends FrameLayout {
    /**
     * Whole-star score; the bar's float value is truncated, so 4.5 is stored as 4.
     */
    public int rating;
    public RatingListener listener;
    /**
     * Preset tags supplied by the caller; if still null when the rating changes, buildItems
     * returns an empty list and the grid shows nothing.
     */
    public List<RateContent> rateContents;
    public List<HHCommentAdapter.CommentItem> items;
    public RecyclerView recyclerView;
    public HHCommentAdapter adapter;
    public Button commitButton;
    public TextView contentView;

    public RatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void setListener(RatingListener listener) {
        this.listener = listener;
    }

    public void setRateContents(List<RateContent> rateContents) {
        this.rateContents = rateContents;
    }

    public final void bindAdapter(int content) {
        // Scores of 5 and above show the positive tags, anything lower the negative ones; for
        // example 4 picks the tags whose isGood() is false.
        boolean positive = content >= 5;
        // A new list is built on every rating change, so earlier tag selections are dropped.
        items = buildItems(positive);
        adapter = new HHCommentAdapter(items);
        // The adapter reports a position that indexes straight into items, because the adapter was
        // built from that same list.
        adapter.addListener((pos) -> {
            toggleItem(pos);
        });
        recyclerView.setAdapter(adapter);
    }

    // 根据评分高低选择好评或差评选项
    public final List<HHCommentAdapter.CommentItem> buildItems(boolean positive) {
        List<HHCommentAdapter.CommentItem> list = new ArrayList<>();
        if (rateContents != null && !rateContents.isEmpty()) {
            for (RateContent content: rateContents) {
                if (positive) {
                    if (content.isGood()) {
                        list.add(new HHCommentAdapter.CommentItem(content.content, false));
                    }
                } else {
                    if (!content.isGood()) {
                        list.add(new HHCommentAdapter.CommentItem(content.content, false));
                    }
                }
            }
        }
        return list;
    }

    public final void setupRecyclerLayout() {
        Resources res = getContext().getResources();
        int ho = res.getDimensionPixelSize(R.dimen.hh_comment_horizontal_spacing);
        int vo = res.getDimensionPixelSize(R.dimen.hh_comment_vertical_spacing);
        // Landscape gets three columns and portrait two; the decoration receives the same count so
        // its gaps line up with the grid.
        int spanCount = getSpanCount();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        recyclerView.addItemDecoration(new HHSpacesItemDecoration(spanCount, ho, vo));
    }

    private int getSpanCount() {
        Configuration config = getContext().getResources().getConfiguration();
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 3;
        } else {
            return 2;
        }
    }

    public final void initViews() {
        inflate(getContext(), R.layout.hh_comment_rating_view, this);
        contentView = findViewById(R.id.content);
        recyclerView = findViewById(R.id.recycler);
        commitButton = findViewById(R.id.commit_btn);
        commitButton.setOnClickListener(this::onCommitClick);
        HHScaleRatingBar rating = findViewById(R.id.ratingbar);
        rating.setOnRatingChangeListener(this::onRatingChanged);
        // The column count is taken from the orientation at this moment and not updated afterwards
        // by this class.
        setupRecyclerLayout();
    }

    private void onRatingChanged(HHBaseRatingBar view, float rating) {
        this.rating = (int) rating;
        showRating(this.rating);
    }

    public final void showRating(int rating) {
        recyclerView.setVisibility(VISIBLE);
        commitButton.setVisibility(VISIBLE);
        contentView.setText(getRateDescription(rating));
        bindAdapter(rating);
    }

    public String getRateDescription(int rating) {
        try {
            // The tip array is indexed from zero, so rating 1 reads entry 0; a rating of 0 gives
            // index -1, which throws, is caught below and yields an empty tip.
            int index = rating - 1;
            String[] strings = getContext().getResources().getStringArray(R.array.rating_tip_array);
            return strings[index];
        } catch (Exception ex) {
            Logger.d("getRateDes error:" + ex.getMessage());
            return "";
        }
    }

    private void toggleItem(int position) {
        HHCommentAdapter.CommentItem item = items.get(position);
        // The item is changed in place and only its cell is redrawn.
        item.selected = !item.selected;
        adapter.notifyItemChanged(position);
    }

    private void onCommitClick(View view) {
        setVisibility(View.GONE);
        if (listener != null) {
            listener.onRated(rating, getContent());
            // Cleared after the call so later clicks on the button send nothing more.
            listener = null;
        }
    }

    private String getContent() {
        StringBuilder builder = new StringBuilder();
        if (items != null && !items.isEmpty()) {
            for (HHCommentAdapter.CommentItem item: items) {
                if (item.selected) {
                    builder.append(item.name);
                    // Each selected name is followed by a comma, so tags A and B give "A,B,", and
                    // no selection gives an empty string.
                    builder.append(",");
                }
            }
        }
        return builder.toString();
    }

    public interface RatingListener {
        // on first click
        void onRated(int rating, String content);
    }
}
