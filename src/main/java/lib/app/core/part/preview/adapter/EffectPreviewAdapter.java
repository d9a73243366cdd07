/*
 * Backs the full-screen effect preview pages with three image sources: the system wallpaper, an
 * optional custom picture and the selected item's wallpapers, which Glide loads by URL.
 * setWallpaper and setEffect update these sources and notify the RecyclerView. getItemCount and
 * onBindViewHolder both work out the item offset from whether customWallpaper is set, so the two
 * always agree. getWallpaperAt reads back the image a bound page is actually showing.
 */
package lib.app.core.part.preview.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevo.maigcfinger.part.main.pojo.CategoryDetail;
import com.bumptech.glide.Glide;

public class EffectPreviewAdapter extends RecyclerView.Adapter {
    public Bitmap wallpaper;
    public Bitmap customWallpaper;
    public CategoryDetail.CategoryDetailItem item;
    /**
     * Holds the last ImageView bound at each position. Views are recycled, so an older entry can
     * still point at a view that now shows another position.
     */
    public SparseArray<ImageView> pages = new SparseArray<>();

    /**
     * Pages follow WallpaperAdapter's order: the first call sets the system wallpaper on page 0,
     * a later one the custom picture on page 1 (replaced by the next), then the item's wallpapers.
     */
    public void setWallpaper(Bitmap bitmap) {
        if (wallpaper == null) {
            wallpaper = bitmap;
            notifyItemChanged(0);
        } else if (customWallpaper == null) {
            customWallpaper = bitmap;
            notifyItemInserted(1);
        } else {
            customWallpaper = bitmap;
            notifyItemChanged(1);
        }
    }

    public void setEffect(CategoryDetail.CategoryDetailItem item) {
        this.item = item;
        // The whole list is refreshed because a new item changes both the page count and every
        // item page.
        notifyDataSetChanged();
    }

    public Bitmap getWallpaperAt(int position) {
        // Returns the bitmap on the page, such as a Glide-loaded wallpaper once its drawable is a
        // BitmapDrawable. An unbound page, an empty view or any other drawable falls back to the
        // system wallpaper.
        ImageView page = pages.get(position);
        Drawable drawable = page == null ? null : page.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : wallpaper;
    }

    @Override
    public int getItemCount() {
        // With a custom picture and an item holding 3 wallpapers this gives 1 + 1 + 3 = 5 pages.
        // Once item is set, item.wallpaper must be non-null.
        return 1 + (customWallpaper == null ? 0 : 1) + (item == null ? 0 : item.wallpaper.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView page = new ImageView(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView page = (ImageView) holder.itemView;
        pages.put(position, page);
        // This is the index of the first item wallpaper: 1 without a custom picture, 2 with one.
        // With first = 2, position 4 loads item.wallpaper.get(2).
        int first = customWallpaper == null ? 1 : 2;
        if (position < first) {
            page.setImageBitmap(position == 0 ? wallpaper : customWallpaper);
        } else {
            // Only reached when item is set, because without an item getItemCount adds no pages
            // past the first ones.
            Glide.with(page.getContext()).load(item.wallpaper.get(position - first).url).into(page);
        }
    }
}
