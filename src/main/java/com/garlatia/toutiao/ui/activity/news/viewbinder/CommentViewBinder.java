/*
 * Renders one comment row in a multi-type list and handles its like button. onCreateViewHolder
 * inflates item_news_comment. onBindViewHolder fills the avatar, name, short time, like count and
 * text from the NewsCommentBean, and picks the like icon from its isLike string. It also sets a
 * click listener that sends a like request for the comment id. On success, the listener flips the
 * bean's count and isLike in place, updates the views captured at bind time, and asks the adapter
 * to redraw its rows.
 */
package com.garlatia.toutiao.ui.activity.news.viewbinder;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.ResEmpty;
import com.garlatia.toutiao.bean.news.NewsCommentBean;
import com.garlatia.toutiao.net.common.LikeRequest;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.utils.FormatUtils;

import me.drakeet.multitype.ItemViewBinder;

public class CommentViewBinder extends ItemViewBinder<NewsCommentBean, BaseViewHolder> {

    @Override
    protected BaseViewHolder  onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_news_comment, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, NewsCommentBean item) {

        Log.e("----", holder.getItemViewType()+"");
        SimpleDraweeView userIconView;
        TextView nameView;
        TextView addressDateView;
        TextView mTvLikeNumber;
        TextView contentView;
        userIconView = holder.getView(R.id.iv_icon_user);
        nameView = holder.getView(R.id.tv_name);
        addressDateView = holder.getView(R.id.tv_address_and_date);
        mTvLikeNumber = holder.getView(R.id.tv_like_number);
        contentView = holder.getView(R.id.tv_comment_content);

        userIconView.setImageURI(item.getUserIcon());
        nameView.setText(item.getUserName());
        addressDateView.setText(FormatUtils.getShortTime(item.getCreateDate()));
        mTvLikeNumber.setText(String.valueOf(item.getPraiseNum()));
        contentView.setText(item.getContent());

        ImageView icon_like = holder.getView(R.id.iv_prise);
        // An empty or "0" isLike shows the unliked icon; any other value, such as "1", shows the
        // liked one.
        if (TextUtils.isEmpty(item.getIsLike()) || TextUtils.equals("0",item.getIsLike())) {
            icon_like.setImageResource(R.drawable.icon_prise_undo);
        }else {
            icon_like.setImageResource(R.drawable.icon_prise_dolike);
        }
        // Each bind replaces this listener, so it refers to the bean bound to this row most
        // recently.
        holder.getView(R.id.ll_do_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only onSuccess is overridden, so nothing in this method changes the count or
                // icon when the request does not succeed.
                LikeRequest.likeComment(item.getId(), new HttpListener<ResEmpty>() {
                    @Override
                    protected void onSuccess(ResEmpty resEmpty) {
                        // The toggle follows isLiked(), not the isLike string tested above. A
                        // liked comment with 5 likes drops to 4 and stores "0"; otherwise it rises
                        // to 6 and stores "1".
                        if (item.isLiked()== true) {
                            item.setPraiseNum(item.getPraiseNum() -1);
                            mTvLikeNumber.setText(String.valueOf(item.getPraiseNum()));
                            icon_like.setImageResource(R.drawable.icon_prise_undo);
                            item.setIsLike("0");
                        }else {
                            item.setPraiseNum(item.getPraiseNum() +1);
                            mTvLikeNumber.setText(String.valueOf(item.getPraiseNum()));
                            icon_like.setImageResource(R.drawable.icon_prise_dolike);
                            item.setIsLike("1");
                        }
                        // Redraws the rows, so one recycled meanwhile shows its own comment again.
                        getAdapter().notifyDataSetChanged();
                    }
                });
            }
        });

    }
}
