// Stand-in for SmartSwipe's ClassicFooter: the header with footer texts and the no-more-data flag mNoMoreData.
package com.billy.android.swipe.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.alrevo.maigcfinger.R;
import com.billy.android.swipe.SmartSwipeRefresh;

public class ClassicFooter extends ClassicHeader implements SmartSwipeRefresh.SmartSwipeRefreshFooter {
    public boolean mNoMoreData;

    {
        pullingText = R.string.ssr_footer_pulling;
        finishText = R.string.ssr_footer_finish;
        failedText = R.string.ssr_footer_failed;
    }

    public ClassicFooter(Context context) {
        super(context);
    }

    public ClassicFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassicFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        setText(noMoreData ? R.string.ssr_footer_no_more_data : pullingText);
    }
}
