// Stand-in for MagicIndicator's ViewPagerHelper page-change listener: forwards the pager's callbacks to the indicator.
package d.a.a.a;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class d_2 implements ViewPager.j {
    private final MagicIndicator indicator;

    public d_2(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void a(int position, float offset, int offsetPixels) {
        indicator.onPageScrolled(position, offset, offsetPixels);
    }

    @Override
    public void b(int position) {
        indicator.onPageSelected(position);
    }

    @Override
    public void a(int state) {
        indicator.onPageScrollStateChanged(state);
    }
}
