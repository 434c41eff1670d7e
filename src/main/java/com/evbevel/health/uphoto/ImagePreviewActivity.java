/*
 * Full-screen swipeable viewer for a list of image paths passed in the launching Intent. onCreate
 * reads the list and start index, initView wires a pager whose adapter builds one Glide-loaded
 * PhotoView per page, and a page listener keeps the "n/total" label in step with the pager.
 */
package com.evbevel.health.uphoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.evbevel.health.R;
import com.evbevel.health.base.BaseActivity;
import com.evbevel.health.uphoto.bigView.PhotoView;

import java.util.ArrayList;

public class ImagePreviewActivity extends BaseActivity implements View.OnClickListener {
    private ViewPagerFixed viewPager;
    private ArrayList<String> picList;
    private int currentIndex;
    private TextView indexText;

    /**
     * The extra keys "pic" and "current" must match the ones onCreate reads; the list must be
     * non-empty for the label and pager to make sense.
     */
    public static void start(Context context, ArrayList<String> picList, int current) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("pic", picList);
        intent.putExtra("current", current);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        picList = getIntent().getStringArrayListExtra("pic");
        currentIndex = getIntent().getIntExtra("current", 0);
        initView();
        // This must run after initView has set the adapter and the page listener. For a non-zero
        // index the listener then fires and rewrites the "1/total" label. For index 0 the page
        // doesn't change, and the initial label is already right.
        viewPager.setCurrentItem(currentIndex);
    }
    public final void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        indexText = findViewById(R.id.tv_index);
        indexText.setText("1/" + picList.size());
        viewPager = (ViewPagerFixed) findViewById(R.id.view_pager);
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 2 of 5 pictures shows "3/5".
                indexText.setText((position + 1) + "/" + picList.size());
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return picList.size();
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a plain identity check
            // matches them.
            return view == object;
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new PhotoView, and Glide is bound to the activity so loads stop
            // with its lifecycle.
            PhotoView photoView = new PhotoView(container.getContext());
            String path = picList.get(position);
            Glide.with(ImagePreviewActivity.this)
                    .load(path)
                    .into( photoView);
            container.addView( photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .MATCH_PARENT);
            return  photoView;
        }
        @Override
        public void destroyItem( ViewGroup container, int position, Object object) {
            // The object is the view that instantiateItem added, so it can be removed directly.
            container.removeView((View)object);
        }
    }
}
