// Stand-in for SmartSwipe's swipe-back consumer (which no-arg consumer it is cannot be told from its use).
package b.b.a.a.k;

import com.billy.android.swipe.SwipeConsumer;

public class a_2 extends SwipeConsumer {
}
