/*
 * Binds HXNativeADBean rows in a MultiType list to the ad item layout, creating one BaseViewHolder
 * per row.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.news;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.net.bean.HXNativeADBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 信息流中的原生广告条目（广告位占位）
 */
public class HXADViewBinder extends ItemViewBinder<HXNativeADBean, BaseViewHolder> {

    public HXADViewBinder(Activity activity) {
    }

    @Override
    protected BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new BaseViewHolder(inflater.inflate(R.layout.item_news_ad, parent, false));
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, HXNativeADBean item) {
    }
}
