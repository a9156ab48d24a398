/*
 * Base for article and video detail screens, handling login-gated comment and collect actions,
 * sharing, and a timed reading reward. The reading timer is the shared ReadTask singleton.
 * onResume and onPause resume or pause it and attach or detach this screen as its listener, onTick
 * drives the donut progress, and onFinish submits the content task. A subclass sets
 * mResNewsDetailBean and calls getTaskStart; until the bean is set, sharing and the reading-task
 * steps return early. EventBus delivers the reward-multiplier ad request and the continue-reading
 * signal.
 */
package com.garlatia.toutiao.ui.activity.news;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fn.adsdk.common.listener.RewardVideoListener;
import com.fn.adsdk.multiple.Ads;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.news.ResNewsDetailBean;
import com.garlatia.toutiao.bean.task.ContentTaskRespBean;
import com.garlatia.toutiao.event.NewsGoOnReadEvent;
import com.garlatia.toutiao.event.NewsMultipleEvent;
import com.garlatia.toutiao.net.common.TaskCommit;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.ui.dialog.ChestSuccessDialog;
import com.garlatia.toutiao.ui.dialog.CommentDialog;
import com.garlatia.toutiao.ui.dialog.NewsShareDialog;
import com.garlatia.toutiao.ui.dialog.ReadMultiSuccessDialog;
import com.garlatia.toutiao.ui.dialog.ReadSuccessDialog;
import com.garlatia.toutiao.ui.view.MyDonutProgress;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 文章/视频
 */

public abstract class BaseNewsActivity extends BaseActivity implements ReadTask.TimeListener {


    /**
     * Detail of the content on screen, filled in by the subclass; its content id is what task
     * submissions report.
     */
    protected ResNewsDetailBean mResNewsDetailBean;
    /**
     * Chooses the reward icon and the submission outcome. It is cleared after one gold-egg reward,
     * so later rounds take the chest path.
     */
    protected boolean isGoldEggTask;

    @BindView(R.id.cb_collection)
    public CheckBox mCbCollection;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_comment_count)
    public TextView mTvCommentCount;  //评论数
    @BindView(R.id.fl_pro)
    public FrameLayout mFlCountDownPro; //进度框
    @BindView(R.id.donut_progress)
    public MyDonutProgress mProgressBar;
    @BindView(R.id.iv_reward_logo)
    ImageView mIconReward;
    private ChestSuccessDialog mChestSuccessDialog;
    @BindView(R.id.text_reward_error)
    TextView mTvRewardError;

    private String TAG = "BaseNewsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The error text stays invisible until a failed submission shows it and fades it out.
        mTvRewardError.setAlpha(0);
    }

    @OnClick(R.id.et_conmment)
    public void onClickInputComment() {
        // Commenting requires login, and the text confirmed in the dialog is passed to the
        // subclass through requestSendComment.
        checkLogin(new CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                CommentDialog commentDialog = new CommentDialog();
                commentDialog.show(BaseNewsActivity.this, new CommentDialog.OnDialogClickListener() {
                    @Override
                    public void onClickSure(String content) {
                        requestSendComment(content);
                    }
                });
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    @OnClick(R.id.rl_comment)
    public void onClickComment() {
        scrollToComment();
    }

    @OnClick(R.id.fl_collection)
    public void onClickCollection() {
        checkLogin(new CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                //收藏请求
                mCbCollection.toggle();
                if (mCbCollection.isChecked()) {
                    toast("收藏成功");
                } else {
                    toast("取消收藏");
                }
                requestCollection();
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    @OnClick(R.id.iv_share)
    public void onClickShare() {
        // Without loaded detail there is no title, summary, link or thumbnail to share.
        if (mResNewsDetailBean == null) {
            return;
        }
        String title = mResNewsDetailBean.content.contentTitle;
        String content = mResNewsDetailBean.content.contentSbTitle;
        String pyUrl = mResNewsDetailBean.pyUrl;
        String thumb = mResNewsDetailBean.content.getThumb();
        new NewsShareDialog(this, title, content, pyUrl, thumb).show();
    }

    /**
     * 收藏 评论  等操作请求
     */
    protected abstract void requestCollection();

    protected abstract void scrollToComment();

    protected abstract void requestSendComment(String content);

    //=========================阅读任务===========================================//

    @Override
    protected void onResume() {
        super.onResume();
        //阅读计时任务恢复
        if (mResNewsDetailBean != null) {
            // The timer resumes only once detail has loaded, matching getTaskStart's precondition.
            ReadTask.getInstance().resume();
            ReadTask.getInstance().addListener(BaseNewsActivity.this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //移除阅读任务监听
        ReadTask.getInstance().removeListener(BaseNewsActivity.this);
        //阅读计时任务暂停
        ReadTask.getInstance().pause();
    }

    @Override
    public void onTick(int percent) {
        if (mProgressBar != null) {
            mProgressBar.setPercent(percent);
        }
    }

    @Override
    public void onFinish() {
        onSubmitTask();
    }

    /**
     * 获取阅读任务  开始计时
     */
    public void getTaskStart() {
        if (mResNewsDetailBean == null) {
            return;
        }
        //倒计时恢复
        if (ReadTask.getInstance().isCounting()) {
            mFlCountDownPro.setVisibility(View.VISIBLE);
        } else {
            startReadTask();
        }
    }

    /**
     * 开始阅读任务
     */
    private void startReadTask() {
        //阅读计时任务开始
        ReadTask.getInstance().start();
        ReadTask.getInstance().addListener(this);
        //显示进度条
        mFlCountDownPro.setVisibility(View.VISIBLE);
        // The gold-egg icon marks the gold-egg task, and the pocket icon marks the ordinary
        // reading reward.
        if (isGoldEggTask) {
            mIconReward.setImageResource(R.drawable.icon_gold_egg);
        } else {
            mIconReward.setImageResource(R.drawable.pocket2);
        }
    }

    /**
     * 提交阅读任务
     */
    private void onSubmitTask() {
        if (mResNewsDetailBean == null) {
            return;
        }
        // Reading tasks are submitted as type "51" with this content's id; the multiplier ad below
        // commits the same pair.
        String taskType = "51";
        String contentId = mResNewsDetailBean.content.contentId;
        TaskCommit.getInstance().saveContentTask(this, taskType, contentId, new TaskCommit.OnContentTaskCommitListener() {
            @Override
            public void onContentTaskCommit(ContentTaskRespBean responseBean) {
                int money = responseBean.getMoney();
                // A gold-egg reward ends that mode and shows the final reward dialog. An ordinary
                // reward shows the chest dialog and calls getTaskStart for the next round.
                if (isGoldEggTask) {
                    isGoldEggTask = false;
                    showReward(money);
                } else {
                    showChestDialog(money);
                    getTaskStart();
                }
            }

            @Override
            public void onContentTaskCommitFail(String msg) {
                //提交任务失败
                mTvRewardError.setAlpha(1.0f);
                mTvRewardError.setText(msg);
                mTvRewardError.animate().alpha(1f).alpha(0f).setDuration(3 * 1000).start();
            }
        });
    }

    private void showChestDialog(int reward) {
        // One dialog is reused. Its reward is updated even while it is showing, but show is not
        // called a second time.
        if (mChestSuccessDialog == null) {
            mChestSuccessDialog = new ChestSuccessDialog(this);
        }
        mChestSuccessDialog.setReward(reward);
        if (mChestSuccessDialog.isShowing()) {
            return;
        }
        mChestSuccessDialog.show();
    }

    public void showReward(float money) {
        // Hides the countdown frame; the cast to int drops any fraction, so 2.9 shows as 2.
        mFlCountDownPro.setVisibility(View.GONE);
        ReadSuccessDialog.showDialog(this, (int) money, 2);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 点击看广告
     */
    @Subscribe
    public void onMessageEvent(final NewsMultipleEvent multipleEvent) {
        // Closing the ad shows the multiplied-reward dialog with the event's reward number; the
        // multiplier itself is committed only in onVideoComplete.
        Ads.loadRewardVideoAd(this, "", new RewardVideoListener() {
            @Override
            public void onAdShow() {
                Log.i("infos", "onAdShow");
            }

            @Override
            public void onAdBarClick() {
                Log.i("infos", "onAdBarClick");
            }

            @Override
            public void onAdClose() {
                Log.i("infos", "onAdClose");
                ReadMultiSuccessDialog.showDialog(BaseNewsActivity.this, multipleEvent.getReward_num());
            }

            @Override
            public void onVideoComplete() {
                Log.i("infos", "onVideoComplete");
                if (mResNewsDetailBean == null) {
                    return;
                }
                String taskType = "51";
                String contentId = mResNewsDetailBean.content.contentId;
                TaskCommit.getInstance().multiple(BaseNewsActivity.this, taskType, contentId);
            }

            @Override
            public void onVideoError() {
                Log.i("infos", "onVideoError");
            }

            @Override
            public void onSkippedVideo() {
                Log.i("infos", "onSkippedVideo");
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onLoadError(String s, int i) {
                Log.i("infos", "onLoadError" + s + ":" + i);
            }

            @Override
            public void onLoadSuccess() {
                Log.i("infos", "onLoadSuccess");
            }
        });
    }

    /**
     * 关闭达到阅读进度弹框  继续阅读
     */
    @Subscribe
    public void onGoOnRead(NewsGoOnReadEvent event) {
        // Restarts the timer directly, bypassing getTaskStart's null and isCounting checks.
        startReadTask();
    }
}
