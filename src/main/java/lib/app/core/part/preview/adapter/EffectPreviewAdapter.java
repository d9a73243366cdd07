package lib.app.core.part.preview.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevo.maigcfinger.part.main.pojo.CategoryDetail;

public class EffectPreviewAdapter extends RecyclerView.f_2 {
    public Bitmap wallpaper;
    public CategoryDetail.CategoryDetailItem item;
    public SparseArray<ImageView> pages = new SparseArray<>();

    public void setWallpaper(Bitmap wallpaper) {
        this.wallpaper = wallpaper;
        c(0);
    }

    public void setEffect(CategoryDetail.CategoryDetailItem item) {
        this.item = item;
        a_5.a();
    }

    public Bitmap getWallpaperAt(int position) {
        ImageView page = pages.get(position);
        Drawable drawable = page == null ? null : page.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : wallpaper;
    }

    @Override
    public int b() {
        return 1 + (item == null ? 0 : item.wallpaper.size());
    }

    @Override
    public RecyclerView.c0 b(ViewGroup parent, int viewType) {
        ImageView page = new ImageView(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.c0(page) {
        };
    }

    @Override
    public void b(RecyclerView.c0 holder, int position) {
        ImageView page = (ImageView) holder.a_5;
        pages.put(position, page);
        if (position == 0) {
            page.setImageBitmap(wallpaper);
        } else {
            b.c.a.b_2.b(page.getContext()).a(item.wallpaper.get(position - 1).url).a(page);
        }
    }
}
