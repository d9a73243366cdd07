// Stand-in for androidx.appcompat ActionBar: hands on to the platform action bar.
package androidx.appcompat.app;

import android.view.View;

public class ActionBar {
    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void setCustomView(View view) {
        bar.setCustomView(view);
    }

    public void setDisplayShowCustomEnabled(boolean show) {
        bar.setDisplayShowCustomEnabled(show);
    }
}
