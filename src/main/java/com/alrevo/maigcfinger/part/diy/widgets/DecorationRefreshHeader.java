/*
 * Pull-to-refresh header for the decoration list, styled like DecorationRefreshFooter. The label
 * is centred at full height, and its text follows drag progress, loading and finish. Unlike the
 * footer it has no no-more-data state, so every callback updates the label.
 */
package com.alrevo.maigcfinger.part.diy.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.billy.android.swipe.refresh.ClassicHeader;
import com.alrevo.maigcfinger.R;

public class DecorationRefreshHeader extends ClassicHeader {

    public DecorationRefreshHeader(Context context) {
        super(context);
    }

    public DecorationRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecorationRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit(boolean horizontal) {
        super.onInit(horizontal);

        // Label centred and stretched to full height.
        mTitleTextView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTitleTextView.getLayoutParams();
        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        mTitleTextView.setLayoutParams(lp);
    }

    @Override
    public void onProgress(boolean dragging, float progress) {
        if (dragging) {
            // Progress of 1.0 or more means the pull is far enough to refresh on release.
            if (progress >= 1.0f) {
                setText(R.string.ssr_header_release);
            } else {
                setText(R.string.diy_decoration_refresh_pulling);
            }
        } else {
            if (progress <= 0.0f) {
                // Stops the animation once the header is back at zero after release.
                cancelAnimation();
            }
        }
    }

    @Override
    public long onFinish(boolean success) {
        cancelAnimation();
        // The animation stops before the finish or failure text is shown, and 500 is returned, the
        // same value the footer uses.
        setText(success ? R.string.ssr_header_finish : R.string.ssr_header_failed);
        return 500L;
    }

    @Override
    public void onDataLoading() {
        showAnimation();
        setText(R.string.ssr_header_refreshing);
    }
}
