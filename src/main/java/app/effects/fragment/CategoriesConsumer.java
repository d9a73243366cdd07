/*
 * Handles a fresh category list for OfficialEffectsFragment. An empty or missing list is ignored.
 * Otherwise a "default" item named 推荐 is put in front, and the result is cached as JSON under
 * "categories" and passed to owner.applyCategories.
 */
package app.effects.fragment;

import com.google.gson.Gson;

import app.magic.finger.device.prefs.AppSettings;

import com.alrevo.maigcfinger.part.main.pojo.Categories;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class CategoriesConsumer implements Consumer {
    public final OfficialEffectsFragment owner;

    public CategoriesConsumer(OfficialEffectsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        Categories c = (Categories)o;

        // Returning early keeps the categories already cached and on screen.
        if (c.list == null || c.list.size() == 0) {
            return;
        }

        if (c.list == null) {
            c.list = new ArrayList<>();
        }

        Categories.CategoryItem i = new Categories.CategoryItem();
        i.key = "default";
        i.name = "推荐";

        if (c.list.size() == 0) {
            c.list.add(i);
        } else {
            c.list.add(0, i);
        }

        // Serialising after the insert means the cached copy also starts with the default tab.
        String s = new Gson().toJson(c);
        AppSettings.getInstance().store.putString("categories", s);

        owner.applyCategories(c);
    }
}
