// Stand-in for androidx.viewpager ViewPager: one page shown at a time, pages kept within the offscreen limit, horizontal swipe, listeners told of scrolling and selection.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);
    }

    PagerAdapter adapter;
    final SparseArray<Object> items = new SparseArray<>();
    final List<OnPageChangeListener> listeners = new ArrayList<>();
    int current;
    int limit = 1;
    float downX;
    boolean dragging;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter a) {
        if (adapter != null) {
            clearItems();
            adapter.pager = null;
        }
        adapter = a;
        current = 0;
        if (a != null) {
            a.pager = this;
            populate();
        }
    }

    public void setOffscreenPageLimit(int n) {
        limit = Math.max(1, n);
        populate();
    }

    /**
     * Jumps without animation and always reports the idle state; the library animates once laid
     * out and reports a state only when it changes.
     */
    public void setCurrentItem(int item) {
        if (adapter == null) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != current;
        current = Math.max(item, 0);
        populate();
        scrollTo(current * getWidth(), 0);
        for (OnPageChangeListener l : new ArrayList<>(listeners)) {
            if (changed) l.onPageSelected(current);
            l.onPageScrolled(current, 0f, 0);
            l.onPageScrollStateChanged(0);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    void dataChanged() {
        clearItems();
        populate();
    }

    void clearItems() {
        for (int k = 0; k < items.size(); k++) adapter.destroyItem(this, items.keyAt(k), items.valueAt(k));
        items.clear();
    }

    void populate() {
        if (adapter == null) return;
        int count = adapter.getCount();
        current = Math.max(0, Math.min(current, count - 1));
        for (int k = items.size() - 1; k >= 0; k--) {
            int pos = items.keyAt(k);
            if (pos >= count || Math.abs(pos - current) > limit) {
                adapter.destroyItem(this, pos, items.valueAt(k));
                items.removeAt(k);
            }
        }
        for (int pos = Math.max(0, current - limit); pos < Math.min(count, current + limit + 1); pos++) {
            if (items.get(pos) == null) items.put(pos, adapter.instantiateItem(this, pos));
        }
        if (count > 0) adapter.setPrimaryItem(this, current, items.get(current));
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(0, widthMeasureSpec), h = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(w, h);
        int cw = MeasureSpec.makeMeasureSpec(w - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int ch = MeasureSpec.makeMeasureSpec(h - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int k = 0; k < getChildCount(); k++) getChildAt(k).measure(cw, ch);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        for (int k = 0; k < getChildCount(); k++) {
            View c = getChildAt(k);
            for (int n = 0; n < items.size(); n++) {
                if (adapter.isViewFromObject(c, items.valueAt(n))) {
                    int x = items.keyAt(n) * w + getPaddingLeft();
                    c.layout(x, getPaddingTop(), x + c.getMeasuredWidth(), getPaddingTop() + c.getMeasuredHeight());
                }
            }
        }
        if (!dragging) scrollTo(current * w, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Any horizontal move past the touch slop starts a drag here; the library also needs it to
        // outweigh vertical motion and lets scrollable children keep the gesture.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(e.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
            for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageScrollStateChanged(1);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int w = Math.max(1, getWidth());
        float dx = e.getX() - downX;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                int x = Math.max(0, Math.min((adapter == null ? 0 : adapter.getCount() - 1) * w, (int) (current * w - dx)));
                scrollTo(x, 0);
                for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageScrolled(x / w, (x % w) / (float) w, x % w);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Moves at most one page, once the drag passes a third of the width, ignoring
                // speed; the library also flings by velocity and otherwise settles on the page
                // covering most of the view.
                setCurrentItem(dx < -w / 3f ? current + 1 : dx > w / 3f ? current - 1 : current);
        }
        return true;
    }
}
