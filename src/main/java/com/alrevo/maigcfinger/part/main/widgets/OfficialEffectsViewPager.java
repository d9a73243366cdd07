/*
 * Pages through effect categories, one list fragment per category key. setupAdapter and setData
 * may come in either order: each stores its part, and once both the adapter and the categories
 * exist, the adapter rebuilds its fragments from the categories.
 */
package com.alrevo.maigcfinger.part.main.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.effects.fragment.EffectsListFragment;

import com.alrevo.maigcfinger.part.main.pojo.Categories;

import java.util.ArrayList;
import java.util.List;

public class OfficialEffectsViewPager extends ViewPager {

    /**
     * Kept so that a setData call made before setupAdapter is applied once the adapter exists.
     */
    public Categories categories;
    public EffectsPagerAdapter adapter;

    public OfficialEffectsViewPager(Context context) {
        super(context);
    }

    public OfficialEffectsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupAdapter(FragmentManager fm) {
        adapter = new EffectsPagerAdapter(fm);
        setAdapter(adapter);
        if (categories != null) {
            adapter.setCategories(categories);
        }
    }

    public void setData(Categories categories) {
        this.categories = categories;
        if (adapter != null) {
            adapter.setCategories(this.categories);
            if (adapter.getCount() > 0) {
                // A limit of count - 1 keeps every category page alive: with 5 categories the
                // limit is 4, which reaches from the first page to the last. With no categories
                // the limit stays unchanged.
                setOffscreenPageLimit(adapter.getCount() - 1);
            }
        }
    }

    public static class EffectsPagerAdapter extends FragmentPagerAdapter {

        public Categories categories;
        public List<Fragment> fragments;

        public void setCategories(Categories categories) {
            this.categories = categories;
            // Fragments are rebuilt from scratch. getCount() already reads the new categories, so the
            // list size matches the count.
            fragments.clear();
            for (int i = 0, len = getCount(); i < len; i++) {
                // Each fragment gets its category's key, so position i in fragments matches entry
                // i in the list.
                fragments.add(new EffectsListFragment(this.categories.list.get(i).key));
            }
            notifyDataSetChanged();
        }

        public EffectsPagerAdapter(FragmentManager fm) {
            // 1: only the current fragment is resumed
            super(fm, 1);
            fragments = new ArrayList<>();
        }

        @Override
        public int getCount() {
            if (categories != null && categories.list != null) {
                return categories.list.size();
            }
            return 0;
        }

        @Override
        public Fragment getItem(int position) {
            // position stays below getCount(), which equals the fragments size after setCategories.
            return fragments.get(position);
        }

    }

}
