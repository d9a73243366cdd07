/*
 * Tab strip for the DIY panel pager. Titles passed to setTitles become text tabs spread evenly
 * across the width, and tapping a tab moves the attached pager. attachViewPager stores the pager
 * and adds a page-change listener to it.
 */
package app.magicfinger.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.viewpager.widget.ViewPager;

import com.alrevo.maigcfinger.R;

import d.a.a.a.d_2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class PanelIndicator extends MagicIndicator {
    public List<String> titles = new ArrayList<>();
    public ViewPager viewPager;
    /**
     * Titles are read from the list each time, so getCount and getTitleView follow whatever list
     * setTitles last stored.
     */
    public CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // No indicator view is supplied, so the strip shows only the titles and their selected
            // and normal colors.
            return null;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView titleView = new SimplePagerTitleView(context);
            titleView.setText(titles.get(index));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            titleView.setSelectedColor(context.getResources().getColor(R.color.colorPrimary));
            titleView.setNormalColor(context.getResources().getColor(R.color.diy_indicator_normal));
            titleView.setOnClickListener(v -> {
                // Taps before attachViewPager do nothing, because viewPager is still null.
                if (viewPager != null) viewPager.setCurrentItem(index);
            });
            return titleView;
        }
    };

    public PanelIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        CommonNavigator navigator = new CommonNavigator(context);
        // Adjust mode spreads the tabs evenly across the strip's width instead of scrolling them.
        navigator.setAdjustMode(true);
        navigator.setAdapter(adapter);
        setNavigator(navigator);
    }

    public void setTitles(List<String> titles) {
        // The list is kept by reference, so later changes to it show after the next notify.
        this.titles = titles;
        adapter.notifyDataSetChanged();
    }

    public void attachViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new d_2(this));
    }
}
