/*
 * Builds the main screen from its layout, gives the pager its fragment adapter, then binds the
 * bottom indicator to that pager.
 */
package com.alrevo.maigcfinger.part.main;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.main.widgets.MainIndicator;
import com.alrevo.maigcfinger.part.main.widgets.MainViewPager;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MainIndicator indicator = findViewById(R.id.indicator);
        MainViewPager pager = findViewById(R.id.pager);
        // The pager gets its adapter before the indicator is bound to it and starts driving it.
        pager.setupAdapter(getSupportFragmentManager());
        indicator.bindViewPager(pager);
    }
}
