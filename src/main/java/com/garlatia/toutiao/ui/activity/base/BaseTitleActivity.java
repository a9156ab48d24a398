/*
 * Base page that puts a title bar with back, title and right-hand text above a body area. It
 * supplies activity_base_title as the whole content layout, and subclasses name their own body
 * through getBodyLayoutId. setContentView places that body inside the frame, initView makes the
 * title bar immersive, and both back views call onClickBack, which finishes the page.
 */
package com.garlatia.toutiao.ui.activity.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlatia.toutiao.R;

/**
 * 带标题栏(返回、标题、右侧文字)的页面；内容来自 getBodyLayoutId()，为 0 时内容区 fl_container 留空。
 */
public class BaseTitleActivity extends BaseActivity {
    /**
     * The title bar fields are package-private or protected so the binding class in this package
     * can assign them; mRlTitle is the view handed to setStatusBarImmersive.
     */
    View mRlTitle;
    TextView mTvBack;
    TextView mTvTitle;
    protected TextView mTvRight;

    @Override
    public int getContentLayout() {
        return R.layout.activity_base_title;
    }

    /**
     * Subclasses override this with a layout resource. MoneyDetailActivity keeps the default so
     * that it can fill fl_container with a fragment instead.
     */
    public int getBodyLayoutId() {
        return 0;
    }

    /**
     * 在绑定控件之前把内容布局放进 fl_container，子类的 _ViewBinding 才能找到其中的控件。
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        if (getBodyLayoutId() != 0) {
            getLayoutInflater().inflate(getBodyLayoutId(), (ViewGroup) view.findViewById(R.id.fl_container));
        }
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        setStatusBarImmersive(mRlTitle);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mTvTitle.setText(title);
    }

    public void setBackText(String text) {
        mTvBack.setText(text);
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
    }

    /**
     * Both the back arrow click and the back text click reach this method, so a subclass that
     * overrides it changes what both do.
     */
    public void onClickBack() {
        finish();
    }
}
