// Stand-in for androidx.fragment FragmentPagerAdapter: pages are fragments in the pager, only the current one resumed.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    final FragmentManager fm;

    /**
     * behavior is ignored; pages always act as BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
     */
    public FragmentPagerAdapter(FragmentManager fm, int behavior) {
        this.fm = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment f = getItem(position);
        f.max = 3;
        fm.add(container, f);
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fm.remove((Fragment) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).view == view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        for (Fragment f : fm.added) {
            if (f.container == container) {
                f.max = f == object ? 4 : 3;
                f.move(fm.state, fm);
            }
        }
    }
}
