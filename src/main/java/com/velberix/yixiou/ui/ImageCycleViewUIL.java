/*
 * Builds its own children in code: a full-size pager and a dot row pinned to the bottom centre.
 * setImageResources rebuilds the image and dot lists from the ads and gives the pager a fresh
 * adapter serving those prebuilt views, so pages, dots and ads share one index. A main-thread
 * handler advances one page every three seconds while there are at least two images and the view
 * is attached; attaching restarts the cycle and detaching stops it. Any page change, by timer or
 * swipe, recolours the dots.
 */
package com.velberix.yixiou.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velberix.yixiou.http.API;
import com.velberix.yixiou.model.AdModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad carousel: a ViewPager of images that turns on its own, with a row of page dots. Each image
 * view carries its AdModel as tag; loading and clicks go to the ImageCycleViewListener.
 */
public class ImageCycleViewUIL extends FrameLayout {
    /**
     * Milliseconds between automatic page turns.
     */
    private static final long CYCLE_DELAY = 3000;

    private final ViewPager viewPager;
    private final LinearLayout dotGroup;
    private final List<ImageView> imageViews = new ArrayList<>();
    private final List<View> dots = new ArrayList<>();
    private ImageCycleViewListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each turn, so one post keeps the cycle going until removeCallbacks; the
     * modulo wraps the last page back to the first, e.g. with 3 images page 2 goes to 0.
     */
    private final Runnable cycleTask = new Runnable() {
        @Override
        public void run() {
            // With fewer than two pages the task does not repost, which ends the cycle.
            if (imageViews.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size(), true);
                handler.postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    public ImageCycleViewUIL(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotGroup = new LinearLayout(context);
        dotGroup.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotParams.bottomMargin = dp(8);
        addView(dotGroup, dotParams);
        // Only selection matters here: it moves the white dot to the page now shown.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Shows one page per ad; the image URL is the ad's image path on the image host.
     */
    public void setImageResources(List<AdModel> adList, ImageCycleViewListener imageCycleViewListener) {
        listener = imageCycleViewListener;
        // Cancels the old timer and clears old views first, so a second call replaces the carousel
        // instead of adding to it.
        handler.removeCallbacks(cycleTask);
        imageViews.clear();
        dots.clear();
        dotGroup.removeAllViews();
        if (adList != null) {
            for (int i = 0; i < adList.size(); i++) {
                // Copied to a final local so each click listener reports its own index.
                final int position = i;
                AdModel ad = adList.get(i);
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setTag(ad);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onImageClick(position, v);
                        }
                    }
                });
                // Images load only when a listener is given; with a null listener the pages stay
                // blank and clicks are ignored.
                if (listener != null) {
                    listener.displayImage(API.IMAGE_URI + ad.getImage(), imageView);
                }
                imageViews.add(imageView);

                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = lp.rightMargin = dp(3);
                dotGroup.addView(dot, lp);
                dots.add(dot);
            }
        }
        // A new adapter each time, so the pager drops the pages built from the previous list.
        viewPager.setAdapter(new CyclePagerAdapter());
        // Dot 0 is marked for the new pages; with an empty or null list there are no dots and this
        // does nothing.
        markDot(0);
        startCycle();
    }

    private void markDot(int selected) {
        for (int i = 0; i < dots.size(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == selected ? Color.WHITE : Color.GRAY);
            // A new oval is built for every dot on each page change: white for the selected index,
            // gray for the rest.
            dots.get(i).setBackgroundDrawable(shape);
        }
    }

    private void startCycle() {
        handler.removeCallbacks(cycleTask);
        // getWindowToken is null before attachment, so a call made earlier leaves the start to
        // onAttachedToWindow.
        if (imageViews.size() > 1 && getWindowToken() != null) {
            handler.postDelayed(cycleTask, CYCLE_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycleTask);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Converts dp to pixels by screen density, cutting off the fraction: 6 dp at density 2.75
        // is 16.5, giving 16 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class CyclePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the views themselves, so identity is the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Hands back the same prebuilt view for a position, so each ImageView sits in the
            // container at most once and destroyItem takes it out again.
            ImageView imageView = imageViews.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Loads each image and receives the clicks.
     */
    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(int position, View imageView);
    }
}
