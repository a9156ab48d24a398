/*
 * Loads the news column list and passes it, with its titles, to HomeFragment. It follows the same
 * flow as the video presenter but goes through NewsRepository.getNewsColumn and
 * HomeFragment.updateUI.
 */
package com.garlatia.toutiao.presenter;

import com.garlatia.toutiao.bean.news.HomeTabBean;
import com.garlatia.toutiao.net.repository.NewsRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.ui.fragment.news.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsFragmentPresenter {
    public HomeFragment mNewsFragment;

    public NewsFragmentPresenter(HomeFragment newsFragment) {
        mNewsFragment = newsFragment;
    }

    public void requestNetFromTabData() {
        // The subscription is not tied to the fragment's lifecycle; it ends only when the reply or
        // an error arrives.
        HttpHelper.getInstance()
                .get()
                .create(NewsRepository.class)
                .getNewsColumn()
                .compose(RxSchedulers.io_main())
                .subscribe(new HttpListener<List<HomeTabBean>>() {

                    @Override
                    protected void onSuccess(List<HomeTabBean> resultBeanList) {
                        // A null body is ignored, and failures only reach HttpListener's logging
                        // onFail.
                        if (resultBeanList != null) {
                            mNewsFragment.updateUI(resultBeanList, getTabTitles(resultBeanList));
                        }
                    }
                });
    }
    /**
     * Titles keep the list's order, one per tab, so each title lines up with its bean; an empty
     * list gives an empty result.
     */
    public List<String> getTabTitles(List<HomeTabBean> resultBeanList) {
        List<String> tabNames = new ArrayList<>();
        for (HomeTabBean resultBean : resultBeanList) {
            tabNames.add(resultBean.getTitle());
        }
        return tabNames;
    }
}
