/*
 * Shows withdrawal records in three tabs: all, in progress and completed. Each tab is a
 * WithdrawRecordFragment created with status "0", "1" or "2". Callers start the screen through
 * newIntent, which stores the starting tab under the "index" extra. initView fills the parallel
 * title and fragment lists, backs a ViewPager with them, links the TabLayout, and then opens that
 * tab.
 */
package com.garlatia.toutiao.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.garlatia.toutiao.ui.fragment.user.WithdrawRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalRecordsActivity extends BaseTitleActivity {

    /**
     * These lists are parallel: position i in mFragments goes with title i in mTitles, and the
     * pager adapter relies on this.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    public static void newIntent(Context context) {
        newIntent(context, 0);
    }

    /**
     * selectPos picks the opening tab; for example, 2 opens 已完成.
     */
    public static void newIntent(Context context, int selectPos) {
        Intent intent = new Intent(context, WithdrawalRecordsActivity.class);
        intent.putExtra("index", selectPos);
        context.startActivity(intent);
    }

    /**
     * Parsed once, when the class loads, from the "#RRGGBB" string into an ARGB int.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#1BD4C8");

    @Override
    protected void initView(View parent, Bundle savedInstanceState) {
        setStatusBarImmersive(null);
        setTitle("提现记录");

        int selectPos = getIntent().getIntExtra("index", 0);
        mTitles.add("全部记录");
        mTitles.add("进行中");
        mTitles.add("已完成");
        mFragments.add(WithdrawRecordFragment.getInstance("0"));
        mFragments.add(WithdrawRecordFragment.getInstance("1"));
        mFragments.add(WithdrawRecordFragment.getInstance("2"));
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewpager);
        tabLayout.setSelectedTabIndicatorColor(SELECTED_COLOR);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }

        });
        // The limit equals the page count, so all three fragments stay alive and switching tabs
        // does not recreate them.
        viewPager.setOffscreenPageLimit(mFragments.size());
        tabLayout.setupWithViewPager(viewPager);
        // Set after setupWithViewPager so the tab strip follows the selection; ViewPager clamps an
        // out-of-range index to the nearest page.
        viewPager.setCurrentItem(selectPos);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_withdrawals_list_layout;
    }

}
