/*
 * Effect detail screen: previews one effect over the current wallpaper, an item wallpaper or a
 * cropped photo, and lets the user apply it, open the bitmap DIY editor, share, or pick a
 * wallpaper. onCreate reads the item from the Intent and, on M and later, checks storage
 * permission before setupViews; a denial offers app settings, and returning from there (request
 * code 1) checks again. setupViews builds the lists, binds the renderer and loads the effect files
 * on disk or downloads the zip, whose callbacks unzip and load it. onDestroy disposes background
 * work and unregisters the share receiver.
 */
package com.alrevo.maigcfinger.part.preview.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import lib.app.core.databinding.ActivityListPreviewBinding;
import lib.app.core.net.download.FileDownloader;
import lib.app.core.part.diy.EffectUtil;
import lib.app.core.part.preview.adapter.EffectPreviewAdapter;
import lib.app.core.part.preview.adapter.WallpaperAdapter;
import lib.app.core.part.preview.task.ApplyEffectError;
import lib.app.core.part.preview.task.ApplyEffectSource;
import lib.app.core.part.preview.task.ApplyEffectSuccess;
import lib.app.core.ui.DialogBuilder;
import lib.app.core.ui.LoadingDialog;
import lib.app.core.ui.ShareDialog;
import lib.app.core.ui.base.BaseAppCompatActivity;
import lib.app.core.util.ActionInterceptor;
import lib.app.core.util.DeviceUtils;
import lib.app.core.util.stat.StatHelper;
import lib.app.core.wallpaper.manager.WallpaperHelper;

import com.tencent.connect.common.UIListenerManager;
import com.tencent.open.log.SLog;
import com.tencent.stat.StatService;
import com.alrevo.maigcfinger.AppApplication;
import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.common.effect.EffectDisplayView;
import com.alrevo.maigcfinger.part.diy.activities.BitmapDIYActivity;
import com.alrevo.maigcfinger.part.main.pojo.CategoryDetail;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.ListCompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Properties;

public class EffectPreviewActivity extends BaseAppCompatActivity implements View.OnClickListener,
        FileDownloader.Callback, WallpaperAdapter.Listener {

    /**
     * Entry point for the share receiver below; passes the broadcast Intent to this activity's
     * onShareResult.
     */
    public static void handleShareResult(EffectPreviewActivity activity, Intent intent) {
        activity.onShareResult(intent);
    }

    /**
     * 特效 detail 信息，包括可以使用壁纸列表
     */
    public CategoryDetail.CategoryDetailItem item;
    public ActivityListPreviewBinding binding;
    public EffectPreviewAdapter effectAdapter;
    public WallpaperAdapter wallpaperAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Drives the apply button's label and click path; onCreate sets unlocked to true and
     * onShareResult sets it too.
     */
    public UnlockState unlockState = new UnlockState();

    /**
     * 特效预览及触摸交互管理类
     */
    public EffectDisplayView displayView;
    /**
     * Holds the apply and DIY subscriptions; cleared in onDestroy so their results no longer reach
     * a destroyed activity.
     */
    public ListCompositeDisposable disposables = new ListCompositeDisposable();
    /**
     * Registered for intent_action_share_result each time the share dialog opens; any non-null
     * broadcast unlocks the effect.
     */
    public BroadcastReceiver shareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            EffectPreviewActivity.handleShareResult(EffectPreviewActivity.this, intent);
        }
    };
    /**
     * Lets onDestroy unregister only a receiver that was registered, since unregistering one that
     * wasn't throws IllegalArgumentException.
     */
    public boolean receiverRegistered = false;

    /**
     * The item travels as a Parcelable extra under "item", which onCreate reads back; the click is
     * logged as effect_clicked with the item id.
     */
    public static void start(Context context, CategoryDetail.CategoryDetailItem item) {
        Intent intent = new Intent(context, EffectPreviewActivity.class);
        intent.putExtra("item", item);
        context.startActivity(intent);

        String id = item.id;
        Properties params = new Properties();
        params.setProperty("effect_id", id);
        StatService.trackCustomKVEvent(context, "effect_clicked", params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_effect_preview);
        item = getIntent().getParcelableExtra("item");
        // A missing wallpaper list becomes empty so setupViews can call size() on it.
        if (item.wallpaper == null) {
            item.wallpaper = new ArrayList<>();
        }
        unlockState.restrictType = item.restrict;
        // Unlocked is set whatever restrictType holds, so the button starts in its apply state and
        // the share-to-unlock branch in onClick is skipped while unlocked stays true.
        unlockState.unlocked = true;

        effectAdapter = new EffectPreviewAdapter();

        // The transparent, translucent status bar lets content draw under it; setupViews pushes
        // topBar down by the status bar height to make up for it.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Runtime permission checks exist only from M on; older versions set up directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissionAndSetup();
        } else {
            setupViews();
        }

        // The LOW category shrinks Glide's memory cache and bitmap pool from here on, leaving room
        // for the wallpaper bitmaps.
        Glide.get(this).setMemoryCategory(MemoryCategory.LOW);
    }

    /**
     * 高版本手机申请权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final void checkPermissionAndSetup() {
        // Views are set up only once the permission is held; otherwise the request goes out with
        // code 100 and setup waits for onRequestPermissionsResult.
        int permissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            Toast.makeText(this, R.string.toast_request_permission, Toast.LENGTH_SHORT).show();
        } else {
            setupViews();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A negative result counts as a denial (PERMISSION_DENIED is -1). The request code isn't
        // checked, and an empty results array leaves allGranted true, so setup goes ahead.
        boolean allGranted = true;
        for (int result : grantResults) {
            if (result < 0) {
                allGranted = false;
                break;
            }
        }
        if (!allGranted) {
            DialogBuilder dialog = new DialogBuilder(this);
            dialog.setTitle(R.string.need_storage_permission_title);
            dialog.setMessage(R.string.need_storage_permission_message_diy);
            dialog.setPositiveButton(R.string.to_settings, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Request code 1 makes onActivityResult rerun the permission check when the
                    // user returns from settings.
                    EffectUtil.openAppSettings(EffectPreviewActivity.this, 1);
                }
            });
            dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Declining settings leaves the screen; its views were never set up.
                    EffectPreviewActivity.this.onBackPressed();
                }
            });

            dialog.alertDialog.show();
        } else {
            setupViews();
        }
    }

    /**
     * 准备页面 views
     */
    public final void setupViews() {
        binding.back.setOnClickListener(this);
        binding.title.setText(item.name);
        binding.changeWallpaper.setOnClickListener(this);
        binding.useEffect.setOnClickListener(this);
        binding.shareContainer.setOnClickListener(this);
        binding.diy.setOnClickListener(this);

        // The renderer is attached at the child index one past effectList within effectContainer,
        // and touches on it are forwarded to its handleTouch.
        displayView = new EffectDisplayView(binding.effectContainer);
        displayView.attach(binding.effectContainer.indexOfChild(binding.effectList) + 1);
        displayView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 将触摸事件交给特效管理类
                if (displayView != null) {
                    displayView.handleTouch(event);
                }
                // Returning true consumes each touch so the gesture stays with the renderer; the
                // null check covers events after onDestroy releases it.
                return true;
            }
        });

        updateApplyButton();

        // 加载其它必要配置
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.topBar.getLayoutParams();
        // Offsets topBar by the status bar height because of the translucent status bar set in
        // onCreate.
        lp.topMargin = DeviceUtils.getStatusBarHeight(this);
        binding.topBar.setLayoutParams(lp);

        binding.effectList.setAdapter(effectAdapter);
        layoutManager = new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        binding.effectList.setLayoutManager(layoutManager);
        // The current system wallpaper is the default backdrop, and the same bitmap seeds the
        // wallpaper thumbnail list.
        Bitmap bitmap = WallpaperHelper.getInstance().getCurrentWallpaper();

        // 显示默认的壁纸预览
        effectAdapter.setWallpaper(bitmap);
        effectAdapter.setEffect(item);

        //壁纸的数量大于零则适应壁纸
        if (item.wallpaper.size() > 0) {
            // 显示可替换壁纸
            wallpaperAdapter = new WallpaperAdapter(bitmap);
            // 设置该适配器的监听事件。
            wallpaperAdapter.setListener(this);
            //设置适配器，
            binding.wallpaperList.setAdapter(wallpaperAdapter);
            //初始化布局管理器，并且使之水平滑动。
            binding.wallpaperList.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false));
            // Thumbnails exist only when the item lists wallpapers; with none, wallpaperList is
            // hidden and wallpaperAdapter stays null, which onActivityResult checks.
            wallpaperAdapter.wallpapers.clear();
            if (item.wallpaper != null) {
                wallpaperAdapter.wallpapers.addAll(item.wallpaper);
            }
            wallpaperAdapter.notifyDataSetChanged();
        } else {
            //壁纸不可替换  则将此控件移除
            binding.wallpaperList.setVisibility(View.GONE);

        }
        //新建滑动辅助类，并绑定到特效预览列表
        SnapHelper snapHelper = new PagerSnapHelper();
        // PagerSnapHelper is wired to effectList by hand: it detaches from any list it was on,
        // throws IllegalStateException if effectList already has a fling listener, then adds its
        // scroll and fling listeners and snaps to the nearest existing view so previews page one
        // at a time.
        RecyclerView recyclerView = binding.effectList;
        RecyclerView attached = snapHelper.mRecyclerView;
        if (attached != recyclerView) {
            if (attached != null) {
                attached.removeOnScrollListener(snapHelper.mScrollListener);
                snapHelper.mRecyclerView.setOnFlingListener(null);
            }
            snapHelper.mRecyclerView = recyclerView;
            RecyclerView current = snapHelper.mRecyclerView;
            if (current != null) {
                if (current.getOnFlingListener() != null) {
                    throw new IllegalStateException("An instance of OnFlingListener already set.");
                }
                snapHelper.mRecyclerView.addOnScrollListener(snapHelper.mScrollListener);
                snapHelper.mRecyclerView.setOnFlingListener(snapHelper);
                new Scroller(snapHelper.mRecyclerView.getContext(), new DecelerateInterpolator());
                snapHelper.snapToTargetExistingView();
            }
        }

        // 特效文件已就绪时直接加载，否则先下载
        if (item != null) {
            // The effect is ready when both the effect file and its resource file exist, or when a
            // saved zip exists and unzips; unzip is tried only if one of those files is missing.
            // Otherwise the zip is downloaded to its expected path and the download callbacks
            // finish loading.
            if ((EffectUtil.getEffectFile(item.id).exists()
                    && EffectUtil.getEffectResourceFile(item.id).exists())
                    ||
                    (EffectUtil.getEffectZipFile(item.id).exists() &&
                            EffectUtil.unzip(EffectUtil.getEffectZipFile(item.id), EffectUtil.getEffectFile(item.id)))) {
                loadEffectFile(item);
            } else {
                binding.downloadProgress.setVisibility(View.VISIBLE);
                FileDownloader.getInstance().download(item.file, EffectUtil.getEffectZipFile(item.id).getAbsolutePath(), this);
            }
        }
    }

    /**
     * 根据解锁状态显示应用按钮文字
     */
    public final void updateApplyButton() {

        // Shows the apply text when unlocked, otherwise the share-to-unlock prompt.
        binding.useEffect.setText(unlockState.unlocked ? R.string.effect_detail_apply
                : R.string.share_to_unlock);
    }

    /**
     * 选择照片的结果回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the return from app settings; it is handled before the null-data check because
        // that return carries no data.
        if (requestCode == 1) {
            checkPermissionAndSetup();
        }
        if (data == null) {
            return;
        }
        // 照片获取成功的回调
        if (requestCode == 1024) {
            // A picked photo is cropped to the screen size into a new temp file whose path waits
            // in tempPath until the crop result (code 1025) arrives.
            tempPath = EffectUtil.createTempImageFile().getAbsolutePath();
            EffectUtil.cropImage(this, 1025, data.getData(), Uri.fromFile(new File(tempPath)),
                    DeviceUtils.getInstance().screenWidth,
                    DeviceUtils.getInstance().screenHeight,
                    DeviceUtils.getInstance().screenWidth,
                    DeviceUtils.getInstance().screenHeight);
        } else if (requestCode == 1025) {
            // 剪切图片结果的回调
            if (resultCode == RESULT_OK) {
                // Only a successful crop is kept in savedPath; tempPath is dropped afterwards
                // either way.
                savedPath = tempPath;
                Bitmap currentBmp = BitmapFactory.decodeFile(savedPath);

                effectAdapter.setWallpaper(currentBmp);
                // The preview shows the custom picture, which is page 1.
                onWallpaperSelected(1);
                //将临时保存的选择图片赋值给adapter.
                WallpaperAdapter adapter = wallpaperAdapter;
                // Without wallpapers there is no thumbnail list to update.
                if (adapter != null) {
                    boolean noCustomWallpaper = adapter.customWallpaper == null;
                    // The custom thumbnail sits at 0 when the adapter has one item, otherwise at
                    // 1; with three items it goes to position 1. The count is read before
                    // customWallpaper is set.
                    int position = adapter.getItemCount() == 1 ? 0 : 1;
                    adapter.customWallpaper = currentBmp;
                    // The first custom picture inserts a row; later ones replace that row in
                    // place.
                    if (noCustomWallpaper) {
                        adapter.notifyItemInserted(position);
                    } else {
                        adapter.notifyItemChanged(position);
                    }
                    wallpaperAdapter.setSelectedPosition(wallpaperAdapter.getItemCount() == 1 ? 0 : 1);
                }
            }
            tempPath = null;
        } else {
            // Other results go to the Tencent SDK's listener manager when the result's component
            // class name contains "tencent", with the application instance as listener.
            ComponentName componentName = data.getComponent();
            if (componentName != null && componentName.getClassName().toLowerCase().contains("tencent")) {
                AppApplication listener = AppApplication.instance;
                SLog.i("openSDK_LOG.Tencent", "handleResultData() data = null ? "
                        + false
                        + ", listener = null ? " + (listener == null));
                UIListenerManager.getInstance().handleDataToListener(data, listener);
            }
        }
    }

    /**
     * Crop output path, set when a picked photo goes to cropping and cleared when the crop result
     * returns.
     */
    public String tempPath;
    /**
     * Path of the last successfully cropped picture.
     */
    public String savedPath;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.use_effect: {
                // When unlocked, the apply work runs inside a callback handed to
                // ActionInterceptor.intercept.
                if (unlockState.unlocked) {
                    ActionInterceptor.INSTANCE.intercept(this, new ActionInterceptor.Callback() {
                        @Override
                        public void run() {
                            EffectPreviewActivity activity = EffectPreviewActivity.this;
                            CategoryDetail.CategoryDetailItem item = activity.item;
                            // Applies only when the effect path checks out; the bitmap comes from
                            // effectAdapter at layoutManager.Q(), and ApplyEffectSource runs on
                            // the io scheduler with success and error handlers on the main thread,
                            // both given the loading dialog.
                            if (item != null && EffectUtil.checkEffectPath(EffectUtil.getEffectFile(item.id).getAbsolutePath())) {
                                int position = activity.layoutManager.Q();
                                Bitmap bmp = activity.effectAdapter.getWallpaperAt(position);
                                LoadingDialog dialog = LoadingDialog.show(activity);
                                activity.disposables.add(Observable.create(new ApplyEffectSource(activity, bmp))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new ApplyEffectSuccess(activity, dialog), new ApplyEffectError(activity, dialog)));
                            }
                        }
                    });
                } else {
                    // When locked, only a share restriction leads anywhere: it opens the share
                    // dialog as if the share row had been tapped.
                    if ("share".equals(unlockState.restrictType)) {
                        binding.shareContainer.performClick();
                    }
                }
                return;
            }
            default: {
                break;
            }

            case R.id.back: {
                onBackPressed();
                break;
            }

            case R.id.diy: {
                // The shown wallpaper is written to a temp PNG on the io scheduler, then
                // BitmapDIYActivity opens with that path on the main thread; PNG ignores the
                // quality 100 argument.
                int position = layoutManager.Q();
                final Bitmap bitmap = effectAdapter.getWallpaperAt(position);

                final LoadingDialog dialog = LoadingDialog.show(EffectPreviewActivity.this);
                disposables.add(Observable
                        .create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> e) {
                                File bmpFile = EffectUtil.createTempImageFile();
                                try {
                                    FileOutputStream fos = new FileOutputStream(bmpFile);
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                    fos.close();
                                } catch (Exception ex) {
                                    // A write failure is only logged; the path is emitted either
                                    // way.
                                    ex.printStackTrace();
                                }
                                e.onNext(bmpFile.getAbsolutePath());
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) {
                                String bmpPath = (String) o;
                                dialog.dismiss();
                                EffectPreviewActivity activity = EffectPreviewActivity.this;
                                // The source tag effect_detail and the item go along with the
                                // bitmap path.
                                startActivity(BitmapDIYActivity.createIntent(activity, "effect_detail", item, bmpPath));
                                StatHelper.trackDiyEntry(activity, item.id);
                            }
                        }));
                break;
            }

            case R.id.share_container: {
                CategoryDetail.CategoryDetailItem item = this.item;
                ShareDialog dialog = new ShareDialog(this);
                dialog.item = item;

                // The dialog window is made full width, bottom aligned and unpadded on a
                // transparent background, so it sits along the screen's bottom edge.
                Window window = dialog.getWindow();
                try {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(layoutParams);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
                window.getDecorView().setPadding(0, 0, 0, 0);
                dialog.show();

                // The receiver is registered once the dialog is shown and stays registered until
                // onDestroy.
                IntentFilter filter = new IntentFilter("intent_action_share_result");
                registerReceiver(shareReceiver, filter);
                receiverRegistered = true;
                break;
            }

            case R.id.change_wallpaper: {
                //选取照片走的代码逻辑
                Intent pickIntent = new Intent(Intent.ACTION_PICK);
                // setTypeAndNormalize lowercases the MIME type; the pick returns as request code
                // 1024 and moves on to cropping.
                pickIntent.setTypeAndNormalize("image/*");
                startActivityForResult(pickIntent, 1024);
                StatHelper.trackChangeWallpaper(this, "effect_detail");
                break;
            }
        }
    }

    public final void onShareResult(Intent data) {
        // A null Intent is ignored; any other share result unlocks the effect and refreshes the
        // button.
        if (data == null) {
            return;
        }
        unlockState.unlocked = true;
        updateApplyButton();
    }

    /**
     * 加载特效文件，开始特效的渲染预览
     *
     * @param item 可以用来预览的特效项
     */
    public final void loadEffectFile(CategoryDetail.CategoryDetailItem item) {

        File effectFile = EffectUtil.getEffectFile(item.id);
        // An invalid effect file is skipped silently and the preview stays empty; displayView must
        // already exist, which setupViews ensures before calling here.
        if (!EffectUtil.isValidEffectFile(effectFile))
            return;
        displayView.setEffect(EffectUtil.parseEffect(effectFile.getAbsolutePath()), true);
    }

    @Override
    public void onDownloadSuccess(String file, String path) {
        // The download can finish after the screen is closing; the views are left alone then.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // Results are matched against this item's file URL before acting, since the downloader is
        // a shared instance.
        if (TextUtils.equals(file, item.file)) {
            //解压下载的特效文件
            File source = new File(path);
            File target = EffectUtil.getEffectFile(item.id);
            // The unzip result isn't checked here; loadEffectFile validates the file before
            // parsing it.
            EffectUtil.unzip(source, target);

            binding.downloadProgress.setVisibility(View.INVISIBLE);
            loadEffectFile(item);
        }
    }

    @Override
    public void onDownloadProgress(String file, String path, int progress, int total) {
    }

    @Override
    public void onDownloadFailed(String file, String path, Throwable e) {
        // Failure and stop only hide the progress indicator; no retry is made.
        if (TextUtils.equals(file, item.file)) {
            binding.downloadProgress.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDownloadStopped(String file, String path, int progress, int total) {
        if (TextUtils.equals(file, item.file)) {
            binding.downloadProgress.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onWallpaperSelected(int index) {
        // 特效预览列表滚动到选中的壁纸位置
        binding.effectList.g(index);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        Log.d("tmv", "onResume");
        // ActionInterceptor is refreshed with this activity on each resume.
        ActionInterceptor.INSTANCE.refresh((Context) this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters only what was registered, then disposes pending work and releases the
        // renderer before the base teardown.
        if (receiverRegistered) {
            unregisterReceiver(shareReceiver);
        }
        receiverRegistered = false;
        disposables.clear();
        if (displayView != null)
            displayView.release();
        // Nulling displayView lets the touch listener's null check skip late events.
        displayView = null;

        super.onDestroy();
    }

    /**
     * Defaults to locked with an empty restriction; onCreate overwrites both fields.
     */
    public static class UnlockState {
        public String restrictType = "";
        public boolean unlocked = false;
    }
}
