/*
 * Binds a recommended video item that has one image: its title, pinned label, source name and
 * first picture. The whole row is made clickable to hand the item to the video detail activity.
 */
package com.garlatia.toutiao.ui.activity.video.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.news.HomeInfoBean;
import com.garlatia.toutiao.ui.activity.video.VideoItemDetailActivity;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 推荐视频列表ViewHolder
 */

public class VideoRecommendHolder extends ItemViewBinder<HomeInfoBean, BaseViewHolder> {
    @Override
    protected BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.news_item_img_one, parent, false);
        return new BaseViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, HomeInfoBean bean) {
        //判断资讯是否有标题
        if (TextUtils.isEmpty(bean.contentTitle)) {
            // setGone with false removes the title from the layout. The else branch shows it again
            // because holders are recycled between items.
            holder.setGone(R.id.tv_news_title, false);
        } else {
            holder.setVisible(R.id.tv_news_title, true);
            holder.setText(R.id.tv_news_title, bean.contentTitle);
        }
        //判断是否置顶
        if (bean.homeToped == 1) {
            holder.setGone(R.id.tv_top, true);
        } else {
            holder.setGone(R.id.tv_top, false);
        }
        holder.setText(R.id.tv_source, bean.userName);
        //图片
        if (bean.picList != null && !bean.picList.isEmpty()) {
            SimpleDraweeView ivNewsImg = holder.getView(R.id.iv_news_img);
            ivNewsImg.setImageURI(bean.picList.get(0).contentPic);
        }

        // The lambda captures this bind's bean, so a recycled row acts on the item it now shows.
        holder.itemView.setOnClickListener(v -> VideoItemDetailActivity.newIntent(v.getContext(), bean));
    }
}
