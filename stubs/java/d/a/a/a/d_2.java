// Stand-in for MagicIndicator's ViewPagerHelper page-change listener: forwards the pager's callbacks to the indicator.
package d.a.a.a;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class d_2 implements ViewPager.OnPageChangeListener {
    private final MagicIndicator indicator;

    public d_2(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        indicator.onPageScrolled(position, offset, offsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        indicator.onPageScrollStateChanged(state);
    }
}
