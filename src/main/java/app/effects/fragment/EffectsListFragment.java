/*
 * Loads the effects of one category into a four-column grid, page by page. Despite the names,
 * onLoadMore fetches the first page and replaces the grid, while onRefresh follows meta.next and
 * appends the following page. Each response updates meta, and hasMore follows meta.next. After
 * each page, checkLoadMore posts another onRefresh while the grid cannot scroll further down, so
 * short pages keep loading until the screen fills or no next URL remains. The single subscription
 * field lets only one request run at a time, and it is dropped in onDestroy.
 */
package app.effects.fragment;

import app.core.AppUtils;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceInfo;
import app.effects.adapter.EffectsAdapter;
import app.ui.fragment.SwipeRefreshFragment;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.common.pojo.Meta;
import com.alrevo.maigcfinger.part.main.pojo.CategoryDetail;

import e.u;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class EffectsListFragment extends SwipeRefreshFragment {
    public static final String TAG = EffectsListFragment.class.getSimpleName();

    public RecyclerView recyclerView;

    public String category;

    /**
     * meta.next holds the URL of the next page; null or empty means no more pages.
     */
    public Meta meta;
    public Disposable subscription;
    public EffectsAdapter adapter;

    public EffectsListFragment(String category) {
        this.category = category;
    }

    @Override
    public View getRefreshView() {
        return recyclerView;
    }

    public final boolean hasMore() {
        return meta != null && !TextUtils.isEmpty(meta.next);
    }

    @Override
    public void onLoadMore() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        subscription = null;

        Context context = getContext();
        // The common parameters and the category are added, then sorted before the final URL is
        // built. That same string is stored as each item's groupUrl.
        u.a_2 builder = u.e("http://content-api.example/json.php?do=Resource.TouchEffects.GetList").f();
        AppUtils.addCommonParams(builder, context);
        builder.c("category", category);
        String url = AppUtils.sortParams(builder).a().i;

        subscription = AppUtils.request(url, CategoryDetail.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        CategoryDetail d = (CategoryDetail)o;

                        // meta is replaced before hasMore() so the check reflects the page just
                        // received.
                        meta = d.meta;

                        for (CategoryDetail.CategoryDetailItem item : d.list) {
                            // Remember the page URL each item was loaded from
                            item.groupUrl = url;
                        }

                        boolean hasMore = hasMore();

                        if (swipeRefresh == null) {
                            refreshDisabled = hasMore;
                        } else {
                            swipeRefresh.setNoMoreData(!hasMore);
                        }

                        adapter.setDetail(d);
                        startRefresh();
                        checkLoadMore(EffectsListFragment.this);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        Log.e(TAG, "refresh: ", (Throwable)o);
                        // Only a first-page failure shows a toast; a failed next page is just
                        // logged.
                        Toast.makeText(getContext(), R.string.toast_load_failed_retry, Toast.LENGTH_SHORT).show();
                        startRefresh();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // With no next URL there is nothing to fetch, so refreshing is switched off and no request
        // is made.
        if (!hasMore()) {
            startRefresh();
            setRefreshEnabled(false);
            return;
        }

        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        subscription = null;

        subscription = AppUtils.request(AppUtils.withCommonParams(getContext(), meta.next), CategoryDetail.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        CategoryDetail d = (CategoryDetail)o;

                        // Items get the URL of the page they came from because meta.next is read
                        // here, before the assignment below moves it to the following page.
                        for (CategoryDetail.CategoryDetailItem item : d.list) {
                            // Remember the page URL each item was loaded from
                            item.groupUrl = meta.next;
                        }

                        meta = d.meta;

                        boolean hasMore = hasMore();

                        if (swipeRefresh == null) {
                            refreshDisabled = hasMore;
                        } else {
                            swipeRefresh.setNoMoreData(!hasMore);
                        }

                        // Appending leaves earlier items in place, so their position tags stay
                        // valid.
                        adapter.appendDetail(d);
                        recyclerView.p();
                        startRefresh();
                        checkLoadMore(EffectsListFragment.this);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        Log.e(TAG, "refresh: ", (Throwable)o);
                        startRefresh();
                    }
                });
    }

    /**
     * canScrollVertically(1) is false when the grid's bottom is already in view, for example a
     * first page of 8 items filling two rows on a screen with room for five. Posting through a
     * Handler runs onRefresh after the current response callback has returned, and each appended
     * page calls this check again.
     */
    public static void checkLoadMore(EffectsListFragment fragment) {
        if (fragment.hasMore() && !fragment.recyclerView.canScrollVertically(1)) {
            new Handler().post(new RefreshRunnable(fragment));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // If the swipe view does not exist yet, pendingStartRefresh is set instead of starting the
        // refresh.
        if (swipeRefresh == null) {
            pendingStartRefresh = true;
        } else {
            swipeRefresh.startRefresh();
            pendingStartRefresh = false;
        }
    }

    @Override
    public void onDestroy() {
        // A request still running when the fragment is destroyed is dropped with it.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        View root = inflater.inflate(R.layout.fragment_effects_list, container, false);

        recyclerView = root.findViewById(R.id.listview);
        // The 4 columns and the 106 dp offset are passed to both the adapter and the decoration,
        // so tile width and gaps are computed from the same numbers.
        adapter = new EffectsAdapter(context, 4, 106);
        GridLayoutManager l = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);

        GridSpacingDecoration d = new GridSpacingDecoration(l, 4, 106);
        recyclerView.addItemDecoration(d);
        recyclerView.setLayoutManager(l);
        recyclerView.setAdapter(adapter);

        return root;
    }

    /**
     * Adds per-item margins: a 20 dp top margin on the first row and 15 dp on later rows, a left
     * margin that depends on the column, and a 20 dp bottom margin on the last row.
     */
    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public RecyclerView.LayoutManager layoutManager;
        public int spanCount;
        public int spacing;

        public GridSpacingDecoration(RecyclerView.LayoutManager layoutManager,
                              int spanCount, float offsetDp) {
            this.layoutManager = layoutManager;
            this.spanCount = spanCount;
            // With 106 dp over 4 columns, spacing is 26 after truncating 26.5.
            this.spacing = (int)(offsetDp / spanCount);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
            params.getViewLayoutPosition();
            outRect.set(0, 0, 0, 0); // Default decoration bounds

            int position = layoutManager.getPosition(view);

            Context context = parent.getContext();
            outRect.top = (int)(position < spanCount ? DeviceInfo.dpToPx(context, 20) : DeviceInfo.dpToPx(context, 15));

            int column = position % spanCount;
            // Left margins in dp for 4 columns and spacing 26: column 0 gets 18, column 1 gets 18
            // + 23 - 26 = 15, column 2 gets 18 + 46 - 52 = 12 and column 3 gets 18 + 69 - 78 = 9.
            outRect.left = (int)DeviceInfo.dpToPx(context, column == 0 ? 18 : 18 + column * 23 - column * spacing);

            // Extra bottom space for the last row
            int modular = position / spanCount;
            // The last row is the row of the last index. With 10 items and 4 columns it is (10 -
            // 1) / 4 = 2, so positions 8 and 9 get the bottom margin.
            int targetModular = (parent.getAdapter().getItemCount() - 1) / spanCount;
            if (modular == targetModular) {
                outRect.bottom = (int)DeviceInfo.dpToPx(context, 20);
            } else {
                outRect.bottom = 0;
            }
        }
    }
}
