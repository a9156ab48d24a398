/*
 * Share dialog preset with a fixed title and description, linking to the read page address.
 */
package com.garlatia.toutiao.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 分享阅读：把微信阅读页(ShareDialog.READSIXURL)分享给好友
 */
public class ShareReadDialog extends ShareDialog {

    public ShareReadDialog(@NonNull Context context) {
        // READSIXURL is read when the dialog is constructed, so a later change does not affect an
        // open dialog.
        super(context, "每日好文", "点开阅读精彩内容", READSIXURL);
    }
}
