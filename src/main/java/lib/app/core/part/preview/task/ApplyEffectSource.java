package lib.app.core.part.preview.task;

import android.graphics.Bitmap;

import c.a.f_2;
import c.a.g_2;

import com.alrevo.maigcfinger.part.preview.activities.EffectPreviewActivity;

import lib.app.core.part.diy.EffectUtil;

import java.io.File;
import java.io.FileOutputStream;

public class ApplyEffectSource implements g_2<File> {
    public EffectPreviewActivity activity;
    public Bitmap wallpaper;

    public ApplyEffectSource(EffectPreviewActivity activity, Bitmap wallpaper) {
        this.activity = activity;
        this.wallpaper = wallpaper;
    }

    @Override
    public void subscribe(f_2<File> e) {
        File file = EffectUtil.createTempImageFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            wallpaper.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ((c.a.p.e.b.b_2.a_2<File>) e).a(file);
    }
}
