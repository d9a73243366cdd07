/*
 * Acts as the Observable source for applying an effect. On subscription it writes the chosen
 * wallpaper as a PNG into a new temp file from EffectUtil and emits that file. ApplyEffectSuccess
 * then passes the file on with the item id.
 */
package lib.app.core.part.preview.task;

import android.graphics.Bitmap;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.alrevo.maigcfinger.part.preview.activities.EffectPreviewActivity;

import lib.app.core.part.diy.EffectUtil;

import java.io.File;
import java.io.FileOutputStream;

public class ApplyEffectSource implements ObservableOnSubscribe<File> {
    public EffectPreviewActivity activity;
    public Bitmap wallpaper;

    public ApplyEffectSource(EffectPreviewActivity activity, Bitmap wallpaper) {
        this.activity = activity;
        this.wallpaper = wallpaper;
    }

    @Override
    public void subscribe(ObservableEmitter<File> e) {
        File file = EffectUtil.createTempImageFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            wallpaper.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception ex) {
            // Write exceptions are printed here and are not passed to the emitter.
            ex.printStackTrace();
        }
        // Runs after try-with-resources has closed the stream, and emits exactly one value.
        e.onNext(file);
    }
}
