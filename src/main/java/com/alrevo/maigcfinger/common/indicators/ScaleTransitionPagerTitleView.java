/*
 * Pager title that, on top of the base class's colour blend between normal and selected colours,
 * scales its text between minScale and full size as the pager scrolls. It can also swap typefaces
 * when a title is selected or deselected. onEnter and onLeave take a fraction from 0 to 1 and map
 * it linearly to colour and scale. Each typeface field is applied only when it is non-null.
 */
package com.alrevo.maigcfinger.common.indicators;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Scale-TransitionView
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    /**
     * Scale at rest when not selected, where 1.0 is the selected size. A change only affects later
     * onEnter and onLeave calls.
     */
    public float minScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {  // 进入
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
        // Linear from minScale at 0 to 1.0 at 1. With 0.75 and enterPercent 0.4 the scale is 0.75
        // + 0.25 * 0.4 = 0.85.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 离开
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
        // Mirror of onEnter, from 1.0 at leavePercent 0 down to minScale at 1. At 0.4 the scale is
        // 1 + (0.75 - 1) * 0.4 = 0.9.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }

    public Typeface normalTypeface;
    public Typeface selectedTypeface;

    public void setNormalTypeface(Typeface typeface) {
        normalTypeface = typeface;
    }

    public void setSelectedTypeface(Typeface typeface) {
        selectedTypeface = typeface;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // The typeface changes only when one was supplied; otherwise the current typeface is kept.
        if (selectedTypeface != null) setTypeface(selectedTypeface);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (normalTypeface != null) setTypeface(normalTypeface);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
