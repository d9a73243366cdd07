// Stand-in for SmartSwipe's DrawerConsumer: the consumer the refresh drives; B is an option the refresh setup turns off.
package com.billy.android.swipe.consumer;

import com.billy.android.swipe.SwipeConsumer;

public class DrawerConsumer extends SwipeConsumer {
    public boolean B;
}
