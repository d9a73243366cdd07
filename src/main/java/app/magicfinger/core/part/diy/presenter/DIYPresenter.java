/*
 * Drives the DIY panel: it wires the pager, the indicator and two buttons, and listens to the
 * adapter holding the chosen bitmaps. Picking an image takes three steps: a broadcast, a gallery
 * pick with request 1024, and a square crop to 64 by 64 with request 1025. The crop's result goes
 * to the first pager fragment. Every adapter change, template choice or finished decoration
 * download ends in onChanged, which saves config with the items and asks the activity to preview
 * config.id once at least one item exists. Apply hands config.id and the wallpaper path to
 * EffectUtil.applyEffect.
 */
package app.magicfinger.core.part.diy.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.diy.pick.DiyPanel;
import app.diy.ui.EffectFragment;
import app.diy.ui.ImagePickFragment;
import app.magicfinger.core.databinding.LayoutDiyPanelBinding;
import app.magicfinger.core.part.diy.EffectUtil;
import app.magicfinger.core.part.diy.activity.BaseDIYActivity;
import app.net.ImageProcessor;
import app.resources.util.ResourceUtils;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.diy.pojo.DecorationList;
import com.alrevo.maigcfinger.wallpaper.pojo.Config;

import java.io.File;

public class DIYPresenter implements DIYAdapter.ItemClickListener, DIYAdapter.ItemSelectListener,
        DIYAdapter.ItemChangeListener, View.OnClickListener, ImageProcessor.ProcessListener {
    public LayoutDiyPanelBinding panel;
    public BaseDIYActivity activity;
    public Context context;
    public DIYAdapter<Bitmap> adapter = new DIYAdapter<>();
    public DiyPanel.DiyPagerAdapter pagerAdapter;
    public BroadcastReceiver receiver;
    public Config config = new Config();
    public String wallpaperPath;
    public File cropFile;
    public DecorationList.DecorationItem decoration;

    public DIYPresenter(LayoutDiyPanelBinding panel, BaseDIYActivity activity, String src, String wallpaperPath) {
        this.panel = panel;
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.wallpaperPath = wallpaperPath;
        // The generated id names this DIY effect, and it is what the activity previews and
        // EffectUtil applies.
        config.id = ResourceUtils.generateId();
        pagerAdapter = new DiyPanel.DiyPagerAdapter(activity.getSupportFragmentManager(), adapter);
        panel.viewPager.setAdapter(pagerAdapter);
        panel.indicator.attachViewPager(panel.viewPager);
        panel.viewPager.setOffscreenPageLimit(2);
        panel.resetButton.setOnClickListener(this);
        panel.applyButton.setOnClickListener(this);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setTypeAndNormalize("image/*");
                // Any local broadcast with this action opens the gallery, and the result returns
                // through onActivityResult with request 1024.
                DIYPresenter.this.activity.startActivityForResult(pick, 1024);
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("intent_action_pick_image"));
        adapter.addItemListener(this);
        adapter.addTemplateListener(this);
        adapter.addChangeListener(this);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the pick and crop codes are handled, and only when they succeed with data.
        // Returning false lets the caller handle other results.
        if ((requestCode != 1024 && requestCode != 1025) || resultCode != Activity.RESULT_OK || data == null) {
            return false;
        }
        // Request 1025 decodes cropFile, so it relies on the cropFile set during the earlier 1024
        // pass. It hands the bitmap to fragment 0, which must be the image picker.
        if (requestCode == 1024) {
            cropFile = EffectUtil.createCropFile();
            // The picked image is cropped at a 1 to 1 aspect and scaled to 64 by 64 into cropFile,
            // and that result comes back as request 1025.
            EffectUtil.startCrop(activity, 1025, data.getData(), Uri.fromFile(cropFile), 1, 1, 64, 64);
        } else {
            ((ImagePickFragment) pagerAdapter.fragments[0]).onImageSelected(BitmapFactory.decodeFile(cropFile.getAbsolutePath()));
        }
        return true;
    }

    @Override
    public void onItemAdded(Object item) {
    }

    @Override
    public void onItemRemoved(Object item, int index) {
    }

    @Override
    public void onChanged() {
        // Saves on every change, empty or not, so clearing the panel also stores an empty item
        // list.
        ResourceUtils.saveConfig(config, adapter.getItems(), adapter.item);
        if (adapter.size() > 0) {
            activity.onEffectLoaded(config.id);
        }
    }

    @Override
    public void onTemplateApply(int template) {
        config.template = template;
        // Also shows a template applied from the effect's own config as selected.
        EffectFragment.EffectAdapter templates = ((EffectFragment) pagerAdapter.fragments[1]).adapter;
        // The template number doubles as the selected row in the effect fragment's list, so
        // templates and rows must share one order.
        templates.selectedIndex = template;
        templates.notifyDataSetChanged();
        onChanged();
    }

    @Override
    public void loadDecoration(DecorationList.DecorationItem decorationItem) {
        decoration = decorationItem;
        // The mask, then the background, are downloaded when missing; each success comes back here.
        File originFile = ResourceUtils.getOriginFile(decorationItem.id);
        File backgroundFile = ResourceUtils.getBackgroundFile(decorationItem.id);
        // Example: with neither file present, the first call loads the mask. Its success calls
        // back here and loads the background, and the second success finds both files and reaches
        // onChanged.
        if (!originFile.isFile()) {
            ImageProcessor.getInstance().getLoader().load(decorationItem.mask, originFile.getAbsolutePath(), this);
        } else if (!backgroundFile.isFile()) {
            ImageProcessor.getInstance().getLoader().load(decorationItem.background, backgroundFile.getAbsolutePath(), this);
        } else {
            onChanged();
        }
    }

    @Override
    public void onSuccess(String url, String savePath) {
        // Downloads that end after onDestroy cleared the context are dropped.
        if (context != null) {
            loadDecoration(decoration);
        }
    }

    @Override
    public void onFailure(String url, String message, Throwable throwable) {
        if (context != null) {
            // A failed download ends the chain, so loadDecoration has to be called again to retry.
            Toast.makeText(context, R.string.toast_load_failed_retry, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onProgress(String url, String savePath, int currentCount, int sum) {
    }

    @Override
    public void onProgressUpdate(String url, String savePath, int currentCount, int sum) {
    }

    @Override
    public void onClick(View v) {
        if (v == panel.resetButton) {
            adapter.clear();
        } else if (adapter.size() == 0) {
            Toast.makeText(context, R.string.toast_diy_origin_image_not_set, Toast.LENGTH_SHORT).show();
        } else {
            // An empty or null wallpaper path passes null, so the stored custom wallpaper path is
            // left unchanged.
            EffectUtil.applyEffect(activity, config.id, TextUtils.isEmpty(wallpaperPath) ? null : new File(wallpaperPath));
        }
    }
}
