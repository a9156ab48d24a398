package com.garlatia.toutiao.ui.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garlatia.toutiao.TestApp;
import com.garlatia.toutiao.bean.user.UserBean;
import com.garlatia.toutiao.ui.activity.login.LoginActivity;
import com.garlatia.toutiao.ui.activity.other.FriendRankingActivity;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class BaseActivityCheckLoginTest {
    private final List<String> calls = new ArrayList<>();
    private final BaseActivity.CheckLoginCallBack callBack = new BaseActivity.CheckLoginCallBack() {
        public void loginSuccess() { calls.add("success"); }
        public void loginFailed() { calls.add("failed"); }
    };

    @Test
    public void loggedInSucceedsAtOnce() {
        SharedPreferencesUtils.getInstance().setUser(new UserBean());
        FriendRankingActivity activity = Robolectric.setupActivity(FriendRankingActivity.class);
        activity.checkLogin(callBack);
        assertEquals(Arrays.asList("success"), calls);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void otherwiseTheLoginScreenDecides() {
        SharedPreferencesUtils.getInstance().clearUser();
        FriendRankingActivity activity = Robolectric.setupActivity(FriendRankingActivity.class);
        for (int result : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            activity.checkLogin(callBack);
            Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            shadowOf(activity).receiveResult(login, result, null);
        }
        assertEquals(Arrays.asList("success", "failed"), calls);
    }
}
