/*
 * Shows the task center: today's sign-in state, four task lists, and buttons that open web pages,
 * ad-SDK task screens or dialogs. initView registers with EventBus, sets up the four RecyclerViews
 * and reads two stored flags. doRefresh is called from initData, onResume and setUserVisibleHint,
 * and reloads user info and the task lists only once isInitialed is set. A TaskEvent on the
 * EventBus carries a task whose id picks what opens next. For two ids a reward video is played,
 * and finishing it commits that task through TaskCommit. hasSignToday, set by getUserInfo, decides
 * whether clickSignIn sends a sign request.
 */
package com.garlatia.toutiao.ui.fragment.user;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fn.adsdk.common.listener.RewardVideoListener;
import com.fn.adsdk.multiple.Ads;
import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.login.ResIndexBean;
import com.garlatia.toutiao.bean.login.ResUserBean;
import com.garlatia.toutiao.bean.task.CustomTaskBean;
import com.garlatia.toutiao.bean.task.CustomTaskListBean;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.event.PlatTreeEvent;
import com.garlatia.toutiao.event.ReadArticleEvent;
import com.garlatia.toutiao.event.ReadVideoEvent;
import com.garlatia.toutiao.event.TaskEvent;
import com.garlatia.toutiao.net.bean.ResSign;
import com.garlatia.toutiao.net.common.TaskCommit;
import com.garlatia.toutiao.net.common.UserInfoRequest;
import com.garlatia.toutiao.net.repository.LoginRepository;
import com.garlatia.toutiao.net.repository.TaskRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.ui.activity.login.LoginActivity;
import com.garlatia.toutiao.ui.activity.other.InviteFriendActivityNew;
import com.garlatia.toutiao.ui.activity.other.WebActivity;
import com.garlatia.toutiao.ui.adapter.task.GridTaskAdapter;
import com.garlatia.toutiao.ui.adapter.task.IconTaskAdapter;
import com.garlatia.toutiao.ui.adapter.task.NormalTaskAdapter;
import com.garlatia.toutiao.ui.dialog.ReadMultiSuccessDialog;
import com.garlatia.toutiao.ui.dialog.ShareDialog;
import com.garlatia.toutiao.ui.dialog.ShareReadDialog;
import com.garlatia.toutiao.ui.fragment.base.BaseFragment;
import com.garlatia.toutiao.ui.fragment.index.IDoRefresh;
import com.garlatia.toutiao.ui.view.sign.SignWidget;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;
import com.garlatia.toutiao.utils.Utils;
import com.mdad.sdk.mduisdk.AdManager;
import com.mob.tools.utils.DeviceHelper;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TaskCenterFragment extends BaseFragment implements IDoRefresh {
    /**
     * Null until countDowm first runs, which is why onResume checks for null before cancelling.
     */
    private static CountDownTimer timer;
    TextView mTvSignIn;
    TextView mTvSignDays;
    SignWidget mSignWidget;
    RecyclerView mRvXL;
    RecyclerView mRvXS;
    RecyclerView mRvRC;
    RecyclerView mRvQT;
    LinearLayout ll_wx;
    LinearLayout ll_xyx;

    private IconTaskAdapter mXLTaskAdapter;
    private NormalTaskAdapter mXSTaskAdapter;
    private NormalTaskAdapter mRCTaskAdapter;
    private GridTaskAdapter mQTTaskAdapter;

    /**
     * Mirrors the last getUserInfo response and is false until one arrives.
     */
    private boolean hasSignToday;
    /**
     * Read once in initView, so a later change to the stored value is not seen until the view is
     * built again.
     */
    private String adCodeType;
    private boolean mHasShowDownloadActive = false;

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_task_center_new);
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        // Turning off nested scrolling stops these lists from running their own nested scroll.
        mRvXL.setNestedScrollingEnabled(false);
        mRvXS.setNestedScrollingEnabled(false);
        mRvRC.setNestedScrollingEnabled(false);
        mRvQT.setNestedScrollingEnabled(false);
        mRvXL.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvXS.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvRC.setLayoutManager(new LinearLayoutManager(getContext()));
        mXLTaskAdapter = new IconTaskAdapter();
        mXSTaskAdapter = new NormalTaskAdapter();
        mRCTaskAdapter = new NormalTaskAdapter();
        mRvXL.setAdapter(mXLTaskAdapter);
        mRvXS.setAdapter(mXSTaskAdapter);
        mRvRC.setAdapter(mRCTaskAdapter);
        // The QT list is laid out as a grid of four columns, while the other three lists are
        // single columns.
        mRvQT.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mQTTaskAdapter = new GridTaskAdapter();
        mRvQT.setAdapter(mQTTaskAdapter);
        adCodeType = SharedPreferencesUtils.getInstance().getAdType();
        // Only the exact string "1" shows both layouts. Any other value, including null (which
        // "1".equals tolerates), hides them.
        if ("1".equals( SharedPreferencesUtils.getInstance().getOpenOrClose())){
            ll_wx.setVisibility(View.VISIBLE);
            ll_xyx.setVisibility(View.VISIBLE);
        }else {
            ll_wx.setVisibility(View.GONE);
            ll_xyx.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        doRefresh();
    }

    @Override
    public void doRefresh() {
        // isInitialed comes from BaseFragment, so calls made before setup are no-ops. Several
        // lifecycle paths call this method, so a refresh can happen more than once in a row.
        if (isInitialed){
            getUserInfo();
            getUserTaskList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        doRefresh();
        // Cancels a pending countDowm timer, so returning here within its 30 s means commitGold never
        // runs for that countdown.
        if (timer!=null){
            timer.cancel();
        }

    }

    /**
     * Delegates so that both wheel buttons open the same page.
     */
    public void onClickZhuanPan() {
        onClickZhuanPan2();
    }

    /**
     * Only posts the event. Whatever subscribes to PlatTreeEvent does the work.
     */
    public void onPlantTree(View view) {
        EventBus.getDefault().post(new PlatTreeEvent());
    }

    /**
     * Task id 53 in onTaskEvent makes the same SDK call.
     */
    public void onClickGetCash() {
        AdManager.getInstance(getContext()).openWeChatTaskSetList(getActivity());
    }

    public void onClickShareRead() {
        new ShareReadDialog(getContext()).show();
    }

    public void onClickGuaGuaKa() {
        WebActivity.toActivity(getBaseActivity(), Constants.GUAGUAKAURL, "刮卡领现金");
    }

    public void onClickZhuanPan2() {
        WebActivity.toActivity(getBaseActivity(), Constants.ZHUANPANURL, "幸运大转盘");
    }

    private void getUserInfo() {
        UserInfoRequest.getUserInfoMore(getBaseActivity(), new HttpListener<ResUserBean>() {
            @Override
            protected void onSuccess(ResUserBean userBeanResponse) {
                ((MyApplication) DeviceHelper.getApplication()).updateUser(userBeanResponse.memberInfo);
                // Any value of jrqd other than 1 counts as not signed today, so the label offers
                // signing again.
                hasSignToday = userBeanResponse.jrqd == 1;
                if (hasSignToday) {
                    mTvSignIn.setText("签到成功");
                } else {
                    mTvSignIn.setText("签到");
                }

                int continuousSignInDays = userBeanResponse.seriesCount;
                // %d takes seriesCount directly, so seriesCount 5 gives the label with 5 in it,
                // and the widget is given the same count.
                mTvSignDays.setText(String.format("连续签到%d天", continuousSignInDays));
                mSignWidget.setContinuousNum(continuousSignInDays);

                // Stores the URL in ShareDialog's static field, so every reader of READSIXURL sees
                // the value from the latest refresh.
                ShareDialog.READSIXURL=userBeanResponse.wxydUrl;
            }
        });
    }

    public void clickSignIn() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // Guards against a second request using the last fetched state. If user info has
                // not loaded yet, the flag is false and a request is sent.
                if (hasSignToday) {
                    toast("今日已签到");
                    return;
                }
                // bindUntilEvent(DESTROY) disposes the request when the fragment is destroyed, so
                // onSuccess cannot reach views that are gone.
                HttpHelper.getInstance().get()
                        .create(LoginRepository.class)
                        .sign()
                        .compose(RxSchedulers.io_main())
                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(new HttpListener<ResSign>() {
                            @Override
                            protected void onSuccess(ResSign resSign) {
                                toast(resSign.msg);
                                // Fetching user info again is what flips hasSignToday, the label
                                // and the day count after a successful sign.
                                getUserInfo();
                            }

                            @Override
                            protected void onFail(String errorCode, String errorMsg) {
                                super.onFail(errorCode, errorMsg);
                                toast(errorCode);
                            }
                        });
            }

            @Override
            public void loginFailed() {

            }
        });

    }

    /**
     * Runs only after checkLogin reports success. A failed login does nothing.
     */
    private void fetchRewardAd(final String taskId) {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {

                if ("3".equals(adCodeType)){
                } else if ("4".equals(adCodeType)){
                    // The placement id passed is empty. getGold runs only from onVideoComplete, so
                    // a skipped, failed or closed video commits nothing.
                    Ads.loadRewardVideoAd(getBaseActivity(), "", new RewardVideoListener() {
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
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.i("infos", "onVideoComplete");
                            // taskId is the id of the clicked task (57 or 58), carried through to
                            // the commit.
                            getGold(taskId);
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
                        public void onLoadError(String s, int i) {
                            Log.i("infos", "onLoadError" + s + ":" + i);
                        }

                        @Override
                        public void onLoadSuccess() {
                            Log.i("infos", "onLoadSuccess");
                        }

                        @Override
                        public void onVideoCached() {
                        }
                    });
                }
            }

            @Override
            public void loginFailed() {

            }
        });

    }

    private void getUserTaskList() {
        HttpHelper.getInstance().get()
                .create(TaskRepository.class)
                .customTaskList()
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new HttpListener<CustomTaskListBean>() {
                    @Override
                    protected void onSuccess(CustomTaskListBean taskListBean) {
                        // Each list from the response replaces the data of its matching adapter.
                        // Note that xs goes to mXSTaskAdapter and rc to mRCTaskAdapter, even
                        // though they are fetched in a different order.
                        List<CustomTaskBean> xl = taskListBean.getXlrw();
                        List<CustomTaskBean> rc = taskListBean.getRcrw();
                        List<CustomTaskBean> xs = taskListBean.getXsrw();
                        List<CustomTaskBean> qt = taskListBean.getQtrw();
                        mXLTaskAdapter.setData(xl);
                        mXSTaskAdapter.setData(xs);
                        mRCTaskAdapter.setData(rc);
                        mQTTaskAdapter.setData(qt);
                    }
                });
    }

    private void getOtherUrl() {
        HashMap<String, Object> map = new HashMap<>();
        // The server is asked for the value stored under this one key.
        map.put("keyx", "JP_AD_WXYD_URL");
        HttpHelper.getInstance().get().create(LoginRepository.class)
                .getOtherURL(map)
                .compose(RxSchedulers.<ResIndexBean>io_main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new HttpListener<ResIndexBean>() {
                    @Override
                    protected void onSuccess(ResIndexBean resIndexBean) {
                        // The response is only logged here and is not stored.
                        Log.i("infos", "JP_AD_WXYD_URL=" + resIndexBean);
                    }

                    @Override
                    protected void onFail(String errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);
                        Log.i("infos", "JP_AD_WXYD_URLError=" + errorMsg);
                    }
                });
    }
    @Subscribe
    public void onTaskEvent(TaskEvent event){
        String id = event.getTask().getId();
        if (TextUtils.equals(id,"52")){
            onClickZhuanPan2();
        }else if (TextUtils.equals(id,"53")){
            AdManager.getInstance(getContext()).openWeChatTaskSetList(getActivity());
        }else if (TextUtils.equals(id,"54")||TextUtils.equals(id,"59")){
            AdManager.getInstance(getContext()).openNewsTaskList(getActivity());
        }else if (TextUtils.equals(id,"55")){
            AdManager.getInstance(getContext()).openNovelTask(getActivity());
        }else if (TextUtils.equals(id,"56")){
            AdManager.getInstance(getContext()).openCommonTaskList(getActivity());
        }else if (TextUtils.equals(id,"64")||TextUtils.equals(id,"13")||TextUtils.equals(id,"14")||TextUtils.equals(id,"64")||TextUtils.equals(id,"62")||TextUtils.equals(id,"61")||TextUtils.equals(id,"51")||TextUtils.equals(id,"63")){
            EventBus.getDefault().post(new ReadArticleEvent());
        }else if (TextUtils.equals(id,"65")){
            EventBus.getDefault().post(new ReadVideoEvent());
        }else if (TextUtils.equals(id,"50")){
            startActivity(new Intent(getContext(), LoginActivity.class));
        }else if (TextUtils.equals(id,"57")||TextUtils.equals(id,"58")){
            // The id is passed on so the reward commit names the task that was clicked.
            fetchRewardAd(id);
        }else if (TextUtils.equals(id,"68")){
            startActivity(new Intent(getContext(), InviteFriendActivityNew.class));
        }else if (TextUtils.equals(id,"67")||TextUtils.equals(id,"66")){
            // Opens the push settings for this app's own package.
            Utils.openPush(getActivity(),getActivity().getPackageName());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the fragment stops receiving TaskEvent once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes when the fragment becomes visible, but only after setup is done, matching the
        // guard in doRefresh.
        if (isVisibleToUser && isInitialed) {
            doRefresh();
        }
    }

    private void getGold(String taskId) {
        Log.i("infos", "====================================");
        // The dialog appears only when TaskCommit reports the committed task, and shows its pay
        // integral as an int.
        TaskCommit.getInstance().commit(getBaseActivity(), taskId, new TaskCommit.OnTaskCommitListener() {
            @Override
            public void onTaskCommit(CustomTaskBean task) {
                ReadMultiSuccessDialog.showDialog(getContext(), (int) task.getPayIntegral());
            }
        });
    }

    /**
     * Starts a 30 s countdown (30 * 1000 = 30000 ms, one tick per 1000 ms) whose ticks only log.
     * Only onFinish submits type and gold through commitGold. The timer sits in a static field, so
     * onResume of any instance of this fragment cancels it.
     */
    public void countDowm(final String type, final String gold) {
                // Assigning here drops any earlier timer without cancelling it, so onResume can
                // only cancel the most recent countdown.
                timer = new CountDownTimer(30 * 1000 , 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.i("infos", "millisUntilFinis====" + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                Log.i("infos", "onFinish====");
                TaskCommit.getInstance().commitGold(getBaseActivity(), type, gold, new TaskCommit.OnTaskCommitListener() {
                    @Override
                    public void onTaskCommit(CustomTaskBean task) {

                    }
                });
            }
        };
        timer.start();
    }
}
