/*
 * Shows one wallpaper passed in the intent, downloads its full image into a cache file keyed by
 * its id, and lets the user set it as the wallpaper or copy it into the photo album. Both actions
 * first go through AdManager. Each then acts at once when the cache file exists; otherwise it
 * starts a download and records the wanted action in pendingAction, which the Downloader callbacks
 * read to finish the job. Album saving runs on an I/O thread through RxJava and reports back on
 * the main thread. Its subscription lives in disposables until onDestroy.
 */
package com.alrevo.maigcfinger.part.wallpaper.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.magic.core.base.DialogBuilder;
import app.magic.core.base.LoadingDialog;
import app.magic.core.base.activity.BaseActivity;
import app.magic.core.databinding.ActivityWallpaperPreviewBinding;
import app.magic.core.net.download.Downloader;
import app.magic.core.service.wallpaper.WallpaperHelper;
import app.magic.core.ui.common.EffectUtil;
import app.magic.core.util.AdManager;
import app.magic.core.util.stat.StatHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.wallpaper.pojo.WallpaperDetail;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.ListCompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PreviewActivity extends BaseActivity implements View.OnClickListener, Downloader.Listener {

    public ActivityWallpaperPreviewBinding binding;

    /**
     * Read once from the intent in onCreate. Its id names the cache file, cover.url feeds the
     * preview, and src.url feeds the full download.
     */
    public WallpaperDetail detail;

    /**
     * Format for the progress text, filled with the percent and a percent sign; it is set only
     * when onCreate starts a download.
     */
    public String loadingText;

    /**
     * 0: default
     * 1: use as wallpaper
     * 2: save to album
     */
    public int pendingAction = 0;

    /**
     * Holds the album-save subscription so onDestroy can cancel it before the activity goes away.
     */
    public ListCompositeDisposable disposables = new ListCompositeDisposable();

    /**
     * Puts the detail under the key onCreate reads back, so WallpaperDetail must be Parcelable and
     * this is the entry point that supplies it.
     */
    public static void start(Context c, WallpaperDetail detail) {
        Intent i = new Intent(c, PreviewActivity.class);
        i.putExtra("wallpaper", detail);
        c.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_wallpaper_preview);

        // onCreate depends on this extra, because the following lines read detail fields without a
        // null check.
        this.detail = getIntent().getParcelableExtra("wallpaper");

        this.binding.toolbar.back.setOnClickListener(this);

        this.binding.toolbar.title.setText(detail.title);


        this.binding.useButton.setOnClickListener(this);
        // The radius is half the measured height, so both ends are semicircles; a 48px-tall button
        // gets a 24px radius. setClipToOutline below clips the button's drawing to this shape.
        this.binding.useButton.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                outline.setRoundRect(0, 0, width, height, height / 2);
            }
        });
        this.binding.useButton.setClipToOutline(true);

        File cache = WallpaperHelper.getCacheFile(detail.id);
        this.binding.useButton.setText(R.string.wallpaper_use_wallpaper);
        // A cached full image is shown directly. Otherwise Glide shows the small cover while the
        // full image downloads into the cache path, with this activity as the listener.
        // pendingAction is still 0 here, so onComplete only refreshes the preview.
        if (cache.exists()) {
            this.binding.preview.setImageBitmap(BitmapFactory.decodeFile(cache.getAbsolutePath()));
        } else {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext()).asBitmap();
            requestBuilder.load(detail.cover.url);
            requestBuilder.into(binding.preview);
            // Set only on this path; onProgress formats its text with it.
            loadingText = getString(R.string.wallpaper_downloading);
            Downloader.getInstance().download(detail.src.url, cache.getAbsolutePath(), this);
        }

        this.binding.saveButton.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.instance.checkReward((Context) this);
    }

    @Override
    public void onClick(View v) {
        if (v == this.binding.toolbar.back) {
            onBackPressed();
        } else if (v == this.binding.useButton) {
            // The work is handed as a task to AdManager.runAfterAd rather than run directly on the
            // click.
            AdManager.instance.runAfterAd(this, new AdManager.Task() {
                @Override
                public void run() {
                    final File cache = WallpaperHelper.getCacheFile(
                            detail.id);
                    // With a cached file the wallpaper is set now. Otherwise pendingAction 1 makes
                    // onComplete set it once the download finishes. The stat event is sent in both
                    // cases.
                    if (cache.exists()) {
                        WallpaperHelper.getInstance().setWallpaper(PreviewActivity.this,
                                detail.id);
                    } else {
                        pendingAction = 1;
                        Downloader.getInstance().download(
                                detail.src.url, cache.getAbsolutePath(), PreviewActivity.this);
                    }
                    StatHelper.onEvent(PreviewActivity.this,  "wallpaper_detail");
                }

            });

        } else if(v == binding.saveButton){

            AdManager adManager = AdManager.instance;
            AdManager.Task task = new AdManager.Task() {
                @Override
                public void run() {
                    final File cache = WallpaperHelper.getCacheFile(
                            detail.id);
                    // Saving splits the same way: save now from the cache, or set pendingAction 2
                    // so that onComplete saves after the download.
                    if (cache.exists()) {
                        saveToAlbum(PreviewActivity.this, cache);

                    } else {
                        pendingAction = 2;
                        Downloader.getInstance().download(
                                detail.src.url, cache.getAbsolutePath(), PreviewActivity.this);
                    }
                }

            };

            // every second save asks the user to watch a reward video first
            adManager.clickCount++;
            // clickCount is raised before the test. So the first save runs at once (count 1), the
            // second goes to the reward video (count 2), and the third runs at once again (count
            // 3).
            if (adManager.clickCount % 2 == 0) {
                Toast.makeText(this,
                        "\u60a8\u7684\u4e0b\u8f7d\u6b21\u6570\u4e0d\u8db3\uff0c \u89c2\u770b\u89c6\u9891\u589e\u52a02\u6b21\u673a\u4f1a",
                        Toast.LENGTH_LONG).show();
                // The task is not run here: it is parked in AdManager along with the flag and the
                // scene, and nothing in this class runs it on this path.
                adManager.rewardPending = true;
                adManager.rewardScene = "down";
                adManager.rewardTask = task;
                adManager.showRewardVideo(this);
            } else {
                task.run();
            }

        }
    }

    /**
     * Repeats onCreate's choice of preview without starting a download: it shows the cached file
     * if present, else the cover. Resetting the button label also removes any progress text.
     */
    public final void refreshState() {
        File cache = WallpaperHelper.getCacheFile(detail.id);

        this.binding.useButton.setText(R.string.wallpaper_use_wallpaper);
        if (cache.exists()) {
            this.binding.preview.setImageBitmap(BitmapFactory.decodeFile(cache.getAbsolutePath()));
        } else {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext()).asBitmap();
            requestBuilder.load(detail.cover.url);
            requestBuilder.into(binding.preview);

        }
    }

    @Override
    public void onPaused(String url, String filePath, int downloaded, int total) {
        refreshState();
    }

    @Override
    public void onComplete(String url, String filePath) {
        // Resets the label first so no progress text remains, then dispatches on pendingAction: 1
        // sets the wallpaper, 0 shows the downloaded image, and 2 copies it to the album.
        // pendingAction keeps its value afterwards.
        binding.useButton.setText(R.string.wallpaper_use_wallpaper);
        if(pendingAction ==1)
        {
            WallpaperHelper.getInstance().setWallpaper(PreviewActivity.this, detail.id);
        }
        else  if(pendingAction == 0) {
            refreshState();
        }
        else  if(pendingAction == 2) {
            saveToAlbum(PreviewActivity.this,WallpaperHelper.getCacheFile(detail.id));
        }
    }

    @Override
    public void onProgress(String url, String filePath, int downloaded, int total) {
        // The silent download started from onCreate shows no progress; only a download started by
        // a click does.
        if (pendingAction == 0) {
            return;
        }

        // For example, 1 of 3 gives ceil(33.3) = 34. Equal counts give 100, including 0 of 0, so a
        // zero total is never divided by. A downloaded count above total gives 0.
        int percent = downloaded < total ? (int) Math.ceil(1.0f * downloaded / total * 100) : (downloaded == total ? 100 : 0);
        // The percent sign is passed in as the second format argument.
        binding.useButton.setText(String.format(loadingText,
                percent,
                "%"));
    }

    @Override
    public void onError(String url, String filePath, Throwable e) {
        // On failure the preview falls back to the cover and the label to its plain text;
        // pendingAction is left as it was.
        refreshState();
    }

    public final void saveToAlbum(Activity activity, File cache) {
        // Returns early when the activity can no longer host dialogs. This matters because the
        // method is also reached from a download callback.
        if (activity.isFinishing() || activity.isDestroyed() || activity.getWindow() == null) {
            return;
        }
        boolean granted = true;
        // Before API 23 the storage permission is granted at install, so granted stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            granted = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

        // Without permission only a dialog is shown, offering the app settings. The save is
        // dropped and is not retried when the user comes back.
        if (!granted) {
            DialogBuilder builder = new DialogBuilder(activity);
            builder.setTitle(R.string.need_storage_permission_title);
            builder.setMessage(R.string.need_storage_permission_message_diy);
            builder.setPositiveButton(R.string.to_settings, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    EffectUtil.openAppSettings(activity, 0);
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.dialog.show();
            return;
        }

        final LoadingDialog dialog = new LoadingDialog(activity);

        // The background work captures the application context and the plain file path, not the
        // activity.
        final Context applicationContext = activity.getApplicationContext();
        final String filePath = cache.getAbsolutePath();

        dialog.show();

        disposables.add(
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) {

                        boolean saved = false;

                        Context context = applicationContext;
                        // An empty path, a directory or a missing file skips all copying, so saved
                        // stays false and the failure toast appears.
                        if (!TextUtils.isEmpty(filePath)) {
                            File file = new File(filePath);
                            if (!file.isDirectory() && file.exists()) {
                                File imageFile = new File(filePath);


                                // Creates the album entry first, named after the cache file and
                                // typed as JPEG; DATE_TAKEN is set only on API 29 and above.
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());
                                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    values.put(MediaStore.Images.Media.DATE_TAKEN, imageFile.lastModified());
                                }


                                Uri uri = null;
                                // A failed insert is only logged; the resulting null uri skips
                                // straight to emitting false.
                                try {
                                    uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                if (uri != null) {

                                    boolean success = false;
                                    ContentResolver resolver = context.getContentResolver();
                                    ParcelFileDescriptor pfd;
                                    try {

                                        // Copies the cache file into the new entry through a
                                        // writable descriptor in 4KB chunks; success becomes true
                                        // only after the whole copy and the flush.
                                        pfd = resolver.openFileDescriptor(uri, "w");
                                        if (pfd != null) {
                                            FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
                                            FileInputStream fis = null;
                                            try {
                                                fis = new FileInputStream(imageFile);

                                                byte[] buffer = new byte[4096];
                                                int len = 0;
                                                while ((len = fis.read(buffer)) != -1) {
                                                    fos.write(buffer, 0, len);
                                                }

                                                fos.flush();
                                                success = true;

                                            } catch (IOException e) {
                                                // the copy failed, success stays false
                                            } finally {
                                                // Both streams and the descriptor are closed
                                                // whatever the copy's outcome. Close errors are
                                                // only logged and do not change success.
                                                try {
                                                    fos.close();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }


                                                try {
                                                    if (fis != null) {
                                                        fis.close();

                                                    }
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }

                                                try {
                                                    pfd.close();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    }


                                    // A failed store copy leaves no empty entry behind.
                                    if (!success) {
                                        resolver.delete(uri, null, null);
                                    }

                                    // The public-folder fallback runs only below API 28, and only
                                    // when the store copy failed. In every other case the store
                                    // entry is scanned and saved takes the value of success.
                                    if (!success && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                                        // fall back to copying into a public directory

                                        InputStream is;
                                        OutputStream os;

                                        try {

                                            // Pictures is tried first, then Downloads when
                                            // Pictures is missing or not a directory.
                                            String[] dirs = new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DOWNLOADS};


                                            File top;
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                top = context.getExternalFilesDir(dirs[0]);

                                            } else {
                                                top = Environment.getExternalStoragePublicDirectory(dirs[0]);
                                            }

                                            int i = 0;
                                            while (i < dirs.length && (!top.exists() || !top.isDirectory())) {
                                                i++;
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                    top = context.getExternalFilesDir(dirs[i]);

                                                } else {
                                                    top = Environment.getExternalStoragePublicDirectory(dirs[i]);
                                                }

                                            }

                                            if (top.exists() && top.isDirectory()) {
                                                String saveFileName = imageFile.getName();

                                                // The target keeps the cache file's name, so an
                                                // existing file with that name is overwritten.
                                                File target = new File(top, saveFileName);

                                                is = new FileInputStream(imageFile);
                                                os = new FileOutputStream(target);

                                                int len;
                                                byte[] buf = new byte[1024];
                                                while (((len = is.read(buf)) > 0)) {
                                                    os.write(buf, 0, len);
                                                }
                                                is.close();
                                                os.flush();
                                                os.close();

                                                EffectUtil.scanMedia(context, Uri.fromFile(target));
                                                // saved becomes true only after the copy finishes
                                                // and the file is passed to the media scanner; any
                                                // exception before this leaves it false.
                                                saved = true;
                                            }


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        EffectUtil.scanMedia(context, uri);
                                        saved = success;
                                    }
                                }
                            }
                        }


                        // Emits only while still subscribed. After onDestroy disposes the
                        // subscription the result is dropped, and neither the toast nor the dialog
                        // call reaches the finished activity.
                        if (!emitter.isDisposed()) {
                            emitter.onNext(saved);


                            emitter.onComplete();
                        }


                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) {
                                // Runs on the main thread: it dismisses the loading dialog, then
                                // shows the done or failure toast according to saved.
                                Boolean saved = (Boolean) o;
                                dialog.dismiss();
                                Toast.makeText(applicationContext, saved ? R.string.toast_save_wallpaper_to_album_done : R.string.toast_save_wallpaper_to_local_failed_retry, Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }, new Consumer() {
                            @Override
                            public void accept(Object o) {
                                // An error from the stream only dismisses the dialog; no toast is
                                // shown.
                                dialog.dismiss();
                            }
                        })
        );

    }

    @Override
    public void onDestroy() {
        // Disposing first cancels any running album save, so its callbacks never run after the
        // activity is gone.
        disposables.dispose();
        disposables.clear();
        super.onDestroy();


    }
}
