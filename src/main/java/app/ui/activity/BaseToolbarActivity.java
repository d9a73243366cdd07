package app.ui.activity;

import a.b.k.a_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.lifecycle.LifecycleActivity;

import com.alrevo.maigcfinger.R;

public class BaseToolbarActivity extends LifecycleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // l() may return null; then no custom bar is inflated and initActionBar() never runs.
        a_2 actionBar = l();
        if (null != actionBar) {
            RelativeLayout actionBarLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.actionbar_container, null, false);
            actionBar.a("");
            actionBar.a(actionBarLayout);
            actionBar.c(true);
            initActionBar();
        }
    }


    /**
     * Hook for subclasses, called only after the custom bar layout is installed. The default does
     * nothing.
     */
    public void initActionBar() {
    }
}
