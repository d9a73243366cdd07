// Stand-in for androidx.recyclerview RecyclerView: binds every adapter item, lays them out through its LayoutManager (linear or grid) with decoration offsets, scrolls by touch and by position, tells scroll listeners.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerView extends ViewGroup {
    public static final int VERTICAL = 1;

    Adapter adapter;
    LayoutManager layout;
    final List<ItemDecoration> decorations = new ArrayList<>();
    final List<OnScrollListener> scrollListeners = new ArrayList<>();
    final List<ViewHolder> holders = new ArrayList<>();
    final State state = new State();
    OnFlingListener flingListener;
    int offset, maxOffset, firstSeen = -1, lastSeen = -1, pendingScroll = -1;
    float last;
    boolean dragging;
    VelocityTracker velocity;

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Only one RecyclerView per adapter here: attaching it to a second list detaches it from the
    // first, whereas the library's adapter notifies every attached list.
    public void setAdapter(Adapter a) {
        if (adapter != null) adapter.mObservable.rv = null;
        adapter = a;
        if (a != null) a.mObservable.rv = this;
        reset();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager m) {
        layout = m;
        // A null manager throws here; the library accepts null and clears its views.
        m.rv = this;
        reset();
    }

    void reset() {
        removeAllViews();
        holders.clear();
        offset = 0;
        dataChanged();
    }

    void dataChanged() {
        if (adapter == null || layout == null) return;
        int n = adapter.getItemCount();
        removeAllViews();
        // Every item is created, bound and added at once, and a holder is reused only at its own
        // position with the same type; the library binds only what fits on screen and recycles
        // holders by type.
        for (int i = 0; i < n; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder h = i < holders.size() ? holders.get(i) : null;
            if (h == null || h.type != type) {
                h = adapter.onCreateViewHolder(this, type);
                h.type = type;
                if (i < holders.size()) holders.set(i, h);
                else holders.add(h);
            }
            addView(h.itemView);
            ((LayoutParams) h.itemView.getLayoutParams()).position = i;
            adapter.onBindViewHolder(h, i);
        }
        while (holders.size() > n) holders.remove(n);
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    public void p() {
        requestLayout();
    }

    public void g(int position) {
        // Like scrollToPosition, a scroll asked for while a layout is pending runs after it.
        pendingScroll = position;
        if (!isLayoutRequested()) scrollToPending();
    }

    void scrollToPending() {
        int position = pendingScroll;
        pendingScroll = -1;
        if (position < 0 || position >= getChildCount()) return;
        View c = getChildAt(position);
        scrollState(2);
        // Puts the item's start at the padding edge, clamped by maxOffset; the library's
        // LinearLayoutManager scrolls only as far as needed to bring the item into view.
        scrollBy(vertical() ? c.getTop() - getPaddingTop() : c.getLeft() - getPaddingLeft());
        scrollState(0);
    }

    public void setOnFlingListener(OnFlingListener listener) {
        flingListener = listener;
    }

    public OnFlingListener getOnFlingListener() {
        return flingListener;
    }

    boolean vertical() {
        return layout == null || layout.orientation == VERTICAL;
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollBy(vertical() ? y : x);
    }

    void scrollBy(int d) {
        int n = Math.max(0, Math.min(maxOffset, offset + d));
        d = n - offset;
        if (d == 0) return;
        offset = n;
        for (int i = 0; i < getChildCount(); i++) {
            if (vertical()) getChildAt(i).offsetTopAndBottom(-d);
            else getChildAt(i).offsetLeftAndRight(-d);
        }
        invalidate();
        scrolled(vertical() ? 0 : d, vertical() ? d : 0);
    }

    void scrolled(int dx, int dy) {
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrolled(this, dx, dy);
    }

    void scrollState(int st) {
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrollStateChanged(this, st);
    }

    // Only the vertical check is overridden, so a horizontal list gets View's default
    // canScrollHorizontally, which finds no scroll range and returns false; the library reports
    // the real range.
    @Override
    public boolean canScrollVertically(int direction) {
        return vertical() && (direction > 0 ? offset < maxOffset : offset > 0);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layout == null) {
            setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
            return;
        }
        boolean v = vertical();
        layout.mainSpec = v ? heightSpec : widthSpec;
        int main = layout.fill(this, v ? widthSpec : heightSpec);
        int w = (v ? layout.cross : main) + getPaddingLeft() + getPaddingRight();
        int h = (v ? main : layout.cross) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
        maxOffset = Math.max(0, v ? h - getMeasuredHeight() : w - getMeasuredWidth());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        offset = Math.min(offset, maxOffset);
        boolean v = vertical();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            int x = getPaddingLeft() + lp.x - (v ? 0 : offset), y = getPaddingTop() + lp.y - (v ? offset : 0);
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
        }
        int first = -1, lastVisible = -1;
        for (int i = 0; i < getChildCount(); i++) {
            if (visible(getChildAt(i))) {
                if (first < 0) first = i;
                lastVisible = i;
            }
        }
        if (first != firstSeen || lastVisible != lastSeen) {
            firstSeen = first;
            lastSeen = lastVisible;
            scrolled(0, 0);
        }
        scrollToPending();
    }

    boolean visible(View c) {
        return vertical() ? c.getBottom() > getPaddingTop() && c.getTop() < getHeight() - getPaddingBottom()
                : c.getRight() > getPaddingLeft() && c.getLeft() < getWidth() - getPaddingRight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        track(e);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            last = pos(e);
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                && Math.abs(pos(e) - last) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
            last = pos(e);
            scrollState(1);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last = pos(e);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) scrollState(1);
                dragging = true;
                scrollBy((int) (last - pos(e)));
                last = pos(e);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocity.computeCurrentVelocity(1000);
                int vx = (int) -velocity.getXVelocity(), vy = (int) -velocity.getYVelocity();
                velocity.recycle();
                velocity = null;
                dragging = false;
                int min = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
                // The listener's result is ignored and the list never flings on its own, going
                // straight to idle; in the library an unhandled fling scrolls with momentum
                // through the settling state.
                if (flingListener != null && Math.abs(vertical() ? vy : vx) > min) flingListener.onFling(vx, vy);
                scrollState(0);
        }
        return true;
    }

    void track(MotionEvent e) {
        if (velocity == null) velocity = VelocityTracker.obtain();
        velocity.addMovement(e);
    }

    float pos(MotionEvent e) {
        return vertical() ? e.getY() : e.getX();
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new GridLayoutManager.LayoutParams(new ViewGroup.LayoutParams(-2, -2));
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new GridLayoutManager.LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new GridLayoutManager.LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof GridLayoutManager.LayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        /**
         * Any change rebinds every item here; the library updates only the named range and
         * animates it.
         */
        public final void notifyItemChanged(int position) {
            mObservable.notifyChanged();
        }

        public final void notifyItemInserted(int position) {
            mObservable.notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int start, int count) {
            mObservable.notifyItemRangeInserted(start, count);
        }

        public final void notifyItemRangeChanged(int start, int count) {
            mObservable.notifyChanged();
        }
    }

    static class AdapterDataObservable {
        RecyclerView rv;

        void notifyChanged() {
            if (rv != null) rv.dataChanged();
        }

        void notifyItemRangeInserted(int start, int count) {
            // As RecyclerView's layout does, an inserted range past the adapter's items is an inconsistency.
            if (rv != null && start + count > rv.adapter.getItemCount())
                throw new IndexOutOfBoundsException("Inconsistency detected: " + count + " items inserted at " + start);
            notifyChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int type;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    // getItemOffsets is abstract and there is no onDraw or onDrawOver; the library gives zero
    // offsets by default and draws decorations.
    public abstract static class ItemDecoration {
        public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state);
    }

    public static class State {
    }

    public static class LayoutParams extends MarginLayoutParams {
        int position, x, y;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public int getViewLayoutPosition() {
            return position;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class OnFlingListener {
        public abstract boolean onFling(int velocityX, int velocityY);
    }

    public abstract static class LayoutManager {
        RecyclerView rv;
        int orientation = VERTICAL, cross, mainSpec;

        int spans() {
            return 1;
        }

        public int getPosition(View view) {
            return ((LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        }

        int fill(RecyclerView rv, int crossSpec) {
            boolean v = orientation == VERTICAL;
            int span = spans(), main = 0, row = 0;
            int pad = v ? rv.getPaddingLeft() + rv.getPaddingRight() : rv.getPaddingTop() + rv.getPaddingBottom();
            // Cells get the integer quotient and leftover pixels stay empty, so 100 px over 3
            // spans gives three 33 px cells; the library's grid spreads the remainder across the
            // cells.
            int cell = (MeasureSpec.getSize(crossSpec) - pad) / span;
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            Rect r = new Rect(), t = new Rect();
            cross = 0;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View c = rv.getChildAt(i);
                LayoutParams lp = (LayoutParams) c.getLayoutParams();
                r.set(0, 0, 0, 0);
                for (ItemDecoration d : rv.decorations) {
                    t.set(0, 0, 0, 0);
                    d.getItemOffsets(t, c, rv, rv.state);
                    r.set(r.left + t.left, r.top + t.top, r.right + t.right, r.bottom + t.bottom);
                }
                int col = i % span;
                if (col == 0) {
                    main += row;
                    row = 0;
                }
                int base = span > 1 ? MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY) : crossSpec;
                int used = (span > 1 ? 0 : pad) + (v ? r.left + r.right + lp.leftMargin + lp.rightMargin : r.top + r.bottom + lp.topMargin + lp.bottomMargin);
                int cs = getChildMeasureSpec(base, used, v ? lp.width : lp.height);
                int mainSize = v ? lp.height : lp.width;
                int ms = mainSize == LayoutParams.WRAP_CONTENT ? unspecified : getChildMeasureSpec(mainSpec, 0, mainSize);
                c.measure(v ? cs : ms, v ? ms : cs);
                int startMain = v ? r.top + lp.topMargin : r.left + lp.leftMargin;
                int startCross = col * cell + (v ? r.left + lp.leftMargin : r.top + lp.topMargin);
                int sizeMain = startMain + (v ? c.getMeasuredHeight() + r.bottom + lp.bottomMargin : c.getMeasuredWidth() + r.right + lp.rightMargin);
                int sizeCross = startCross + (v ? c.getMeasuredWidth() + r.right + lp.rightMargin : c.getMeasuredHeight() + r.bottom + lp.bottomMargin);
                lp.x = v ? startCross : main + startMain;
                lp.y = v ? main + startMain : startCross;
                row = Math.max(row, sizeMain);
                cross = Math.max(cross, sizeCross);
            }
            return main + row;
        }
    }
}
