/*
 * Builds a fresh adapter from the list of maps each time setImageResources is called, with one
 * ImageView per page. Loading and taps are handed to the listener. A Runnable posted on the view
 * turns one page every CYCLE_DELAY ms and reposts itself, wrapping from the last page to the
 * first.
 */
package com.custom;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Map;

/**
 * A carousel: pages through the pictures ("image" of each map) and moves on by itself every
 * few seconds; the listener loads each picture and hears the taps.
 */
public class ImageCycleViewHome2 extends ViewPager {

    /**
     * Milliseconds between automatic page turns.
     */
    private static final long CYCLE_DELAY = 3000;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            // For example, with 4 pictures on page 3, (3+1)%4 is 0, so the cycle goes back to the
            // first.
            setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            // Reposting keeps the cycle running until its callbacks are removed.
            postDelayed(this, CYCLE_DELAY);
        }
    };

    public ImageCycleViewHome2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResources(final ArrayList<Map<String, String>> infos, final ImageCycleViewListener listener) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return infos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                listener.displayImage(infos.get(position).get("image"), imageView);
                // position is captured per page, so each tap reports its own map and index.
                imageView.setOnClickListener(v -> listener.onImageClick(infos.get(position), position, v));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the page lets ViewPager drop views outside its offscreen limit.
                container.removeView((View) object);
            }
        });
        // Clearing the old callback first stops a second call from running two cycles at once,
        // which would double the speed.
        removeCallbacks(cycle);
        postDelayed(cycle, CYCLE_DELAY);
    }

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(Map<String, String> info, int position, View imageView);
    }
}
