// Stand-in for androidx.recyclerview LinearLayoutManager: a list in one orientation (layout in RecyclerView.LayoutManager).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;

    /**
     * reverseLayout is ignored; the library fills from the end when true.
     */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation, reverseLayout);
    }

    public int Q() {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.visible(rv.getChildAt(i))) return i;
        }
        return -1;
    }
}
