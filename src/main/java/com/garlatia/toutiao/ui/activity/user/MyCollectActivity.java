/*
 * Lists collected articles in a RecyclerView and opens NewsDetailActivity for the tapped one.
 * initData subscribes to whatever getList returns and replaces the adapter data with the result.
 * getPageTitle and getList are protected, so a subclass can reuse the same screen with another
 * title and request. Each row shows the title and a source line of author name and short time.
 */
package com.garlatia.toutiao.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.news.NewsDetailActivity;
import com.garlatia.toutiao.bean.news.HomeInfoBean;
import com.garlatia.toutiao.net.repository.NewsRepository;
import com.garlatia.toutiao.net.service.BaseResultEntity;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.garlatia.toutiao.utils.FormatUtils;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * 我的收藏：点一条打开资讯详情
 */
public class MyCollectActivity extends BaseTitleActivity {
    /**
     * Created with the activity instance, so it exists before initView attaches it; convert fills
     * each item_article row.
     */
    private final BaseQuickAdapter<HomeInfoBean, BaseViewHolder> mAdapter =
            new BaseQuickAdapter<HomeInfoBean, BaseViewHolder>(R.layout.item_article) {
                @Override
                protected void convert(BaseViewHolder helper, HomeInfoBean item) {
                    helper.setText(R.id.tv_title, item.contentTitle);
                    // Source line: user name, two spaces, then FormatUtils.getShortTime of
                    // createTime.
                    helper.setText(R.id.tv_source, item.userName + "  " + FormatUtils.getShortTime(item.createTime));
                }
            };

    @Override
    protected void initView(View parent, Bundle savedInstanceState) {
        super.initView(parent, savedInstanceState);
        setTitle(getPageTitle());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.view_empty, recyclerView, false));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes straight into the adapter data, and that item's contentId is
                // what NewsDetailActivity receives.
                NewsDetailActivity.newIntent(MyCollectActivity.this, mAdapter.getData().get(position).contentId);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        getList(HttpHelper.getInstance().get().create(NewsRepository.class))
                .compose(bindToLifecycle())
                .compose(RxSchedulers.io_main())
                .subscribe(new HttpListener<List<HomeInfoBean>>() {
                    @Override
                    protected void onSuccess(List<HomeInfoBean> list) {
                        mAdapter.setNewData(list);
                    }
                });
    }

    protected String getPageTitle() {
        return "我的收藏";
    }

    /**
     * The default request is myCollectList with an empty parameter map; override this to list
     * other content.
     */
    protected Observable<BaseResultEntity<List<HomeInfoBean>>> getList(NewsRepository repository) {
        return repository.myCollectList(new HashMap<String, Object>());
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_recycler_list;
    }
}
