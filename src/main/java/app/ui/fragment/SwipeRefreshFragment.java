/*
 * Gives a fragment pull-to-refresh on the view it returns from getRefreshView(). In
 * onActivityCreated it wraps that view with a SmartSwipe sliding consumer and builds a
 * SmartSwipeRefresh with a classic header and footer. It styles the header, then applies listeners
 * and flags recorded earlier. Subclasses supply the refresh view and the two data callbacks.
 */
package app.ui.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeRefresh;
import com.billy.android.swipe.calculator.ScaledCalculator;
import com.billy.android.swipe.consumer.DrawerConsumer;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.billy.android.swipe.refresh.ClassicFooter;
import com.billy.android.swipe.refresh.ClassicHeader;
import com.alrevo.maigcfinger.R;

/**
 * Wraps getRefreshView() in a pull-to-refresh consumer. Values set before onActivityCreated are stored and
 * replayed once swipeRefresh exists.
 */
public abstract class SwipeRefreshFragment extends LifecycleFragment {
    /**
     * Null until onActivityCreated runs with a non-null refresh view. Each setter below checks it
     * first.
     */
    public SmartSwipeRefresh swipeRefresh;
    /**
     * Kept so that a listener set before the build can be applied to the new swipeRefresh.
     */
    public SmartSwipeRefresh.SmartSwipeRefreshHeader refreshListener;
    public SmartSwipeRefresh.SmartSwipeRefreshFooter loadListener;
    /**
     * These flags are read once, in onActivityCreated, after swipeRefresh is built.
     */
    public boolean pendingStartRefresh = false;
    public boolean refreshDisabled;
    public boolean footerVisibilityPending = false;

    /**
     * Read once in onActivityCreated. Subclasses override this to turn the load-more footer on.
     */
    public boolean isLoadMoreEnabled() {
        return false;
    }

    public abstract void onLoadMore();

    public abstract void onRefresh();

    public abstract View getRefreshView();


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Sets mCalled instead of calling super.onActivityCreated, the same way LifecycleFragment
        // handles its callbacks.
        mCalled = true;
        // If getRefreshView() returns null, nothing is built. swipeRefresh then stays null, and
        // later setters only store their values.
        if (null != getRefreshView()) {
            View refreshView = getRefreshView();
            boolean loadMoreEnabled = isLoadMoreEnabled();

            SlidingConsumer config = new SlidingConsumer();
            config.mRelativeMoveFactor = SmartSwipe.ensureBetween(0.5F, 0.0F, 1.0F);

            SmartSwipeRefresh swipeRefreshLayout = new SmartSwipeRefresh();
            // The consumer returned here is configured below and then stored as
            // swipeRefresh.mConsumer.
            DrawerConsumer consumer = SmartSwipe.wrap(refreshView).addConsumer(config);
            consumer.mDisableSwipeOnSettling = true;
            consumer.addListener(swipeRefreshLayout.swipeListener);
            consumer.mSwipeDistanceCalculator = new ScaledCalculator(0.4F);
            consumer.mReleaseMode = 5;
            consumer.mOverSwipeFactor = 0.5F;
            consumer.B = false;
            swipeRefreshLayout.mConsumer = consumer;
            swipeRefreshLayout.mHorizontal = loadMoreEnabled;
            // These defaults stay unless a stored refreshListener or loadListener replaces them
            // further down.
            swipeRefreshLayout.setHeader(new ClassicHeader(refreshView.getContext()));
            swipeRefreshLayout.setFooter(new ClassicFooter(refreshView.getContext()));
            swipeRefreshLayout.mDataLoader = new SmartSwipeRefresh.SmartSwipeRefreshDataLoader() {
                @Override
                public void onRefresh(SmartSwipeRefresh refresh) {
                    SwipeRefreshFragment.this.onLoadMore();
                }

                @Override
                public void onLoadMore(SmartSwipeRefresh refresh) {
                    SwipeRefreshFragment.this.onRefresh();
                }
            };

            // Assigned before the replay calls below, because setRefreshListener and
            // setLoadListener only forward to a non-null swipeRefresh.
            this.swipeRefresh = swipeRefreshLayout;
            // The cast assumes mHeader holds the ClassicHeader passed in above.
            ClassicHeader header = (ClassicHeader) this.swipeRefresh.mHeader;
            header.getView().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            header.mTitleTextView.setTextColor(Color.WHITE);
            header.mProgressImageView.setImageTintMode(PorterDuff.Mode.ADD);
            header.mProgressImageView.setColorFilter(Color.WHITE);

            // A stored listener replaces the ClassicHeader just styled, so a custom header gets
            // none of that coloring.
            if (null != refreshListener) {
                setRefreshListener(refreshListener);
            }
            if (null != loadListener) {
                setLoadListener(loadListener);
            }
            // If setRefreshEnabled was never called, refreshDisabled is false and this passes
            // true.
            swipeRefresh.setNoMoreData(!refreshDisabled);
            if (pendingStartRefresh) {
                swipeRefresh.startRefresh();
            }
            if (footerVisibilityPending) {
                // Passes 2 when load-more is enabled (mHorizontal came from isLoadMoreEnabled()), otherwise
                // 8.
                swipeRefresh.mConsumer.disableDirection(swipeRefresh.mHorizontal ? 2 : 8);
            }
        }
    }

    /**
     * Before onActivityCreated builds swipeRefresh this does nothing, and it does not set
     * pendingStartRefresh.
     */
    public void startRefresh() {
        if (null != swipeRefresh) {
            swipeRefresh.finished(true);
        }
    }

    /**
     * Works before or after the build. The listener is always stored, and it is forwarded at once
     * only when swipeRefresh exists.
     */
    public void setLoadListener(SmartSwipeRefresh.SmartSwipeRefreshFooter listener) {
        loadListener = listener;
        if (null != swipeRefresh) {
            swipeRefresh.setFooter(listener);
        }
    }

    public void setRefreshListener(SmartSwipeRefresh.SmartSwipeRefreshHeader listener) {
        refreshListener = listener;
        if (null != swipeRefresh) {
            swipeRefresh.setHeader(listener);
        }
    }

    /**
     * Both paths hand setNoMoreData() the same value. For enabled=true it calls setNoMoreData(false) now; before the build
     * it stores refreshDisabled=true, and onActivityCreated later calls setNoMoreData(!true), which is setNoMoreData(false).
     */
    public void setRefreshEnabled(boolean enabled) {
        if (swipeRefresh != null) {
            swipeRefresh.setNoMoreData(!enabled);
        } else {
            refreshDisabled = enabled;
        }
    }

}
