// Stand-in for SmartSwipe's SlidingConsumer: the relative move factor.
package com.billy.android.swipe.consumer;

public class SlidingConsumer extends DrawerConsumer {
    public float mRelativeMoveFactor;
}
