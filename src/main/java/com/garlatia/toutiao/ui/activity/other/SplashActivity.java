/*
 * Runs the launch screen. It requests phone-state, storage and fine-location permissions together.
 * Only when all of them are granted does it start two background requests and choose a route. A
 * stored agreement flag decides between showing a consent dialog and moving on. Moving on leads to
 * the guide screen when the stored guide version differs from the current version code, and
 * otherwise to a splash ad drawn in mSplashContainer; an ad error, timeout or dismissal then opens
 * MainActivity. The two requests fill shared preferences and the static AppConfig.TTAD lists, and
 * navigation never waits for them.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fn.adsdk.common.listener.SplashListener;
import com.fn.adsdk.multiple.Ads;
import com.garlatia.toutiao.AppConfig;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.login.ResIndexBean;
import com.garlatia.toutiao.net.bean.AdCodeBean;
import com.garlatia.toutiao.net.bean.AdCodeParentBean;
import com.garlatia.toutiao.net.repository.LoginRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.ui.activity.main.MainActivity;
import com.garlatia.toutiao.ui.view.MyCheckTextView;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;
import com.garlatia.toutiao.utils.SystemUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;

public class SplashActivity extends BaseActivity {
    private static String TAG = "SplashActivity";
    /**
     * Filled in by SplashActivity_ViewBinding. The splash ad is drawn into this container, so it
     * must be bound before fetchAd runs.
     */
    RelativeLayout mSplashContainer;
    LinearLayout rl_app_icon;

    /**
     * When this is true, the next onResume goes straight to MainActivity before the rest of the
     * resume runs.
     */
    private boolean mForceGoMain;

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //全屏

        RxPermissions permissions = new RxPermissions(this);
        String[] groupPermission = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };

        // RxPermissions emits one result for the whole group: true only if every listed permission
        // was granted, and false if any one was refused.
        permissions.request(groupPermission)
                .subscribe(
                        isGranted -> {
                            if (isGranted) {
                                // Both requests start here and finish on their own. Nothing below
                                // waits for them, so the route is chosen whether or not they
                                // succeed.
                                getADList();
                                getOtherUrl();

                                // Once this flag is stored as true, later launches skip the
                                // dialog. Until then, every launch shows it.
                                if (SharedPreferencesUtils.getInstance().getBoolean("isAgreeXY")) {
                                    // isFirst is checked before the ad, so a launch where the
                                    // version code changed goes to the guide and shows no splash
                                    // ad.
                                    if (isFirst()) {
                                        startActivity(new Intent(this, GuideActivity.class));
                                        finish();
                                    } else {
                                        fetchAd();
                                    }
                                } else {
                                    showXYDialog();
                                }
                            } else {
                                // On refusal, the app opens its own page in system settings and
                                // closes the splash, so the user has to relaunch after granting
                                // the permissions.
                                toast("应用缺少必要的权限！请点击'权限'，打开所需要的权限。");
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                                finish();
                            }
                        },
                        throwable -> {
                            // A failed permission request only logs. The activity neither
                            // navigates nor finishes, and back is ignored here.
                            throwable.printStackTrace();
                            System.out.println("出异常了");
                        }
                );
    }

    /**
     * Passes the container to the ad library. On this path, the listener callbacks are the only
     * way the splash screen is left.
     */
    private void fetchAd() {
        Ads.loadSplashAd(this, mSplashContainer, new SplashListener() {

            @Override
            public void onLoadSuccess() {
                // Success, show and click only log. Leaving the screen waits for a dismissal, an
                // error or a timeout.
                Log.i("infos", "onLoadSuccess=");
            }

            @Override
            public void onLoadError(String error, int code) {
                Log.i("infos", "onLoadError=" + error);
                // Errors and timeouts go straight to the main screen so a failed ad does not hold
                // the launch.
                goToMainActivity();
            }

            @Override
            public void onLoadTimeout() {
                Log.i("infos", "onLoadTimeout=");
                goToMainActivity();
            }

            @Override
            public void onAdShow() {
                Log.i("infos", "onAdShow=");
            }

            @Override
            public void onAdClicked() {
                Log.i("infos", "onAdClicked=");
            }

            @Override
            public void onAdDismiss() {
                Log.i("infos", "onAdDismiss=");
                // Once a shown ad is closed, the app continues to the main screen.
                goToMainActivity();
            }
        });
    }

    /**
     * Compares the stored guide version with the current version code. For example, stored "3" and
     * current "4" return true, while equal strings return false.
     */
    public boolean isFirst() {
        //sharedPreferences保存版本号
        SharedPreferencesUtils sm = SharedPreferencesUtils.getInstance();
        //版本引导页
        String versionCode = sm.getGuideVersion(this);
        String verionCodeNow = SystemUtils.getVersionCode(this);
        // equals is called on the current value, so a null stored value also counts as different
        // and leads to the guide.
        if (!verionCodeNow.equals(versionCode)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_splash2;
    }

    private void showXYDialog() {
        Dialog mDialog = new Dialog(this, R.style.dialog_share);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        View viewDialog = View.inflate(this, R.layout.dialog_xy_tips, null);
        // Neither outside taps nor the back key dismiss the dialog, since the splash ignores back
        // and only the two buttons move on.
        mDialog.setCanceledOnTouchOutside(false);
        // Together with the empty onBackPressed, this leaves the two buttons as the only way
        // forward from the dialog.
        mDialog.setCancelable(false);

        TextView tv_xy = viewDialog.findViewById(R.id.tv_xy);
        TextView tv_no = viewDialog.findViewById(R.id.tv_no);
        TextView tv_yes = viewDialog.findViewById(R.id.tv_yes);

        String str = "请您阅读完整版今日趣闻《用户协议》和《隐私政策》\n用户协议和隐私声明不影响使用今日趣闻app任何功能，取消和确定都可以正常使用。";

        SpannableString spannableString = new SpannableString(str);

        //添加点击事件
        MyCheckTextView userAgreementSpan = new MyCheckTextView(this,"yhxy");
        // Offsets 11 to 17 (end exclusive) cover the first bracketed title including both
        // brackets, and 18 to 24 cover the second. Any edit to str before or inside those titles
        // must move these numbers.
        spannableString.setSpan(userAgreementSpan, 11,17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置textView的单击事件

        MyCheckTextView privacySpan = new MyCheckTextView(this,"ysxy");
        spannableString.setSpan(privacySpan, 18,24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置textView的单击事件



        tv_xy.setText(spannableString);
        tv_xy.setMovementMethod(LinkMovementMethod.getInstance());//事件必须加，否则点击不了
        tv_xy.setHighlightColor(Color.TRANSPARENT);//一样，设置点击后高亮消失

        // tv_no and tv_yes run the same steps: both store the agreement flag and continue to
        // either the guide or the ad, so the dialog does not show again.
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before navigating, so it is not left attached to an
                // activity that is about to finish.
                mDialog.dismiss();
                SharedPreferencesUtils.getInstance().writeBoolean("isAgreeXY",true);
                if (isFirst()) {
                    startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                    finish();
                } else {
                    fetchAd();
                }
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                SharedPreferencesUtils.getInstance().writeBoolean("isAgreeXY",true);
                if (isFirst()) {
                    startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                    finish();
                } else {
                    fetchAd();
                }
            }
        });


        mDialog.setContentView(viewDialog);
        mDialog.show();
    }

    @Override
    public void onBackPressed() {
        // back is ignored on the splash screen
    }

    /**
     * finish removes the splash from the back stack, so pressing back in MainActivity does not
     * return here.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
    @Override
    protected void onResume() {
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void getADList() {
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed. This
        // matters because the splash often finishes before the response arrives.
        HttpHelper.getInstance().get().create(LoginRepository.class).getADStateList()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.io_main())
                .subscribe(new HttpListener<AdCodeParentBean>() {
                    @Override
                    protected void onSuccess(AdCodeParentBean data) {
                        String adStateType = data.getAdStateType();
                        SharedPreferencesUtils.getInstance().saveAdType(adStateType);

                        // Only an ad-state type of "1" fills the lists; any other type is just
                        // saved. Ad site "1" to "5" selects the target list, and entries with
                        // another site are skipped. Entries are appended, and nothing here clears
                        // the lists first.
                        if ("1".equals(adStateType)) {
                            List<AdCodeBean> list = data.getList();
                            if (list != null) {
                                if (list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        AdCodeBean dataBean = list.get(i);
                                        if ("1".equals(dataBean.getAdSite())) {
                                            AppConfig.TTAD.newsList.add(dataBean);
                                        } else if ("2".equals(dataBean.getAdSite())) {
                                            AppConfig.TTAD.videoList.add(dataBean);
                                        } else if ("3".equals(dataBean.getAdSite())) {
                                            AppConfig.TTAD.newsRecommendList.add(dataBean);
                                        } else if ("4".equals(dataBean.getAdSite())) {
                                            AppConfig.TTAD.videoRecommendList.add(dataBean);
                                        } else if ("5".equals(dataBean.getAdSite())) {
                                            AppConfig.TTAD.videoDetailList.add(dataBean);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFail(String errCode, String errMsg) {
                        super.onFail(errCode, errMsg);
                        Log.i("info", "sssssssss=" + errMsg);
                    }
                });
    }

    private void getOtherUrl() {
        HashMap<String, Object> map = new HashMap<>();
        // The key names the parameter to fetch. The value that comes back is saved through
        // saveOpenOrClose for later screens to read.
        map.put("keyx", "PEPEAT_ON_LINE_SWITCH");
        HttpHelper.getInstance().get().create(LoginRepository.class)
                .getOtherURL(map)
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HttpListener<ResIndexBean>() {
                    @Override
                    protected void onSuccess(ResIndexBean data) {
                        Log.i("infos", "PEPEAT_ON_LINE_SWITCH=" + data.getParamValue());
                        String paramValue = data.getParamValue();
                        SharedPreferencesUtils.getInstance().saveOpenOrClose(paramValue);
                    }

                    @Override
                    protected void onFail(String code, String msg) {
                        // On failure nothing is saved, so whatever value was stored earlier stays
                        // in place.
                        super.onFail(code, msg);
                        Log.i("infos", "PEPEAT_ON_LINE_SWITCHLError=" + msg);
                    }
                });
    }
}
