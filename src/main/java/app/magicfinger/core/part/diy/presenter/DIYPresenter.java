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
import app.diy.ui.ImagePickFragment;
import app.magicfinger.core.databinding.LayoutDiyPanelBinding;
import app.magicfinger.core.part.diy.EffectUtil;
import app.magicfinger.core.part.diy.activity.BaseDIYActivity;
import app.resources.util.ResourceUtils;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.wallpaper.pojo.Config;

import java.io.File;

public class DIYPresenter implements DIYAdapter.ItemClickListener, DIYAdapter.ItemSelectListener,
        DIYAdapter.ItemChangeListener, View.OnClickListener {
    public LayoutDiyPanelBinding panel;
    public BaseDIYActivity activity;
    public Context context;
    public DIYAdapter<Bitmap> adapter = new DIYAdapter<>();
    public DiyPanel.DiyPagerAdapter pagerAdapter;
    public BroadcastReceiver receiver;
    public Config config = new Config();
    public String wallpaperPath;
    public File cropFile;

    public DIYPresenter(LayoutDiyPanelBinding panel, BaseDIYActivity activity, String src, String wallpaperPath) {
        this.panel = panel;
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.wallpaperPath = wallpaperPath;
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
                DIYPresenter.this.activity.startActivityForResult(pick, 1024);
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("intent_action_pick_image"));
        adapter.addItemListener(this);
        adapter.addTemplateListener(this);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode != 1024 && requestCode != 1025) || resultCode != Activity.RESULT_OK || data == null) {
            return false;
        }
        if (requestCode == 1024) {
            cropFile = EffectUtil.createCropFile();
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
        ResourceUtils.saveConfig(config, adapter.getItems(), adapter.item);
        if (adapter.size() > 0) {
            activity.onEffectLoaded(config.id);
        }
    }

    @Override
    public void onTemplateApply(int template) {
        config.template = template;
        onChanged();
    }

    @Override
    public void onClick(View v) {
        if (v == panel.resetButton) {
            adapter.clear();
        } else if (adapter.size() == 0) {
            Toast.makeText(context, R.string.toast_diy_origin_image_not_set, Toast.LENGTH_SHORT).show();
        } else {
            EffectUtil.applyEffect(activity, config.id, TextUtils.isEmpty(wallpaperPath) ? null : new File(wallpaperPath));
        }
    }
}
