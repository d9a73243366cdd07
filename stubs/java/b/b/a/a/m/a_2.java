// Stand-in for SmartSwipe's SimpleSwipeListener: a(...) when a swipe has opened.
package b.b.a.a.m;

import b.b.a.a.i;

import com.billy.android.swipe.SmartSwipeWrapper;

public class a_2 {
    public void a(SmartSwipeWrapper wrapper, i consumer, int direction) {
    }
}
