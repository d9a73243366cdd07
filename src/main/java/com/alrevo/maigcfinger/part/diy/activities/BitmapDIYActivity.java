/*
 * An editing screen for one downloadable effect item. When the item's params file is already on
 * disk, it fills the panel at once; otherwise it downloads the item's archive through the shared
 * DownloadManager, extracts it into the effect directory and then fills the panel. Filling reads
 * the params JSON with Gson, cuts the sprite image into frames scaled to 27dp squares, and hands
 * them with the template to the presenter's adapter before calling onEffectLoaded. A paused or
 * failed download shows a toast and leaves the screen, and onDestroy detaches the presenter
 * created in initViews.
 */
package com.alrevo.maigcfinger.part.diy.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.main.pojo.CategoryDetail;
import com.alrevo.maigcfinger.wallpaper.effect.EffectParams;

import app.magicfinger.core.net.download.DownloadManager;
import app.magicfinger.core.part.diy.EffectUtil;
import app.magicfinger.core.part.diy.activity.BaseDIYActivity;
import app.magicfinger.core.part.diy.presenter.DIYAdapter;
import app.magicfinger.core.part.diy.presenter.DIYPresenter;
import app.magicfinger.core.util.ScreenUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class BitmapDIYActivity extends BaseDIYActivity
        implements DownloadManager.DownloadListener {

    //region Fields

    public CategoryDetail.CategoryDetailItem item;
    public DIYPresenter presenter;
    public String wallpaperPath;

    //endregion

    //region Lifecycle methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an item extra the method returns right after super.onCreate, so nothing is
        // loaded or downloaded.
        item = getIntent().getParcelableExtra("item");
        if (item == null) {
            return;
        }

        File effectJson = EffectUtil.getParamsFile(item.id);

        // The params file must exist as a regular file; a directory at that path counts as missing
        // and leads to a download.
        if (effectJson.exists() && !effectJson.isDirectory()) {
            loadItem(item);
        } else {
            showLoading();
            startDownload();
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        // Get wallpaper from intent
        wallpaperPath = getIntent().getStringExtra("wallpaper");

        // Create selection indicator
        Resources res = getResources();
        List<String> tabs = new ArrayList<>();
        tabs.add(res.getString(R.string.diy_indicator_pics));
        tabs.add(res.getString(R.string.diy_indicator_template));
        tabs.add(res.getString(R.string.diy_indicator_decoration));
        binding.panel.indicator.setTitles(tabs);

        // Create presenter
        presenter = new DIYPresenter(
                binding.panel,
                this,
                getIntent().getStringExtra("src"),
                wallpaperPath);

        // Load wallpaper
        if (!TextUtils.isEmpty(wallpaperPath)) {
            // decodeFile returns null for a missing or undecodable file, and the wallpaper view is
            // then left unchanged.
            Bitmap bitmap = BitmapFactory.decodeFile(wallpaperPath);
            if (bitmap != null) {
                binding.wallpaperView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // The casts choose each removeListener overload, since the presenter is registered as
            // all three listener types.
            presenter.adapter.removeListener((DIYAdapter.ItemClickListener) presenter);
            presenter.adapter.removeListener((DIYAdapter.ItemSelectListener) presenter);
            presenter.adapter.removeListener((DIYAdapter.ItemChangeListener) presenter);
            // Unregistering reads presenter.context, so it has to come before that field is
            // nulled.
            LocalBroadcastManager.getInstance(presenter.context).unregisterReceiver(presenter.receiver);
            presenter.panel = null;
            presenter.context = null;
        }

        super.onDestroy();
    }

    //endregion

    //region Helper methods

    public static Intent createIntent(Context context, String src, CategoryDetail.CategoryDetailItem item, String wallpaper) {
        Intent intent = new Intent(context, BitmapDIYActivity.class);

        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("src", src);

        if (item != null) {
            // With a null item the extra is left out, so getParcelableExtra returns null in
            // onCreate and it returns early.
            intent.putExtra("item", item);
        }

        if (!TextUtils.isEmpty(wallpaper)) {
            intent.putExtra("wallpaper", wallpaper);
        }

        return intent;
    }

    //endregion

    //region Template loading

    public final void loadItem(CategoryDetail.CategoryDetailItem item) {
        // Reads presenter, which initViews creates, so initViews must have run before this.
        DIYAdapter<Bitmap> adapter = presenter.adapter;
        File effectJson = EffectUtil.getParamsFile(item.id);
        // The sprite has to decode, because the bitmap is dereferenced below without a null check.
        Bitmap bitmap = BitmapFactory.decodeFile(EffectUtil.getSpriteFile(EffectUtil.getEffectDir(item.id)).getAbsolutePath());
        EffectParams params = null;

        if (effectJson.exists() && !effectJson.isDirectory()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(effectJson))) {
                params = new Gson().fromJson(reader, EffectParams.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An unreadable or malformed params file falls back to the defaults: one frame, template 0.
        if (params == null) {
            params = new EffectParams();
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Resources res = getResources();
        // W is the frame width, the sprite width divided by effectImgCount and rounded half up:
        // for 500 pixels and 3 frames, 500/3 + 0.5 = 167.17, so W = 167 and the loop cuts 167, 167
        // and 166. The last frame takes whatever remains, so 100 pixels and 3 frames give 33, 33,
        // 33 and a fourth frame 1 wide.
        int W = (int) Math.floor(bitmap.getWidth() * 1f / params.effectImgCount + .5f);
        // index never changes and serves as the y origin, so every frame spans the full height h.
        int index = 0;

        List<Drawable> drawables = new ArrayList<>();

        // Cut the sprite sheet into equally wide frames
        for (int x = 0; x < w; ) {
            int i = Math.min(W, w - x);
            Bitmap newBmp = Bitmap.createBitmap(bitmap, x, index, i, h);
            int iconSize = ScreenUtil.getInstance().dpToPx(27f);

            // Only the width is compared; a frame of any other width is scaled to an iconSize
            // square whatever its aspect ratio.
            if (newBmp.getWidth() != iconSize) {
                newBmp = Bitmap.createScaledBitmap(newBmp, iconSize, iconSize, true);
            }

            drawables.add(new BitmapDrawable(res, newBmp));
            x += i;
        }

        Drawable[] source = drawables.toArray(new Drawable[drawables.size()]);

        for (int ii = 0; ii < source.length; ii++) {
            // Frames reach the adapter in left-to-right order.
            adapter.add(((BitmapDrawable) source[ii]).getBitmap());
        }

        adapter.setTemplate(params.template);

        try {
            // A failure in onEffectLoaded is printed and swallowed; the frames and template set
            // above stay in place.
            onEffectLoaded(item.id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //endregion

    //region Activity results

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result first, and super gets it only when the presenter returns
        // false.
        if (!presenter.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    //endregion

    //region File download

    private void startDownload() {
        // If a task for the same URL and target path already exists, this activity joins it as a
        // listener instead of starting a second download.
        if (DownloadManager.getInstance().hasTask(item.file, EffectUtil.getDownloadFile(item.id).getAbsolutePath())) {
            DownloadManager.getInstance().addListener(item.file, EffectUtil.getDownloadFile(item.id).getAbsolutePath(), this);
        } else {
            DownloadManager.getInstance().download(item.file, EffectUtil.getDownloadFile(item.id).getAbsolutePath(), this);
        }

    }

    @Override
    public void onProgress(String url, String localPath, int downloaded, int total) {

    }

    @Override
    public void onPaused(String url, String localPath, int downloaded, int total) {
        hideLoading();
        Toast.makeText(this, R.string.toast_download_pasused, Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    @Override
    public void onError(String url, String localPath, Throwable throwable) {
        hideLoading();
        Toast.makeText(this, R.string.toast_download_failed_retry, Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    @Override
    public void onComplete(String url, String localPath) {
        // Completions for any other URL are ignored.
        if (TextUtils.equals(url, item.file)) {
            EffectUtil.extract(new File(localPath),
                    EffectUtil.getEffectDir(item.id));

            // loadItem runs only after extraction, so the params and sprite files it reads come
            // from the extracted archive.
            loadItem(item);
            hideLoading();
        }
    }

    //endregion
}
