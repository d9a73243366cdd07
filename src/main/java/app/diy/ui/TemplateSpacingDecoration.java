/*
 * Spaces the effect list's horizontal cells: 15 dp before the first, 12 dp before each later one,
 * and 15 dp after the last. Here the last cell is the one for the final entry of the fragment's
 * effectNames.
 */
package app.diy.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceInfo;

public class TemplateSpacingDecoration extends RecyclerView.ItemDecoration {
    public final EffectFragment fragment;
    public final LinearLayoutManager layoutManager;

    public TemplateSpacingDecoration(EffectFragment effectFragment, LinearLayoutManager mLayoutManager){
        this.fragment = effectFragment;
        this.layoutManager = mLayoutManager;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams=(RecyclerView.LayoutParams)view.getLayoutParams();
        int position =layoutParams.getViewLayoutPosition();
        // Cleared first so top and bottom stay zero.
        outRect.set(0,0,0,0);
        int leftPin=layoutManager.getPosition(view);
        Context context= parent.getContext();
        if (leftPin==0){
            outRect.left=(int) DeviceInfo.dpToPx(context,15);
        }else {
            outRect.left=(int)DeviceInfo.dpToPx(context,12);
        }

        // With the eight names shown, position 7 gets the 15 dp right margin; other cells get 0.
        if (leftPin==fragment.adapter.effectNames.length-1){
            outRect.right=(int)DeviceInfo.dpToPx(parent.getContext(),15);
        }else {
            outRect.right=0;
        }
    }
}
