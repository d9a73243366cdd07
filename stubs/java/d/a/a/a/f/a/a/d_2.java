// Stand-in for MagicIndicator's IPagerTitleView under its short name.
package d.a.a.a.f.a.a;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public interface d_2 extends IPagerTitleView {
}
