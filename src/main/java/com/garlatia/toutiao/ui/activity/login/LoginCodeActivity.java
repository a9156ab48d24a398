/*
 * Runs a login screen for a phone number and an SMS code. Two text watchers show or hide each
 * field's clear icon as the user types. sendSms and doLogin check the input before calling
 * LoginRepository. A login sends the code as password with type "2". On success it stores the
 * user, token and uid, returns RESULT_OK, finishes and posts a LoginSuccessEvent, as the WeChat
 * path does.
 */
package com.garlatia.toutiao.ui.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.ResEmpty;
import com.garlatia.toutiao.bean.login.ResUserInfo;
import com.garlatia.toutiao.eventbus.LoginSuccessEvent;
import com.garlatia.toutiao.net.repository.LoginRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.utils.ValidUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginCodeActivity extends BaseActivity {

    /**
     * These views are package-private so LoginCodeActivity_ViewBinding can assign them. They are
     * null again after unbind.
     */
    EditText mEdtPhone;
    EditText mEdtSms;
    ImageView mIvClearPhone;
    ImageView mIvClearSms;
    TextView mTvSendSms;

    /**
     * Only afterTextChanged acts. It re-reads the whole field after each edit.
     */
    private TextWatcher mWatcherPhone = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            showClearImage(getEditPhone(), mIvClearPhone);
        }
    };

    private TextWatcher mWatcherSms = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            showClearImage(getEditSms(), mIvClearSms);
        }
    };

    @Override
    public int getContentLayout() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        // The watchers are attached here, so the bound fields must already be set when initView
        // runs.
        mEdtPhone.addTextChangedListener(mWatcherPhone);
        mEdtSms.addTextChangedListener(mWatcherSms);
    }

    public void onClickNavBack() {
        finish();
    }

    void sendSms() {
        // Only emptiness is checked before sending. The number format is checked only in doLogin.
        if (TextUtils.isEmpty(getEditPhone())) {
            toast("输入手机号");
            return;
        }
        doSendSms(getEditPhone());
    }

    /**
     * Checks run in order: phone empty, code empty, then phone format. The first failure shows its
     * toast and stops.
     */
    void doLogin() {
        if (TextUtils.isEmpty(getEditPhone())) {
            toast("输入手机号");
            return;
        }
        if (TextUtils.isEmpty(getEditSms())) {
            toast("输入验证码");
            return;
        }

        if (!ValidUtils.isMobileNO(getEditPhone())) {
            toast("输入正确的手机号");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("loginName", getEditPhone());
        // The SMS code goes in the password field.
        map.put("password", getEditSms());
        map.put("type", "2");
        // The request is disposed on DESTROY, so a late reply never reaches a finished screen.
        HttpHelper.getInstance().get().create(LoginRepository.class)
                .login(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.io_main())
                .subscribe(new HttpListener<ResUserInfo>() {

                    @Override
                    protected void onSuccess(ResUserInfo ret) {
                        Toast.makeText(LoginCodeActivity.this, "登陆成功", Toast.LENGTH_SHORT).show();
                        updateUser(ret.getUserInfo());
                        getMyApplication().updateTokenAndUid(ret.getToken(), ret.getUserInfo().getId());
                        dismissDialog();
                        setResult(RESULT_OK);
                        finish();
                        EventBus.getDefault().post(new LoginSuccessEvent());
                    }

                    @Override
                    protected void onFail(String errorCode, String msg) {
                        super.onFail(errorCode, msg);
                        toast(errorCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then a generic network failure toast is
                        // added.
                        super.onError(e);
                        toast("网络请求失败");
                    }
                });
    }

    /**
     * Both clear icons share this handler and are told apart by view id. Any other id falls
     * through and does nothing.
     */
    public void clear(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_phone:
                mEdtPhone.setText("");
                // Focus goes back to the emptied field so the user can type again at once.
                mEdtPhone.requestFocus();
                break;
            case R.id.iv_clear_sms:
                mEdtSms.setText("");
                mEdtSms.requestFocus();
                break;
        }
    }

    private String getEditPhone() {
        return mEdtPhone.getText().toString();
    }

    private String getEditSms() {
        return mEdtSms.getText().toString();
    }

    /**
     * Example: typing "1" makes the icon VISIBLE, and deleting it back to "" makes it INVISIBLE.
     * INVISIBLE keeps its layout space, so the fields do not shift. The parent is then given the
     * same visibility.
     */
    private void showClearImage(String s, ImageView clearImageView) {
        if (TextUtils.isEmpty(s)) {
            clearImageView.setVisibility(View.INVISIBLE);
        } else {
            clearImageView.setVisibility(View.VISIBLE);
        }
        ((View) clearImageView.getParent()).setVisibility(clearImageView.getVisibility()); // with the 清除 word over it
    }

    /**
     * bindToLifecycle ends the request at the lifecycle event that matches the one in effect at
     * subscribe time.
     */
    private void doSendSms(String phone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        HttpHelper.getInstance().get().create(LoginRepository.class)
                .smsCode(map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLifecycle())
                .subscribe(new HttpListener<ResEmpty>() {

                    @Override
                    protected void onSuccess(ResEmpty ret) {
                        toast("发送成功");
                        // After a successful send the button stays disabled. Only a failed send
                        // enables it again.
                        mTvSendSms.setEnabled(false);
                        mEdtSms.requestFocus();
                    }

                    @Override
                    protected void onFail(String errorCode, String msg) {
                        super.onFail(errorCode, msg);
                        mTvSendSms.setEnabled(true);
                        toast("发送失败");
                    }
                });
    }

}
