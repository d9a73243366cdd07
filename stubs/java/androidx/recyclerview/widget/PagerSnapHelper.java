// Stand-in for androidx.recyclerview PagerSnapHelper (see SnapHelper).
package androidx.recyclerview.widget;

public class PagerSnapHelper extends SnapHelper {
}
