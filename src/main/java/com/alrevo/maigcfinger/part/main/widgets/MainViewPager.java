/*
 * Sets up the main screen's pager with two fixed pages, official effects then settings, each
 * created once in the adapter's constructor.
 */
package com.alrevo.maigcfinger.part.main.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.effects.fragment.OfficialEffectsFragment;
import app.effects.fragment.SettingsFragment;

import java.util.ArrayList;
import java.util.List;

public final class MainViewPager extends ViewPager {

    public MainViewPager(Context context) {
        super(context);
    }

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupAdapter(FragmentManager fm) {
        setAdapter(new MainPagerAdapter(fm));
        // A limit of 2 covers both pages, so neither page's view is dropped when switching between
        // them.
        setOffscreenPageLimit(2);
    }

    public static class MainPagerAdapter extends FragmentPagerAdapter {

        /**
         * Filled once in the constructor; getItem hands back these same instances rather than
         * creating new ones.
         */
        public List<Fragment> fragments;

        public MainPagerAdapter(FragmentManager fm) {
            // 1: only the current fragment is resumed
            super(fm, 1);
            fragments = new ArrayList<>();
            fragments.add(new OfficialEffectsFragment());
            fragments.add(new SettingsFragment());
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to 1, matching the two fragments.
            return fragments.get(position);
        }

    }

}
