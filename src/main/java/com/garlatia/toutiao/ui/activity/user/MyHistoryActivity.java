/*
 * Reuses the favorites list page unchanged and only swaps the title and the data source. The list
 * is filled from the reading-history request instead of the favorites request.
 */
package com.garlatia.toutiao.ui.activity.user;

import com.garlatia.toutiao.bean.news.HomeInfoBean;
import com.garlatia.toutiao.net.repository.NewsRepository;
import com.garlatia.toutiao.net.service.BaseResultEntity;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * 阅读历史：与我的收藏同一个列表页，数据取 myReadList
 */
public class MyHistoryActivity extends MyCollectActivity {

    @Override
    protected String getPageTitle() {
        return "阅读历史";
    }

    @Override
    protected Observable<BaseResultEntity<List<HomeInfoBean>>> getList(NewsRepository repository) {
        // An empty map sends the request with no extra parameters.
        return repository.myReadList(new HashMap<String, Object>());
    }
}
