/*
 * Lets the single child be dragged past the top or bottom edge and slide back on release. onLayout
 * records the child's laid-out bounds in originalRect. dispatchTouchEvent notes on down whether
 * the scroll sits at an edge, offsets the child from originalRect while the finger pulls away from
 * that edge, and on up or cancel lays it back with a 300 ms translate. Every event still reaches
 * ScrollView's own handling. If no child was inflated, only the default behaviour runs.
 */
package com.evbevel.health.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class ElasticScrollView extends ScrollView {
    //弹性滑动ScrollView, 即滑动到顶部或底部的时候, 能继续滑动一段距离

    public View contentView;
    //保存contentView的初始位置, 以便恢复
    public Rect originalRect = new Rect();

    public boolean atTop = false, atBottom = false;
    public float downY;
    public boolean moved = false;

    public ElasticScrollView(Context context) {
        super(context);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Edge state and start position are captured at touch down and used by the later
                // move events.
                atTop = isAtTop();
                atBottom = isAtBottom();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moved) {
                    // The child is laid back at originalRect at once, while the animation draws it
                    // moving from its dragged top to originalRect.top.
                    TranslateAnimation anim = new TranslateAnimation(
                            0, 0, contentView.getTop(), originalRect.top);
                    anim.setDuration(300);
                    contentView.startAnimation(anim);
                    contentView.layout(originalRect.left, originalRect.top,
                            originalRect.right, originalRect.bottom);
                    atTop = false;
                    atBottom = false;
                    moved = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (atTop || atBottom) {
                    float y = ev.getY();
                    int deltaY = (int) (y - downY);
                    boolean toMoved = false;
                    if (atTop && deltaY > 0) {
                        toMoved = true;
                    } else if (atBottom && deltaY < 0) {
                        toMoved = true;
                    } else if (atTop && atBottom) {
                        toMoved = true;
                    }

                    if (toMoved) {
                        // The int cast truncates toward zero. For example, deltaY 80 gives a shift
                        // of 40, and deltaY -45 gives -22.
                        int moveDrag = (int) (0.5f * deltaY);
                        //deltaY的一半作为移动距离
                        contentView.layout(originalRect.left, originalRect.top + moveDrag,
                                originalRect.right, originalRect.bottom + moveDrag);
                        moved = true;
                    }
                } else {
                    // If the drag began away from an edge, each move re-samples the edges and
                    // resets downY. The stretch therefore starts from the point where the scroll
                    // reaches the edge, not from the first touch.
                    atTop = isAtTop();
                    atBottom = isAtBottom();
                    downY = ev.getY();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public final boolean isAtTop() {
        // The second test is also true when the content does not fill the viewport. For example,
        // content 500, view 800 and scroll 0 gives 500 < 800.
        return getScrollY() == 0 || contentView.getHeight() < getHeight() + getScrollY();
    }

    public final boolean isAtBottom() {
        // For example, content 2000, view 800 and scroll 1200 gives 2000 <= 2000, so the view is
        // at the bottom.
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only the first child is tracked and moved.
            contentView = getChildAt(0);//Get the inflated view
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView == null) {
            return;
        }
        // Taken after ScrollView's own layout, so later layout passes refresh the rest position.
        // The contentView.layout calls in dispatchTouchEvent do not pass through here.
        originalRect.set(contentView.getLeft(), contentView.getTop(),
                contentView.getRight(), contentView.getBottom());
    }
}
