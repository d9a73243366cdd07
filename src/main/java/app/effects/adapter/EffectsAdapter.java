/*
 * Shows effect items as a grid of square preview images and opens a preview screen when one is
 * tapped. The constructor sizes every tile once from the screen width, and each created holder is
 * forced to that size. setDetail replaces the list and appendDetail adds a further page, so
 * callers load the first page through setDetail and later pages through appendDetail. Each bound
 * row stores its adapter position as the view tag, and onClick reads that tag back to find the
 * item.
 */
package app.effects.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceInfo;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.main.pojo.CategoryDetail;
import com.alrevo.maigcfinger.part.preview.activities.ListPreviewActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public final class EffectsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public static class EffectViewHolder extends RecyclerView.ViewHolder {

        public ImageView preview;

        public EffectViewHolder(View root) {
            super(root);
            preview = root.findViewById(R.id.preview);
        }
    }

    public int itemWidth, itemHeight;

    /**
     * Width is the screen width minus the dp offset in pixels, split across the columns. If dpToPx
     * gives 318 px for 106 dp on a 1080 px screen, 4 columns give (1080 - 318) / 4 = 190 px after
     * truncation. Height copies the width so tiles are square.
     */
    public EffectsAdapter(Context context, int spanCount, int offset) {
        DeviceInfo device = DeviceInfo.getInstance(context);
        itemWidth = (int)((device.screenWidth - DeviceInfo.dpToPx(context, offset)) / spanCount);
        itemHeight = itemWidth;
    }

    public List<CategoryDetail.CategoryDetailItem> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_effect, parent, false);

        EffectViewHolder holder = new EffectViewHolder(root);

        // The cast holds only while the parent RecyclerView uses a GridLayoutManager, because
        // inflating with the parent makes the layout manager create these params.
        GridLayoutManager.LayoutParams params =
                (GridLayoutManager.LayoutParams)root.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;
        root.setLayoutParams(params);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EffectViewHolder h = (EffectViewHolder)holder;
        CategoryDetail.CategoryDetailItem item = items.get(position);

        Glide.with(h.itemView.getContext())
                .load(item.preview)
                .into(h.preview);

        // Appends only add positions after the existing ones, so a stored tag keeps pointing at
        // the same item until setDetail replaces the list.
        h.itemView.setTag(position);
        h.itemView.setOnClickListener(this);
    }

    public void setDetail(CategoryDetail d) {
        items.clear();

        if (d != null && d.list != null) {
            items.addAll(d.list);
        }

        notifyDataSetChanged();
    }

    /**
     * Null detail, null list or an empty page changes nothing. If nothing is shown yet, the page
     * goes through setDetail for a full refresh. Otherwise only the new range is announced; with
     * 20 items and a 20-item page that is notifyItemRangeInserted(20, 20).
     */
    public void appendDetail(CategoryDetail d) {
        if (d != null && d.list != null && d.list.size() != 0) {
            if (items.size() == 0) {
                setDetail(d);
            } else {
                int begin = items.size();
                items.addAll(d.list);
                notifyItemRangeInserted(begin, d.list.size());
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is always the Integer set in onBindViewHolder for this row.
        int position = (int)v.getTag();
        CategoryDetail.CategoryDetailItem item = items.get(position);
        ListPreviewActivity.start(v.getContext(), item.groupUrl, item);
    }
}
