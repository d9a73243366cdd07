// Stand-in for MagicIndicator's LinePagerIndicator: a rounded line under the current title, sliding with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private int mode;
    private float yOffset, lineHeight, lineWidth, roundRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewGroup titles;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        // Only the first colour is used; the library blends through the list as pages change.
        paint.setColor(colors[0]);
    }

    @Override
    public void onPositionDataProvide(ViewGroup titles) {
        this.titles = titles;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        this.position = position;
        this.offset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (position >= titles.getChildCount()) return;
        View from = titles.getChildAt(position);
        View to = position + 1 < titles.getChildCount() ? titles.getChildAt(position + 1) : from;
        float center = (from.getLeft() + from.getRight()) / 2f * (1 - offset) + (to.getLeft() + to.getRight()) / 2f * offset;
        // Outside exact mode the width is the current title's and does not blend toward the next,
        // unlike the library's edge-matching mode.
        float half = (mode == MODE_EXACTLY ? lineWidth : from.getWidth()) / 2f;
        float bottom = getHeight() - yOffset;
        canvas.drawRoundRect(new RectF(center - half, bottom - lineHeight, center + half, bottom), roundRadius, roundRadius, paint);
    }
}
