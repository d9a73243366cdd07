package app.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.main.pojo.CategoryDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds CategoryDetailItem rows for item_list_preview. getItemCount() reports items.size(), and no data is
 * bound to a row.
 */
public final class CategoryDetailAdapter extends RecyclerView.Adapter {

    public List<CategoryDetail.CategoryDetailItem> items = new ArrayList<CategoryDetail.CategoryDetailItem>();

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_preview, parent, false));
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // nothing is bound to the view holder
    }

    @Override public int getItemCount() {return items.size();}

    /**
     * Replaces all rows. A null detail or a null list leaves the adapter empty, and notifyDataSetChanged() runs
     * in both cases.
     */
    public void replaceDetail(CategoryDetail detail) {
        items.clear();
        if (detail != null && detail.list != null)
            items.addAll(detail.list);
        notifyDataSetChanged();
    }

    /**
     * 向列表尾部追加
     */
    public void appendDetail(CategoryDetail detail) {
        // A null, missing or empty page changes nothing. When the adapter is empty, the page is
        // loaded like a replace. Otherwise only the new tail is reported, e.g. 20 rows plus 10
        // gives notifyItemRangeInserted(20, 10).
        if (detail != null && detail.list != null && detail.list.size() != 0)
            if (items.size() == 0) {
                items.clear();
                if (detail.list != null)
                    items.addAll(detail.list);
                notifyDataSetChanged();
            } else {
                int begin = items.size();
                items.addAll(detail.list);
                int end = items.size();
                notifyItemRangeInserted(begin, end - begin);
            }
    }

    public static final class DetailViewHolder extends RecyclerView.ViewHolder {

        public DetailViewHolder(View v) {
            super(v);
        }
    }

}
