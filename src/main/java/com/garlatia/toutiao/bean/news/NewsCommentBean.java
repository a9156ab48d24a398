/*
 * Comment row for a multi-type list. getItemType always reports the comment type, so the adapter
 * chooses the comment layout. Like state is a string flag interpreted by isLiked. setIsLike and
 * setPraiseNum let the row be updated in place.
 */
package com.garlatia.toutiao.bean.news;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base.BaseMuiltyAdapter;

/**
 * 评论
 */
public class NewsCommentBean implements MultiItemEntity {
    private String id;
    private String userIcon;
    private String userName;
    private String content;
    private long createDate;
    private int praiseNum;
    private String isLike; // "1" 已点赞，空或 "0" 未点赞

    public String getId() {
        return id;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    /**
     * No bounds check; callers keep praiseNum consistent with isLike.
     */
    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    /**
     * Null, empty and "0" mean not liked; any other value, such as "1" or "2", counts as liked.
     */
    public boolean isLiked() {
        return !TextUtils.isEmpty(isLike) && !"0".equals(isLike);
    }

    @Override
    public int getItemType() {
        return BaseMuiltyAdapter.TYPE_COMMENT;
    }
}
