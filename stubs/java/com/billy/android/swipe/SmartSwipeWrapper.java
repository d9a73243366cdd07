// Stand-in for SmartSwipe's SmartSwipeWrapper: holds the consumers added to a wrapped view or activity.
package com.billy.android.swipe;

import java.util.ArrayList;
import java.util.List;

public class SmartSwipeWrapper {
    public final List<SwipeConsumer> consumers = new ArrayList<>();

    public SmartSwipeWrapper removeAllConsumers() {
        consumers.clear();
        return this;
    }

    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        consumers.add(consumer);
        return consumer;
    }
}
