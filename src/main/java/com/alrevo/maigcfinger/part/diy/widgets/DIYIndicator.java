/*
 * Tab indicator for the DIY pager, built on MagicIndicator with a CommonNavigator in adjust mode
 * so the titles share the width. Both constructors call init, which creates the IndicatorAdapter
 * and installs the navigator. Tab clicks do nothing until bindViewPager runs. That call registers
 * a page-change listener on the pager and gives the adapter a weak reference to it. onClick uses
 * that reference to switch to the page index stored in each title's tag.
 */
package com.alrevo.maigcfinger.part.diy.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.device.DeviceInfo;

import com.alrevo.maigcfinger.R;

import d.a.a.a.d_2;

import java.lang.ref.WeakReference;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public final class DIYIndicator extends MagicIndicator {

    public IndicatorAdapter adapter;

    public DIYIndicator(Context context) {
        super(context);
        init();
    }

    public DIYIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);

        adapter = new IndicatorAdapter();
        commonNavigator.setAdapter(adapter);

        this.setNavigator(commonNavigator);
    }

    public void bindViewPager(ViewPager viewPager) {
        // Each call adds one more listener to the pager and does not remove earlier ones.
        viewPager.addOnPageChangeListener(new d_2(this));

        adapter.viewPagerRef = null;
        // Held weakly so the adapter does not keep the pager alive; onClick checks for a cleared
        // reference.
        adapter.viewPagerRef = new WeakReference<>(viewPager);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Supplies the title views and the underline, and turns title clicks into page changes.
     */
    public final static class IndicatorAdapter extends CommonNavigatorAdapter implements View.OnClickListener {

        /**
         * Order sets both the titles and the page index each title selects. The count getCount() returns
         * comes from this array.
         */
        public int[] titleResIds = new int[]{R.string.diy_indicator_pics,
                R.string.diy_indicator_template, R.string.diy_indicator_decoration};

        /**
         * Null until bindViewPager runs, so onClick returns early before then.
         */
        public WeakReference<ViewPager> viewPagerRef;

        @Override
        public int getCount() {
            return titleResIds.length;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // MODE_EXACTLY draws a fixed 50dp line instead of following the title width. Height,
            // radius and offset are dp values converted to pixels.
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setColors(context.getResources().getColor(R.color.colorPrimary));
            indicator.setLineHeight(DeviceInfo.dpToPx(context, 4));
            indicator.setRoundRadius(DeviceInfo.dpToPx(context, 2));
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineWidth(DeviceInfo.dpToPx(context, 50));
            indicator.setYOffset(DeviceInfo.dpToPx(context, 8));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            SimplePagerTitleView titleView = new SimplePagerTitleView(context);
            titleView.setText(titleResIds[index]);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            titleView.setSelectedColor(context.getResources().getColor(R.color.colorPrimary));
            titleView.setNormalColor(context.getResources().getColor(R.color.diy_indicator_normal));
            titleView.setOnClickListener(this);
            // Stores the index so onClick can map a tapped title back to its page.
            titleView.setTag(index);

            return titleView;
        }

        @Override
        public void onClick(View v) {
            if (viewPagerRef == null || viewPagerRef.get() == null) {
                return;
            }
            if (v.getTag() == null) {
                return;
            }
            // The tag unboxes to the page index set in getTitleView. Tapping the third title, for
            // example, selects page 2.
            int index = (int) v.getTag();
            viewPagerRef.get().setCurrentItem(index);
        }
    }
}
