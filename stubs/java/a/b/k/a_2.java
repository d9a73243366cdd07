// Stand-in for androidx.appcompat ActionBar: hands on to the platform action bar.
package a.b.k;

import android.app.ActionBar;
import android.view.View;

public class a_2 {
    final ActionBar bar;

    a_2(ActionBar bar) {
        this.bar = bar;
    }

    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    public void a(View view) {
        bar.setCustomView(view);
    }

    public void c(boolean show) {
        bar.setDisplayShowCustomEnabled(show);
    }
}
