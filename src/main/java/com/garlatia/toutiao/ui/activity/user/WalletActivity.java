/*
 * Shows the wallet screen. On setup, and again on each resume, it fetches the user's extended
 * info; balance and total earnings are shown divided by the server's conversion ratio, and today's
 * figure is shown as received. A real-time income list is loaded once into a RecyclerView. The
 * view fields are filled by WalletActivity_ViewBinding, which also routes a tap on the withdraw
 * view to clickWithDraw, which opens WithdrawActivity.
 */
package com.garlatia.toutiao.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.login.ResUserBean;
import com.garlatia.toutiao.bean.user.IncomeBean;
import com.garlatia.toutiao.net.common.UserInfoRequest;
import com.garlatia.toutiao.net.repository.DrawRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.garlatia.toutiao.ui.adapter.MoneyIncomeAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class WalletActivity extends BaseTitleActivity {

    /**
     * These are package-private rather than private because WalletActivity_ViewBinding assigns
     * them directly from the same package.
     */
    TextView mTvBalance;
    TextView mTvTotalRMB;
    TextView mTvTodayGold;
    RecyclerView mRecyclerView;

    private MoneyIncomeAdapter mIncomeAdapter;

    @Override
    protected void initView(View parent, Bundle savedInstanceState) {
        super.initView(parent, savedInstanceState);
        setTitle("我的钱包");

        // getRealIncome writes into mIncomeAdapter, so it depends on this setup having run first.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mIncomeAdapter = new MoneyIncomeAdapter();
        mRecyclerView.setAdapter(mIncomeAdapter);
    }

    @Override
    protected void initData() {
        super.initData();

        // The two requests run independently; the income list is loaded only here, while user info
        // is fetched again in onResume.
        getUserInfoMore();
        getRealIncome();
    }

    private void getUserInfoMore() {
        UserInfoRequest.getUserInfoMore(this, new HttpListener<ResUserBean>() {
            @Override
            protected void onSuccess(ResUserBean bean) {
                String todayGold = bean.totalTotayMoney; // 今日收益
                String totalGold = bean.totalMoney; // 累计收益
                String balance = bean.curBalance; // 当前余额
                // The server sends amounts as strings, and each is divided by the ratio for
                // display. Example: curBalance "2500" with conversionRatio "1000" shows "2.500",
                // because "#0.000" keeps at least one integer digit and exactly three decimals.
                float total = Float.parseFloat(totalGold);
                float curBalance = Float.parseFloat(balance);
                float ratio = Float.parseFloat(bean.conversionRatio);
                DecimalFormat format = new DecimalFormat("#0.000");
                // 余额
                mTvBalance.setText(format.format(curBalance / ratio));
                // 累计收益
                mTvTotalRMB.setText(format.format(total / ratio));
                // 今日收益
                mTvTodayGold.setText(todayGold);
            }

            @Override
            protected void onFail(String message, String code) {
                super.onFail(message, code);
                // A failed info request closes the wallet screen after the base handler has run.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches info whenever the screen returns to the foreground, for example after
        // WithdrawActivity closes, so the balance shown reflects a withdrawal.
        getUserInfoMore();
    }

    public void clickWithDraw() {
        // 提现
        Intent intent = new Intent(this, WithdrawActivity.class);
        startActivity(intent);
    }

    private void getRealIncome() {
        HttpHelper.getInstance().get().create(DrawRepository.class)
                .incomeRealTime()
                .compose(bindToLifecycle())
                .compose(RxSchedulers.io_main())
                .subscribe(new HttpListener<List<IncomeBean>>() {
                    @Override
                    protected void onSuccess(List<IncomeBean> list) {
                        // A null list is skipped; otherwise the items are handed to the adapter.
                        if (list != null) {
                            mIncomeAdapter.addData(list);
                        }
                    }
                });
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_wallet;
    }
}
