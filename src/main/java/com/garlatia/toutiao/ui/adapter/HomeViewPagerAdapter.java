/*
 * Supplies the home screen's tab pages from a list of HomeTabBean. refresh replaces the list,
 * getCount and getPageTitle read it, and getItem builds a fragment for each position.
 * getItemPosition always answers POSITION_NONE, so every notifyDataSetChanged drops the existing
 * pages and rebuilds them from the new list. setPrimaryItem records the page being shown, and
 * callers reach it through getCurrentFragment.
 */
package com.garlatia.toutiao.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.garlatia.toutiao.bean.news.HomeTabBean;
import com.garlatia.toutiao.ui.fragment.news.CommicWebFragment;
import com.garlatia.toutiao.ui.fragment.news.HomeTabFragment;
import com.garlatia.toutiao.ui.fragment.news.ReaderFragment;

import java.util.LinkedList;
import java.util.List;

public class HomeViewPagerAdapter extends FragmentStatePagerAdapter {
    public List<HomeTabBean> mHomeTabBeen = new LinkedList<>();

    public HomeViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        HomeTabBean homeTabBean = mHomeTabBeen.get(position);
        // A HomeTabFragment is built for every position, but columns named "小说" or "漫画" return a
        // ReaderFragment or a CommicWebFragment instead.
        HomeTabFragment fragment = HomeTabFragment.newInstance(homeTabBean);
        if ("小说".equals(homeTabBean.getColumnName())) {
            return new ReaderFragment();
        } else if ("漫画".equals(homeTabBean.getColumnName())) {
            return new CommicWebFragment();
        }
        return fragment;
    }

    public void refresh(List<HomeTabBean> homeTabBeen) {
        mHomeTabBeen.clear();
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // are not seen here.
        mHomeTabBeen.addAll(homeTabBeen);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mHomeTabBeen.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mHomeTabBeen.get(position).getTitle();
    }

    private HomeTabFragment mCurrentFragment;//选中的fragment

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // This is null when the shown page is a reader or comic fragment, or any other page that
        // is not a HomeTabFragment.
        if (object instanceof HomeTabFragment) {
            mCurrentFragment = (HomeTabFragment) object;
        } else {
            mCurrentFragment = null;
        }
        super.setPrimaryItem(container, position, object);
    }

    public HomeTabFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Without this, the pager would keep the existing fragments after refresh and the new tabs
        // would not replace them.
        return POSITION_NONE;
    }
}
