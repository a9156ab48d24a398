/*
 * Runs the exchange-and-withdraw screen. It shows the signed-in user's avatar and nickname, loads
 * the withdrawable balance, and offers two grids of amounts; picking in one grid clears the other
 * and records the active grid in withDrawType. The request button reads the real name and the
 * amount from the active grid's adapter, and sendReq posts them with paytype 1. On success the
 * balance is fetched again. The Alipay and WeChat buttons only swap which input section is
 * visible.
 */
package com.garlatia.toutiao.ui.activity.user;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.ResEmpty;
import com.garlatia.toutiao.bean.login.ResUserBean;
import com.garlatia.toutiao.bean.user.UserBean;
import com.garlatia.toutiao.net.common.UserInfoRequest;
import com.garlatia.toutiao.net.repository.DrawRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.garlatia.toutiao.ui.adapter.TxNumAdapter;
import com.garlatia.toutiao.ui.adapter.bean.TxNum;
import com.garlatia.toutiao.utils.UIUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 兑换提现
 */
public class WithdrawActivity extends BaseTitleActivity {


    /**
     * These are package-private so WithdrawActivity_ViewBinding can assign them; they are null
     * until that binding has run.
     */
    EditText mEtPayNumber;
    EditText mEtRealName;
    TextView mTvCanWithdrawalsMoney;
    TextView mTvRequest;
    RecyclerView rv;
    LinearLayout ll_alipay;
    LinearLayout ll_wechat;
    View v_alipay;

    LinearLayout rl_wechat_show;
    LinearLayout ll_alipay_show;

    /**
     * adapter backs rv, which has six amounts, and pyqAdapter backs rv_pyq, which has one. Each
     * select listener clears the other adapter's check.
     */
    private TxNumAdapter adapter = null;
    private TxNumAdapter pyqAdapter = null;

    SimpleDraweeView mIvUserIcon;
    TextView tv_nickname;

    TextView mTvWithDrawNum;

    private float mCurBalance; // 当前可提现余额

    RecyclerView rv_pyq;

    /**
     * Read from MyApplication; initView dereferences it for the avatar and nickname, so it must be
     * non-null by then.
     */
    private UserBean user;

    // 1: an amount from rv was picked, 0: an amount from rv_pyq was picked
    private int withDrawType = 1;

    @Override
    protected void initView(View parent, Bundle savedInstanceState) {
        super.initView(parent, savedInstanceState);
        setTitle("兑换提现");

        user = ((MyApplication) getApplication()).getUserBean();
        mIvUserIcon.setImageURI(user.getAvatar());
        tv_nickname.setText(user.getNick_name());

        // Both grids use three columns, so the six amounts in rv fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        GridLayoutManager pyqManager = new GridLayoutManager(this, 3);

        adapter = new TxNumAdapter(this);
        pyqAdapter = new TxNumAdapter(this);

        rv.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each side gets the dp_5 dimension in pixels, truncated by the int cast. Because
                // neighbouring items each add their own offset, the gap between two items is twice
                // that value.
                outRect.top = (int) getResources().getDimension(R.dimen.dp_5);
                outRect.bottom = (int) getResources().getDimension(R.dimen.dp_5);
                outRect.left = (int) getResources().getDimension(R.dimen.dp_5);
                outRect.right = (int) getResources().getDimension(R.dimen.dp_5);
            }
        });
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);

        rv_pyq.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = (int) getResources().getDimension(R.dimen.dp_5);
                outRect.bottom = (int) getResources().getDimension(R.dimen.dp_5);
                outRect.left = (int) getResources().getDimension(R.dimen.dp_5);
                outRect.right = (int) getResources().getDimension(R.dimen.dp_5);
            }
        });
        rv_pyq.setLayoutManager(pyqManager);
        rv_pyq.setAdapter(pyqAdapter);

        // bindRV runs before bindPYQRV, so the default selection made at the end of bindPYQRV
        // happens after both adapters and both listeners exist.
        bindRV();
        bindPYQRV();

        // Fetches the balance and conversion ratio here; initData adds nothing beyond the base
        // class.
        getUserInfo();

    }

    @Override
    protected void initData() {
        super.initData();

    }

    public void onClickRequestWithdrawals() {
        String username = mEtRealName.getText().toString();
        int money = 0;
        // The amount comes from whichever grid was picked last. For example, tapping 30 in rv sets
        // withDrawType to 1, so money is read from adapter.
        if (withDrawType == 1) {
            money = adapter.getWithDrawMoney();
        } else {
            money = pyqAdapter.getWithDrawMoney();
        }

        // Only an empty name is rejected; a name of spaces passes TextUtils.isEmpty.
        if (TextUtils.isEmpty(username)) {
            toast("真实姓名不能为空!!!");
            return;
        }

        // The third argument becomes the paytype entry of the request map.
        sendReq(money, username, 1);
    }

    public void onMyMoneyClick() {
        // On success it opens the records screen on its first tab (index 0) through the
        // one-argument newIntent; loginFailed does nothing.
        checkLogin(new BaseActivity.CheckLoginCallBack() {

            @Override
            public void loginSuccess() {
                // 收益记录
                WithdrawalRecordsActivity.newIntent(WithdrawActivity.this);
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    public void onClickAlipay() {
        // Makes the request button tappable, marks Alipay with v_alipay, and clears the name field
        // so text typed earlier is not reused. The hint comes from a string resource.
        mTvRequest.setClickable(true);
        v_alipay.setVisibility(View.VISIBLE);
        ll_alipay_show.setVisibility(View.VISIBLE);
        rl_wechat_show.setVisibility(View.GONE);
        mEtRealName.setText("");
        mEtRealName.setHint(this.getResources().getString(R.string.tv_tx_alipay_ts));
    }

    public void onClickWechat() {
        // Shows the WeChat section (新人专享) again and hides the Alipay one.
        v_alipay.setVisibility(View.INVISIBLE);
        // Unlike onClickAlipay, this leaves the name text and the request button's clickability
        // unchanged.
        ll_alipay_show.setVisibility(View.GONE);
        rl_wechat_show.setVisibility(View.VISIBLE);
    }

    private void bindRV() {
        user = ((MyApplication) getApplication()).getUserBean();
        List<TxNum> list = new ArrayList<>();
        // The listener below labels the pick with num.getNum(); for example, the 30 entry shows
        // 提现￥30元.
        list.add(new TxNum(1, true));
        list.add(new TxNum(5, true));
        list.add(new TxNum(10, true));
        list.add(new TxNum(30, true));
        list.add(new TxNum(50, true));
        list.add(new TxNum(100, true));

        adapter.setData(list);
        adapter.setOnItemSelectListener(new TxNumAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(TxNum num) {
                // Picking here switches to type 1 and unchecks rv_pyq, so only this grid's amount
                // is sent.
                withDrawType = 1;
                pyqAdapter.clearCheck();
                mTvWithDrawNum.setText(String.format("提现￥%d元", num.getNum()));
            }
        });
    }

    private void bindPYQRV() {
        user = ((MyApplication) getApplication()).getUserBean();
        List<TxNum> list = new ArrayList<>();
        list.add(new TxNum(1, true));

        pyqAdapter.setData(list);
        pyqAdapter.setOnItemSelectListener(new TxNumAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(TxNum num) {
                // Picking here switches to type 0 and unchecks rv, so the request uses
                // pyqAdapter's amount.
                withDrawType = 0;
                adapter.clearCheck();
                mTvWithDrawNum.setText(String.format("提现￥%d元", num.getNum()));
            }
        });
        // Called after the listener is set, so any selection callback it triggers reaches the code
        // above.
        pyqAdapter.selectedDefaultItem();
    }


    public void getUserInfo() {
        UserInfoRequest.getUserInfoMore(this, new HttpListener<ResUserBean>() {
            @Override
            protected void onSuccess(ResUserBean bean) {
                ((MyApplication) getApplication()).updateUser(bean.memberInfo);

                // 当前余额. Stored as the raw server value; only the displayed text is divided by the ratio.
                mCurBalance = Float.parseFloat(bean.curBalance);
                // Same conversion as the wallet screen: a balance of "1500" with ratio "1000"
                // shows "1.500".
                float ratio = Float.parseFloat(bean.conversionRatio);
                DecimalFormat format = new DecimalFormat("#0.000");
                mTvCanWithdrawalsMoney.setText(format.format(mCurBalance / ratio));

            }
        });
    }

    /**
     * 发送提现请求
     */
    private void sendReq(int money, String accountName, int payType) {
        // The request is sent only when UIUtils.isTXClickAllowed() returns true; otherwise the tap
        // does nothing.
        if (UIUtils.isTXClickAllowed()) {
            // withdrawType is sent as a string ("1" or "0"), while money and paytype are sent as
            // integers.
            HashMap map = new HashMap();
            map.put("accountName", accountName);
            map.put("money", money);
            map.put("paytype", payType);
            map.put("withdrawType", "" + withDrawType);
            HttpHelper.getInstance().get().create(DrawRepository.class)
                    .requestWithdrawalsMoney(map)
                    .compose(bindToLifecycle())
                    .compose(RxSchedulers.io_main())
                    .subscribe(new HttpListener<ResEmpty>() {
                        @Override
                        protected void onSuccess(ResEmpty empty) {
                            // On success, getUserInfo refreshes both the balance text and the user
                            // cached in MyApplication before the toast appears.
                            getUserInfo();
                            toast("提现成功");
                        }

                        @Override
                        protected void onFail(String message, String code) {
                            super.onFail(message, code);
                            // Shows the server's message after the base handler has run.
                            toast(message);
                        }
                    });
        }

    }


    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_exchange_withdraw;
    }
}
