/*
 * Shows the effect categories as an indicator bound to a view pager. When the activity is created,
 * the categories cached under "categories" are shown at once and a fresh list is requested.
 * CategoriesConsumer handles that list, re-caches it and calls back into applyCategories.
 * applyCategories uses the views found in onCreateView, so it only works once that method has run.
 */
package app.effects.fragment;

import app.core.AppUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import app.magic.finger.device.prefs.AppSettings;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.main.pojo.Categories;
import com.alrevo.maigcfinger.part.main.widgets.OfficialEffectsIndicator;
import com.alrevo.maigcfinger.part.main.widgets.OfficialEffectsViewPager;

import e.u;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class OfficialEffectsFragment extends Fragment {

    public OfficialEffectsIndicator indicator;
    public OfficialEffectsViewPager viewPager;

    public Disposable subscription;

    public final void applyCategories(Categories categories) {
        viewPager.setData(categories);
        indicator.setData(categories);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Setting mCalled passes the Fragment check that super.onActivityCreated was called,
        // without running the superclass method.
        mCalled = true;

        String json = AppSettings.getInstance().store.getString("categories", "");

        // On a first run nothing is cached, so the tabs stay empty until the network response
        // arrives.
        if (!TextUtils.isEmpty(json)) {
            Categories categories = new Gson().fromJson(json, Categories.class);
            applyCategories(categories);
        }

        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        subscription = null;

        Context context = getContext();

        u.a_2 builder = u.e("http://content-api.example/json.php?do=Resource.TouchEffects.Category").f();
        AppUtils.addCommonParams(builder, context);

        // A new request replaces any earlier one, and its result reaches applyCategories on the
        // main thread through CategoriesConsumer.
        subscription = AppUtils.request(AppUtils.sortParams(builder).a().i, Categories.class)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CategoriesConsumer(this));
    }

    @Override
    public void onDestroy() {
        // A request still running when the fragment is destroyed is dropped with it.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_official_effects, container, false);
        indicator = root.findViewById(R.id.indicator);

        viewPager = root.findViewById(R.id.pager);
        // The pager's pages live in the child fragment manager, so they are nested in this
        // fragment and follow its lifecycle.
        viewPager.setupAdapter(getChildFragmentManager());
        indicator.bindViewPager(viewPager);

        return root;
    }
}
