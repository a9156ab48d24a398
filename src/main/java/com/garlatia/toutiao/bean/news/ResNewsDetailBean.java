/*
 * Detail response holding the content entry plus share links and flags; collect is private behind
 * isCollect, and the rest are public fields.
 */
package com.garlatia.toutiao.bean.news;

/**
 * 资讯/视频详情
 */
public class ResNewsDetailBean {
    public HomeInfoBean content;
    public String pyUrl; // 微信分享地址
    public String pyqUrl; // 朋友圈分享地址
    public boolean isGoldenEggs; // 金蛋任务
    private boolean collect;

    public boolean isCollect() {
        return collect;
    }
}
