/*
 * Shows the signed-in user's profile, coin and balance figures and invite details, and sends taps
 * on the page's rows to other screens. Click handlers are attached from outside the class by the
 * binding class in the same package, which also fills the view fields. Most handlers wrap their
 * action in checkLogin so that it runs only in loginSuccess; the guide, question, feedback and
 * group entries skip that check. Each onResume refreshes a shared group key. It then either paints
 * the cached user and asks the server for money figures, or resets the page to its logged-out
 * state.
 */
package com.garlatia.toutiao.ui.fragment.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.ResEmpty;
import com.garlatia.toutiao.bean.login.ResUserBean;
import com.garlatia.toutiao.bean.user.UserBean;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.net.bean.QQGroupKeyBean;
import com.garlatia.toutiao.net.common.GetCustomerRequest;
import com.garlatia.toutiao.net.common.UserInfoRequest;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.ui.activity.other.InviteFriendActivityNew;
import com.garlatia.toutiao.ui.activity.other.SettingJKDActivity;
import com.garlatia.toutiao.ui.activity.other.UserInfoActivity;
import com.garlatia.toutiao.ui.activity.user.ApprenticeListActivity;
import com.garlatia.toutiao.ui.activity.user.EarnGuideActivity;
import com.garlatia.toutiao.ui.activity.user.MoneyDetailActivity;
import com.garlatia.toutiao.ui.activity.user.MyCollectActivity;
import com.garlatia.toutiao.ui.activity.user.MyHistoryActivity;
import com.garlatia.toutiao.ui.activity.user.QuestionsActivity;
import com.garlatia.toutiao.ui.activity.user.WalletActivity;
import com.garlatia.toutiao.ui.activity.user.WithdrawActivity;
import com.garlatia.toutiao.ui.activity.user.WithdrawalRecordsActivity;
import com.garlatia.toutiao.ui.dialog.InputDialog;
import com.garlatia.toutiao.ui.dialog.JionGrupDialog;
import com.garlatia.toutiao.ui.fragment.base.BaseFragment;
import com.garlatia.toutiao.utils.ShareUtilsNew;

import java.text.DecimalFormat;
import java.util.HashMap;

public class MineFragment extends BaseFragment {

    /**
     * The view fields are not private because the binding class in this package assigns them
     * directly and nulls them again in unbind. They are null before binding runs and after unbind.
     */
    public SimpleDraweeView mIconUser;
    TextView mTvUserName;
    TextView mTvTodayGold;
    TextView mTvBalance;
    TextView mTvTotalRMB;

    TextView tv_inviteCode;

    TextView tv_tudiNum;

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_mine);
    }

    @Override
    protected void initView() {
        // mIconUser must already be bound when this runs, or the call fails with a
        // NullPointerException. onResume later replaces this placeholder with the real avatar or
        // the logged-out image.
        super.initView();
        mIconUser.setImageResource(R.drawable.icon_user_default);
    }

    /**
     * Bound to the three money tiles (today's coins, balance, total). The tapped view is ignored,
     * and each tile opens the wallet screen once checkLogin reports success.
     */
    public void onWalletClick(View v){
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                Intent intent = new Intent(getContext(), WalletActivity.class);
                startActivity(intent);
            }

            // A failed login check does nothing here. Every checkLogin call in this class has the
            // same empty branch.
            @Override
            public void loginFailed() {

            }
        });
    }

    public void onWithDrawClick(View view) {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                Intent intent = new Intent(getContext(), WithdrawActivity.class);
                startActivity(intent);
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    /**
     * Shared handler for five rows: the switch picks the action by view id, so a row bound to this
     * method without a matching case falls to default and does nothing. The view parameter is
     * captured by the callback and read only after login succeeds.
     */
    public void OnClick(View view) {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                switch (view.getId()) {
                    case R.id.ll_inputCode:
                        inputCode();
                        break;
                    case R.id.ll_tudi:
                        // This branch starts its screen through the host activity rather than the
                        // fragment, unlike the other branches.
                        Intent intent = new Intent(getBaseActivity(), ApprenticeListActivity.class);
                        getBaseActivity().startActivity(intent);
                        break;
                    case R.id.ll_txjl:
                        WithdrawalRecordsActivity.newIntent(getActivity());
                        break;
                    case R.id.ll_szmx:
                        MoneyDetailActivity.newIntent(getContext());
                        break;
                    // Opens the same guide screen as onClickEarnGuide, but only behind the login
                    // check.
                    case R.id.ll_fxzq:
                        startActivity(new Intent(getContext(), EarnGuideActivity.class));

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    /**
     * Shows a one-field dialog and posts the entered code to the server in a map under the key
     * recomUser.
     */
    private void inputCode() {
        InputDialog inputDialog=new InputDialog();
        inputDialog.show(getBaseActivity(), "", new InputDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure(String inputString) {
                // Empty input and a missing cached user both show the same empty-code toast. Both
                // return without closing the dialog, so the user can try again.
                if (TextUtils.isEmpty(inputString)|| getBaseActivity().getUserBean()==null){
                    getBaseActivity().toast("邀请码不能为空");
                    return;
                }
                HashMap<String,Object> map=new HashMap<>();
                map.put("recomUser",inputString);
                // Only onSuccess is overridden, so the dialog is dismissed only after the server
                // accepts the code. Any other outcome leaves it open here.
                UserInfoRequest.inputInviteCode(getBaseActivity(), map, new HttpListener<ResEmpty>() {
                    @Override
                    protected void onSuccess(ResEmpty data) {
                        inputDialog.dismiss();
                        getBaseActivity().toast("成功");
                    }
                });
            }
        },"输入邀请码","邀请码");
    }

    public void onClickUserInfo() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                startActivity(new Intent(getContext(), UserInfoActivity.class));
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    public void onClickInvite() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                startActivity(new Intent(getContext(), InviteFriendActivityNew.class));
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    /**
     * Shares the invite through ShareUtilsNew on the Wechat platform; onClickInvitePYQ does the
     * same with WechatMoments.
     */
    public void onClickInviteWx() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                ShareUtilsNew.invite(getActivity(), Wechat.NAME);
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    public void onClickInvitePYQ() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                ShareUtilsNew.invite(getActivity(), WechatMoments.NAME);
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    public void onClickMyCollect() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                startActivity(new Intent(getContext(), MyCollectActivity.class));
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    public void onClickMyHistory() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                startActivity(new Intent(getContext(), MyHistoryActivity.class));
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    public void onClickSetting() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                startActivity(new Intent(getContext(), SettingJKDActivity.class));
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    /**
     * Unlike the handlers above, this one and the next three act without a login check.
     */
    public void onClickEarnGuide() {
        startActivity(new Intent(getContext(), EarnGuideActivity.class));
    }

    public void onClickQuestion() {
        Intent intent = new Intent(getContext(), QuestionsActivity.class);
        // QuestionsActivity is opened with the page address passed as the url extra.
        // onClickFeedBack differs only in the Constants value it passes.
        intent.putExtra("url", Constants.CJPROBLEMURL);
        startActivity(intent);
    }

    public void onClickFeedBack() {
        Intent intent = new Intent(getContext(), QuestionsActivity.class);
        intent.putExtra("url", Constants.ConsultSheetIndex);
        startActivity(intent);
    }

    public void onClickQQGroup() {
        JionGrupDialog dialog = new JionGrupDialog(getContext());
        dialog.show();
    }

    /**
     * Runs on every return to the page, so the figures are fetched again after visits to the
     * wallet or withdraw screens. The group key is fetched whether or not the user is logged in.
     * When logged in, the cached bean fills the name, avatar and code at once, while the money
     * tiles keep their last values until getUserInfoMore responds.
     */
    @Override
    public void onResume() {
        super.onResume();
        getQQGroup();
        if (isLogin()) {
            updateText(getUserBean());
            getUserInfoMore();
        } else {
            updateText(null);
        }
    }

    /**
     * A null bean means logged out: the name and avatar show so, the three money tiles show 0
     * as on a new page, and the invite code and 徒弟 count are emptied.
     */
    private void updateText(UserBean userBean) {
        if (userBean == null) {
            mTvUserName.setText("未登录");
            mIconUser.setActualImageResource(R.drawable.icon_user_default);
            tv_inviteCode.setText("");
            mTvTodayGold.setText("0");
            mTvBalance.setText("0");
            mTvTotalRMB.setText("0");
            tv_tudiNum.setText("");
        } else {
            // This branch leaves the money tiles and the tudi count untouched; getUserInfoMore
            // fills them when its response arrives.
            mTvUserName.setText(userBean.memberName);
            mIconUser.setImageURI(userBean.getAvatar());
            tv_inviteCode.setText("邀请码："+userBean.visitCode);
        }
    }

    /**
     * Fetches the money figures and converts two of them from coins by dividing by the
     * conversionRatio the server sends.
     */
    private void getUserInfoMore() {
        UserInfoRequest.getUserInfoMore(getBaseActivity(), new HttpListener<ResUserBean>() {
            @Override
            protected void onSuccess(ResUserBean data) {
                String todayCoin=data.totalTotayMoney;
                String totalCoin=data.totalMoney;
                String balance=data.curBalance;
                String totalUserNum=data.totalUserNum;
                // totalMoney and curBalance arrive as strings and are parsed as floats here.
                // totalTotayMoney is shown as sent, with no conversion.
                float coin=Float.parseFloat(totalCoin);
                float money=Float.parseFloat(balance);
                float conversionRatio=Float.parseFloat(data.conversionRatio);
                // The pattern #0.000 always prints three decimals and at least one integer digit.
                // For example, curBalance 1234 with conversionRatio 1000 shows 1.234, and
                // curBalance 50 shows 0.050.
                DecimalFormat df   = new DecimalFormat("#0.000");
                mTvTodayGold.setText(todayCoin);
                mTvBalance.setText(df.format(money/conversionRatio));
                mTvTotalRMB.setText(df.format(coin/conversionRatio));
                tv_tudiNum.setText(totalUserNum);
            }
        });
    }

    private void getQQGroup() {
        GetCustomerRequest.getCustomerGroupService(getBaseActivity(), new HttpListener<QQGroupKeyBean>() {
            @Override
            protected void onSuccess(QQGroupKeyBean data) {
                // The key lives in the static Constants.QQGroupKey, so it is state shared outside
                // this fragment. Only a successful response writes it, so any reader sees the
                // value from the latest success.
                Constants.QQGroupKey = data.getQq_key();
            }
        });
    }
}
