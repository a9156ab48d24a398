/*
 * A MultiTypeAdapter for a news feed that mixes news rows (HomeInfoBean) and ad rows
 * (HXNativeADBean). The adapter holds one internal list, and both methods edit it in place.
 */
package com.garlatia.toutiao.ui.adapter;

import android.app.Activity;

import com.garlatia.toutiao.bean.news.HomeInfoBean;
import com.garlatia.toutiao.net.bean.HXNativeADBean;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.news.HXADViewBinder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.news.NewsImage1Holder;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 资讯列表：资讯条目与穿插其中的广告条目
 */
public class NewsListAdapter extends MultiTypeAdapter {
    /**
     * The adapter is given this exact list in the constructor, so setData and addData mutate what
     * it displays.
     */
    private final Items mItems = new Items();

    public NewsListAdapter(Activity activity) {
        // Only these two classes have binders; any other element type in the list has no view to
        // bind.
        register(HomeInfoBean.class, new NewsImage1Holder());
        register(HXNativeADBean.class, new HXADViewBinder(activity));
        setItems(mItems);
    }

    /**
     * Replaces all rows; the caller's list is copied into mItems, not kept.
     */
    public void setData(List<?> list) {
        mItems.clear();
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a page after the existing rows, for example when loading more.
     */
    public void addData(List<?> list) {
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return mItems.isEmpty();
    }
}
