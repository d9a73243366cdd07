/*
 * Text effect builder screen: three pager tabs (text input, font list, effect list) share one
 * TextState, and this activity listens to that state, so each text, font or effect change rebuilds
 * the current EffectParams through EffectUtil.generateTextEffect and shows a preview of it. The
 * params carry an id that stays the same across font, effect and text edits. That id is replaced
 * only by resetEffectParams, which runs on setup, on reset and right after apply hands the id to
 * DIYPreviewActivity. Apply is allowed only while effectImgCount, which follows the text length,
 * is above zero.
 */
package com.alrevo.maigcfinger.part.diy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import lib.app.core.part.diy.EffectUtil;
import lib.app.core.part.diy.adapter.EffectListAdapter;
import lib.app.core.part.diy.base.BaseDIYActivity;
import lib.app.core.part.diy.fragment.EffectListFragment;
import lib.app.core.part.diy.fragment.FontListFragment;
import lib.app.core.part.diy.fragment.TextInputFragment;
import lib.app.core.part.diy.model.TextState;

import com.tencent.stat.StatService;
import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.wallpaper.effect.EffectParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字特效制作页
 */
public class TextDIYActivity extends BaseDIYActivity implements TextState.Listener {

    /**
     * Pager adapter for the three tabs; its fragment order must match the indicator titles set in
     * initViews.
     */
    public FragmentListAdapter fragmentAdapter;
    /**
     * Effect being built, first created in initViews by resetEffectParams; onFontSelected,
     * onTextChanged and onClick's apply path read it as it is, and only onEffectSelected checks it
     * for null.
     */
    public EffectParams effectParams;
    /**
     * Shared with the tab fragments; holds the entered text and the effect index used when params
     * are reset.
     */
    public TextState textState = new TextState();
    /**
     * Last font picked; starts as a fresh FontSelection and is replaced in onFontSelected even
     * when no text is set yet, so later text or effect changes render with it.
     */
    public TextState.FontSelection fontSelection = new TextState.FontSelection();

    /**
     * 重置特效对象
     */
    public final void resetEffectParams() {
        // 创建特效对象，规定特效 id
        effectParams = EffectUtil.createEffectParams(textState.effectIndex);
        // A fresh id on each reset means effects built afterwards never reuse an id already passed
        // to a preview.
        effectParams.id = EffectUtil.newEffectId();
    }

    /**
     * The Intent has no NEW_TASK flag, so context is expected to be an Activity; a diy_text_entry
     * statistics event is logged after starting.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TextDIYActivity.class);
        context.startActivity(intent);

        StatService.trackCustomEvent(context, "diy_text_entry");
    }

    @Override
    public void initViews() {
        super.initViews();
        Resources resources = getResources();

        // Title order (text, font, effect) must match the order fragments are added below, because
        // the indicator is attached to the same ViewPager.
        List<String> tabs = new ArrayList<>();
        tabs.add(resources.getString(R.string.text_diy_indicator_text));
        tabs.add(resources.getString(R.string.text_diy_indicator_font));
        tabs.add(resources.getString(R.string.text_diy_indicator_effect));
        diyBinding.textPanel.indicator.setTitles(tabs);

        diyBinding.textPanel.resetButton.setOnClickListener(this);
        diyBinding.textPanel.applyButton.setOnClickListener(this);

        fragmentAdapter = new FragmentListAdapter(getSupportFragmentManager());
        diyBinding.textPanel.viewPager.setAdapter(fragmentAdapter);
        diyBinding.textPanel.indicator.attachViewPager(diyBinding.textPanel.viewPager);
        // With three pages, a limit of 2 keeps every page's fragment alive whichever tab is shown,
        // so tab state survives switching.
        diyBinding.textPanel.viewPager.setOffscreenPageLimit(2);

        List<Fragment> fragments = new ArrayList<>();
        TextInputFragment textTabFragment = new TextInputFragment();
        // The text tab shares the activity's textState and subscribes to it, so it gets the same
        // state changes as this activity.
        textTabFragment.state = textState;
        textTabFragment.state.addListener(textTabFragment);
        fragments.add(textTabFragment);

        FontListFragment fontFragment = new FontListFragment();
        FontListFragment.FontAdapter fontAdapter = new FontListFragment.FontAdapter(this, textState);
        fontFragment.fontAdapter = fontAdapter;
        // The font list's meta starts at page 1 with size 20.
        fontFragment.meta.size = 20;
        fontFragment.meta.page = 1;
        fragments.add(fontFragment);

        EffectListAdapter effectAdapter = new EffectListAdapter(textState);
        EffectListFragment effectListFragment = new EffectListFragment();
        effectListFragment.adapter = effectAdapter;
        fragments.add(effectListFragment);

        fragmentAdapter.setFragments(fragments);

        // Registered after every tab holds textState, then resetEffectParams reads
        // textState.effectIndex to build the initial effect.
        textState.addListener(this);
        resetEffectParams();
    }

    @Override
    public void onFontSelected(TextState.FontSelection selection) {
        fontSelection = selection;

        // Without text there is nothing to render, so the user is prompted to enter text first.
        if (TextUtils.isEmpty(textState.text)) {
            Toast.makeText(this, R.string.toast_diy_text_content_not_set, Toast.LENGTH_SHORT).show();
        } else {
            // Renders only with the default font or when the chosen font file is already on disk;
            // otherwise nothing happens here and no message is shown.
            if (selection.isDefault() || EffectUtil.getFontFile(selection.fontId).exists()) {
                if (EffectUtil.generateTextEffect(effectParams, textState.text, fontSelection)) {
                    showEffectPreview(effectParams.id);
                }
            }
        }
    }

    @Override
    public void onEffectSelected(int index) {
        // The existing id is kept across effect switches so the preview keeps the same effect id;
        // a new id is drawn only when no params exist yet.
        String id;
        if (effectParams == null) {
            id = EffectUtil.newEffectId();
        } else {
            id = effectParams.id;
        }
        effectParams = EffectUtil.createEffectParams(index);
        effectParams.id = id;

        if (TextUtils.isEmpty(textState.text)) {
            effectParams.effectImgCount = 0;
            Toast.makeText(this, R.string.toast_diy_text_content_not_set, Toast.LENGTH_SHORT).show();
        } else {
            // One image per character: for the text "Hi", effectImgCount becomes 2.
            effectParams.effectImgCount = textState.text.length();
            if (EffectUtil.generateTextEffect(effectParams, textState.text, fontSelection)) {
                showEffectPreview(effectParams.id);
            }
        }
    }

    @Override
    public void onTextChanged(String text) {
        // Empty text only sets effectImgCount to 0, which keeps apply disabled.
        if (TextUtils.isEmpty(text)) {
            effectParams.effectImgCount = 0;
            return;
        }

        effectParams.effectImgCount = text.length();
        if (EffectUtil.generateTextEffect(effectParams, textState.text, fontSelection)) {
            showEffectPreview(effectParams.id);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == diyBinding.textPanel.resetButton) {
            // 清空文字并重置特效
            resetEffectParams();
            // New params are created before the text is cleared, so any change callback fired by
            // clearing lands on the fresh object and its new id.
            textState.setText("");
        } else if (view == diyBinding.textPanel.applyButton) {
            // 显示特效预览页
            boolean canApplyEffect = effectParams != null
                    && effectParams.effectImgCount > 0
                    && !TextUtils.isEmpty(effectParams.id);
            // All three must hold (params exist, at least one character image, a non-empty id);
            // otherwise the click does nothing.
            if (canApplyEffect) {
                DIYPreviewActivity.start(this, effectParams.id);
                // Once the id has gone to the preview, params are reset so further edits build
                // under a new id.
                resetEffectParams();
                StatService.trackCustomEvent(this, "diy_text_apply");
            }
        } else {
            // Other views fall through to the base DIY activity's click handling.
            super.onClick(view);
        }
    }

    /**
     * Pager adapter over a fixed fragment list. getItem returns the page at a position and a returns the
     * page count.
     */
    public static final class FragmentListAdapter extends FragmentPagerAdapter {

        /**
         * Starts empty and is filled through setFragments.
         */
        public List<Fragment> fragments = new ArrayList<>();

        public FragmentListAdapter(FragmentManager fm) {
            super(fm, 1);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void setFragments(List<Fragment> fragments) {
            // A null or empty list is ignored and the current pages stay, so this method never
            // empties the pager.
            if (fragments == null || fragments.size() == 0) {
                return;
            }

            this.fragments.clear();
            this.fragments.addAll(fragments);
            // Notifying lets the ViewPager pick up the new count, since the adapter was set on it
            // before the list was filled.
            notifyDataSetChanged();
        }
    }

}
