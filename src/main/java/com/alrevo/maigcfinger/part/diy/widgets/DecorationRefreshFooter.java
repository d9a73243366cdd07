/*
 * Load-more footer for the decoration list. It keeps ClassicFooter's layout but centres the label
 * at full height and uses its own texts. The mNoMoreData flag, set through setNoMoreData, decides
 * whether the progress, loading and finish callbacks change the label and animation. The release
 * text shows once a drag reaches progress 1.0, and onFinish returns 500.
 */
package com.alrevo.maigcfinger.part.diy.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.billy.android.swipe.refresh.ClassicFooter;
import com.alrevo.maigcfinger.R;

public class DecorationRefreshFooter extends ClassicFooter {

    public DecorationRefreshFooter(Context context) {
        super(context);
    }

    public DecorationRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecorationRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // While mNoMoreData is set, the pull only calls cancelAnimation() and the text stays as setNoMoreData left it.
        if (mNoMoreData) {
            cancelAnimation();
            return;
        }
        // At progress 1.0 or more the drag has reached the release point, so the release text
        // replaces the pulling prompt. At 0.6, for example, the pulling text still shows.
        if (dragging) {
            if (progress >= 1.0f) {
                setText(R.string.ssr_footer_release);
            } else {
                setText(R.string.diy_decoration_loadmore_pulling);
            }
        } else {
            // Once the drag is released and progress is back to zero, the animation stops.
            if (progress <= 0.0f) {
                cancelAnimation();
            }
        }
    }

    @Override
    public long onFinish(boolean success) {
        cancelAnimation();
        // The finish or failed text is skipped while mNoMoreData is set.
        if (!mNoMoreData) {
            setText(success ? R.string.ssr_footer_finish : R.string.ssr_footer_failed);
        }
        return 500L;
    }

    @Override
    public void onDataLoading() {
        // While no more data is flagged, there is no loading animation and no refreshing text.
        if (!mNoMoreData) {
            showAnimation();
            setText(R.string.ssr_footer_refreshing);
        }
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        // mNoMoreData gates the text updates in the other callbacks.
        mNoMoreData = noMoreData;
        // Clearing the flag puts back the pulling prompt, so the label does not keep the
        // no-more-data text.
        setText(noMoreData ? R.string.ssr_footer_no_more_data : R.string.diy_decoration_loadmore_pulling);
    }
}
