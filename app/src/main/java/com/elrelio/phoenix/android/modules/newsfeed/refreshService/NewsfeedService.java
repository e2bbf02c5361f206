package com.elrelio.phoenix.android.modules.newsfeed.refreshService;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.elrelio.phoenix.android.domain.event.NewsCountEvent;

import dagger.android.AndroidInjection;

import org.greenrobot.eventbus.EventBus;

/**
 * Bound service of the newsfeed: once the feed gives it the date of its newest news, it asks the
 * presenter every period for the count of news published since, and posts the count on the
 * EventBus for the newsfeed presenter.
 */
public class NewsfeedService extends Service implements NewsfeedServiceContract.Service {

    public static final String TAG = NewsfeedService.class.getSimpleName();

    public NewsfeedServiceContract.Presenter mPresenter;

    public final IBinder mBinder = new LocalBinder();

    public Handler mHandler;

    /**
     * Date of the newest news the feed shows; set by the feed through setDate.
     */
    public long mDate;

    public final Runnable mCheckNewNews = new Runnable() {
        @Override
        public void run() {
            mPresenter.testIfNewNewsAvailable(mDate);
            mHandler.postDelayed(this, mPresenter.getPeriod());
        }
    };

    /**
     * Hands the service itself to the fragment that binds it.
     */
    public class LocalBinder extends Binder {
        public NewsfeedService getService() {
            return NewsfeedService.this;
        }
    }

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
        mHandler = new Handler();
        mPresenter.subscribe(this);
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        mHandler.removeCallbacks(mCheckNewNews);
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mCheckNewNews);
        mPresenter.unsubscribe(this);
        super.onDestroy();
    }

    /**
     * A new date restarts the polling: the first check comes one period later.
     */
    @Override
    public void setDate(final long date) {
        mDate = date;
        mHandler.removeCallbacks(mCheckNewNews);
        mHandler.postDelayed(mCheckNewNews, mPresenter.getPeriod());
    }

    @Override
    public void setNewCount(final int total) {
        EventBus.getDefault().post(new NewsCountEvent(total));
    }
}
