// Stand-in for MagicIndicator's ColorTransitionPagerTitleView: the base of the project's scaling title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * Lacks the library's colour blending on leave and enter.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
