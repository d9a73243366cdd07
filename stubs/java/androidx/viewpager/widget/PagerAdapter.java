// Stand-in for androidx.viewpager PagerAdapter: the subclass makes and drops the pages; notifyDataSetChanged has the pager build them again.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    ViewPager pager;

    public abstract int getCount();

    /**
     * Rebuilds every page; the library keeps pages whose getItemPosition reports no change.
     */
    public void notifyDataSetChanged() {
        if (pager != null) pager.dataChanged();
    }

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }
}
