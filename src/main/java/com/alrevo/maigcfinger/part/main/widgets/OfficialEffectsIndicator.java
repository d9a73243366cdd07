/*
 * Shows the effect categories as a row of titles above the effects pager, with a short white line
 * under the selected one. Categories can arrive before or after binding: setData keeps them in a
 * field and forwards them to the adapter if one exists, and bindViewPager forwards whatever was
 * stored. Tapping a title switches the pager to that category's page.
 */
package com.alrevo.maigcfinger.part.main.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.device.DeviceInfo;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.common.indicators.ScaleTransitionPagerTitleView;
import com.alrevo.maigcfinger.part.main.pojo.Categories;

import d.a.a.a.d_2;

import java.lang.ref.WeakReference;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class OfficialEffectsIndicator extends MagicIndicator {

    /**
     * Last categories given through setData; may still be null when bindViewPager runs, which
     * leaves the row empty.
     */
    public Categories categories;
    public EffectsIndicatorAdapter adapter;

    public OfficialEffectsIndicator(Context context) {
        super(context);
    }

    public OfficialEffectsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindViewPager(final ViewPager pager) {
        CommonNavigator navigator = new CommonNavigator(getContext());
        // The adapter keeps the pager weakly, so taps stop switching pages once the pager is gone.
        adapter = new EffectsIndicatorAdapter(pager);
        navigator.setAdapter(adapter);
        setNavigator(navigator);
        // Set after setNavigator, so the notify inside setCategories reaches the navigator and
        // titles are built for the stored list.
        adapter.setCategories(categories);
        pager.addOnPageChangeListener(new d_2(this));
    }

    public void setData(Categories categories) {
        this.categories = categories;
        if (adapter != null) {
            adapter.setCategories(this.categories);
        }
    }

    public static class EffectsIndicatorAdapter extends CommonNavigatorAdapter implements View.OnClickListener {

        public Categories categories;
        public WeakReference<ViewPager> pagerRef;

        public void setCategories(Categories categories) {
            this.categories = categories;
            // Makes the navigator rebuild its titles from the new count.
            notifyDataSetChanged();
        }

        public EffectsIndicatorAdapter(ViewPager pager) {
            pagerRef = new WeakReference<>(pager);
        }

        @Override
        public int getCount() {
            // Zero for null categories or a null list, so no title is requested before data
            // exists.
            if (categories != null && categories.list != null) {
                return categories.list.size();
            }
            return 0;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // MODE_EXACTLY draws a line of the fixed 14dp width set below, rather than one
            // matching the title width.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setYOffset(DeviceInfo.dpToPx(context, 3));
            indicator.setLineHeight(DeviceInfo.dpToPx(context, 4));
            indicator.setLineWidth(DeviceInfo.dpToPx(context, 14));
            indicator.setRoundRadius(DeviceInfo.dpToPx(context, 2));
            indicator.setColors(Color.WHITE);
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            Resources r = context.getResources();
            ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
            // Called only for index below getCount, so categories and its list are non-null here.
            titleView.setText(categories.list.get(index).name);
            titleView.setNormalColor(r.getColor(R.color.effect_indicator_item_normal));
            titleView.setSelectedColor(r.getColor(R.color.effect_indicator_item_selected));
            titleView.setTextSize(22);
            titleView.setMinScale(0.8f);
            // The index tag lets onClick map a tapped title back to its page.
            titleView.setTag(index);
            titleView.setOnClickListener(this);
            titleView.setTag(index);
            return titleView;
        }

        @Override
        public void onClick(View v) {
            if (pagerRef == null || pagerRef.get() == null) return;
            // Tags that are missing or not an Integer are ignored.
            if (v.getTag() != null && (v.getTag() instanceof Integer)) {
                Integer index = (Integer) v.getTag();
                pagerRef.get().setCurrentItem(index);
            }
        }

    }

}
