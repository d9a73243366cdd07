// Stand-in for SmartSwipeRefresh: a() starts a refresh (header loading, loader's onRefresh); a finished swipe towards the footer
// (loadMore(), or a.completeSwipe(e ? 2 : 8)) starts loading more (footer loading, loader's onLoadMore) unless b(true) said no more data;
// a(boolean) finishes whichever is loading.
package b.b.a.a;

import android.view.View;

import b.b.a.a.k.b_2;

import com.billy.android.swipe.SmartSwipeWrapper;

public class f_2 {
    public b_2 a;
    public f_3 b;
    public e_2 c;
    public boolean e;
    public d_2 f;
    private boolean noMoreData;
    private f_3 loading;
    public final b.b.a.a.m.a_2 h = new b.b.a.a.m.a_2() {
        @Override
        public void a(SmartSwipeWrapper wrapper, i consumer, int direction) {
            if (direction == (e ? 1 : 4)) f_2.this.a();
            else if (direction == (e ? 2 : 8)) startLoadMore();
        }
    };

    public void a(f_3 header) {
        b = header;
        header.a(e);
        a.o |= e ? 1 : 4;
    }

    public void a(e_2 footer) {
        c = footer;
        footer.a(e);
        a.o |= e ? 2 : 8;
    }

    public void a() {
        if (loading != null) return;
        loading = b;
        b.b();
        f.onRefresh(this);
    }

    public void loadMore() {
        a.completeSwipe(e ? 2 : 8);
    }

    private void startLoadMore() {
        if (loading != null || noMoreData) return;
        loading = c;
        c.b();
        f.onLoadMore(this);
    }

    public void a(boolean success) {
        if (loading != null) loading.b(success);
        loading = null;
    }

    public void b(boolean noMoreData) {
        this.noMoreData = noMoreData;
        c.setNoMoreData(noMoreData);
    }

    public interface d_2 {
        default void onRefresh(f_2 refresh) {
        }

        default void onLoadMore(f_2 refresh) {
        }
    }

    public interface f_3 {
        View getView();

        void a(boolean horizontal);

        long b(boolean success);

        void b();
    }

    public interface e_2 extends f_3 {
        void setNoMoreData(boolean noMoreData);
    }
}
