/*
 * Draws the three-item bottom bar of the main screen over a two-page pager. Pager page events are
 * passed on to the indicator with page 1 moved to item 2, so the middle DIY item is skipped. Each
 * item's icon switches between its normal and selected drawable as the item is entered or left. A
 * tap either changes the pager page or, for the DIY item, calls DIYActivity.start instead.
 */
package com.alrevo.maigcfinger.part.main.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.databinding.AbstractItemMainIndicatorBinding;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.diy.DIYActivity;

import java.lang.ref.WeakReference;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MainIndicator extends MagicIndicator {

    public MainIndicator(Context context) {
        super(context);
    }

    public MainIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Wires both directions: pager events update the indicator, and taps on items move the pager.
     * Adjust mode spreads the items over the full width.
     */
    public void bindViewPager(final ViewPager pager) {
        // the pager has no DIY page, so pager page 1 is indicator item 2
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 1) position = 2;
                MainIndicator.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int value) {
                MainIndicator.this.onPageScrollStateChanged(value);
            }

            @Override
            public void onPageSelected(int value) {
                if (value == 1) value = 2;
                MainIndicator.this.onPageSelected(value);
            }
        });
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(true);
        navigator.setAdapter(new MainIndicatorAdapter(pager));
        setNavigator(navigator);
    }

    public static class MainIndicatorAdapter extends CommonNavigatorAdapter implements View.OnClickListener {

        /**
         * Titles in item order: index 0 category, 1 DIY, 2 setting; getCount returns this length,
         * so the bar has three items.
         */
        public int[] titleResIds = {
                R.string.main_indicator_item_category,
                R.string.main_indicator_item_diy,
                R.string.main_indicator_item_setting,
        };
        /**
         * Two drawables per item: index*2 is the normal icon and index*2+1 the selected one. DIY
         * uses its normal icon in both slots, so it never looks selected.
         */
        public int[] iconResIds = {
                R.drawable.main_indicator_category_normal,
                R.drawable.main_indicator_category_selected,

                R.drawable.main_indicator_diy_normal,
                R.drawable.main_indicator_diy_normal,

                R.drawable.main_indicator_setting_normal,
                R.drawable.main_indicator_setting_selected,
        };
        /**
         * Weak, so the adapter does not keep the pager alive; onClick does nothing once it is
         * cleared.
         */
        public WeakReference<ViewPager> pagerRef;

        public MainIndicatorAdapter(ViewPager pager) {
            pagerRef = new WeakReference<>(pager);
        }

        @Override
        public int getCount() {
            return titleResIds.length;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // No indicator view is supplied; selection shows only through the icon swaps below.
            return null;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            CommonPagerTitleView titleView = new CommonPagerTitleView(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            AbstractItemMainIndicatorBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_main_indicator, null, false);
            // Starts on the normal icon; the listeners below swap it as scrolling moves.
            binding.image.setImageResource(iconResIds[index * 2]);
            binding.title.setText(titleResIds[index]);
            binding.title.setTextSize(11);
            titleView.setContentView(binding.rootLayout);
            Context appContext = context.getApplicationContext();
            titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                @Override
                public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
                    // While less than half left, the item keeps its selected icon (offset 1); from
                    // half on it shows normal. For item 2 at percent 0.3 this picks iconResIds[5].
                    binding.image.setImageResource(iconResIds[index * 2 + (percent < 0.5f ? 1 : 0)]);
                }

                @Override
                public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
                    // Mirror of onLeave: normal until half entered, selected after. For item 0 at
                    // percent 0.7 this picks iconResIds[1].
                    binding.image.setImageResource(iconResIds[index * 2 + (percent < 0.5f ? 0 : 1)]);
                }

            });
            titleView.setOnClickListener(this);
            // The index is stored under a resource-id key so onClick can read it back.
            titleView.setTag(R.layout.item_main_indicator, index);
            return titleView;
        }

        @Override
        public void onClick(View v) {
            if (pagerRef == null || pagerRef.get() == null) {
                return;
            }
            Integer index = (Integer) v.getTag(R.layout.item_main_indicator);
            // Item 1 has no pager page, so it opens the DIY screen instead. Item 2 asks for page
            // 2; ViewPager clamps this to its last page, index 1, which is the settings page.
            if (index != 1) {
                pagerRef.get().setCurrentItem(index);
            } else {
                DIYActivity.start(v.getContext());
            }
        }

    }

}
