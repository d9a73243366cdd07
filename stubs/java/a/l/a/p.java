// Stand-in for androidx.fragment FragmentPagerAdapter under a.l.a.p (getItem is b(int)).
package a.l.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class p extends FragmentPagerAdapter {
    public p(FragmentManager fm, int behavior) {
        super(fm);
    }

    public abstract Fragment b(int position);

    @Override
    public Fragment getItem(int position) {
        return b(position);
    }
}
