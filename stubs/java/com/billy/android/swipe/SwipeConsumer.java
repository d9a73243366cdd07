// Stand-in for SmartSwipe's SwipeConsumer: edge size, enabled directions (1 left, 2 right, 4 top, 8 bottom), listeners and the
// tuning fields the refresh setup writes. completeSwipe(direction) is the hook for a finished swipe in an enabled direction
// (no touch handling here).
package com.billy.android.swipe;

import com.billy.android.swipe.calculator.ScaledCalculator;
import com.billy.android.swipe.listener.SimpleSwipeListener;

import java.util.ArrayList;
import java.util.List;

public class SwipeConsumer {
    public int mEdgeSize;
    public int mEnableDirection;
    public boolean mDisableSwipeOnSettling;
    public ScaledCalculator mSwipeDistanceCalculator;
    public int mReleaseMode;
    public float mOverSwipeFactor;
    private final List<SimpleSwipeListener> listeners = new ArrayList<>();

    public void addListener(SimpleSwipeListener listener) {
        listeners.add(listener);
    }

    public void disableDirection(int direction) {
        mEnableDirection &= ~direction;
    }

    public void completeSwipe(int direction) {
        if ((mEnableDirection & direction) == 0) return;
        // The wrapper argument is always null here, while SmartSwipe passes the wrapper that the
        // consumer is attached to.
        for (SimpleSwipeListener l : listeners) l.onSwipeOpened(null, this, direction);
    }
}
