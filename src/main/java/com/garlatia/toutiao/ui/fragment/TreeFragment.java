/*
 * Tree screen that shows the gold balance and today's income, and grants gold in two steps.
 * onClickGain checks login and commits a gain reward, then shows a dialog offering a video bonus.
 * The dialog's choice arrives as a PlatTreeGainEvent, which plays a reward video; only when the
 * video completes is a second commit sent. Each successful commit re-runs doRefresh to reload the
 * totals. The EventBus registration made in initView is removed in onDestroy.
 */
package com.garlatia.toutiao.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.fn.adsdk.common.listener.RewardVideoListener;
import com.fn.adsdk.multiple.Ads;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.login.ResUserBean;
import com.garlatia.toutiao.bean.task.CustomTaskBean;
import com.garlatia.toutiao.event.PlatTreeGainEvent;
import com.garlatia.toutiao.net.common.TaskCommit;
import com.garlatia.toutiao.net.common.UserInfoRequest;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.ui.dialog.GainSuccessDialog;
import com.garlatia.toutiao.ui.fragment.base.BaseFragment;
import com.garlatia.toutiao.ui.fragment.index.IDoRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 种树：显示金币余额与今日收益；收取摇钱树的金币，领取后可看视频再领一次
 */
public class TreeFragment extends BaseFragment implements IDoRefresh {
    // APP赠送金币的类型与数量：收取一次、看视频再领一次
    private static final String TYPE_GAIN = "1";
    /**
     * Type and amount are sent as strings; "1" with "50" is the plain gain, and "2" with "100" is
     * the video bonus.
     */
    private static final String GAIN_GOLD = "50";
    private static final String TYPE_VIDEO = "2";
    private static final String VIDEO_GOLD = "100";

    TextView mTvBalance;
    TextView mTvToday;

    public static TreeFragment newInstance() {
        return new TreeFragment();
    }

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_tree);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registration is needed for onPlatTreeGainEvent; it is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        doRefresh();
    }

    @Override
    public void doRefresh() {
        // Calls made before the base fragment finishes initialising are ignored, so early refresh
        // requests do nothing.
        if (!isInitialed) {
            return;
        }
        UserInfoRequest.getUserInfoMore(getBaseActivity(), new HttpListener<ResUserBean>() {
            @Override
            protected void onSuccess(ResUserBean userBean) {
                // Both values are shown as the server returns them, inserted with %s.
                mTvBalance.setText(String.format("金币余额 %s", userBean.curBalance));
                mTvToday.setText(String.format("今日收益 %s", userBean.totalTotayMoney));
            }
        });
    }

    public void onClickGain() {
        // The gold commit runs only after login succeeds; a failed login does nothing.
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                TaskCommit.getInstance().commitGold(getBaseActivity(), TYPE_GAIN, GAIN_GOLD, new TaskCommit.OnTaskCommitListener() {
                    @Override
                    public void onTaskCommit(CustomTaskBean task) {
                        // Shows the amount actually granted by the server, taken from payIntegral
                        // and truncated to int, beside VIDEO_GOLD as the bonus on offer.
                        GainSuccessDialog.showDialog(getContext(), String.valueOf((int) task.getPayIntegral()), VIDEO_GOLD);
                        doRefresh();
                    }
                });
            }

            @Override
            public void loginFailed() {
            }
        });
    }

    /**
     * 领取弹窗里点了看视频再领：看完激励视频后再提交一次
     */
    @Subscribe
    public void onPlatTreeGainEvent(PlatTreeGainEvent event) {
        // The bonus is committed only from onVideoComplete; skipping, closing or a load or play
        // error grants nothing.
        Ads.loadRewardVideoAd(getBaseActivity(), "", new RewardVideoListener() {
            @Override
            public void onVideoComplete() {
                TaskCommit.getInstance().commitGold(getBaseActivity(), TYPE_VIDEO, VIDEO_GOLD, new TaskCommit.OnTaskCommitListener() {
                    @Override
                    public void onTaskCommit(CustomTaskBean task) {
                        // Reports the server-granted amount, truncated to int. For example, 100.0
                        // shows as "获得100金币".
                        toast(String.format("获得%d金币", (int) task.getPayIntegral()));
                        doRefresh();
                    }
                });
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdBarClick() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onLoadError(String s, int i) {
            }

            @Override
            public void onLoadSuccess() {
            }

            @Override
            public void onVideoCached() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus holds no reference to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
