/** Stand-in for XBanner: a ViewPager showing one page per model, filled by the adapter. */
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class XBanner extends FrameLayout {
    private final ViewPager mViewPager;
    private XBannerAdapter mAdapter;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The pager never turns pages by itself in this stub, unlike XBanner, which by default
     * advances pages on a timer.
     */
    public void setBannerData(int layoutResId, List<?> models) {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
                mAdapter.loadBanner(XBanner.this, models.get(position), view, position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    /** Pages are made at layout, so this may follow setBannerData in onCreate. */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }
}
