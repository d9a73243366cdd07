package com.alrevo.maigcfinger.part.wallpaper.activity;

import a.l.a.r;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.magic.core.base.activity.BaseActivity;
import app.magic.core.ui.wallpaper.fragment.SearchFragment;

import com.alrevo.maigcfinger.R;

/**
 * Hosts a single SearchFragment in the container view. start() opens it with no extras.
 */
public class SearchActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        r transaction = m().a();
        transaction.a(R.id.container, new SearchFragment(),
                null, 2);
        transaction.a();
    }

    public static void start(Context c) {
        c.startActivity(new Intent(c, SearchActivity.class));

    }
}
