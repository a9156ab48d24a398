/*
 * Home page: initView links a ViewPager to the tab strip, opens the search screen from the search
 * box, and opens the timed chest from the chest icon after a login check. initData starts the
 * column request in NewsFragmentPresenter. updateUI passes the column list to the pager adapter,
 * and the tab strip follows the adapter's pages. The chest request reports success with a toast
 * and failure with a dialog that carries the failure text.
 */
package com.garlatia.toutiao.ui.fragment.news;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.ResEmpty;
import com.garlatia.toutiao.bean.news.HomeTabBean;
import com.garlatia.toutiao.net.repository.TaskRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.presenter.NewsFragmentPresenter;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.ui.activity.news.search.SearchDetailActivity;
import com.garlatia.toutiao.ui.adapter.HomeViewPagerAdapter;
import com.garlatia.toutiao.ui.dialog.ChestFailDialog;
import com.garlatia.toutiao.ui.fragment.base.BaseFragment;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

/**
 * 首页：搜索框、时段宝箱、栏目标签和栏目页
 */
public class HomeFragment extends BaseFragment {
    private HomeViewPagerAdapter mAdapter;

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_home);
    }

    @Override
    protected void initView() {
        View root = getView();
        ViewPager viewPager = root.findViewById(R.id.view_pager);
        mAdapter = new HomeViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        TabLayout tabLayout = root.findViewById(R.id.tab_layout);
        // setupWithViewPager makes the tab strip take its tabs and titles from the pager adapter,
        // so no tabs are added here by hand.
        tabLayout.setupWithViewPager(viewPager);
        root.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SearchDetailActivity.class));
            }
        });
        root.findViewById(R.id.iv_chest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chest opens only after the login check succeeds; a failed login does
                // nothing.
                checkLogin(new BaseActivity.CheckLoginCallBack() {
                    @Override
                    public void loginSuccess() {
                        openChest();
                    }

                    @Override
                    public void loginFailed() {
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        new NewsFragmentPresenter(this).requestNetFromTabData();
    }

    /**
     * 栏目标题由 HomeViewPagerAdapter 从栏目取得
     */
    public void updateUI(List<HomeTabBean> tabs, List<String> titles) {
        mAdapter.refresh(tabs);
    }

    /**
     * 时段宝箱：能否开启由服务端决定，未到时间时弹出服务端的提示
     */
    private void openChest() {
        // The request runs on the IO scheduler and returns to the main thread through io_main.
        // bindUntilEvent(DESTROY) drops the result once the fragment is destroyed, so neither the
        // toast nor the dialog is reached after that.
        HttpHelper.getInstance().get()
                .create(TaskRepository.class)
                .chest()
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new HttpListener<ResEmpty>() {
                    @Override
                    protected void onSuccess(ResEmpty resEmpty) {
                        toast("宝箱开启成功");
                    }

                    @Override
                    protected void onFail(String name, String detail) {
                        // super.onFail runs the listener's default failure handling first; then
                        // the dialog shows the failure name as its tip.
                        super.onFail(name, detail);
                        new ChestFailDialog(getContext()).setTip(name).show();
                    }
                });
    }
}
