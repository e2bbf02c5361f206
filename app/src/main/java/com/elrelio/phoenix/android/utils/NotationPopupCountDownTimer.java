/*
 * Counts down the time before the notation popup is asked and pauses while the app is in the
 * background. The shared instance registers on the application bus when built. launch stores the
 * time and starts a CountDownTimer whose ticks update it; background events cancel the timer but
 * keep the time, and foreground events restart it from there. On finish it unregisters and posts
 * ShowNotationPopupAskedEvent, so later foreground events no longer reach it.
 */
package com.elrelio.phoenix.android.utils;

import android.os.CountDownTimer;

import com.elrelio.phoenix.android.domain.bus.ApplicationEventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotationPopupCountDownTimer {

    public static NotationPopupCountDownTimer mInstance;
    public CountDownTimer mTimer;

    /**
     * Time left before the notation popup is asked.
     * Set when the timer is launched, updated on each tick (1sec), kept while the timer is
     * cancelled in background and reset to 0 when the timer finishes.
     */
    public long mRemainingTime;

    /**
     * Makes the foreground handler start a timer only when none is running, and the background
     * handler cancel one only when it is.
     */
    public boolean mIsRunning;

    public NotationPopupCountDownTimer() {
        ApplicationEventBus.getInstance().register(this);
        mIsRunning = false;
    }

    public static NotationPopupCountDownTimer getInstance() {
        if (null == mInstance) {
            mInstance = new NotationPopupCountDownTimer();
        }
        return mInstance;
    }

    private void onTimerFinish() {
        mRemainingTime = 0;
        ApplicationEventBus.getInstance().unregister(this);
        ApplicationEventBus.getInstance().post(new ApplicationEventBus.ShowNotationPopupAskedEvent());
    }

    private void startTimer() {
        // Each new timer counts from the stored time. A 60000 ms countdown cancelled after 20
        // ticks resumes from about 40000 ms.
        this.mTimer = new CountDownTimer(mRemainingTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mRemainingTime = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                onTimerFinish();
            }
        }.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onForegroundEvent(final ApplicationEventBus.OnForegroundEvent event) {
        if (mRemainingTime > 0 && !mIsRunning) {
            startTimer();
            mIsRunning = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onBackgroundEvent(final ApplicationEventBus.OnBackgroundEvent event) {
        if (mRemainingTime > 0 && mIsRunning) {
            mTimer.cancel();
            mIsRunning = false;
        }
    }

    /**
     * Time is in milliseconds, and it becomes the starting point for every later restart.
     */
    public void launch(final int remainingTime) {
        mRemainingTime = remainingTime;
        startTimer();
        mIsRunning = true;
    }

}
