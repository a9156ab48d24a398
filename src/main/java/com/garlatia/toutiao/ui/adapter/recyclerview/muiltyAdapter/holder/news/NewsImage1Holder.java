/*
 * Binds a HomeInfoBean as a single-image news row: title, pinned tag, source name and the first
 * picture. A tap anywhere on the row opens the news detail for its contentId.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.news;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.news.HomeInfoBean;
import com.garlatia.toutiao.ui.activity.news.NewsDetailActivity;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 单图资讯条目，点击打开资讯详情
 */
public class NewsImage1Holder extends ItemViewBinder<HomeInfoBean, BaseViewHolder> {
    @Override
    protected BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.news_item_img_one, parent, false));
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, final HomeInfoBean bean) {
        // setGone shows the view when the flag is true and sets it GONE otherwise, so an empty
        // title collapses its line.
        holder.setGone(R.id.tv_news_title, !TextUtils.isEmpty(bean.contentTitle));
        holder.setText(R.id.tv_news_title, bean.contentTitle);
        //置顶
        holder.setGone(R.id.tv_top, bean.homeToped == 1);
        holder.setText(R.id.tv_source, bean.userName);
        // Only the first picture is shown; an empty or null list skips the image call.
        if (bean.picList != null && !bean.picList.isEmpty()) {
            SimpleDraweeView ivNewsImg = holder.getView(R.id.iv_news_img);
            ivNewsImg.setImageURI(bean.picList.get(0).contentPic);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured as final, so the click opens the row it was bound with.
                NewsDetailActivity.newIntent(v.getContext(), bean.contentId);
            }
        });
    }
}
