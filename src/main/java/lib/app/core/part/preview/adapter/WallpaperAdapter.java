/*
 * Shows a horizontal strip of thumbnails for picking the preview background. Position 0 is the
 * current wallpaper, an optional position 1 is the custom picture, and the listed wallpapers
 * follow, loaded by URL with Glide. Each thumbnail carries its position as a tag. A click selects
 * it, rebinds every row so that only it is activated, and reports the index to the listener.
 */
package lib.app.core.part.preview.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceInfo;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.main.pojo.CategoryDetail;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class WallpaperAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Bitmap currentWallpaper;
    public Bitmap customWallpaper;
    public List<CategoryDetail.CategoryDetailItem.WallpaperInfo> wallpapers = new ArrayList<>();
    /**
     * This value is not range-checked, so a position past getItemCount activates no row.
     */
    public int selectedPosition;
    /**
     * Must be set before any thumbnail is clicked, because onClick calls it without a null check.
     */
    public Listener listener;

    public WallpaperAdapter(Bitmap currentWallpaper) {
        this.currentWallpaper = currentWallpaper;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Uses the same count rule as the preview pages: no custom picture and 6 wallpapers gives
        // 7 thumbnails.
        return 1 + (customWallpaper == null ? 0 : 1) + wallpapers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // Each thumbnail is a fixed 54 dp wide and fills the strip's height. The 4 px padding
        // leaves a band of the bg_activated background visible around the image.
        int width = (int) DeviceInfo.dpToPx(parent.getContext(), 54);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setBackgroundResource(R.drawable.bg_activated);
        view.setPadding(4, 4, 4, 4);
        view.setOnClickListener(this);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        // The tag is reset on every bind, so a recycled view reports its new position when
        // clicked.
        view.setTag(position);
        view.setActivated(position == selectedPosition);
        int first = customWallpaper == null ? 1 : 2;
        if (position < first) {
            view.setImageBitmap(position == 0 ? currentWallpaper : customWallpaper);
        } else {
            Glide.with(view.getContext()).load(wallpapers.get(position - first).url).into(view);
        }
    }

    @Override
    public void onClick(View v) {
        // The selection is stored before the listener runs, so the listener already sees the new
        // selectedPosition.
        setSelectedPosition((int) v.getTag());
        listener.onWallpaperSelected(selectedPosition);
    }

    public interface Listener {
        void onWallpaperSelected(int index);
    }
}
