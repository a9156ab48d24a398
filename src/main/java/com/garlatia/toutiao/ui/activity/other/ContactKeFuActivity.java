/*
 * Opens the customer-contact screen with the title "联系客服" and an empty back label, and shows a
 * ContackFragment in the fl_container area.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.os.Bundle;
import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.garlatia.toutiao.ui.fragment.ContackFragment;

public class ContactKeFuActivity extends BaseTitleActivity {


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //去掉沉浸模式
        setStatusBarImmersive(null);
        setBackText("");
        setTitle("联系客服");
        // commitAllowingStateLoss still commits after the activity state is saved, at the cost of
        // that change possibly not being restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, new ContackFragment())
                .commitAllowingStateLoss();
    }
}
