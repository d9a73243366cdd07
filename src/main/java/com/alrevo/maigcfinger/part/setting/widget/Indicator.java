/*
 * Builds a row of six fixed text tabs, underlined by a short white bar, and uses it to drive a
 * ViewPager. bindPager creates the navigator and its TitleAdapter. The adapter makes one title
 * view for each entry in titles and tags it with its index. On a tap it reads that tag back and
 * selects the page with the same index. The pager is held only through a weak reference, so a tap
 * works only while something else keeps the pager alive.
 */
package com.alrevo.maigcfinger.part.setting.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.common.indicators.ScaleTransitionPagerTitleView;

import app.magic.core.ui.common.EffectUtil;
import app.magic.core.util.DisplayUtil;

import java.lang.ref.WeakReference;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class Indicator extends MagicIndicator {
    public Indicator(Context context) {
        super(context);
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindPager(ViewPager pager) {
        CommonNavigator navigator = new CommonNavigator(getContext());
        // With adjust mode off, the titles keep their natural widths instead of being spread
        // evenly across the indicator, and the row can scroll when they overflow.
        navigator.setAdjustMode(false);
        navigator.setAdapter(new TitleAdapter(pager));
        setNavigator(navigator);
        EffectUtil.bind(this, pager);

    }
    public static final class TitleAdapter extends CommonNavigatorAdapter implements View.OnClickListener {
        /**
         * The tab count and the labels both come from this array, so its order must match the
         * order of the pager's pages.
         */
        public String[] titles = new String[]{"OPPO", "VIVO", "华为", "小米", "魅族","其他"};
        /**
         * Held weakly so the adapter does not keep the pager alive; once the pager is collected,
         * taps do nothing.
         */
        public WeakReference<ViewPager> pagerRef;

        public TitleAdapter(ViewPager pager) {
            this.pagerRef = new WeakReference<>(pager);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // MODE_EXACTLY draws the bar at the fixed 14dp line width rather than the width of the
            // title text. The 2dp round radius is half the 4dp height, so the ends of the bar are
            // fully rounded.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setYOffset(DisplayUtil.getInstance().dpToPx(3.0F));
            indicator.setLineHeight(DisplayUtil.getInstance().dpToPx(4.0F));
            indicator.setLineWidth(DisplayUtil.getInstance().dpToPx(14.0F));
            indicator.setRoundRadius(DisplayUtil.getInstance().dpToPx(2.0F));
            indicator.setColors(Color.WHITE);
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            Resources res = context.getResources();
            ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
            // The navigator passes index in the range 0 to getCount() - 1, which is the range of
            // titles.
            titleView.setText(this.titles[index]);
            titleView.setNormalColor(res.getColor(R.color.effect_indicator_item_normal));
            titleView.setSelectedColor(res.getColor(R.color.effect_indicator_item_selected));
            titleView.setTextSize(20);
            titleView.setMinScale(0.8F);
            // The tag carries the page index that onClick turns back into the page to select.
            titleView.setTag(index);
            titleView.setOnClickListener(this);
            titleView.setTag(index);
            titleView.setNormalTypeface(Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL));
            titleView.setSelectedTypeface(Typeface.defaultFromStyle(android.graphics.Typeface.BOLD));
            return titleView;
        }

        @Override
        public void onClick(View v) {
            // A cleared reference, a missing tag or a tag that is not an Integer each make the tap
            // a no-op.
            if (this.pagerRef != null
                    && this.pagerRef.get() != null) {
                if (v.getTag() != null
                        && v.getTag() instanceof Integer) {
                    Integer index = (Integer) v.getTag();
                    this.pagerRef.get().setCurrentItem(index);
                }
            }
        }
    }
}
