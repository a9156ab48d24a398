/*
 * Shows guide pages from three drawables in a ViewPager with a circle indicator; the go button
 * appears only on the last page. Tapping it records the current version code as the guide version,
 * opens MainActivity and finishes this page, so back does not return here. mVpViewPager,
 * mCircleIndicator and mTvGo must be set before initView runs, since it uses them directly.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.ui.activity.main.MainActivity;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;
import com.garlatia.toutiao.utils.SystemUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

/**
 * 引导页：翻到最后一页显示按钮，点击后记下当前版本号(同一版本不再显示引导)并进入主页。
 */
public class GuideActivity extends BaseActivity {
    /**
     * Page order and count both come from this array; the adapter, the button check and the
     * indicator's circle count all read its length.
     */
    private static final int[] GUIDES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    ViewPager mVpViewPager;
    MagicIndicator mCircleIndicator;
    TextView mTvGo;

    @Override
    public int getContentLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        mVpViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return GUIDES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(GuideActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(GUIDES[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The view is removed here so that pages the pager drops no longer stay in its
                // container.
                container.removeView((View) object);
            }
        });
        mVpViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three guides only index 2 shows the button, and swiping back hides it
                // again.
                mTvGo.setVisibility(position == GUIDES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        CircleNavigator navigator = new CircleNavigator(this);
        navigator.setCircleCount(GUIDES.length);
        mCircleIndicator.setNavigator(navigator);
        // Links the indicator to the pager so the highlighted circle follows page changes.
        ViewPagerHelper.bind(mCircleIndicator, mVpViewPager);
    }

    public void onClickTvGo() {
        SharedPreferencesUtils.getInstance().setGuideVersion(this, SystemUtils.getVersionCode(this));
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
