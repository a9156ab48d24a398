/*
 * Entry model that is Serializable, and its nested PicListBean is too, because default Java
 * serialization fails on any field value that is not serializable. Only thumb is private and
 * exposed through a getter.
 */
package com.garlatia.toutiao.bean.news;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯/视频条目
 */
public class HomeInfoBean implements Serializable {
    public String contentId;
    public String contentTitle;
    public String contentSbTitle; // 副标题
    public String contentText; // 正文 HTML
    public String videoUrl; // 视频地址
    public String userName; // 来源
    public int homeToped; // 1 置顶
    public long createTime;
    public List<PicListBean> picList;
    private String thumb;

    public String getThumb() {
        return thumb;
    }

    public static class PicListBean implements Serializable {
        public String contentPic;
    }
}
