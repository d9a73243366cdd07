/*
 * A ViewPager with two fixed pages, a home fragment and a category fragment, supplied by a
 * FragmentPagerAdapter that setupAdapter creates.
 */
package com.alrevo.maigcfinger.part.wallpaper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.magic.core.ui.wallpaper.fragment.WallpaperCategoryFragment;
import app.magic.core.ui.wallpaper.fragment.WallpaperHomeFragment;

public class WallpaperPager extends ViewPager {
    public WallpaperPager(Context context) {
        super(context);
    }

    public WallpaperPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupAdapter(FragmentManager fm) {
        setAdapter(new WallpaperPagerAdapter(fm));
        // An offscreen limit of 1 with only two pages keeps both fragments attached, so switching
        // between them does not rebuild either page.
        setOffscreenPageLimit(1);
    }

    public static final class WallpaperPagerAdapter extends FragmentPagerAdapter {
        /**
         * Both fragments are created once, together with the adapter, and getItem returns these
         * same instances; any position other than 0 or 1 throws.
         */
        public Fragment[] fragments =
                new Fragment[]{new WallpaperHomeFragment(), new WallpaperCategoryFragment()};
        public WallpaperPagerAdapter(FragmentManager fm) {
            // Behavior 1 is the library's resume-only-current mode: only the visible fragment
            // reaches the resumed state.
            super(fm, 1);
        }

        @Override
        public int getCount() {
            return this.fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments[position];
        }
    }
}
