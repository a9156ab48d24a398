/*
 * Builds a personal settings screen that shows the stored user's avatar, nickname, id and bound
 * mobile number, along with the app version and cache size. OnClick dispatches row clicks by view
 * id: some rows open other activities, and one opens a two-step phone binding dialog that first
 * requests an SMS code and then submits the phone and code. Another row asks the server for the
 * latest version; if it is newer, the package is downloaded with a progress dialog and opened for
 * install only when its package name and signatures match this app. Network calls go through
 * HttpHelper with RxSchedulers.io_main and bindToLifecycle, so results arrive on the main thread
 * and are tied to the activity's lifecycle.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.ResEmpty;
import com.garlatia.toutiao.bean.user.UserBean;
import com.garlatia.toutiao.net.bean.VersionBean;
import com.garlatia.toutiao.net.repository.LoginRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.garlatia.toutiao.utils.DownloadUtil;
import com.garlatia.toutiao.utils.FileProviderUtils;
import com.garlatia.toutiao.utils.SystemUtils;
import com.garlatia.toutiao.utils.ValidUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

public class SettingJKDActivity extends BaseTitleActivity {


    /**
     * These views are read by initData and OnClick but are not assigned in this class, so they
     * must be set before initData runs.
     */
    SimpleDraweeView image_setting_user_header;
    TextView tv_setting_user_nick;
    TextView tv_setting_user_code;
    TextView tv_check_app_update_sub;
    TextView tv_setting_mobile_text;
    TextView tv_setting_clear_chache_sub;
    /**
     * Cached copy of the stored user, replaced by a fresh getUserBean result before it is changed
     * and saved in bindPhoneNumber.
     */
    private UserBean user;

    @Override
    protected void initView(View view, Bundle bundle) {
        super.initView(view, bundle);
        setBackText("");
        setTitle("个人设置");
    }

    @Override
    protected void initData() {
        super.initData();
        user = getUserBean();
        image_setting_user_header.setImageURI(user.getAvatar());
        tv_setting_user_nick.setText(user.getNick_name());
        tv_setting_user_code.setText("ID："+user.getId());

        if (user != null) {
            final String mobile = user.getMobile();
            // A null or empty mobile shows the not-bound text instead of a blank field.
            if(!TextUtils.isEmpty(mobile)){
                tv_setting_mobile_text.setText(mobile);
            }else{
                tv_setting_mobile_text.setText("暂未绑定");
            }
        }
        String version = SystemUtils.getVersionName(this);
        // The version name gets a leading V; for example, "1.2.0" is shown as "当前版本：V1.2.0".
        tv_check_app_update_sub.setText("当前版本：V" + version);
        tv_setting_clear_chache_sub.setText(SystemUtils.getCacheSize(this));
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_setting_jkd;
    }


    /**
     * Click handler shared by the screen's rows; it dispatches by view id, and ids not listed here
     * do nothing.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setting_user_info_layout://点击个人资料
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.ll_bindPhone:// 点击绑定手机号
                doShowAddPhoneNumber();
                break;
            case R.id.ll_setting_about_us_layout:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.ll_setting_check_update_layout://检测更新
                checkVersion();
                break;
            case R.id.ll_setting_clear_cache_layout://清除缓存
                // The cache is cleared only after the user confirms, and the size label is then
                // recomputed so it shows the size after clearing.
                new AlertDialog.Builder(SettingJKDActivity.this)
                        .setMessage("是否清理缓存？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定",new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SystemUtils.clearCache(SettingJKDActivity.this);
                                tv_setting_clear_chache_sub.setText(SystemUtils.getCacheSize(SettingJKDActivity.this));
                                toast("清理完毕！");
                            }
                        })
                        .show();
                break;
            case R.id.ll_setting_conceal_policy_layout://隐私政策
                // The privacy policy and the user agreement open the same activity, each with a
                // different numeric argument and title.
                UserProtocolActivity.toActivity(this,3,"隐私政策");
                break;
            case R.id.ll_setting_privacy_protocol_layout://用户协议
                UserProtocolActivity.toActivity(this,4,"用户协议");
                break;
            case R.id.tv_zhuxiao://点击注销
                // Logging out first removes a valid WeChat authorization, then clears the stored
                // login and closes this screen.
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                if (wechat.isAuthValid()) wechat.removeAccount(true);
                //登录信息清除
                clearUser();
                finish();
                break;
        }
    }

    private void doShowAddPhoneNumber() {
        // Filled only when the confirm button passes validation, then passed to bindPhoneNumber;
        // the map is created once per dialog, so a retry overwrites the same two keys.
        final HashMap<String, Object> paramsMap = new HashMap<>();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("绑定手机号");
        View view = View.inflate(this, R.layout.dialog_bind_phone_number, null);
        final EditText mEtPhone = view.findViewById(R.id.et_phone);
        final EditText mEtPhoneCode = view.findViewById(R.id.et_phone_number_code);
        final TextView tvSendCode = view.findViewById(R.id.tv_send_proof);
        // Validates the phone before asking the server for an SMS code; on success the send button
        // is disabled so the code is not requested again while the dialog is open, and focus moves
        // to the code field.
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String phone = mEtPhone.getText().toString().trim();
                if (!ValidUtils.isMobileNO(phone)) {
                    toast("请输入正确的手机号!");
                    return;
                }

                HashMap<String, Object> map = new HashMap<>();
                map.put("phone", phone);
                HttpHelper.getInstance()
                        .get()
                        .create(LoginRepository.class)
                        .smsCode(map)
                        .compose(RxSchedulers.io_main())
                        .compose(SettingJKDActivity.this.bindToLifecycle())
                        .subscribe(new HttpListener<ResEmpty>() {
                            @Override
                            protected void onSuccess(ResEmpty resEmpty) {
                                toast("发送成功");
                                tvSendCode.setEnabled(false);
                                mEtPhoneCode.requestFocus();
                            }

                            @Override
                            protected void onFail(String code, String message) {
                                super.onFail(code, message);
                                tvSendCode.setEnabled(true);
                                toast("发送失败");
                            }
                        });
            }
        });
        builder.setView(view);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // The positive button gets a null listener here and its real one in onShow, because a
        // listener set through the builder always dismisses the dialog; replacing the button's own
        // listener keeps the dialog open on invalid input or a failed request.
        builder.setPositiveButton("确定", null);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // getButton returns the button only after the dialog has been shown, which is why
                // this runs in the show listener.
                Button btn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phone = mEtPhone.getText().toString().trim();
                        if (!ValidUtils.isMobileNO(phone)) {
                            toast("请输入正确的手机号!");
                            return;
                        }
                        String code = mEtPhoneCode.getText().toString().trim();
                        if (TextUtils.isEmpty(code)) {
                            toast("验证码不能为空!");
                            return;
                        }
                        paramsMap.put("phone", phone);
                        paramsMap.put("verify_code", code);
                        bindPhoneNumber(paramsMap, alertDialog);
                    }
                });
            }
        });
        alertDialog.show();
    }

    /**
     * The dialog is dismissed only on success; on failure it stays open so the user can try again.
     */
    private void bindPhoneNumber(final HashMap<String, Object> paramsMap, final AlertDialog alertDialog) {
        HttpHelper.getInstance()
                .get()
                .create(LoginRepository.class)
                .bindPhoneNumber(paramsMap)
                .compose(RxSchedulers.io_main())
                .compose(bindToLifecycle())
                .subscribe(new HttpListener<ResEmpty>() {
                    @Override
                    protected void onSuccess(ResEmpty resEmpty) {
                        toast("绑定成功");
                        alertDialog.dismiss();
                        // Shows and stores the number that was submitted, not a value returned by the server.
                        user = getUserBean();
                        user.setMobile(paramsMap.get("phone").toString());
                        updateUser(user);
                        tv_setting_mobile_text.setText(paramsMap.get("phone").toString());
                    }

                    @Override
                    protected void onFail(String code, String message) {
                        super.onFail(code, message);
                        toast("绑定失败");
                    }
                });
    }

    private void checkVersion() {
        HttpHelper.getInstance()
                .get()
                .create(LoginRepository.class)
                .checkUpVersion()
                .compose(RxSchedulers.io_main())
                .compose(this.bindToLifecycle())
                .subscribe(new HttpListener<VersionBean>() {
                    @Override
                    protected void onSuccess(VersionBean v) {
                        // Compares the server's integer version with this app's version code
                        // parsed from a string; for example, server 12 against installed "11"
                        // offers the update, while 11 or lower shows the up-to-date toast.
                        // Integer.parseInt throws NumberFormatException if the code is not
                        // numeric.
                        if (v.getVersion() > Integer.parseInt(SystemUtils.getVersionCode(SettingJKDActivity.this))) {
                            final String url = v.getUrl();
                            // The dialog is not cancelable and has only the update button, so once
                            // shown the user can leave it only by starting the download.
                            new android.app.AlertDialog.Builder(SettingJKDActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT)
                                    .setTitle("版本更新内容").setCancelable(false)
                                    .setPositiveButton("更新版本", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            download(url);
                                        }
                                    })
                                    .create().show();
                        } else {
                            toast("已是最新版本");
                        }
                    }
                    @Override
                    protected void onFail(String code, String message) {
                        // Failures are handled only by the base listener, so no toast is shown
                        // here.
                        super.onFail(code, message);
                    }
                });
    }

    private void download(String url) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCanceledOnTouchOutside(false);
        // The back key can dismiss the progress dialog, but touches outside it cannot.
        dialog.setCancelable(true);
        dialog.setTitle("正在下载中");
        dialog.setMessage("请稍后...");
        dialog.setProgress(0);
        // With a maximum of 100, the values passed to onDownloading are treated as percentages.
        dialog.setMax(100);
        dialog.show();

        DownloadUtil.get().download(this, url, "/download/", "人人头条.apk", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                // The success and failure callbacks switch to the UI thread before touching the
                // dialog or showing toasts.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SettingJKDActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        String state = Environment.getExternalStorageState();
                        // Without mounted external storage, nothing is installed after the success
                        // toast.
                        if (!state.equals(Environment.MEDIA_MOUNTED)) {
                            return;
                        }
                        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/download/" + "/download/" + "人人头条.apk");
                        // The file is opened for install only if it passes the signature check;
                        // otherwise a failure toast follows the earlier success toast.
                        if (!isSignedLikeThisApp(file)) {
                            Toast.makeText(SettingJKDActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            // FileProviderUtils fills in the intent's data and the package-archive
                            // MIME type; finish closes this screen after the file is handed to the
                            // installer.
                            FileProviderUtils.setIntentDataAndType(SettingJKDActivity.this,install,"application/vnd.android.package-archive",file,false);
                            startActivity(install);
                            finish();
                        } catch (Exception e) {
                            Log.w("info", "无打开方式");
                            e.printStackTrace();
                        }

                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                dialog.setProgress(progress);
            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SettingJKDActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Returns true only when the archive parses, has at least one signature, declares this app's
     * package name, and has a signature array equal to the installed app's, element by element and
     * in order. For example, an archive with another package name, or one signed with a different
     * key, returns false.
     */
    private boolean isSignedLikeThisApp(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


}
