// Stand-in for MagicIndicator's IPagerIndicator under its short name.
package d.a.a.a.f.a.a;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public interface c_2 extends IPagerIndicator {
}
