package com.garlatia.toutiao.ui.activity.news;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读计时任务（单例）：start 开始倒计时，pause 暂停，resume/start 继续；
 * 每次计时把已读进度（百分比）告诉监听者，读满后回调 onFinish。
 */
public class ReadTask {
    /**
     * 阅读一次的时长
     */
    public static final long DURATION = 30 * 1000;
    /**
     * 计时间隔：每次进度加 1%
     */
    private static final long INTERVAL = DURATION / 100;

    private static final ReadTask INSTANCE = new ReadTask();

    public static ReadTask getInstance() {
        return INSTANCE;
    }

    public interface TimeListener {
        void onTick(int percent);

        void onFinish();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<TimeListener> mListeners = new ArrayList<>();
    private long mElapsed;
    private boolean mCounting;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mElapsed += INTERVAL;
            if (mElapsed >= DURATION) {
                mCounting = false;
                mRunning = false;
                for (TimeListener listener : new ArrayList<>(mListeners)) {
                    listener.onTick(100);
                    listener.onFinish();
                }
                return;
            }
            int percent = (int) (mElapsed * 100 / DURATION);
            for (TimeListener listener : new ArrayList<>(mListeners)) {
                listener.onTick(percent);
            }
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    private ReadTask() {
    }

    /**
     * 没有进行中的倒计时则从头开始，否则继续（已暂停的恢复计时）
     */
    public void start() {
        if (!mCounting) {
            mCounting = true;
            mElapsed = 0;
        }
        resume();
    }

    public void pause() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public void resume() {
        if (mCounting && !mRunning) {
            mRunning = true;
            mHandler.postDelayed(mTick, INTERVAL);
        }
    }

    /**
     * 倒计时已开始且未读满（暂停中也算）
     */
    public boolean isCounting() {
        return mCounting;
    }

    public void addListener(TimeListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(TimeListener listener) {
        mListeners.remove(listener);
    }
}
