/*
 * Shows a paged grid of wallpaper covers, three to a row. onCreateView loads the first page from
 * urlProvider, which must be set beforehand. Each response appends its list to items, stores its
 * meta and then triggers checkLoadMore, which fetches the next page when the grid is at its bottom
 * and meta says more pages exist. The loading flag keeps at most one request in flight. Tapping a
 * cover opens PreviewActivity for the item whose position is held in the view's tag.
 */
package app.magic.core.ui.wallpaper.fragment;

import app.core.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceInfo;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.common.pojo.MXMeta;
import com.alrevo.maigcfinger.part.wallpaper.activity.PreviewActivity;
import com.alrevo.maigcfinger.part.wallpaper.pojo.ClassifyDetail;
import com.alrevo.maigcfinger.part.wallpaper.pojo.WallpaperDetail;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WallpaperListFragment extends Fragment implements View.OnClickListener {
    public int listType;
    public UrlProvider urlProvider;
    /**
     * Paging state from the latest response. It stays null until the first page arrives, which
     * keeps checkLoadMore from doing anything.
     */
    public MXMeta meta;
    /**
     * True while a request is in flight; it is set before subscribing and cleared on both success
     * and error.
     */
    public boolean loading;
    public RecyclerView recyclerView;
    public final List<WallpaperDetail> items = new ArrayList<>();
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effect, parent, false);
            // Each cell is a third of the screen wide and 16:9 tall, using integer maths: on a
            // 1080 px screen a cell is 360 by 640.
            root.getLayoutParams().width = DeviceInfo.getInstance(parent.getContext()).screenWidth / 3;
            root.getLayoutParams().height = root.getLayoutParams().width * 16 / 9;
            // One listener serves every cell; the fragment reads the position back from the tag
            // set in onBindViewHolder.
            root.setOnClickListener(WallpaperListFragment.this);
            return new RecyclerView.ViewHolder(root) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The tag is set again on every bind, so a recycled view always carries its current
            // position.
            holder.itemView.setTag(position);
            // The item_effect root is cast to ImageView, so that layout's root must be an
            // ImageView.
            Glide.with(holder.itemView.getContext()).asBitmap().load(items.get(position).cover.url).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    public interface UrlProvider {
        String nextPageUrl(MXMeta meta);

        String firstPageUrl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_effects_list, container, false);
        recyclerView = root.findViewById(R.id.listview);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Runs on every scroll step; the checks inside keep it cheap and prevent duplicate
                // loads.
                checkLoadMore();
            }
        });
        // urlProvider must be assigned before the view is created, or this call throws.
        load(urlProvider.firstPageUrl());
        return root;
    }

    public void checkLoadMore() {
        // Example: with meta.page 2 of meta.pages 5 and a list that cannot scroll any further
        // down, nextPageUrl(meta) is requested. At page 5 of 5 nothing happens.
        if (!loading && meta != null && meta.page < meta.pages && !recyclerView.canScrollVertically(1)) {
            load(urlProvider.nextPageUrl(meta));
        }
    }

    public void load(String url) {
        // Set before the request starts, so scroll events during the wait cannot start a second
        // request.
        loading = true;
        // Network work runs on the io scheduler and results come back on the main thread, where
        // items and the adapter may safely be changed.
        AppUtils.request(url, ClassifyDetail.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        ClassifyDetail detail = (ClassifyDetail) o;
                        loading = false;
                        meta = detail.meta;
                        // The inserted range starts at the old size: with 30 items and a 30-item
                        // page, positions 30 to 59 are announced.
                        int begin = items.size();
                        items.addAll(detail.list);
                        adapter.notifyItemRangeInserted(begin, detail.list.size());
                        // A short page may not fill the screen, and then no scroll event follows.
                        // Posting checkLoadMore after layout keeps loading pages until the grid
                        // can scroll or the last page is reached.
                        recyclerView.post(WallpaperListFragment.this::checkLoadMore);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        // meta is left unchanged, so the next scroll to the bottom retries the
                        // same next page.
                        loading = false;
                        Toast.makeText(getContext(), R.string.toast_load_failed_retry, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // The tag holds the adapter position set at bind time.
        PreviewActivity.start(view.getContext(), items.get((int) view.getTag()));
    }
}
