/*
 * Loads the video column list and gives it to VideoFragment, along with the column titles taken
 * from it. requestNetFromTabData sends the request through HttpHelper's VideoRepository with an
 * HttpListener, and getTabTitles builds the title list.
 */
package com.garlatia.toutiao.presenter;

import com.garlatia.toutiao.bean.news.HomeTabBean;
import com.garlatia.toutiao.net.repository.VideoRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.ui.fragment.video.VideoFragment;

import java.util.ArrayList;
import java.util.List;

public class NewVideoFragmentPresenter {
    public VideoFragment mVideoFragment;

    public NewVideoFragmentPresenter(VideoFragment videoFragment) {
        mVideoFragment = videoFragment;
    }

    public void requestNetFromTabData() {
        // The subscription is not tied to the fragment's lifecycle; it ends only when the reply or
        // an error arrives.
        HttpHelper.getInstance()
                .get()
                .create(VideoRepository.class)
                .getVideoColumn()
                .compose(RxSchedulers.io_main())
                .subscribe(new HttpListener<List<HomeTabBean>>() {

                    @Override
                    protected void onSuccess(List<HomeTabBean> resultBeanList) {
                        // A null body is ignored, and failures only reach HttpListener's logging
                        // onFail.
                        if (resultBeanList != null) {
                            mVideoFragment.updateTabs(resultBeanList, getTabTitles(resultBeanList));
                        }
                    }
                });
    }


    /**
     * Titles come out in the list's order, one per tab, so index i of both lists describes the
     * same tab; an empty list gives an empty result.
     */
    public List<String> getTabTitles(List<HomeTabBean> resultBeanList) {
        List<String> tabNames = new ArrayList<>();
        for (HomeTabBean resultBean : resultBeanList) {
            tabNames.add(resultBean.getTitle());
        }
        return tabNames;
    }
}
