/*
 * Binds a MagicIndicator to a ViewPager by delegating to the common EffectUtil.bind.
 */
package lib.ui.support.indicator.helper;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EffectUtil {
    public static void bind(MagicIndicator indicator, ViewPager pager) {
        app.magic.core.ui.common.EffectUtil.bind(indicator, pager);
    }
}
