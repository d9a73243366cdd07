/*
 * Activity base that works only when a support action bar exists. It replaces the bar's title with
 * the inflated actionbar_container layout, then calls initActionBar(), an empty hook that
 * subclasses can override to fill that custom view.
 */
package app.ui.activity;

import androidx.appcompat.app.ActionBar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.lifecycle.LifecycleActivity;

import com.alrevo.maigcfinger.R;

public class BaseToolbarActivity extends LifecycleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar() may return null; then no custom bar is inflated and initActionBar() never runs.
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            // Inflated with a null parent, so the layout is not attached until setCustomView adds
            // it.
            RelativeLayout actionBarLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.actionbar_container, null, false);
            actionBar.setTitle("");
            actionBar.setCustomView(actionBarLayout);
            actionBar.setDisplayShowCustomEnabled(true);
            initActionBar();
        }
    }


    public void initActionBar() {
    }
}
