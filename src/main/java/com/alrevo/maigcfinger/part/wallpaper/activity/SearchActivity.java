/*
 * A screen that hosts a single SearchFragment in its container and is opened through start.
 */
package com.alrevo.maigcfinger.part.wallpaper.activity;

import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.magic.core.base.activity.BaseActivity;
import app.magic.core.ui.wallpaper.fragment.SearchFragment;

import com.alrevo.maigcfinger.R;

public class SearchActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Operation code 2 is the fragment library's replace, used with no tag; a new
        // SearchFragment is created on every onCreate.
        transaction.doAddOp(R.id.container, new SearchFragment(),
                null, 2);
        transaction.commit();
    }

    public static void start(Context c) {
        c.startActivity(new Intent(c, SearchActivity.class));

    }
}
