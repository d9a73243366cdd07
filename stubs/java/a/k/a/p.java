// Stand-in for androidx.fragment FragmentPagerAdapter under a.k.a.p (getItem is a(int)).
package a.k.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class p extends FragmentPagerAdapter {
    public p(FragmentManager fm, int behavior) {
        super(fm);
    }

    public abstract Fragment a(int position);

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }
}
