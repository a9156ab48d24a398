/*
 * Binds the header row of the video detail list from a ResNewsDetailBean: the title, creation time
 * and author name from its content, two share buttons, and an ad slot chosen by a stored ad type.
 * The activity passed in at construction goes to every share call. Each bind builds new click
 * listeners from the current bean, so a recycled holder never shares the previous item's links.
 */
package com.garlatia.toutiao.ui.activity.video.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garlatia.toutiao.AppConfig;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.news.HomeInfoBean;
import com.garlatia.toutiao.bean.news.ResNewsDetailBean;
import com.garlatia.toutiao.net.bean.AdCodeBean;
import com.garlatia.toutiao.ui.activity.video.VideoItemDetailActivity;
import com.garlatia.toutiao.utils.FormatUtils;
import com.garlatia.toutiao.utils.ShareUtilsNew;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 头部 title item
 */
public class VideoHeaderViewBinder extends ItemViewBinder<ResNewsDetailBean, BaseViewHolder> {
    String TAG = "HeaderViewBinder";
    /**
     * Kept for the life of the binder and passed to ShareUtilsNew.share as its last argument.
     */
    private VideoItemDetailActivity mActivity;

    public VideoHeaderViewBinder(VideoItemDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    protected BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.header_video_detail, parent, false);
        return new BaseViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(final BaseViewHolder holder, final ResNewsDetailBean detailBean) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tv_source = holder.getView(R.id.tv_source);
        FrameLayout adTopView = holder.getView(R.id.fl_adTop); // 顶部广告
        HomeInfoBean contentBean = detailBean.content;
        // Content may be null, and then nothing is written to the three text views.
        if (contentBean != null) {
            tvTitle.setText(contentBean.contentTitle);
            tvTime.setText(FormatUtils.defaultFormatDateToString(contentBean.createTime));
            tv_source.setText(contentBean.userName);
        }

        // 分享
        String title = contentBean != null ? contentBean.contentTitle : null;
        // If content is null, the share fields fall back to null. The two links come from the
        // detail bean itself: friends get pyUrl and Moments get pyqUrl, with the same title,
        // description and thumbnail.
        String desc = contentBean != null ? contentBean.contentSbTitle : null;
        String wx_url = detailBean.pyUrl;   // 微信
        String pyq_url = detailBean.pyqUrl; // 朋友圈
        String thumb_url = contentBean != null ? contentBean.getThumb() : null;
        holder.getView(R.id.icon_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtilsNew.share(title, desc, wx_url, thumb_url, Wechat.NAME, mActivity);
            }
        });
        holder.getView(R.id.icon_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtilsNew.share(title, desc, pyq_url, thumb_url, WechatMoments.NAME, mActivity);
            }
        });

        // The literal is compared first, so a null ad type reaches the last branch. "1" loads the
        // fetch ad, "4" loads nothing, and any other value, null included, goes to loadHXAd.
        String adtype = SharedPreferencesUtils.getInstance().getAdType();
        if ("1".equals(adtype)) {
            loadFetchAd(adTopView);
        } else if ("4".equals(adtype)) {
            // 不加载广告
        } else {
            loadHXAd(adTopView);
        }
    }

    private void loadHXAd(FrameLayout adTopView) {
    }

    private void loadFetchAd(FrameLayout adView) {
        // Only the first entry of the shared video-detail ad list is read, and an empty list does
        // nothing. Width and height are stored as strings, so Integer.parseInt throws
        // NumberFormatException if either is not a whole number.
        if (AppConfig.TTAD.videoDetailList.size() > 0) {
            AdCodeBean adCodeBean = AppConfig.TTAD.videoDetailList.get(0);
            String adId = adCodeBean.getAdId();
            int adWidth = Integer.parseInt(adCodeBean.getAdWidth());
            int adHeight = Integer.parseInt(adCodeBean.getAdHeight());
        }
    }
}
