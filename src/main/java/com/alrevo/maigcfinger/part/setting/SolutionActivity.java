/*
 * Shows a troubleshooting screen with one tab per phone OS family, and each tab is a
 * SolutionListFragment holding three fixed question and answer pairs. onCreate inflates the layout
 * through data binding and attaches an adapter whose fragment list is still empty. It then fills
 * that list, notifies the adapter and jumps to the tab that matches the ROM type from
 * EffectUtil.getRomType. The order in which the fragments are added must match the indices chosen
 * in that final branch.
 */
package com.alrevo.maigcfinger.part.setting;

import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.core.main.databinding.ActivitySettingSolutionBinding;
import app.core.main.feature.effect.EffectUtil;
import app.core.main.feature.solution.SolutionListFragment;
import app.core.main.system.RomType;
import app.core.main.ui.base.BaseActivity;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.setting.pojo.Solution;

import java.util.ArrayList;
import java.util.List;

public class SolutionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate, so it is null before the activity is created.
     */
    public ActivitySettingSolutionBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SolutionActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter starts with an empty list, so the pager sees zero pages until
        // notifyDataSetChanged runs below.
        SolutionPagerAdapter adapter = new SolutionPagerAdapter(getSupportFragmentManager());
        binding = (ActivitySettingSolutionBinding) DataBindingUtil.setContentView(this, R.layout.activity_setting_solution);
        binding.back.setOnClickListener(this);
        binding.viewPager.setAdapter(adapter);
        // With six pages, a limit of 5 reaches from any page to every other one, so once built no
        // tab is torn down while swiping.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.tabIndicator.bindPager(binding.viewPager);

        // color os 解决方案
        // funtouch OS
        // emui
        // miui
        // flyme
        // 其他
        List<Fragment> fragmentList = new ArrayList<Fragment>();

        // Each block adds one list to fragmentList, and its position becomes the tab index:
        // ColorOS 0, FuntouchOS 1, EMUI 2, MIUI 3, Flyme 4, and all other systems 5.
        List<Solution> solutionList = new ArrayList<Solution>();
        solutionList.add(new Solution("魔法效果突然消失问题", "请打开手机【设置】，在【电池】选项的【耗电保护】选项里，找到【魔法手指】的【后台冻结】选项设置为“关闭”状态，同时【异常耗电自动优化】选项也设置为“关闭”状态。"));
        solutionList.add(new Solution("重启后魔法消失问题", "请打开手机【手机管家】，在【权限隐私】选项的【自启动管理】选项里，找到【魔法手指】，设置为“开启”状态。"));
        solutionList.add(new Solution("没有解决我的问题", "您可以通过我们的粉丝QQ群 @管理员  我们会在最短时间内定位并解决这个问题。"));
        fragmentList.add(new SolutionListFragment(solutionList));

        solutionList = new ArrayList<Solution>();
        solutionList.add(new Solution("魔法效果突然消失问题", "请打开手机【设置】，在【电池】选项的【后台高耗电】选项里，找到【魔法手指】设置为【允许后台运行】"));
        solutionList.add(new Solution("重启后魔法消失问题", "请打开手机【i 管家】，在【权限管理】选项的【自启动】选项里，找到【魔法手指】，设置为“开启”状态。"));
        solutionList.add(new Solution("没有解决我的问题", "您可以通过我们的粉丝QQ群 @管理员  我们会在最短时间内定位并解决这个问题。"));
        fragmentList.add(new SolutionListFragment(solutionList));

        solutionList = new ArrayList<Solution>();
        solutionList.add(new Solution("魔法效果突然消失问题", "请打开手机【手机管家】，在【电池】选项的【耗电排行】选项里，找到【魔法手指】，在【启动管理】选项中把【自动管理】关闭，同时打开【允许后台活动】选项"));
        solutionList.add(new Solution("重启后魔法消失问题", "请打开手机【手机管家】，在【自启动管理】选项里找到【魔法手指】，设置为“开启”状态。"));
        solutionList.add(new Solution("没有解决我的问题", "您可以通过我们的粉丝QQ群 @管理员  我们会在最短时间内定位并解决这个问题。"));
        fragmentList.add(new SolutionListFragment(solutionList));

        solutionList = new ArrayList<Solution>();
        solutionList.add(new Solution("魔法效果突然消失问题", "请打开手机【设置】，在【电量和性能】选项的【神隐模式】选项的【应用配置】，找到【魔法手指】并设置为无限制"));
        solutionList.add(new Solution("重启后魔法消失问题", "请打开手机【设置】，在【授权管理】选项的【自启动管理】选项里，找到【魔法手指】，设置为“开启”状态。"));
        solutionList.add(new Solution("没有解决我的问题", "您可以通过我们的粉丝QQ群 @管理员  我们会在最短时间内定位并解决这个问题。"));
        fragmentList.add(new SolutionListFragment(solutionList));

        solutionList = new ArrayList<Solution>();
        solutionList.add(new Solution("魔法效果突然消失问题", "请打开手机【手机管家】，在【权限管理】选项的【后台管理】选项里，找到【魔法手指】，并设置为【允许后台运行】"));
        solutionList.add(new Solution("重启桌面消失问题", "请打开手机【手机管家】，在【权限管理】选项的【后台管理】里找到【魔法手指】，并设置为【允许后台运行】"));
        solutionList.add(new Solution("没有解决我的问题", "您可以通过我们的粉丝QQ群 @管理员  我们会在最短时间内定位并解决这个问题。"));
        fragmentList.add(new SolutionListFragment(solutionList));

        solutionList = new ArrayList<Solution>();
        solutionList.add(new Solution("魔法效果突然消失问题", "请打开手机【设置】，在【电量与性能】选项里，找到【魔法手指】并设置为【无限制模式】"));
        solutionList.add(new Solution("重启桌面消失问题", "请打开手机【设置】，在【授权管理】选项的【自启动管理】选项里，找到【魔法手指】，设置为“开启”状态。"));
        solutionList.add(new Solution("没有解决我的问题", "您可以通过我们的粉丝QQ群 @管理员  我们会在最短时间内定位并解决这个问题。"));
        fragmentList.add(new SolutionListFragment(solutionList));

        // The contents are replaced in place, and notifyDataSetChanged must follow, because
        // ViewPager throws if its adapter's count changes without that call.
        adapter.fragments.clear();
        adapter.fragments.addAll(fragmentList);
        adapter.notifyDataSetChanged();

        // Selecting a tab works only after the adapter reports six pages. For example, MIUI
        // selects index 3, the fourth list, while any unmatched type falls to index 5, the last
        // list.
        RomType osType = EffectUtil.getRomType();
        if (osType == RomType.ColorOS) {
            binding.viewPager.setCurrentItem(0);
        } else if (osType == RomType.FuntouchOS) {
            binding.viewPager.setCurrentItem(1);
        } else if (osType == RomType.EMUI) {
            binding.viewPager.setCurrentItem(2);
        } else if (osType == RomType.MIUI) {
            binding.viewPager.setCurrentItem(3);
        } else if (osType == RomType.Flyme) {
            binding.viewPager.setCurrentItem(4);
        } else {
            binding.viewPager.setCurrentItem(5);
        }
    }

    @Override
    public void onClick(View v) {
        // The back view is the only view that registers this listener.
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }

    /**
     * Serves the pages straight from the public fragments list, which the activity fills after
     * construction.
     */
    public static class SolutionPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments = new ArrayList<Fragment>();

        public SolutionPagerAdapter(FragmentManager fm) {
            // The value 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
            // the visible page reaches the resumed state.
            super(fm, 1);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions below getCount, so the index stays within the
            // list.
            return fragments.get(position);
        }
    }
}
