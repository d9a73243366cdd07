// Stand-in for SmartSwipe's ClassicHeader: icon mProgressImageView and text mTitleTextView showing pull, loading and result states.
package com.billy.android.swipe.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.billy.android.swipe.SmartSwipeRefresh;

import com.alrevo.maigcfinger.R;

public class ClassicHeader extends RelativeLayout implements SmartSwipeRefresh.SmartSwipeRefreshHeader {
    public TextView mTitleTextView;
    public ImageView mProgressImageView;
    int pullingText = R.string.ssr_header_pulling, finishText = R.string.ssr_header_finish,
            failedText = R.string.ssr_header_failed;

    public ClassicHeader(Context context) {
        this(context, null);
    }

    public ClassicHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProgressImageView = new ImageView(context);
        mProgressImageView.setId(View.generateViewId());
        mProgressImageView.setImageResource(android.R.drawable.ic_popup_sync);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.addRule(CENTER_VERTICAL);
        addView(mProgressImageView, iconParams);
        mTitleTextView = new TextView(context);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(RIGHT_OF, mProgressImageView.getId());
        textParams.addRule(CENTER_VERTICAL);
        addView(mTitleTextView, textParams);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onInit(boolean horizontal) {
        setText(pullingText);
    }

    /**
     * This does nothing here, while SmartSwipe's ClassicHeader switches between the pull and
     * release texts as the drag passes full progress.
     */
    public void onProgress(boolean dragging, float progress) {
    }

    @Override
    public long onFinish(boolean success) {
        cancelAnimation();
        setText(success ? finishText : failedText);
        return 500L;
    }

    @Override
    public void onDataLoading() {
        showAnimation();
        setText(R.string.ssr_footer_refreshing);
    }

    public void cancelAnimation() {
        mProgressImageView.clearAnimation();
    }

    public void showAnimation() {
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setRepeatCount(Animation.INFINITE);
        mProgressImageView.startAnimation(rotate);
    }

    public void setText(int resId) {
        mTitleTextView.setText(resId);
    }
}
