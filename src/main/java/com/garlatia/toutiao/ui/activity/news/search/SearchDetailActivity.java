/*
 * Search page that either fills the box from a HotKey passed in the Intent and searches at once,
 * or loads the hot-key list when no HotKey was given. Tapping search trims the box text and runs
 * search. search hides the hot-key list and sends the keyword request; results go to
 * NewsListAdapter, and tv_empty shows when nothing came back. Both requests are bound to the
 * DESTROY event, so a late response is not delivered after the page is destroyed.
 */
package com.garlatia.toutiao.ui.activity.news.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.news.HomeInfoBean;
import com.garlatia.toutiao.net.bean.HotKey;
import com.garlatia.toutiao.net.repository.SearchRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.ui.adapter.HotKeyAdapter;
import com.garlatia.toutiao.ui.adapter.NewsListAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索：没有搜索词时显示热搜词，有搜索词时显示搜到的内容
 */
public class SearchDetailActivity extends BaseActivity {
    /**
     * Extra key shared by getSearchIntent and initData; the value is put and read back as a
     * Serializable HotKey.
     */
    private static final String HOT_KEY = "hotKey";

    private EditText mEtSearch;
    private RecyclerView mRvHotKey;
    private RecyclerView mRvResult;
    private View mTvEmpty;
    private HotKeyAdapter mHotKeyAdapter;
    private NewsListAdapter mResultAdapter;

    /**
     * Building the Intent here keeps the extra key matched to what initData reads. Passing null
     * leaves the page in hot-key mode.
     */
    public static Intent getSearchIntent(Context context, HotKey hotKey) {
        Intent intent = new Intent(context, SearchDetailActivity.class);
        intent.putExtra(HOT_KEY, hotKey);
        return intent;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_search_detail;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        mEtSearch = findViewById(R.id.et_search);
        mTvEmpty = findViewById(R.id.tv_empty);
        mRvHotKey = findViewById(R.id.rv_hot_key);
        mRvHotKey.setLayoutManager(new LinearLayoutManager(this));
        mHotKeyAdapter = new HotKeyAdapter(this);
        mRvHotKey.setAdapter(mHotKeyAdapter);
        mRvResult = findViewById(R.id.rv_result);
        mRvResult.setLayoutManager(new LinearLayoutManager(this));
        mResultAdapter = new NewsListAdapter(this);
        mRvResult.setAdapter(mResultAdapter);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the text is trimmed, a box holding only spaces counts as empty and is
                // refused with a toast.
                String term = mEtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(term)) {
                    toast("请输入搜索内容");
                    return;
                }
                search(term);
            }
        });
    }

    @Override
    protected void initData() {
        // The two branches exclude each other: when a HotKey arrives, the hot-key list is never
        // requested, so mRvHotKey stays empty.
        HotKey hotKey = (HotKey) getIntent().getSerializableExtra(HOT_KEY);
        if (hotKey != null) {
            mEtSearch.setText(hotKey.getTerm());
            search(hotKey.getTerm());
        } else {
            requestHotKeys();
        }
    }

    private void requestHotKeys() {
        HttpHelper.getInstance().get()
                .create(SearchRepository.class)
                .getHotKeyList()
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HttpListener<List<HotKey>>() {
                    @Override
                    protected void onSuccess(List<HotKey> hotKeys) {
                        mHotKeyAdapter.setData(hotKeys);
                    }
                });
    }

    /**
     * mRvHotKey is hidden first so the result list takes over even while the request is in flight;
     * nothing in this class shows the hot keys again.
     */
    private void search(String term) {
        mRvHotKey.setVisibility(View.GONE);
        // The term is sent under the request parameter name keyword.
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", term);
        HttpHelper.getInstance().get()
                .create(SearchRepository.class)
                .getSearchResultList(map)
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HttpListener<List<HomeInfoBean>>() {
                    @Override
                    protected void onSuccess(List<HomeInfoBean> list) {
                        mResultAdapter.setData(list);
                        // tv_empty is updated only on success, so a failed search leaves it as it
                        // was.
                        mTvEmpty.setVisibility(mResultAdapter.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
