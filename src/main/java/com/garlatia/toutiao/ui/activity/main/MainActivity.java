/*
 * Hosts the five main tabs. A BottomNavigationBar drives a ViewPager holding the home, video,
 * tree, task-center and mine fragments, and the tree and task tabs open only after checkLogin
 * succeeds. Setup runs through the BaseActivity hooks: initView registers on EventBus and starts
 * the ad manager for a logged-in user, then initData builds the tabs and caches two share-app
 * responses in SharedPreferences. EventBus messages from other screens switch tabs by setting the
 * bar's current item, and onDestroy unregisters the subscription made in initView. Exiting takes
 * two back presses within mDurationTime.
 */
package com.garlatia.toutiao.ui.activity.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.fn.adsdk.common.listener.RewardVideoListener;
import com.fn.adsdk.multiple.Ads;
import com.google.gson.Gson;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.event.PlatTreeEvent;
import com.garlatia.toutiao.event.ReadArticleEvent;
import com.garlatia.toutiao.event.ReadVideoEvent;
import com.garlatia.toutiao.net.bean.ShareAppBean;
import com.garlatia.toutiao.net.common.GetShareAppInfoList;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.ui.fragment.TreeFragment;
import com.garlatia.toutiao.ui.fragment.news.HomeFragment;
import com.garlatia.toutiao.ui.fragment.user.MineFragment;
import com.garlatia.toutiao.ui.fragment.user.TaskCenterFragment;
import com.garlatia.toutiao.ui.fragment.video.VideoFragment;
import com.garlatia.toutiao.ui.view.bottomnavigationbar.BottomNavigationBar;
import com.garlatia.toutiao.ui.view.bottomnavigationbar.BottomNavigationEntity;
import com.garlatia.toutiao.utils.MDAdManager;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;
import com.garlatia.toutiao.utils.StatusBarUtils;
import com.garlatia.toutiao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    @BindView(R.id.bottom_nav_bar)
    BottomNavigationBar mBottomNavigationBar;
    @BindView(R.id.vp_viewpager)
    ViewPager mViewPager;
    private TaskCenterFragment mTaskCenterFragment;
    private TreeFragment mTreeFragment;

    /**
     * 上次点击时间
     */
    public long mLastClickTime = 0;
    /**
     * Window in milliseconds within which a second back press exits.
     */
    public long mDurationTime = 3000;
    private String openOrClose;

    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        StatusBarUtils.immerse(this, true);
              openOrClose = SharedPreferencesUtils.getInstance().getOpenOrClose();
              // Ad manager setup needs a user id, so it is skipped when no user bean is available.
              if (getUserBean()!=null){
                  MDAdManager.initAdManager(this,getUserBean().getId());
              }

    }

    @Override
    protected void initData() {
        initTabHost();
        // The two share requests are independent, since types "1" and "2" are stored under
        // separate preference keys.
        initShareAppInfoList("1");
        initShareAppInfoList("2");
    }

    private void initTabHost() {
        List<BottomNavigationEntity> entities = new ArrayList<>(4);
        // Entries follow the same order as mFragments below, so a bar index is used directly as a
        // ViewPager position: index 2 is the tree tab and index 3 the task center.
        entities.add(new BottomNavigationEntity("首页", R.drawable.tab_main_index_pre, R.drawable.tab_main_index));
        entities.add(new BottomNavigationEntity("视频", R.drawable.tab_main_video_pre, R.drawable.tab_main_video));
        entities.add(new BottomNavigationEntity("种树", R.drawable.tab_main_tree_pre, R.drawable.tab_main_tree));
        entities.add(new BottomNavigationEntity("任务中心", R.drawable.tab_main_task_pre, R.drawable.tab_main_task));
        entities.add(new BottomNavigationEntity("我的", R.drawable.tab_main_mine_pre, R.drawable.tab_main_mine));

        mBottomNavigationBar.setEntities(entities);

        final List<Fragment> mFragments = new ArrayList<>(5);
        mFragments.add(new HomeFragment());
        mFragments.add(new VideoFragment());
        // The tree and task-center fragments are held in fields so that tab selection and double
        // clicks can call doRefresh on them.
        mTreeFragment = TreeFragment.newInstance();
        mFragments.add(mTreeFragment);
        mTaskCenterFragment = new TaskCenterFragment();
        mFragments.add(mTaskCenterFragment);
        mFragments.add(new MineFragment());

        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the ViewPager treat every page as changed when the adapter
                // is notified, so pages are rebuilt rather than kept at their old positions.
                return POSITION_NONE;
            }
        });
        // A limit equal to the page count keeps all five fragments alive once created, so
        // switching tabs does not destroy and recreate them.
        mViewPager.setOffscreenPageLimit(mFragments.size());

        mBottomNavigationBar.setOnItemClickListener(new BottomNavigationBar.OnItemSelectListener() {
            @Override
            public void onItemSelect(final int index) {
                // Tabs 2 and 3 open only after checkLogin succeeds, and each refreshes its
                // fragment on arrival; every other tab switches at once.
                if (index == 2) {
                    checkLogin(new CheckLoginCallBack() {
                        @Override
                        public void loginSuccess() {
                            mViewPager.setCurrentItem(index);
                            if (mTreeFragment != null) {
                                mTreeFragment.doRefresh();
                            }
                        }

                        @Override
                        public void loginFailed() {
                            // After a failed login the bar is pointed back at the page still
                            // shown, so its highlight does not stay on the locked tab.
                            int currentItem = mViewPager.getCurrentItem();
                            mBottomNavigationBar.setCurItem(currentItem);
                        }
                    });
                } else if (index == 3) {
                    checkLogin(new CheckLoginCallBack() {
                        @Override
                        public void loginSuccess() {
                            mViewPager.setCurrentItem(index);
                            if (mTaskCenterFragment != null) {
                                mTaskCenterFragment.doRefresh();
                            }
                        }

                        @Override
                        public void loginFailed() {
                            int currentItem = mViewPager.getCurrentItem();
                            mBottomNavigationBar.setCurItem(currentItem);
                        }
                    });
                } else {
                    mViewPager.setCurrentItem(index);
                }
            }

            @Override
            public void onItemDoubleClick(int index) {
                // Only the task-center tab reacts to a double click, refreshing its content
                // without changing page.
                if (index == 3) {
                    if (mTaskCenterFragment != null) {
                        mTaskCenterFragment.doRefresh();
                    }
                }
            }

            @Override
            public void onCenterIconClick() {

            }
        });

        mBottomNavigationBar.setCurItem(0);
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms after one at 8500 ms gives 1500 < 3000 and exits; if the
        // previous press was at 6000 ms, 4000 ≥ 3000 only shows the toast.
        if ((System.currentTimeMillis() - mLastClickTime) < mDurationTime) {
            super.onBackPressed();
        } else {
            ToastUtils.INSTANCE.show("再按一次退出应用");
        }
        // The time is recorded after either branch, so the next press is measured from this one.
        mLastClickTime = System.currentTimeMillis();
    }

    /**
     * 获取分享应用的信息并缓存到本地
     */
    private void initShareAppInfoList(final String type) {
        final Gson gson = new Gson();
        GetShareAppInfoList.getShareAppInfoList(this, type, new HttpListener<ShareAppBean>() {
            @Override
            protected void onSuccess(ShareAppBean shareApp) {
                // Type "1" is stored as the bean's JSON under AppInfo1 and any other type under
                // AppInfo2. Only the success callback writes, so any earlier cached value is left
                // as it was otherwise.
                if ("1".equals(type)) {
                    SharedPreferencesUtils.getInstance().writeString("AppInfo1", gson.toJson(shareApp));
                } else {
                    SharedPreferencesUtils.getInstance().writeString("AppInfo2", gson.toJson(shareApp));
                }
            }
        });
    }

    /**
     * 跳转到种树页面
     */
    @Subscribe
    public void onSubscribeMsg(PlatTreeEvent event) {
        // The event handlers switch tabs through the bar rather than the ViewPager; index 2 here
        // is the tree tab.
        mBottomNavigationBar.setCurItem(2);
    }

    /**
     * 跳转到首页
     */
    @Subscribe
    public void onSubscribeMsg(ReadArticleEvent readArticleEvent) {
        mBottomNavigationBar.setCurItem(0);
    }

    /**
     * 跳转到视频页
     */
    @Subscribe
    public void onSubscribeMsg(ReadVideoEvent readVideoEvent) {
        mBottomNavigationBar.setCurItem(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus no longer holds this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Requests a reward video ad through Ads. Each callback only logs its own name under the tag
     * infos, and load errors also log their message and code.
     */
    private void loadAd() {
        Ads.loadRewardVideoAd(this, "", new RewardVideoListener() {
            @Override
            public void onAdShow() {
                Log.i("infos", "onAdShow");
            }

            @Override
            public void onAdBarClick() {
                Log.i("infos", "onAdBarClick");
            }

            @Override
            public void onAdClose() {
                Log.i("infos", "onAdClose");
            }

            @Override
            public void onVideoComplete() {
                Log.i("infos", "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                Log.i("infos", "onVideoError");
            }

            @Override
            public void onSkippedVideo() {
                Log.i("infos", "onSkippedVideo");
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onLoadError(String s, int i) {
                Log.i("infos", "onLoadError" + s + ":" + i);
            }

            @Override
            public void onLoadSuccess() {
                Log.i("infos", "onLoadSuccess");
            }
        });
    }
}
