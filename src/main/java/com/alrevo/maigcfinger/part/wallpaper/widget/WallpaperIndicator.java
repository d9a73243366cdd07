/*
 * Shows a tab strip over a ViewPager with two fixed titles. bindPager builds a CommonNavigator
 * whose TabAdapter supplies a white line indicator and one title view per tab. It then installs
 * the navigator on this view and calls EffectUtil.bind with this view and the pager. Tapping a
 * title reads the tab index stored in the view's tag and moves the pager to that page. The pager
 * is reached through a weak reference, so the adapter does not keep it alive.
 */
package com.alrevo.maigcfinger.part.wallpaper.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.common.indicators.ScaleTransitionPagerTitleView;

import lib.ui.support.display.ScreenUtil;
import lib.ui.support.indicator.helper.EffectUtil;

import java.lang.ref.WeakReference;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class WallpaperIndicator extends MagicIndicator {

    public WallpaperIndicator(Context context) {
        super(context);
    }

    public WallpaperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call builds a fresh navigator and replaces any earlier one. The tab count comes from
     * TabAdapter's title array, not from the pager's own adapter.
     */
    public void bindPager(ViewPager pager) {

        CommonNavigator navigator = new CommonNavigator(getContext());
        // With adjust mode off, titles keep their own width instead of sharing the strip evenly.
        navigator.setAdjustMode(false);

        navigator.setAdapter(new TabAdapter(pager));

        setNavigator(navigator);
        // This runs after setNavigator, so the navigator is already in place when the view is
        // bound to the pager.
        EffectUtil.bind(this, pager);
    }

    /**
     * Supplies the indicator and the title views to the navigator. It also acts as the single
     * click listener for every title, telling tabs apart by their tags.
     */
    public static final class TabAdapter extends CommonNavigatorAdapter implements OnClickListener {

        // 标签标题的资源ID
        public int[] titleResIds = new int[]{
                R.string.wallpaper_indicator_top,
                R.string.wallpaper_indicator_category
        };

        /**
         * This is a weak reference because the adapter lives as long as the view does. If the
         * pager is collected, the reference clears and onClick checks for that.
         */
        public WeakReference<ViewPager> pagerRef;

        public TabAdapter(ViewPager pager) {
            pagerRef = new WeakReference<>(pager);
        }

        @Override
        public int getCount() {
            // There are two tabs, one per title resource. getTitleView indexes the same array, so
            // every index passed in must be below this length.
            return titleResIds.length;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // MODE_EXACTLY draws the line at the fixed width set below instead of matching the
            // title's width. Each size is given as a dp value converted through dp2px.
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setYOffset(ScreenUtil.getInstance().dp2px(3));
            indicator.setLineHeight(ScreenUtil.getInstance().dp2px(4));
            indicator.setLineWidth(ScreenUtil.getInstance().dp2px(14));
            indicator.setRoundRadius(ScreenUtil.getInstance().dp2px(2));
            indicator.setColors(Color.WHITE);
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {

            ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
            // The index picks the string resource for this tab, for example index 1 picks the
            // second entry in titleResIds.
            titleView.setText(titleResIds[index]);
            titleView.setSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleView.setNormalTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            titleView.setSelectedColor(context.getResources().getColor(R.color.effect_indicator_item_selected));
            titleView.setNormalColor(context.getResources().getColor(R.color.effect_indicator_item_normal));
            titleView.setTextSize(20);
            titleView.setMinScale(0.8f);
            // The tab index is stored as the tag so that the shared onClick can tell which title
            // was tapped.
            titleView.setTag(index);
            titleView.setOnClickListener(this);
            return titleView;
        }

        @Override
        public void onClick(View view) {
            // Views without an Integer tag are ignored.
            if (view.getTag() != null && view.getTag() instanceof Integer) {
                int pos = (int) view.getTag();
                // If the pager has already been collected, the tap does nothing.
                boolean hasPager = pagerRef != null && pagerRef.get() != null;
                if (hasPager) {
                    pagerRef.get().setCurrentItem(pos);
                }
            }
        }
    }
}
