/*
 * Loads a full-screen video and plays it as soon as it loads. Load, error and cache callbacks are
 * forwarded to the caller's listener. The same listener is installed as the video's interaction
 * listener before the video is shown. A null ritScenes picks the show overload without a scene;
 * otherwise the scene and its description are passed along.
 */
package com.fn.adsdk.csj.components.template;

import android.app.Activity;

import com.fn.adsdk.csj.base.CFullVideo;
import com.fn.adsdk.csj.components.CAdSlot;
import com.fn.adsdk.csj.components.FullVideoAd;
import com.fn.adsdk.csj.enums.CRitScenes;
import com.fn.adsdk.csj.listener.CFullVideoListener;

/**
 * 模板全屏视频：加载成功后设置交互回调并在activity上播放（有场景时带场景）
 */
public class TFullVideoAd {

    public final Activity activity;
    public final FullVideoAd fullVideoAd;

    public TFullVideoAd(Activity activity) {
        this.activity = activity;
        fullVideoAd = new FullVideoAd(activity);
    }

    public void loadAd(CAdSlot adSlot, CRitScenes ritScenes, String ritSceneDesc, CFullVideoListener.CTFullVideoListener listener) {
        fullVideoAd.loadAd(adSlot, new CFullVideoListener() {
            @Override
            public void loadSuccess(CFullVideo fullVideo) {
                if (listener != null) {
                    listener.loadSuccess(fullVideo);
                }
                // Attached before showing, so playback events from the start reach the listener.
                fullVideo.addInteractionListener(listener);
                if (ritScenes == null) {
                    fullVideo.showFullScreenVideoAd(activity);
                } else {
                    fullVideo.showFullScreenVideoAd(activity, ritScenes, ritSceneDesc);
                }
            }

            @Override
            public void loadError(int code, String message) {
                if (listener != null) {
                    listener.loadError(code, message);
                }
            }

            // Only relayed to the listener; it does not trigger showing.
            @Override
            public void onCached() {
                if (listener != null) {
                    listener.onCached();
                }
            }
        });
    }
}
