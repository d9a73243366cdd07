/*
 * Shows a vertical, page-snapping list of effects starting at the one that was tapped, and plays
 * the chosen effect as particles over a background image from the wallpaper helper. The effect's
 * files are taken from disk if present, or else downloaded as a zip and unpacked, with this
 * activity receiving the download callbacks. List pages are fetched one by one from the URL in
 * meta.next, which each response replaces. The Use button hands the effect id and its loaded
 * config to the wallpaper helper.
 */
package com.alrevo.maigcfinger.part.preview.activities;

import app.core.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.ui.activity.SwipeBackActivity;
import app.databinding.AbstractListPreviewBinding;
import app.lib.core.network.download.ImageProcessor;
import app.lib.core.network.download.ImageProcessor.ProcessListener;
import app.preview.PreviewScrollListener;
import app.preview.PreviewTouchListener;
import app.category.CategoryDetailAdapter;
import app.device.DeviceInfo;
import app.device.WallpaperEffectHelper;

import com.plattysoft.leonids.ParticleSystem;

import com.google.gson.Gson;
import com.tencent.stat.StatService;
import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.common.pojo.Meta;
import com.alrevo.maigcfinger.part.main.pojo.CategoryDetail;
import com.alrevo.maigcfinger.part.main.pojo.CategoryDetail.CategoryDetailItem;
import com.alrevo.maigcfinger.part.preview.widgets.EffectPreviewRecyclerView;
import com.alrevo.maigcfinger.wallpaper.pojo.Config;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Properties;

public class ListPreviewActivity extends SwipeBackActivity implements View.OnClickListener, ProcessListener {

    /**
     * Opens the preview for item, passing the first page URL and the item as extras, and logs an
     * effect_clicked event with the item's id; item and its id must be non-null, since Properties
     * rejects null values.
     */
    public static void start(Context context, String url, CategoryDetailItem item) {
        Intent data = new Intent(context, ListPreviewActivity.class);
        data.putExtra("url", url);
        data.putExtra("item", item);
        context.startActivity(data);
        Properties properties = new Properties();
        properties.setProperty("effect_id", item.id);
        StatService.trackCustomKVEvent(context, "effect_clicked", properties);
    }

    public LinearLayoutManager layoutManager;
    public CategoryDetailAdapter previewAdapter;
    public AbstractListPreviewBinding binding;
    /**
     * Paging state: next holds the URL of the page to load next; it starts as the URL from the
     * intent and is replaced by each response's meta.
     */
    public Meta meta;
    /**
     * item is the effect the screen opened with and is used to trim the first page; currentItem is
     * the one whose files and download callbacks are handled.
     */
    public CategoryDetailItem item;
    public CategoryDetailItem currentItem;
    public Disposable disposable;
    /**
     * Config from the effect's config.json, or a default one; showEffect sets it and the Use
     * button passes it on.
     */
    public Config config;
    public ParticleSystem particleSystem;
    /**
     * Sprite frames cut by showEffect; createParticleSystem reads this field, so it must be set
     * first.
     */
    public Drawable[] frames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list_preview);
        Intent intent = getIntent();
        meta = new Meta();
        // Seeding next with the intent URL makes the first loadPage fetch that page.
        meta.next = intent.getStringExtra("url");
        currentItem = item = intent.getParcelableExtra("item");
        // Runs before the list loads, so the tapped effect can start downloading at once.
        prepareEffect(currentItem);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        binding.backButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.useButton.setOnClickListener(this);
        FrameLayout.LayoutParams titleBarParams = (FrameLayout.LayoutParams) binding.titleBar.getLayoutParams();
        // The translucent status bar lets content draw under it, so the title bar is pushed down
        // by the status bar height.
        titleBarParams.topMargin = DeviceInfo.getStatusBarHeight(this);
        binding.titleBar.setLayoutParams(titleBarParams);
        layoutManager = new LinearLayoutManager(RecyclerView.VERTICAL, false);
        previewAdapter = new CategoryDetailAdapter();
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(previewAdapter);
        binding.recyclerView.addOnScrollListener(new PreviewScrollListener(this));
        // attach a snap helper to the preview list
        SnapHelper snapHelper = new PagerSnapHelper();
        EffectPreviewRecyclerView recyclerView = binding.recyclerView;
        // Attaches the snap helper by hand: any earlier list is detached, then the helper becomes
        // this list's scroll and fling listener so each fling settles on one item, and the nearest
        // item is snapped into place. It throws if the list already has a fling listener.
        RecyclerView attachedView = snapHelper.mRecyclerView;
        if (attachedView != recyclerView) {
            if (attachedView != null) {
                attachedView.removeOnScrollListener(snapHelper.mScrollListener);
                snapHelper.mRecyclerView.setOnFlingListener(null);
            }
            snapHelper.mRecyclerView = recyclerView;
            RecyclerView targetView = snapHelper.mRecyclerView;
            if (targetView != null) {
                if (targetView.getOnFlingListener() != null) {
                    throw new IllegalStateException("An instance of OnFlingListener already set.");
                }
                snapHelper.mRecyclerView.addOnScrollListener(snapHelper.mScrollListener);
                snapHelper.mRecyclerView.setOnFlingListener(snapHelper);
                new Scroller(snapHelper.mRecyclerView.getContext(), new DecelerateInterpolator());
                snapHelper.snapToTargetExistingView();
            }
        }
        binding.backgroundImage.setImageBitmap(WallpaperEffectHelper.getInstance(this).getWallpaperBitmap());
        binding.particleView.setOnTouchListener(new PreviewTouchListener(this));
        // refresh is true so the first page is trimmed to start at item and passed to
        // replaceDetail.
        loadPage(true);
    }

    public final void prepareEffect(CategoryDetailItem item) {
        if (item == null) return;
        // A ready directory is shown at once. A downloaded file without a directory goes through
        // unzip and is then shown. Otherwise the file is downloaded to the effect zip path, and
        // onDownloaded continues from there.
        if (AppUtils.getEffectDir(item.id).exists()) {
            showEffect(item);
            return;
        }
        if (AppUtils.getEffectZipFile(item.id).exists()) {
            AppUtils.unzip(AppUtils.getEffectZipFile(item.id), AppUtils.getEffectDir(item.id));
            showEffect(item);
            return;
        }
        binding.loadingView.setVisibility(View.VISIBLE);
        ImageProcessor.getInstance().download(item.file, AppUtils.getEffectZipFile(item.id).getAbsolutePath(), this);
    }

    /**
     * Fetches the page at meta.next on the io scheduler and handles the result on the main thread.
     * An empty next means no more pages, so the call does nothing.
     */
    public final void loadPage(final boolean refresh) {
        if (TextUtils.isEmpty(meta.next)) return;
        // Any request still running is cancelled, so only the latest response reaches the adapter.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        disposable = null;
        disposable = AppUtils.request(AppUtils.withCommonParams(this, meta.next), CategoryDetail.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        CategoryDetail detail = (CategoryDetail) o;
                        // Replacing meta moves paging on to the following page.
                        meta = detail.meta;
                        if (refresh) {
                            // Drops entries from the front until the first one has item's id, so
                            // the list opens on the tapped effect; for ids [a, b, c] and item b, a
                            // is removed and [b, c] remains. With no match, all entries are
                            // removed.
                            int size = detail.list.size();
                            for (int i = 0; i < size; i++) {
                                if (TextUtils.equals(item.id, detail.list.get(0).id)) {
                                    break;
                                }
                                detail.list.remove(0);
                            }
                            previewAdapter.replaceDetail(detail);
                        } else {
                            previewAdapter.appendDetail(detail);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        Throwable e = (Throwable) o;
                        // Only a failed first load shows a toast; failures of later pages pass
                        // silently.
                        if (refresh) {
                            Toast.makeText(ListPreviewActivity.this, R.string.toast_load_failed_retry, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public final void showEffect(CategoryDetailItem item) {
        // Nothing is shown unless the unpacked sprite file exists.
        File file = AppUtils.getSpriteFile(AppUtils.getEffectDir(item.id));
        if (!file.exists()) return;
        File configFile = new File(AppUtils.getEffectDir(item.id), "config.json");
        Config loadedConfig;
        // A missing, unreadable or unparseable config.json falls back to a default Config.
        if (configFile.exists() && !configFile.isDirectory()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(configFile))) {
                loadedConfig = new Gson().fromJson(reader, Config.class);
            } catch (Exception e) {
                e.printStackTrace();
                loadedConfig = null;
            }
        } else {
            loadedConfig = null;
        }
        config = loadedConfig == null ? new Config() : loadedConfig;
        frames = WallpaperEffectHelper.splitBitmap(ListPreviewActivity.this, BitmapFactory.decodeFile(file.getAbsolutePath()), config);
        particleSystem = createParticleSystem(config);
        // Emits from the centre of the list's measured size, 40 particles per second for 1000 ms.
        particleSystem.emit(binding.recyclerView.getMeasuredWidth() / 2, binding.recyclerView.getMeasuredHeight() / 2, 40, 1000);
    }

    public final ParticleSystem createParticleSystem(Config config) {
        // Uses the frames field, so showEffect sets frames before calling this; each particle
        // lives 800 ms, up to the config's maximum count.
        ParticleSystem particleSystem = new ParticleSystem(binding.particleView, config.getMaxParticleCount(), frames, 800L);
        WallpaperEffectHelper.applyEffectAnimation(particleSystem, config.getTemplate());
        return particleSystem;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.next:
                int index = layoutManager.Q();
                // Acts only while the list can still scroll down; otherwise the click does
                // nothing.
                if (binding.recyclerView.canScrollVertically(RecyclerView.VERTICAL)) {
                    binding.recyclerView.g(index + 1);
                }
                break;
            case R.id.use:
                if (currentItem != null) {
                    File file = AppUtils.getEffectDir(currentItem.id);
                    if (file.exists() || file.list() != null) {
                        // Applies the effect with the config from the last showEffect, using
                        // request code 2048.
                        WallpaperEffectHelper.getInstance(this).applyEffectForResult(this, currentItem.id, config, 2048);
                    }
                }
                break;
        }
    }

    @Override
    public void onDownloaded(String url, String localPath) {
        // Callbacks for other URLs are ignored, so only the current item's download goes on to
        // unzip and display.
        if (!TextUtils.equals(url, currentItem.file)) return;
        AppUtils.unzip(new File(localPath), AppUtils.getEffectDir(currentItem.id));
        binding.loadingView.setVisibility(View.INVISIBLE);
        showEffect(currentItem);
    }

    @Override
    public void onProgress(String url, String localPath, int downloaded, int total) {

    }

    @Override
    public void onFailed(String url, String localPath, Throwable error) {
        // Failure and finish both hide the loading view for the current item's URL; neither shows
        // the effect.
        if (!TextUtils.equals(url, currentItem.file)) return;
        binding.loadingView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFinish(String url, String localPath, int downloaded, int total) {
        if (!TextUtils.equals(url, currentItem.file)) return;
        binding.loadingView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the pause to the stats service, paired with the call in onResume.
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

}
