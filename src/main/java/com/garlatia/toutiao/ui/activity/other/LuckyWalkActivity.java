package com.garlatia.toutiao.ui.activity.other;

import android.widget.Button;

import butterknife.BindView;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.garlatia.toutiao.ui.view.luckwalk.LuckyContainerView;
import com.garlatia.toutiao.ui.view.luckwalk.Luckywalk;

/**
 * Declares the LuckyWalkActivity screen's views as package-private fields, which
 * LuckyWalkActivity_ViewBinding fills by id. No behaviour of its own is defined in this class.
 */
public class LuckyWalkActivity extends BaseTitleActivity {
    @BindView(R.id.lwView)
    Luckywalk mLwView;
    @BindView(R.id.btGift)
    Button mBtGift;
    @BindView(R.id.btStart)
    Button mBtStart;
    @BindView(R.id.btRule)
    Button mBtRule;
    @BindView(R.id.lvContainer)
    LuckyContainerView mLvContainer;

}
