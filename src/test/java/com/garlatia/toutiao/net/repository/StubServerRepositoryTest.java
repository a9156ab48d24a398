/*
 * Tests the app's Retrofit repository interfaces against a StubServer, going through the signing
 * interceptor, Gson, and RxSchedulers. The server is started once, on the first setUp, and kept in
 * a static field for the other tests. Each test clears the stored token and fetches Retrofit from
 * HttpHelper. call() subscribes an HttpListener and then idles the main looper until one of the
 * callbacks has run. login() requests an SMS code, reads it back from the server, logs in with it,
 * and saves the token so that later calls act as that user. Server state persists across tests, so
 * each test logs in with its own phone number.
 */
package com.garlatia.toutiao.net.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.bean.login.ResUserBean;
import com.garlatia.toutiao.bean.login.ResUserInfo;
import com.garlatia.toutiao.bean.news.HomeInfoBean;
import com.garlatia.toutiao.bean.news.NewsCommentBean;
import com.garlatia.toutiao.net.service.BasePageEntity;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.BaseResultEntity;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.stubserver.StubServer;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.Retrofit;

/** 仓库接口经签名拦截器、Gson 与 RxSchedulers 调用替身服务端。 */
@RunWith(RobolectricTestRunner.class)
public class StubServerRepositoryTest {
    /**
     * These are static so one server serves every test method. The class never stops it.
     */
    private static StubServer server;
    private static Retrofit retrofit;

    /**
     * done is set by whichever callback runs. fail holds the status name only, not the detail.
     */
    static class Result<T> {
        T body;
        String fail;
        boolean done;
    }

    @Before
    public void setUp() throws Exception {
        // Only the first test starts the server and sets toutiao.baseUrl. Later tests reuse both.
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("toutiao.baseUrl", server.baseUrl());
        }
        // Robolectric creates a new application for each test, so the context is assigned again
        // before the token is cleared and the client is fetched.
        MyApplication.mContext = RuntimeEnvironment.getApplication();
        // Each test starts logged out. tokenHeader_namesTheUser relies on this for its first
        // assertion.
        SharedPreferencesUtils.getInstance().clearToken();
        retrofit = HttpHelper.getInstance().get();
    }

    private static <T> Result<T> call(Observable<BaseResultEntity<T>> observable) throws InterruptedException {
        Result<T> r = new Result<>();
        // The callbacks only write into r. The loop below idles the main looper so that results
        // delivered there reach the listener.
        observable.compose(RxSchedulers.io_main()).subscribe(new HttpListener<T>() {
            @Override
            protected void onSuccess(T t) {
                r.body = t;
                r.done = true;
            }

            @Override
            protected void onFail(String name, String detail) {
                r.fail = name;
                r.done = true;
            }
        });
        // This waits at most 1000 rounds of 5 ms, about 5 s. On a timeout, assertTrue fails
        // instead of returning an empty Result.
        for (int i = 0; i < 1000 && !r.done; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(r.done);
        return r;
    }

    /**
     * Arguments are read as key, value pairs, so map("page", 1) gives {page=1}. An odd count
     * throws ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, and a
     * repeated key keeps the last value.
     */
    private static HashMap<String, Object> map(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * type "2" sends the SMS code as the password. The assertion stops the test early if
     * requesting the code failed.
     */
    private static ResUserInfo login(String phone) throws InterruptedException {
        LoginRepository api = retrofit.create(LoginRepository.class);
        assertNull(call(api.smsCode(map("phone", phone))).fail);
        ResUserInfo info = call(api.login(map("loginName", phone, "password", server.lastCode(phone), "type", "2"))).body;
        SharedPreferencesUtils.getInstance().saveToken(info.getToken());
        return info;
    }

    @Test
    public void smsLogin_wrongCodeRefused_rightCodeMakesTheUserOnce() throws Exception {
        LoginRepository api = retrofit.create(LoginRepository.class);
        call(api.smsCode(map("phone", "13800000001")));
        // Prefixing "9" yields a code that differs from the real one.
        String wrong = "9" + server.lastCode("13800000001");
        assertEquals("验证码错误", call(api.login(map("loginName", "13800000001", "password", wrong, "type", "2"))).fail);

        ResUserInfo first = login("13800000001");
        assertEquals("13800000001", first.getUserInfo().getMobile());
        assertNotNull(first.getToken());
        // A second login for the same phone must return the same user id, so the user is created
        // only once.
        assertEquals(first.getUserInfo().getId(), login("13800000001").getUserInfo().getId());
        // After a successful login the server keeps no code for that phone.
        assertNull(server.lastCode("13800000001"));
    }

    @Test
    public void tokenHeader_namesTheUser() throws Exception {
        LoginRepository api = retrofit.create(LoginRepository.class);
        assertEquals("请先登录", call(api.getUserInfo()).fail);
        login("13800000002");
        assertEquals("13800000002", call(api.getUserInfo()).body.getMobile());
    }

    @Test
    public void newsList_pagesThenEndsEmpty() throws Exception {
        NewsRepository api = retrofit.create(NewsRepository.class);
        BasePageEntity<HomeInfoBean> p1 = call(api.getNewsList(map("columnId", "1", "page", 1))).body;
        BasePageEntity<HomeInfoBean> p2 = call(api.getNewsList(map("columnId", "1", "page", 2))).body;
        // Column 1 holds 6 items at 4 per page, so page 1 has 4, page 2 has 2, and page 3 is
        // empty. Column 3 has no items at all.
        assertEquals(6, p1.getTotalRecord());
        assertEquals(4, p1.getResults().size());
        assertEquals(2, p2.getResults().size());
        assertFalse(p1.getResults().get(0).contentId.equals(p2.getResults().get(0).contentId));
        assertTrue(call(api.getNewsList(map("columnId", "1", "page", 3))).body.getResults().isEmpty());
        assertTrue(call(api.getNewsList(map("columnId", "3", "page", 1))).body.getResults().isEmpty());
    }

    @Test
    public void comment_addedThenListedNewestFirst() throws Exception {
        login("13800000003");
        CommentRepository comments = retrofit.create(CommentRepository.class);
        // Content made only of a space is refused.
        assertEquals("评论内容不能为空", call(comments.commentAdd(map("contentId", "102", "content", " "))).fail);
        call(comments.commentAdd(map("contentId", "102", "content", "第一条")));
        call(comments.commentAdd(map("contentId", "102", "content", "写得好")));

        BasePageEntity<NewsCommentBean> page = call(retrofit.create(NewsRepository.class)
                .getCommentList(map("contentId", "102", "replyType", 1, "pageNum", 1))).body;
        assertEquals(2, page.getTotalRecord());
        // The list is newest first, so the second comment added is at index 0. The name ends with
        // the last four digits of the phone number.
        assertEquals("写得好", page.getResults().get(0).getContent());
        assertEquals("用户0003", page.getResults().get(0).getUserName());
    }

    @Test
    public void collect_togglesTheDetailFlagAndTheList() throws Exception {
        login("13800000004");
        NewsRepository api = retrofit.create(NewsRepository.class);
        // collectNews toggles the state: the first call adds the item, and the identical call
        // further down removes it again.
        call(api.collectNews(map("contentId", "103")));
        assertTrue(call(api.getNewsDetail(map("cid", "103"))).body.isCollect());
        assertEquals("103", call(api.myCollectList(map())).body.get(0).contentId);

        call(api.collectNews(map("contentId", "103")));
        assertFalse(call(api.getNewsDetail(map("cid", "103"))).body.isCollect());
        assertTrue(call(api.myCollectList(map())).body.isEmpty());
    }

    @Test
    public void sign_onceADay() throws Exception {
        login("13800000005");
        LoginRepository api = retrofit.create(LoginRepository.class);
        assertEquals("签到成功，获得10金币", call(api.sign()).body.msg);
        // A second sign-in on the same day fails. The counters below still show a single sign-in,
        // and the balance of "10" arrives as a string.
        assertEquals("今日已签到", call(api.sign()).fail);
        ResUserBean user = call(api.getUserInfoMore()).body;
        assertEquals(1, user.jrqd);
        assertEquals(1, user.seriesCount);
        assertEquals("10", user.curBalance);
    }

    @Test
    public void withdrawal_aboveTheBalanceRefused() throws Exception {
        login("13800000006");
        // The user was created by the login just above, and withdrawing 1 is refused for
        // insufficient balance.
        Result<?> r = call(retrofit.create(DrawRepository.class).requestWithdrawalsMoney(
                map("accountName", "张三", "money", 1, "paytype", 1, "withdrawType", "1")));
        assertEquals("余额不足", r.fail);
    }
}
