// Stand-in for SmartSwipeRefresh: startRefresh() starts a refresh (header loading, loader's onRefresh); a finished swipe towards
// the footer (loadMore(), or mConsumer.completeSwipe(mHorizontal ? 2 : 8)) starts loading more (footer loading, loader's onLoadMore)
// unless setNoMoreData(true) said no more data; finished(boolean) finishes whichever is loading.
package com.billy.android.swipe;

import android.view.View;

import com.billy.android.swipe.consumer.DrawerConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;

public class SmartSwipeRefresh {
    public DrawerConsumer mConsumer;
    public SmartSwipeRefreshHeader mHeader;
    public SmartSwipeRefreshFooter mFooter;
    public boolean mHorizontal;
    public SmartSwipeRefreshDataLoader mDataLoader;
    private boolean noMoreData;
    private SmartSwipeRefreshHeader loading;
    public final SimpleSwipeListener swipeListener = new SimpleSwipeListener() {
        @Override
        public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
            if (direction == (mHorizontal ? 1 : 4)) startRefresh();
            else if (direction == (mHorizontal ? 2 : 8)) startLoadMore();
        }
    };

    /**
     * The header's view is never placed on the consumer here, unlike SmartSwipe, which sets it as
     * the drawer view for that direction.
     */
    public void setHeader(SmartSwipeRefreshHeader header) {
        mHeader = header;
        header.onInit(mHorizontal);
        mConsumer.mEnableDirection |= mHorizontal ? 1 : 4;
    }

    public void setFooter(SmartSwipeRefreshFooter footer) {
        mFooter = footer;
        footer.onInit(mHorizontal);
        mConsumer.mEnableDirection |= mHorizontal ? 2 : 8;
    }

    public void startRefresh() {
        if (loading != null) return;
        loading = mHeader;
        mHeader.onDataLoading();
        mDataLoader.onRefresh(this);
    }

    public void loadMore() {
        mConsumer.completeSwipe(mHorizontal ? 2 : 8);
    }

    private void startLoadMore() {
        if (loading != null || noMoreData) return;
        loading = mFooter;
        mFooter.onDataLoading();
        mDataLoader.onLoadMore(this);
    }

    public void finished(boolean success) {
        // The delay that onFinish returns is ignored and nothing closes here, unlike SmartSwipe,
        // which waits that many milliseconds and then closes the header or footer.
        if (loading != null) loading.onFinish(success);
        loading = null;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        mFooter.setNoMoreData(noMoreData);
    }

    public interface SmartSwipeRefreshDataLoader {
        default void onRefresh(SmartSwipeRefresh refresh) {
        }

        default void onLoadMore(SmartSwipeRefresh refresh) {
        }
    }

    public interface SmartSwipeRefreshHeader {
        View getView();

        void onInit(boolean horizontal);

        long onFinish(boolean success);

        void onDataLoading();
    }

    public interface SmartSwipeRefreshFooter extends SmartSwipeRefreshHeader {
        void setNoMoreData(boolean noMoreData);
    }
}
