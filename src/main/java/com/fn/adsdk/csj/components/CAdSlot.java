/*
 * Wraps the ad SDK's AdSlot and assembles it through a Builder that forwards most settings
 * straight to AdSlot.Builder while recording the ad type and orientation. build() maps those two
 * values to a configuration key, looks up the code id for that key under AdPlatform.CSJ through
 * ConfigUtil, and only then finishes the AdSlot that every loader in this package reads through
 * getAdSlot().
 */
package com.fn.adsdk.csj.components;

import fnsdk.config.base.common.util.ConfigUtil;
import fnsdk.config.base.common.model.AdPlatform;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.fn.adsdk.common.exception.FNAdException;
import com.fn.adsdk.csj.enums.CAdType;
import com.fn.adsdk.csj.enums.COrientation;

public class CAdSlot {

    /**
     * Filled by Builder.build() right after the private constructor runs; the field is public, so
     * a later write changes what loaders receive.
     */
    public AdSlot adSlot;

    private CAdSlot(){}

    public AdSlot getAdSlot() {
        return adSlot;
    }

    public static class Builder{

        /**
         * Reassigned from every setter's return value, so the chain works whether the SDK builder
         * returns itself or a new instance.
         */
        public AdSlot.Builder builder;
        /**
         * Required: build() throws a RuntimeException while this is still null.
         */
        public CAdType adType;
        /**
         * Read by build() only for REWARD_VIDEO and FULL_VIDEO, where it chooses between the
         * vertical and the horizontal key.
         */
        public COrientation orientation;

        public Builder(){
            builder = new AdSlot.Builder();
        }

        /**
         * 设置广告类型
         */
        public Builder setAdType(CAdType adType){
            this.adType = adType;
            return this;
        }

        /**
         * 设置用户ID
         */
        public Builder setUserID(String userID) {
            builder = builder.setUserID(userID);
            return this;
        }

        /**
         * 设置是否支持深度连接
         */
        public Builder setSupportDeepLink(boolean support){
            builder = builder.setSupportDeepLink(support);
            return this;
        }

        /**
         * 加载广告个数
         */
        public Builder setAdCount(int adCount){
            builder = builder.setAdCount(adCount);
            return this;
        }

        /**
         * 广告方向，激励视频和全屏视频按此选择广告位
         */
        public Builder setOrientation(COrientation orientation){
            this.orientation = orientation;
            // Passing null throws a NullPointerException here from getValue(), after the field has
            // already been set.
            builder = builder.setOrientation(orientation.getValue());
            return this;
        }

        /**
         * 激励视频广告：奖励名称
         */
        public Builder setRewardName(String rewardName){
            builder = builder.setRewardName(rewardName);
            return this;
        }

        /**
         * 激励视频广告：奖励数量
         */
        public Builder setRewardAmount(int rewardAmount){
            builder = builder.setRewardAmount(rewardAmount);
            return this;
        }

        /**
         * 媒体扩展字段
         */
        public Builder setMediaExtra(String mediaExtra){
            builder = builder.setMediaExtra(mediaExtra);
            return this;
        }

        /**
         * 期望模板广告view的尺寸
         */
        public Builder setExpressViewAcceptedSize(float expressViewWidth, float expressViewHeight){
            builder = builder.setExpressViewAcceptedSize(expressViewWidth, expressViewHeight);
            return this;
        }

        /**
         * 期望选择的图片尺寸
         */
        public Builder setImageAcceptedSize(int imageAcceptedWidth, int imageAcceptedHeight){
            builder = builder.setImageAcceptedSize(imageAcceptedWidth, imageAcceptedHeight);
            return this;
        }

        /**
         * 设置模板渲染时视频播放控件是否默认自动播放
         */
        public Builder setIsAutoPlay(boolean isAutoPlay){
            builder = builder.setIsAutoPlay(isAutoPlay);
            return this;
        }

        /**
         * 设置信息流广告类型
         */
        public Builder setNativeAdType(int nativeAdType){
            builder = builder.setNativeAdType(nativeAdType);
            return this;
        }

        public CAdSlot build(){
            // Checked first so nothing is looked up without a type; setter order does not matter
            // because all mapping happens in this method.
            if(adType == null){
                throw new RuntimeException("请先设置广告类型");
            }
            String key = null;
            CAdSlot adSlot = new CAdSlot();
            switch (adType){
                case REWARD_VIDEO:
                    // Switching on a null enum throws NullPointerException, so REWARD_VIDEO and
                    // FULL_VIDEO need setOrientation before build(); for example HORIZONTAL here
                    // selects the key rewardVideoHorizontalId.
                    switch (orientation){
                        case VERTICAL:
                            key = "rewardVideoVerticalId";
                            break;
                        case HORIZONTAL:
                            key = "rewardVideoHorizontalId";
                            break;
                    }
                    break;
                case FULL_VIDEO:
                    switch (orientation){
                        case VERTICAL:
                            key = "fullVideoVerticalId";
                            break;
                        case HORIZONTAL:
                            key = "fullVideoHorizontalId";
                            break;
                    }
                    break;
                case SPLASH:
                    key = "splashId";
                    break;
                case BANNER:
                    key = "bannerId";
                    break;
                case BANNER_NATIVE:
                    key = "bannerNativeId";
                    // Overrides any value given through setNativeAdType, because this runs after
                    // all the setters.
                    builder = builder.setNativeAdType(1);
                    break;
                case NATIVE_IMG_EXPRESS:
                    key = "nativeImgExpressId";
                    break;
                case NATIVE_VIDEO_EXPRESS:
                    key = "nativeVideoExpressId";
                    break;
                case DRAW_VIDEO:
                    key = "drawVideo";
                    break;
                case INTERACTION:
                    key = "interaction_1_1";
                    break;
            }
            // Worked case: adType BANNER gives key bannerId, and the code id stored under that key
            // for AdPlatform.CSJ becomes the slot's code id.
            String codeId = ConfigUtil.getValue(AdPlatform.CSJ, key);
            // A null or empty code id means the ad is not enabled in configuration, so
            // FNAdException is thrown instead of building a slot.
            if(codeId == null || "".equals(codeId)){
                throw new FNAdException("当前广告未开通");
            }
            builder = builder.setCodeId(codeId);
            adSlot.adSlot = builder.build();
            return adSlot;
        }
    }

}
