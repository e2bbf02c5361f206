/*
 * Counts app launches in SharedPreferencesImpl and reports the third one to AppsFlyer. On each
 * subscription, the observable from buildObservable reads the stored count and increments it,
 * saving the new count only while it is at most three. It emits true after sending the
 * third_opening event on the run that reaches exactly three, and false on every other run.
 */
package com.elrelio.phoenix.android.domain.usecase;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

@PerElrelioView
public class ReportThirdLaunchToAppsFlyerUseCase extends UseCase<Boolean, Void> {

    public static final String LAUNCH_NUMBER = "launch_number";

    public final SharedPreferencesImpl mPreferences;
    public final Context mContext;

    public ReportThirdLaunchToAppsFlyerUseCase(
            Scheduler scheduler,
            SharedPreferencesImpl preferences,
            Context context) {
        super(scheduler);
        mPreferences = preferences;
        mContext = context;
    }

    @Override
    public Observable<Boolean> buildObservable(final Void aVoid) {
        // Because of defer, the read, write and tracking happen at subscription time, on the
        // scheduler applied by execute, and again on each new subscription.
        return Observable.defer(new Callable<ObservableSource<? extends Boolean>>() {
            @Override
            public ObservableSource<? extends Boolean> call() throws Exception {
                int launchNumber = mPreferences.getInt(LAUNCH_NUMBER, 0);
                launchNumber++;
                //Do not increment more than three times
                if (launchNumber <= 3) {
                    // Worked runs: a missing key reads as 0 and 1 is saved. A stored 2 becomes 3,
                    // is saved and fires the event. A stored 3 becomes 4 and is not saved, so
                    // later launches emit false.
                    mPreferences.putInt(LAUNCH_NUMBER, launchNumber);
                }

                if(launchNumber == 3) {
                    AppsFlyerLib.getInstance().trackEvent(mContext, "third_opening", null);
                    return Observable.just(true);
                } else {
                    return Observable.just(false);
                }
            }
        });
    }
}
