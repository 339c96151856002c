/*
 * Shows a swipeable full-screen gallery of image URLs passed in the launching Intent, with a row
 * of small dot indicators marking the current page. onCreate builds one dot and one ImageView per
 * URL up front and starts Universal Image Loader on each view. It then hands the prebuilt views to
 * MyAdapter, which reads the activity's imageUrls and imageViews fields directly. Page changes
 * reach onPageSelected, which restyles the dots. When the URL list is empty, none of this is built
 * and no adapter is set.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class PictureViewPagerActivity extends Activity implements
        OnPageChangeListener {

    private ViewGroup indicatorContainer;
    private ViewPager viewPager;
    private ImageView[] indicators;
    ArrayList<String> imageUrls;
    ImageView[] imageViews;
    private int startPosition;

    /**
     * Gives exactly one dot the focused background and every other dot the unfocused one; for
     * example, with 4 dots and position 2, dots 0, 1 and 3 become unfocused. If position is not
     * below indicators.length, no dot is focused.
     */
    private void updateIndicator(int position) {
        for (int i = 0; i < indicators.length; i++) {
            if (i == position) {
                indicators[i].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                indicators[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pictureviewpager);

        indicatorContainer = (ViewGroup) findViewById(R.id.viewGroup);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        // The "list" extra holds the image URLs, and the "position" extra holds the page to open
        // first, defaulting to 0.
        imageUrls = getIntent().getStringArrayListExtra("list");
        startPosition = getIntent().getIntExtra("position", 0);

        if (imageUrls.size() > 0) {
            indicators = new ImageView[imageUrls.size()];
            for (int i = 0; i < indicators.length; i++) {
                ImageView imageView = new ImageView(this);
                // Each dot is fixed at 10 by 10 pixels.
                LayoutParams params = new LayoutParams(10, 10);
                imageView.setLayoutParams(params);
                indicators[i] = imageView;
                // The first dot starts out focused whatever startPosition is; later changes go
                // through updateIndicator.
                if (i == 0) {
                    indicators[i].setBackgroundResource(R.drawable.page_indicator_focused);
                } else {
                    indicators[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
                }
                indicatorContainer.addView(imageView);
            }

            int index = 0;
            imageViews = new ImageView[imageUrls.size()];
            // imageViews[i] matches imageUrls.get(i), because index advances once per URL in list
            // order.
            for(String url : imageUrls) {
                ImageView imageView = new ImageView(this);
                imageViews[index] = imageView;
                index++;
                // Loading is asynchronous, so the view fills in later; the image is stretched to
                // the view's size and kept in the disk cache.
                ImageLoader.getInstance().displayImage(url, imageView, new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .cacheOnDisc(true)
                .build());
            }
            MyAdapter adapter = new MyAdapter(this);
            viewPager.setAdapter(adapter);
            viewPager.setOnPageChangeListener(this);
            // setCurrentItem comes after setAdapter because the pager has no pages to move to
            // before an adapter is set.
            viewPager.setCurrentItem(startPosition);
            // Because getItemPosition returns POSITION_NONE, this makes the pager drop its current
            // pages and instantiate them again.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateIndicator(position);
    }

    /**
     * Static, so it holds the activity explicitly; getCount and instantiateItem read its imageUrls
     * and imageViews, and both must be filled before setAdapter.
     */
    public static class MyAdapter extends PagerAdapter {

        final PictureViewPagerActivity activity;

        public MyAdapter(PictureViewPagerActivity activity) {
            this.activity = activity;
        }

        /**
         * Pages are left attached to the pager, so an ImageView can still have the pager as its
         * parent when instantiateItem is called for it again.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            // Warning：不要在这里调用removeView
        }

        @Override
        public int getCount() {
            return activity.imageUrls.size();
        }

        /**
         * 当调用notifyDataSetChanged的时候，该方法会被调用，返回POSITION_NONE时，对应的view会被销毁掉
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * 1.实例化一个page 2.将page加入到container中 3.
         * 返回一个和该page相对应的对象，这个对象并不一定是page本身，此处即为page
         */
        @Override
        public Object instantiateItem(View container, int position) {
            // A new PictureAdapterCloseListener, built with this adapter, is attached each time
            // the page is instantiated.
            activity.imageViews[position].setOnClickListener(new PictureAdapterCloseListener(this));
            try {
                ((ViewPager) container).addView(
                        activity.imageViews[position % activity.imageViews.length], 0);
            } catch (Exception e) {
            }
            // The view itself serves as the key object, which isViewFromObject compares by
            // identity.
            return activity.imageViews[position];
        }

        /**
         * 判断instantiateItem方法返回的对象和page视图所对应的对象是否为同一个对象
         */
        @Override
        public boolean isViewFromObject(View page, Object object) {
            return page == object;
        }

    }

}
