// Stand-in for SmartSwipe's SwipeConsumer: edge size r, enabled directions o (1 left, 2 right, 4 top, 8 bottom), listeners.
// completeSwipe(direction) is the hook for a finished swipe in an enabled direction (no touch handling here).
package b.b.a.a;

import b.b.a.a.m.a_2;

import com.billy.android.swipe.SmartSwipeWrapper;

import java.util.ArrayList;
import java.util.List;

public class i {
    public int r;
    public int o;
    public SmartSwipeWrapper wrapper;
    private final List<a_2> listeners = new ArrayList<>();

    public i a(a_2 listener) {
        listeners.add(listener);
        return this;
    }

    public void c(int direction) {
        o &= ~direction;
    }

    public void completeSwipe(int direction) {
        if ((o & direction) == 0) return;
        for (a_2 l : new ArrayList<>(listeners)) {
            l.onSwipeProcess(wrapper, this, direction, true, 1f);
            l.a(wrapper, this, direction);
        }
    }
}
