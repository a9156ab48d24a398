/*
 * Declares a BaseTitleActivity subclass that adds only a private TAG constant and no behaviour of
 * its own.
 */
package com.garlatia.toutiao.ui.activity.user;

import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;

public class WithdrawalsActivity extends BaseTitleActivity {
    private static final String TAG = "WithdrawalsActivity";
}
