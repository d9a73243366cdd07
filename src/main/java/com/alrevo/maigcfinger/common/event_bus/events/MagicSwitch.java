/*
 * Event carrying one on/off flag, set through its constructor.
 */
package com.alrevo.maigcfinger.common.event_bus.events;

public final class MagicSwitch {
    public boolean isEnabled;

    public MagicSwitch(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
