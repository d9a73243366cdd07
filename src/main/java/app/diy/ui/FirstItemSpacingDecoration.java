/*
 * Spaces the cells of a horizontal list: 15 dp before the first cell and 12 dp before each later
 * one, with no other margins.
 */
package app.diy.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceInfo;

public class FirstItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final LinearLayoutManager layoutManager;

    public FirstItemSpacingDecoration(ImagePickFragment imagePickFragment, LinearLayoutManager mLayoutManager) {
        this.layoutManager = mLayoutManager;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = layoutParams.getViewLayoutPosition();
        // Zeroing all sides first leaves top, right and bottom at zero, since only the left side
        // is set below.
        outRect.set(0, 0, 0, 0);
        int leftPin = layoutManager.getPosition(view);
        Context context = parent.getContext();
        // Position 0 from the layout manager gets the wider 15 dp lead-in.
        if (leftPin == 0) {
            outRect.left = (int) DeviceInfo.dpToPx(context, 15);
        } else {
            outRect.left = (int) DeviceInfo.dpToPx(context, 12);
        }


    }
}
