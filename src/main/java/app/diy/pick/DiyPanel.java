/*
 * Drives the DIY wallpaper editing panel by binding cancel and confirm buttons and a three-page
 * pager to one shared ObservableList of effect bitmaps, and keeping a Config in step with that
 * list. Item and template changes reach this class through the list's listener callbacks, which
 * save the config through ResourceUtils and push it to the hosting activity once canApply allows.
 * The decoration mask and background are downloaded only when missing, both in parallel on the IO
 * scheduler, with the panel blocked until both report back. A local broadcast with action
 * intent_action_pick_image opens the system image picker from the activity.
 */
package app.diy.pick;

import app.databinding.AbstractWorkPannelBinding;
import app.device.WallpaperEffectHelper;
import app.diy.ui.DiyPanelFragment;
import app.diy.ui.EffectFragment;
import app.diy.ui.ImagePickFragment;
import app.net.ImageProcessor;
import app.resources.util.ResourceUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.diy.DIYActivity;
import com.alrevo.maigcfinger.part.diy.pojo.DecorationList;
import com.alrevo.maigcfinger.wallpaper.pojo.Config;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;

public final class DiyPanel implements View.OnClickListener, ObservableList.ItemListener, ObservableList.TemplateListener, ObservableList.ChangeListener {
    public final String TAG = DiyPanel.class.getSimpleName();
    public AbstractWorkPannelBinding binding;
    /**
     * The single list shared with all three pager fragments; its size feeds canApply and
     * config.effectImgCount.
     */
    public ObservableList<Bitmap> effectImages = new ObservableList<>();
    /**
     * The config being edited; confirm replaces it with a fresh one that has a new id.
     */
    public Config config = new Config();
    /**
     * Held weakly so the panel does not keep the activity alive; each call into it below is
     * guarded by hasLiveActivity or canApply.
     */
    public WeakReference<DIYActivity> activity;
    /**
     * The application context, used for toasts and the wallpaper effect helper; it stays valid
     * after the activity is destroyed.
     */
    public Context context;
    public DiyPagerAdapter adapter;

    /**
     * On any local broadcast with action intent_action_pick_image, it starts an ACTION_PICK for
     * images with request code 1024, so the chosen image returns to the activity's
     * onActivityResult.
     */
    public BroadcastReceiver pickReceiver;

    public DiyPanel(AbstractWorkPannelBinding binding, DIYActivity activity) {
        this.binding = binding;
        this.activity = new WeakReference<>(activity);
        this.context = activity.getApplicationContext();
        this.binding.cancel.setOnClickListener(this);
        this.binding.confirm.setOnClickListener(this);
        adapter = new DiyPagerAdapter(activity.getSupportFragmentManager(), effectImages);
        this.binding.pager.setAdapter(adapter);
        this.binding.indicator.bindViewPager(this.binding.pager);
        // With three pages, a limit of 2 keeps every page alive: from page 0, pages 1 and 2 are
        // both within two pages.
        this.binding.pager.setOffscreenPageLimit(2);
        pickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (hasLiveActivity()) {
                    Intent mIntent = new Intent(Intent.ACTION_PICK);
                    mIntent.setTypeAndNormalize("image/*");
                    DiyPanel.this.activity.get().startActivityForResult(mIntent, 1024);
                }
            }
        };
        // Registered on the activity's LocalBroadcastManager, so only broadcasts sent inside this
        // app reach it.
        LocalBroadcastManager.getInstance(activity).registerReceiver(pickReceiver, new IntentFilter("intent_action_pick_image"));
        // From here on, every addItem, removeItem and clear on the list calls onChanged below; the
        // list holds these registrations weakly, so this panel must stay referenced elsewhere.
        effectImages.addItemListener(this);
        effectImages.addTemplateListener(this);
        effectImages.addChangeListener(this);
        config.id = ResourceUtils.generateId();
    }

    /**
     * Per-item events are ignored; the list calls onChanged right after each of them, and the work
     * happens there.
     */
    @Override
    public void onItemAdded(Object item) {

    }

    @Override
    public void onItemRemoved(Object item, int index) {

    }

    /**
     * Runs after every add, remove or clear: saves the config with a copy of the items and the
     * list's decoration item, then records the new count. The count is written before canApply
     * reads it, so after a clear the count is 0 and nothing is applied.
     */
    @Override
    public void onChanged() {
        ResourceUtils.saveConfig(config, effectImages.getItems(), effectImages.item);
        config.effectImgCount = effectImages.size();
        if (canApply()) {
            activity.get().applyConfig(config);
        }
    }

    /**
     * Ensures the decoration's mask and background files are on disk, then saves and applies the
     * config. If both exist as regular files this happens at once; otherwise both are downloaded
     * first and the config is applied only when both succeed.
     */
    public void loadDecoration(DecorationList.DecorationItem decorationItem) {
        //载入遮罩层和背景图
        File originFile = ResourceUtils.getOriginFile(decorationItem.id);
        File backgroundFile = ResourceUtils.getBackgroundFile(decorationItem.id);
        // One missing file, or one path being a directory, is enough to download both images
        // again.
        if (!(originFile.exists() && !originFile.isDirectory() && backgroundFile.exists() && !backgroundFile.isDirectory())) { //文件不存在的情况下才重新下载
            // Blocks taps on the container and shows the spinner until the zipped result reaches
            // onNext.
            binding.container.setClickable(false);
            binding.progress.setVisibility(View.VISIBLE);
            Observable<Boolean> maskLoad = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    // The loader reports through callbacks, so the emitter is fed from them; the
                    // isDisposed checks drop results that arrive after the subscription has ended.
                    // Each source emits a single value and does not complete.
                    ImageProcessor.getInstance().getLoader().load(decorationItem.mask, originFile.getAbsolutePath(), new ImageProcessor.ProcessListener() {
                        @Override
                        public void onProgress(String url, String savePath, int currentCount, int sum) {

                        }

                        @Override
                        public void onSuccess(String url, String savePath) {
                            if (!emitter.isDisposed()) {
                                emitter.onNext(true);
                            }
                        }

                        @Override
                        public void onFailure(String url, String message, Throwable throwable) {
                            Log.e(TAG, "error: ", throwable);
                            if (!emitter.isDisposed()) {
                                emitter.onNext(false);
                            }
                        }

                        @Override
                        public void onProgressUpdate(String url, String savePath, int currentCount, int sum) {

                        }
                    });
                }
            });
            Observable<Boolean> backgroundLoad = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    ImageProcessor.getInstance().getLoader().load(decorationItem.background, backgroundFile.getAbsolutePath(), new ImageProcessor.ProcessListener() {
                        @Override
                        public void onProgress(String url, String savePath, int currentCount, int sum) {

                        }

                        @Override
                        public void onSuccess(String url, String savePath) {
                            if (!emitter.isDisposed()) {
                                emitter.onNext(true);
                            }
                        }

                        @Override
                        public void onFailure(String url, String message, Throwable throwable) {
                            Log.e(TAG, "error: ", throwable);
                            if (!emitter.isDisposed()) {
                                emitter.onNext(false);
                            }
                        }

                        @Override
                        public void onProgressUpdate(String url, String savePath, int currentCount, int sum) {

                        }
                    });
                }
            });
            // zip pairs the first value of each source, so onNext fires only once both downloads
            // have reported; the result is true only if both succeeded, e.g. mask true and
            // background false gives false and a retry toast.
            Observable.zip(maskLoad, backgroundLoad, new BiFunction<Boolean, Boolean, Boolean>() {
                @Override
                public Boolean apply(Boolean b1, Boolean b2) {
                    return b1 && b2;
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            // observeOn delivers this on the main thread, so views and toasts can
                            // be touched here.
                            if (aBoolean) {
                                ResourceUtils.saveConfig(config, effectImages.getItems(), effectImages.item);
                                if (canApply()) {
                                    activity.get().applyConfig(config);
                                }
                            } else {
                                Toast.makeText(context, R.string.toast_load_failed_retry, Toast.LENGTH_SHORT).show();
                            }
                            // The container and spinner are restored after both success and
                            // failure.
                            binding.container.setClickable(true);
                            binding.progress.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // Returning stops the immediate save-and-apply path below from running before the
            // downloads finish.
            return;
        }
        //文件存在的情况下加载配置就好了
        ResourceUtils.saveConfig(config, effectImages.getItems(), effectImages.item);
        if (canApply()) {
            activity.get().applyConfig(config);
        }
    }

    /**
     * Called through the list's applyTemplate: stores and saves the template; with no images it
     * only shows a toast because there is nothing to apply.
     */
    @Override
    public void onTemplateApply(int template) {
        config.template = template;
        ResourceUtils.saveConfig(config, effectImages.getItems(), effectImages.item);
        if (effectImages.size() == 0) {
            Toast.makeText(context, R.string.toast_diy_origin_image_not_set, Toast.LENGTH_SHORT).show();
        } else if (canApply()) {
            activity.get().applyConfig(config);
        }
    }

    /**
     * True only when the activity is alive, at least one image is present and the config has a
     * positive image count, which onChanged keeps equal to the list size.
     */
    public final boolean canApply() {
        return hasLiveActivity() && effectImages.size() > 0 && config != null && config.effectImgCount > 0;
    }

    /**
     * Also rejects a destroyed activity that the weak reference still holds.
     */
    public final boolean hasLiveActivity() {
        return activity != null && activity.get() != null && !activity.get().isDestroyed();
    }

    @Override
    public void onClick(View v) {
        // Clearing fires onChanged, which saves the config with no items and sets its count to 0,
        // so canApply turns false.
        if (v == binding.cancel) {
            effectImages.clear();
        } else if (v == binding.confirm) {
            if (effectImages.size() == 0) {
                Toast.makeText(context, R.string.toast_diy_origin_image_not_set, Toast.LENGTH_SHORT).show();
            } else {
                // Confirm pushes the config to the activity without the canApply check, needing
                // only a live activity and at least one image.
                if (hasLiveActivity()) {
                    activity.get().applyConfig(config);
                }
                // The wallpaper effect is applied even when the activity is gone, as it only uses
                // the application context.
                WallpaperEffectHelper.getInstance(context).applyEffect(context, config);
                // The clear fires onChanged while config still points at the applied one; the
                // fresh Config and id that follow are what the next edit works on.
                effectImages.clear();
                config = new Config();
                config.id = ResourceUtils.generateId();
            }
        }
    }

    /**
     * Three fixed pages, for image pick, effect and panel, built once and all sharing the same
     * list. Passing 1 selects BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
     * resumed.
     */
    public static class DiyPagerAdapter extends FragmentPagerAdapter {
        public Fragment[] fragments;

        public DiyPagerAdapter(FragmentManager fm, ObservableList<Bitmap> effectImages) {
            super(fm, 1);
            fragments = new Fragment[]{new ImagePickFragment(effectImages), new EffectFragment(effectImages), new DiyPanelFragment(effectImages)};
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance, so position must lie between 0 and 2.
            return fragments[position];
        }
    }
}
