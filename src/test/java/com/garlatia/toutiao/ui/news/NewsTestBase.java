/*
 * Common setup for the news screen tests. Before each test it makes sure the shared server is
 * running, and after each it closes the launched activities and pauses the ReadTask countdown
 * singleton. It also offers a login with a new phone number and a helper that moves the main
 * looper's clock.
 */
package com.garlatia.toutiao.ui.news;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.garlatia.toutiao.AppHost;
import com.garlatia.toutiao.ui.activity.news.ReadTask;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;

/** The news screens' tests: the shared stand-in server, a fresh user per login, activities closed after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class NewsTestBase {

    @Before
    public void startServer() throws Exception {
        AppHost.server();
    }

    @After
    public void closeActivities() {
        AppHost.closeAll();
        ReadTask.getInstance().pause();
    }

    static void login() throws IOException {
        AppHost.login(AppHost.newPhone());
    }

    static void advance(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
