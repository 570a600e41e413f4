/*
 * Serves a fixed list of prebuilt ImageViews to a ViewPager: each page adds its view to the
 * container and uses that same view as its key, matched by identity in isViewFromObject.
 */
package com.syratra.ypcl.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * <pre>
 *     desc:   引导页的viewPage适配器
 * </pre>
 */

public class GuidePagerAdapter extends PagerAdapter {
    private ArrayList<ImageView> pages;//存放ImageView的数组

    public GuidePagerAdapter(ArrayList<ImageView> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view must be removed here before instantiateItem can add it again, since a view can
        // have only one parent.
        container.removeView(pages.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));

        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
