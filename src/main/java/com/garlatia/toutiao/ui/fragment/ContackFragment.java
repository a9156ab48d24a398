/*
 * Shows the support contact details. getContentView inflates the layout and keeps the three text
 * views. initData then fetches the customer record and fills those views with labeled values once
 * it arrives.
 */
package com.garlatia.toutiao.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.net.bean.CustomerBean;
import com.garlatia.toutiao.net.repository.LoginRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.ui.fragment.base.BaseFragment;

/**
 * 联系客服：客服 QQ、微信与工作时间
 */
public class ContackFragment extends BaseFragment {
    private TextView mTvQQ;
    private TextView mTvWechat;
    private TextView mTvWorkTime;

    @Override
    protected View getContentView() {
        // The views are cached here because initData's callback writes to them.
        View view = inflatLayout(R.layout.fragment_contack);
        mTvQQ = view.findViewById(R.id.tv_kefu_qq);
        mTvWechat = view.findViewById(R.id.tv_kefu_wechat);
        mTvWorkTime = view.findViewById(R.id.tv_kefu_time);
        return view;
    }

    @Override
    protected void initData() {
        HttpHelper.getInstance().get().create(LoginRepository.class)
                .getCustomer()
                .compose(RxSchedulers.io_main())
                .compose(bindToLifecycle())
                .subscribe(new HttpListener<CustomerBean>() {
                    @Override
                    protected void onSuccess(CustomerBean bean) {
                        mTvQQ.setText("客服QQ：" + bean.getQq());
                        mTvWechat.setText("客服微信：" + bean.getWechat());
                        mTvWorkTime.setText("工作时间：" + bean.getWorkTime());
                    }
                });
    }
}
