/*
 * Shows one paged wallpaper list for an id taken from the intent. The src extra selects both the
 * list type given to WallpaperListFragment and the URL builder this activity uses. The fragment
 * holds this activity as its UrlProvider and asks it for the first and next page URLs.
 */
package com.alrevo.maigcfinger.part.wallpaper.activity;

import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.magic.core.base.activity.BaseActivity;
import app.magic.core.databinding.ActivityWallpaperListBinding;
import app.magic.core.ui.wallpaper.fragment.WallpaperListFragment;

import app.net.WallpaperListUrls;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.common.pojo.MXMeta;

public class WallpaperListActivity extends BaseActivity implements View.OnClickListener, WallpaperListFragment.UrlProvider {

    /**
     * onCreate reads these extras back; src must be 1 or 2 there, or starting the activity fails.
     */
    public static void start(Context c, String id, String title, int src) {
        Intent i = new Intent(c, WallpaperListActivity.class);
        i.putExtra("id", id);
        i.putExtra("title", title);
        i.putExtra("src", src);
        c.startActivity(i);
    }

    public ActivityWallpaperListBinding binding;

    public String id;

    public int src;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_wallpaper_list);
        this.binding.toolbar.toolbarLayout
                .setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        this.binding.toolbar.back.setOnClickListener(this);

        this.id = getIntent().getStringExtra("id");
        this.binding.toolbar.title.setText(getIntent().getStringExtra("title"));
        // A missing src defaults to 1.
        this.src = getIntent().getIntExtra("src", 1);
        // Maps the source to a list type: 1 gives 5 and 2 gives 4. Any other value gives 0 and
        // throws below, so later code only sees src 1 or 2.
        int list = //
                (this.src == 1) ? 5 :
                        (this.src == 2 ? 4 : 0);
        if (list == 0) {
            throw new IllegalArgumentException("不支持的列表来源: " + this.src);
        }

        WallpaperListFragment fragment = new WallpaperListFragment();
        fragment.listType = list;
        // The fragment calls back into this activity for its page URLs, so it relies on id and src
        // being set above.
        fragment.urlProvider = this;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.doAddOp(R.id.container, fragment,
                null, 2);
        transaction.commit();

        // Lowers the memory budget of the app-wide Glide instance; nothing in this class restores
        // it when the activity ends.
        Glide.get(this).setMemoryCategory(MemoryCategory.LOW);
    }

    @Override
    public void onClick(View v) {
        if (v == this.binding.toolbar.back) {
            onBackPressed();
        }
    }

    @Override
    public String nextPageUrl(MXMeta meta) {
        switch (this.src) {
            case 1: {


                // Requests the page after the one in meta; for example, meta.page 3 asks for page
                // 4.
                return WallpaperListUrls.source1(id, meta.page + 1);
            }
            case 2: {
                return WallpaperListUrls.source2(id, meta.page + 1);
            }
            // onCreate rejects every other source, so null comes back here only if src is changed
            // after onCreate.
            default: return null;
        }
    }

    @Override
    public String firstPageUrl() {
        switch (src) {
            case 1: {
                // Pages are numbered from 1, which matches nextPageUrl's meta.page + 1.
                return WallpaperListUrls.source1(id, 1);
            }
            case 2: {
                return WallpaperListUrls.source2(id, 1);
            }
            default:
                return null;
        }
    }
}
