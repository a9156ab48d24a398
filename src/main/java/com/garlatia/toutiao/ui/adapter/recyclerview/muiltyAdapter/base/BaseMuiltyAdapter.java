/*
 * Multi-type list adapter driven by ItemProviders. Each provider supplies a view type, a layout
 * and a bind routine. register adds a built-in comment provider, then records every provider's
 * layout with the base adapter and keeps the provider in a SparseArray by view type. convert later
 * looks up the provider by each item's type.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.news.NewsCommentBean;
import com.garlatia.toutiao.event.EventMessage;
import com.garlatia.toutiao.utils.FormatUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 多类型列表：每种条目由一个 ItemProvider 给出布局并填充。评论条目由基类提供，子类 register 时可再加别的条目。
 */
public abstract class BaseMuiltyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View type of comment rows; entities returning 1 from getItemType are bound as
     * NewsCommentBean.
     */
    public static final int TYPE_COMMENT = 1;

    /**
     * Maps a view type to its provider. A later provider with the same type replaces an earlier
     * one.
     */
    private final SparseArray<ItemProvider> mProviders = new SparseArray<>();

    public interface ItemProvider {
        int viewType();

        int layout();

        void convert(BaseViewHolder helper, MultiItemEntity item);
    }

    public BaseMuiltyAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    /**
     * The caller's list must be mutable, because the comment provider is inserted at index 0.
     * Subclass providers are registered after it, so one using type 1 would override the comment
     * provider.
     */
    protected void register(List<ItemProvider> providers) {
        providers.add(0, new CommentProvider());
        for (ItemProvider provider : providers) {
            addItemType(provider.viewType(), provider.layout());
            mProviders.put(provider.viewType(), provider);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Every item's type must have been registered; otherwise get returns null and the call
        // fails.
        mProviders.get(item.getItemType()).convert(helper, item);
    }

    private static class CommentProvider implements ItemProvider {
        @Override
        public int viewType() {
            return TYPE_COMMENT;
        }

        @Override
        public int layout() {
            return R.layout.item_news_comment;
        }

        @Override
        public void convert(BaseViewHolder helper, MultiItemEntity entity) {
            // The cast relies on type 1 being used only for NewsCommentBean.
            NewsCommentBean item = (NewsCommentBean) entity;
            SimpleDraweeView userIcon = helper.getView(R.id.iv_icon_user);
            userIcon.setImageURI(item.getUserIcon());
            helper.setText(R.id.tv_name, item.getUserName())
                    .setText(R.id.tv_address_and_date, FormatUtils.getShortTime(item.getCreateDate()))
                    .setText(R.id.tv_like_number, String.valueOf(item.getPraiseNum()))
                    .setText(R.id.tv_comment_content, item.getContent());
            ImageView iconLike = helper.getView(R.id.iv_prise);
            iconLike.setImageResource(item.isLiked() ? R.drawable.icon_prise_dolike : R.drawable.icon_prise_undo);
            // 点赞交给监听 "like" 消息的页面（CommentActivity）
            helper.getView(R.id.ll_do_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comment id string is parsed to a long for the message.
                    EventBus.getDefault().post(new EventMessage("like", Long.parseLong(item.getId())));
                }
            });
        }
    }
}
