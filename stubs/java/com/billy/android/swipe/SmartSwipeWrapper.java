// Stand-in for SmartSwipe's SmartSwipeWrapper: holds the consumers added to a wrapped view or activity.
package com.billy.android.swipe;

import b.b.a.a.i;

import java.util.ArrayList;
import java.util.List;

public class SmartSwipeWrapper {
    public final List<i> consumers = new ArrayList<>();

    public SmartSwipeWrapper removeAllConsumers() {
        consumers.clear();
        return this;
    }

    public <T extends i> T addConsumer(T consumer) {
        consumers.add(consumer);
        return consumer;
    }
}
