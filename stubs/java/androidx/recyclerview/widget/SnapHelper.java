// Stand-in for androidx.recyclerview SnapHelper: centres the item nearest the list's centre when scrolling stops, and flings one item at a time.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class SnapHelper extends RecyclerView.OnFlingListener {
    public RecyclerView a;
    public RecyclerView.s b = new RecyclerView.s() {
        @Override
        public void a(RecyclerView recyclerView, int newState) {
            if (newState == 0) SnapHelper.this.a();
        }
    };

    int distance(View c) {
        boolean vertical = a.canScrollVertically(1) || a.canScrollVertically(-1);
        return vertical ? (c.getTop() + c.getBottom() - a.getHeight()) / 2 : (c.getLeft() + c.getRight() - a.getWidth()) / 2;
    }

    View nearest() {
        View best = null;
        for (int i = 0; i < a.getChildCount(); i++) {
            View c = a.getChildAt(i);
            if (best == null || Math.abs(distance(c)) < Math.abs(distance(best))) best = c;
        }
        return best;
    }

    void snap(View c) {
        int d = distance(c);
        a.scrollBy(d, d);
    }

    public void a() {
        View c = nearest();
        if (c != null) snap(c);
    }

    @Override
    public boolean a(int velocityX, int velocityY) {
        View c = nearest();
        if (c == null) return false;
        int i = a.indexOfChild(c) + (velocityX + velocityY > 0 ? 1 : -1);
        if (i >= 0 && i < a.getChildCount()) snap(a.getChildAt(i));
        return true;
    }
}
