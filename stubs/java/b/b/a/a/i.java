// Stand-in for SmartSwipe's SwipeConsumer: edge size r, enabled directions o (1 left, 2 right, 4 top, 8 bottom), listeners.
// completeSwipe(direction) is the hook for a finished swipe in an enabled direction (no touch handling here).
package b.b.a.a;

import b.b.a.a.m.a_2;

import java.util.ArrayList;
import java.util.List;

public class i {
    public int r;
    public int o;
    private final List<a_2> listeners = new ArrayList<>();

    public void a(a_2 listener) {
        listeners.add(listener);
    }

    public void c(int direction) {
        o &= ~direction;
    }

    public void completeSwipe(int direction) {
        if ((o & direction) == 0) return;
        for (a_2 l : listeners) l.a(null, this, direction);
    }
}
