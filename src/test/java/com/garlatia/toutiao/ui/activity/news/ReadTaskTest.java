/*
 * Drives the shared ReadTask singleton on Robolectric's paused main looper and records every
 * percent tick and finish call. It checks four things: counting runs over DURATION, it holds while
 * paused, resume or a repeated start carries on from the current percent, and a start after the
 * end begins again from zero.
 */
package com.garlatia.toutiao.ui.activity.news;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReadTaskTest {
    private final List<Integer> ticks = new ArrayList<>();
    private int finished;
    private final ReadTask.TimeListener listener = new ReadTask.TimeListener() {
        public void onTick(int percent) {
            ticks.add(percent);
        }

        public void onFinish() {
            finished++;
        }
    };

    /**
     * Runs every main-looper task that falls due within this much simulated time, so timed ticks
     * fire without any real waiting.
     */
    private static void advance(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private int last() {
        return ticks.get(ticks.size() - 1);
    }

    @Test
    public void countsPercentWhileRunning_pauseHolds_startOrResumeGoesOn_afterTheEndStartsAfresh() {
        ReadTask task = ReadTask.getInstance();
        // One full DURATION before the listener is attached brings the singleton to its end, so
        // the next start begins from zero whatever state earlier code left it in.
        task.start();
        advance(ReadTask.DURATION);
        task.addListener(listener);

        task.start();
        advance(ReadTask.DURATION * 3 / 10);
        assertEquals(30, last());
        task.pause();
        assertFalse(task.isCounting());
        advance(ReadTask.DURATION);
        assertEquals(30, last());
        task.resume();
        advance(ReadTask.DURATION / 10);
        assertEquals(40, last());
        // A start while already counting does not restart: from 40 the remaining six tenths reach
        // 100, and the end arrives as a single finish call.
        task.start();
        assertTrue(task.isCounting());
        advance(ReadTask.DURATION * 6 / 10);
        assertEquals(100, last());
        assertEquals(1, finished);
        assertFalse(task.isCounting());

        task.start();
        // After the end, start counts afresh: one hundredth of DURATION gives 1, not 101.
        advance(ReadTask.DURATION / 100);
        assertEquals(1, last());
        // Pausing and removing the listener keeps the singleton from ticking into this test's list
        // later on.
        task.pause();
        task.removeListener(listener);
    }
}
