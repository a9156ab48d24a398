/*
 * Agreement page opened through toActivity with a numeric type and a title. The title goes to the
 * title bar, and the type is sent as the type parameter of getNoticeInfo. The returned content is
 * parsed as HTML into tv_content; on failure the error code is shown as a toast. The request is
 * bound to DESTROY, so a late reply is not delivered to a closed page.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.net.bean.AgreementBean;
import com.garlatia.toutiao.net.repository.LoginRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;

/**
 * 协议页：按类型(3 隐私政策，4 用户协议)取公告内容(HTML)并显示。
 */
public class UserProtocolActivity extends BaseTitleActivity {
    /**
     * TYPE serves both as the Intent extra key and as the request parameter name, so the one
     * string must fit both uses.
     */
    private static final String TYPE = "type";
    private static final String TITLE = "title";

    public static void toActivity(Context context, int type, String title) {
        Intent intent = new Intent(context, UserProtocolActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_user_protocol;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
        setTitle(getIntent().getStringExtra(TITLE));
    }

    @Override
    protected void initData() {
        super.initData();
        final TextView tvContent = findViewById(R.id.tv_content);
        HashMap<String, Object> map = new HashMap<>();
        // Without the extra, the type falls back to 4, the user agreement.
        map.put(TYPE, getIntent().getIntExtra(TYPE, 4));
        HttpHelper.getInstance().get().create(LoginRepository.class)
                .getNoticeInfo(map)
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HttpListener<AgreementBean>() {
                    @Override
                    protected void onSuccess(AgreementBean bean) {
                        // Html.fromHtml renders the tags as styled text instead of showing them
                        // raw.
                        tvContent.setText(Html.fromHtml(bean.getContent()));
                    }

                    @Override
                    protected void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        toast(code);
                    }
                });
    }
}
