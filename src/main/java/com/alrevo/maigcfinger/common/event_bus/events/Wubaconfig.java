/*
 * Plain data holder with an int pvLimit and an enabled flag.
 */
package com.alrevo.maigcfinger.common.event_bus.events;

public class Wubaconfig {
    public int pvLimit;
    public boolean enabled;
}
