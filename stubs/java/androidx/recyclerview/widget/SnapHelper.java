// Stand-in for androidx.recyclerview SnapHelper: centres the item nearest the list's centre when scrolling stops, and flings one item at a time.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class SnapHelper extends RecyclerView.OnFlingListener {
    public RecyclerView mRecyclerView;
    public RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Snaps on every idle state; the library snaps only after a scroll.
            if (newState == 0) snapToTargetExistingView();
        }
    };

    int distance(View c) {
        boolean vertical = mRecyclerView.canScrollVertically(1) || mRecyclerView.canScrollVertically(-1);
        return vertical ? (c.getTop() + c.getBottom() - mRecyclerView.getHeight()) / 2 : (c.getLeft() + c.getRight() - mRecyclerView.getWidth()) / 2;
    }

    View nearest() {
        View best = null;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View c = mRecyclerView.getChildAt(i);
            if (best == null || Math.abs(distance(c)) < Math.abs(distance(best))) best = c;
        }
        return best;
    }

    /**
     * Jumps at once; the library smooth-scrolls to the snap position.
     */
    void snap(View c) {
        int d = distance(c);
        mRecyclerView.scrollBy(d, d);
    }

    public void snapToTargetExistingView() {
        View c = nearest();
        if (c != null) snap(c);
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        View c = nearest();
        if (c == null) return false;
        int i = mRecyclerView.indexOfChild(c) + (velocityX + velocityY > 0 ? 1 : -1);
        if (i >= 0 && i < mRecyclerView.getChildCount()) snap(mRecyclerView.getChildAt(i));
        return true;
    }
}
