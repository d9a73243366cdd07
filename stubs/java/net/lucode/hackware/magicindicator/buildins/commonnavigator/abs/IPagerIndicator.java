// Stand-in for MagicIndicator's IPagerIndicator: follows the pager over the laid-out titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

public interface IPagerIndicator {
    void onPageScrolled(int position, float offset, int offsetPixels);

    /**
     * The library passes a List of PositionData here.
     */
    void onPositionDataProvide(ViewGroup titles);
}
