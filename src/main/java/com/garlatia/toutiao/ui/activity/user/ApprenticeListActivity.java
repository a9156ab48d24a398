/*
 * List page that, after the base title setup, shows an empty view until getMyApprenticeList
 * returns and then replaces the adapter's data with the result. The body layout
 * activity_recycler_list supplies the RecyclerView, and rows use item_apprentice.
 */
package com.garlatia.toutiao.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.net.bean.ApprenticeBean;
import com.garlatia.toutiao.net.repository.LoginRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.garlatia.toutiao.ui.adapter.ApprenticeListAdapter;

import java.util.List;

/**
 * 我的徒弟
 */
public class ApprenticeListActivity extends BaseTitleActivity {
    private ApprenticeListAdapter mAdapter;

    @Override
    protected void initView(View parent, Bundle savedInstanceState) {
        super.initView(parent, savedInstanceState);
        setTitle("我的徒弟");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ApprenticeListAdapter(R.layout.item_apprentice);
        // Inflated with the RecyclerView as parent but not attached, so its layout params resolve
        // while the adapter decides when to show it.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.view_empty, recyclerView, false));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        HttpHelper.getInstance().get().create(LoginRepository.class)
                .getMyApprenticeList()
                .compose(bindToLifecycle())
                .compose(RxSchedulers.io_main())
                .subscribe(new HttpListener<List<ApprenticeBean>>() {
                    @Override
                    protected void onSuccess(List<ApprenticeBean> list) {
                        // setNewData replaces whatever was there, so a repeated load does not
                        // append duplicates.
                        mAdapter.setNewData(list);
                    }
                });
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_recycler_list;
    }
}
