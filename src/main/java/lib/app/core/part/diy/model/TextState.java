package lib.app.core.part.diy.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.diy.pick.ObservableList;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared DIY state: the current text and effect index, kept on top of ObservableList<Bitmap>.
 * Setting text, picking a font and applying a template each notify every registered Listener. Each
 * loop runs over a copy, so a listener may add or remove listeners during a callback without a
 * ConcurrentModificationException. A font choice is only broadcast, never stored here.
 */
public class TextState extends ObservableList<Bitmap> {
    public int effectIndex = 1;
    public String text = "";
    public List<Listener> listeners = new ArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void setText(String text) {
        this.text = text;
        for (Listener listener : new ArrayList<>(listeners)) listener.onTextChanged(text);
    }

    public void selectFont(FontSelection selection) {
        for (Listener listener : new ArrayList<>(listeners)) listener.onFontSelected(selection);
    }

    @Override
    public void applyTemplate(int template) {
        // The parent's template handling runs first, so listeners see effectIndex already updated
        // when notified.
        super.applyTemplate(template);
        effectIndex = template;
        for (Listener listener : new ArrayList<>(listeners)) listener.onEffectSelected(template);
    }

    public interface Listener {
        void onFontSelected(FontSelection selection);

        void onEffectSelected(int index);

        void onTextChanged(String text);
    }

    public static class FontSelection {
        public String fontId = "";

        public boolean isDefault() {
            // A null or empty id both mean the default typeface.
            return TextUtils.isEmpty(fontId);
        }
    }
}
