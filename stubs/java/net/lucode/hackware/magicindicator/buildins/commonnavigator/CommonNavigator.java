// Stand-in for MagicIndicator's CommonNavigator: one title view per adapter entry, spread evenly in adjust mode or in a scrolling strip otherwise.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private boolean adjustMode;
    private CommonNavigatorAdapter adapter;
    private LinearLayout titles;
    private IPagerIndicator indicator;
    private HorizontalScrollView scrollView;
    private int current;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        // The previous adapter's observer is never removed, so its changes still rebuild this
        // navigator; the library unregisters it.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                build();
            }
        });
        build();
    }

    private void build() {
        removeAllViews();
        Context c = getContext();
        titles = new LinearLayout(c);
        int n = adapter.getCount();
        for (int i = 0; i < n; i++) {
            titles.addView((View) adapter.getTitleView(c, i), adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        FrameLayout box = new FrameLayout(c);
        box.addView(titles, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        indicator = adapter.getIndicator(c);
        if (indicator != null) {
            indicator.onPositionDataProvide(titles);
            box.addView((View) indicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        scrollView = null;
        if (adjustMode) {
            addView(box, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        } else {
            scrollView = new HorizontalScrollView(c);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(box, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(scrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        if (n > 0) onPageSelected(Math.min(current, n - 1));
    }

    public void onPageScrolled(int position, float offset, int offsetPixels) {
        int n = titles.getChildCount();
        // Always passes leftToRight as true; the library works out the scroll direction.
        if (position + 1 < n) {
            ((IPagerTitleView) titles.getChildAt(position)).onLeave(position, n, offset, true);
            ((IPagerTitleView) titles.getChildAt(position + 1)).onEnter(position + 1, n, offset, true);
        }
        if (indicator != null) indicator.onPageScrolled(position, offset, offsetPixels);
    }

    public void onPageSelected(int position) {
        current = position;
        int n = titles.getChildCount();
        for (int i = 0; i < n; i++) {
            IPagerTitleView t = (IPagerTitleView) titles.getChildAt(i);
            if (i == position) {
                t.onEnter(i, n, 1f, true);
                t.onSelected(i, n);
            } else {
                t.onLeave(i, n, 1f, true);
                t.onDeselected(i, n);
            }
        }
        if (indicator != null) indicator.onPageScrolled(position, 0f, 0);
        // Scrolls the title's left edge to the start; the library centres the selected title by
        // default.
        if (scrollView != null && position < n) scrollView.smoothScrollTo(titles.getChildAt(position).getLeft(), 0);
    }
}
