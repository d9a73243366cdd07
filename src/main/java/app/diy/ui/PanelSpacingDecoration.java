/*
 * Gives the decoration panel's horizontal cells 15 dp before the first, 12 dp before each later
 * one, and 15 dp after the last, reading the item count from the panel's adapter.
 */
package app.diy.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceInfo;

public class PanelSpacingDecoration extends RecyclerView.ItemDecoration {
    public final DiyPanelFragment panel;
    public final LinearLayoutManager layoutManager;

    public PanelSpacingDecoration(DiyPanelFragment panel, LinearLayoutManager mLayoutManager){
        this.panel=panel;
        this.layoutManager=mLayoutManager;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams=(RecyclerView.LayoutParams)view.getLayoutParams();
        int position =layoutParams.getViewLayoutPosition();
        // Cleared first so top and bottom stay zero and the right side starts from nothing.
        outRect.set(0,0,0,0);
        int leftPin=layoutManager.getPosition(view);
        Context context= parent.getContext();
        if (leftPin==0){
            outRect.left=(int) DeviceInfo.dpToPx(context,15);
        }else {
            outRect.left=(int)DeviceInfo.dpToPx(context,12);
        }

        // The last position comes from the current adapter count; e.g. with 10 items position 9
        // gets the 15 dp right margin and every other cell gets none.
        if (leftPin==panel.adapter.getItemCount()-1){
            outRect.right=(int)DeviceInfo.dpToPx(parent.getContext(),15);
        }else {
            outRect.right=0;
        }

    }
}
