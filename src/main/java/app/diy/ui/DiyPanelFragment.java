/*
 * Shows a horizontal, paged list of decoration previews and records the one the user taps into the
 * selector handed to the constructor. Refresh and load-more both go through loadData. It picks
 * either the fixed resource address or the stored meta.next link, runs AppUtils.request off the
 * main thread and delivers the result on it. It then saves the new meta and replaces or appends
 * adapter items. Load-more makes no request until a first response has set meta. Tapping an item
 * writes it to selector.item, tells the selector's live listeners, and rebinds so the activated
 * highlight moves.
 */
package app.diy.ui;

import app.core.AppUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diy.pick.ObservableList;
import app.ui.fragment.SwipeRefreshFragment;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.common.pojo.Meta;
import com.alrevo.maigcfinger.part.diy.pojo.DecorationList;
import com.alrevo.maigcfinger.part.diy.widgets.DecorationRefreshFooter;
import com.alrevo.maigcfinger.part.diy.widgets.DecorationRefreshHeader;
import com.bumptech.glide.Glide;

import e.u;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材面板
 */

public final class DiyPanelFragment extends SwipeRefreshFragment {

    /**
     * Also read by PanelSpacingDecoration to find the last item's position.
     */
    public DecorationAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Handle of the request in flight; replaced by each loadData call and disposed in onDestroy.
     */
    public Disposable disposable;
    /**
     * Paging info from the latest non-null response; stays null until one arrives, and an error
     * leaves it unchanged so a later load-more retries the same next link.
     */
    public Meta meta;

    public DiyPanelFragment(ObservableList<Bitmap> selector) {
        this.adapter = new DecorationAdapter(selector);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks the swipe widget to start refreshing when there is one; without it no load starts
        // here and refreshDisabled becomes true instead.
        if (this.swipeRefresh != null) this.swipeRefresh.startRefresh();
        this.refreshDisabled = (this.swipeRefresh == null);
    }

    @Override
    public View getRefreshView() {
        return recyclerView;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }

    public final void loadData(final boolean loadMore) {
        String url = null;
        if (loadMore) {
            // With no next page url stays null, and the empty-url branch below returns without a
            // request.
            if (hasNextPage()) url = AppUtils.withCommonParams(getContext(), meta.next);
        } else {
            Context context = getContext();
            // A refresh always starts from this fixed address, passed through
            // AppUtils.addCommonParams and AppUtils.sortParams before being read back as a string.
            u.a_2 targetUrl = u.e("http://resources.example/json.php?do=Resource.TouchEffects.DiyDeco").f();
            AppUtils.addCommonParams(targetUrl, context);
            url = AppUtils.sortParams(targetUrl).a().i;
        }
        // Reached on load-more past the last page; startRefresh runs here as on every exit of the
        // request below, but nothing is fetched.
        if (TextUtils.isEmpty(url)) {
            startRefresh();
            return;
        }

        // Cancelling the previous request first keeps a slower, older response from replacing or
        // appending to the list after a newer one.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        disposable = null;
        //异步获取素材列表
        disposable = AppUtils.request(url, DecorationList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DecorationList>() {
                    @Override
                    public void accept(DecorationList decorationList) {
                        // A null body is ignored: meta, paging state and items stay as they were.
                        if (decorationList == null) return;
                        DiyPanelFragment.this.meta = decorationList.meta;
                        boolean hasNextPage = hasNextPage();
                        // Without the widget, the refreshDisabled flag carries paging. Otherwise
                        // swipeRefresh.setNoMoreData gets true when there is no next page.
                        if (swipeRefresh == null) {
                            refreshDisabled = hasNextPage;
                        } else {
                            swipeRefresh.setNoMoreData(!hasNextPage);
                        }
                        // Load-more appends the page after existing items, while a refresh
                        // replaces the whole list; e.g. a refresh returning 10 items after 25 were
                        // shown leaves 10.
                        if (loadMore) adapter.appendItems(decorationList.list);
                        else adapter.setItems(decorationList.list);
                        startRefresh();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Failure only shows a toast; items and meta are kept.
                        Toast.makeText(getContext(), R.string.toast_load_failed_retry, Toast.LENGTH_SHORT).show();
                        startRefresh();
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        // Completion calls startRefresh too, so success, error and completion all
                        // end with it.
                        startRefresh();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // A request still running when the fragment is destroyed is dropped with it.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diy_pannel, container, false);
        // Kept in a field because getRefreshView hands it to SwipeRefreshFragment.
        recyclerView = view.findViewById(R.id.listview);

        recyclerView.setAdapter(adapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // The decoration reads this fragment's adapter count to give the last item its right
        // margin.
        recyclerView.addItemDecoration(new PanelSpacingDecoration(this, mLayoutManager));
        setRefreshListener(new DecorationRefreshHeader(getContext()));
        setLoadListener(new DecorationRefreshFooter(getContext()));
        return view;
    }

    public final boolean hasNextPage() {
        // False before the first response and whenever the server gives an empty or missing next
        // link.
        return meta != null && !TextUtils.isEmpty(meta.next);
    }

    /**
     * Holds the decoration items and marks as activated the one whose id matches selector.item.
     */
    public static class DecorationAdapter extends RecyclerView.Adapter implements
            View.OnClickListener {
        public List<DecorationList.DecorationItem> items = new ArrayList<>();
        public ObservableList<Bitmap> selector;

        public DecorationAdapter(ObservableList<Bitmap> selector) {
            this.selector = selector;
        }

        /**
         * Copies the given elements into the owned list, so later changes to the caller's list
         * don't reach the adapter; null or empty input just clears it.
         */
        public void setItems(List<DecorationList.DecorationItem> items) {
            this.items.clear();
            if (items != null && items.size() > 0) this.items.addAll(items);
            notifyDataSetChanged();
        }

        public void appendItems(List<DecorationList.DecorationItem> items) {
            // An empty page adds nothing and sends no notification.
            if (items == null || items.size() == 0) return;
            // Into an empty list the page goes through setItems, which rebinds everything.
            if (this.items.size() == 0) setItems(items);
            else {
                int oldItemCount = this.items.size();
                this.items.addAll(items);
                int newItemCount = this.items.size();
                // The arguments are the old size and the count appended. For example, 10 items
                // plus 5 appended gives (10, 5).
                notifyItemRangeInserted(oldItemCount, newItemCount - oldItemCount);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diy_decoration, parent, false);
            return new PreviewViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PreviewViewHolder pvholder = (PreviewViewHolder) holder;
            final DecorationList.DecorationItem item = items.get(position);
            pvholder.itemView.setOnClickListener(this);
            // The position stored as tag is what onClick reads back to find the item.
            pvholder.itemView.setTag(position);

            Glide.with(pvholder.itemView.getContext()).load(item.preview).into(pvholder.preview);
            // Comparing ids rather than object identity keeps the highlight on the selected item
            // after a refresh hands in new item objects.
            DecorationList.DecorationItem selectedItem = selector.item;
            String selectedId = selectedItem == null ? null : selectedItem.id;
            pvholder.preview.setActivated(TextUtils.equals(selectedId, item.id));

        }

        @Override
        public void onClick(View view) {
            if (view.getTag() == null) return;
            int position = (int) view.getTag();
            DecorationList.DecorationItem item = items.get(position);
            selector.item = item;
            // 通知仍然存在的监听者,已回收的引用顺便移除
            for (int i = 0; i < selector.changeListeners.size(); i++) {
                if (selector.changeListeners.get(i).get() == null) {
                    selector.changeListeners.remove(i);
                    // Stepping back one keeps the loop on the listener that shifted into the
                    // removed slot; e.g. removing index 1 moves index 2 down to 1, which is
                    // checked next.
                    i--;
                } else {
                    selector.changeListeners.get(i).get().loadDecoration(selector.item);
                }
            }
            // Rebinding every row moves the activated state from the old selection to the new one.
            notifyDataSetChanged();
        }
    }

    public static class PreviewViewHolder extends RecyclerView.ViewHolder {

        public ImageView preview;

        public PreviewViewHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.preview);
        }

    }
}
