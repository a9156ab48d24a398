/*
 * Bottom sheet that shares one news item, holding the title, description, link and thumbnail given
 * at construction. WeChat chats and Moments go through ShareUtilsNew with the Activity. QQ, QZone
 * and Weibo go through ShareUtils with the dialog's context. The system option opens an Android
 * chooser with plain text. Every share path, and cancelAction, dismisses the sheet afterwards.
 */
package com.garlatia.toutiao.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import butterknife.ButterKnife;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.utils.ShareUtils;
import com.garlatia.toutiao.utils.ShareUtilsNew;

public class NewsShareDialog extends BottomSheetDialog {

    private String title;
    private String desc;
    private String url;
    private String thumb;
    /**
     * Kept separately because shareNew hands this Activity to ShareUtilsNew, while share passes
     * getContext() instead.
     */
    private Activity activity;

    public NewsShareDialog(@NonNull Activity context, String title, String desc, String url, String thumb) {
        super(context);
        this.activity = context;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.thumb = thumb;
        View root = getLayoutInflater().inflate(R.layout.dialog_news_share, null);
        setContentView(root);
        // Binds with the inflated root as the view source, so bound views are looked up under this
        // layout.
        ButterKnife.bind(NewsShareDialog.this, root);
    }

    public void shareToWx() {
        shareNew(Wechat.NAME);
    }

    public void shareToWxPyq() {
        shareNew(WechatMoments.NAME);
    }

    public void shareToQQ() {
        share(QQ.NAME);
    }

    public void shareToQZone() {
        share(QZone.NAME);
    }

    public void shareToWeibo() {
        share(SinaWeibo.NAME);
    }

    public void shareToSystem() {
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        // Title and url are joined with no separator; for example, title "Daily" and url "u" give
        // "Dailyu".
        textIntent.putExtra(Intent.EXTRA_TEXT, title + url);
        // The chooser offers every app that accepts text/plain, and the sheet is dismissed right
        // after it launches.
        getContext().startActivity(Intent.createChooser(textIntent, "分享"));
        dismiss();
    }

    private void share(String platform) {
        ShareUtils.share(title, desc, url, thumb, platform, getContext());
        // Dismisses right after handing off, whatever the share's outcome.
        dismiss();
    }

    private void shareNew(String platform) {
        ShareUtilsNew.share(title, desc, url, thumb, platform, activity);
        dismiss();
    }

    public void cancelAction() {
        dismiss();
    }
}
