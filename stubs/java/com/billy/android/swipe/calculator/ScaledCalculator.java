// Stand-in for SmartSwipe's ScaledCalculator (swipe distance scaled).
package com.billy.android.swipe.calculator;

public class ScaledCalculator {
    /**
     * The scale is ignored here, while SmartSwipe's calculator multiplies the swipe distance by
     * it.
     */
    public ScaledCalculator(float scale) {
    }
}
