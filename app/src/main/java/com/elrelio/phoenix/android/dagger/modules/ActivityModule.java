package com.elrelio.phoenix.android.dagger.modules;

import androidx.appcompat.app.AppCompatActivity;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.utils.rx.AppSchedulerProvider;
import com.elrelio.phoenix.android.utils.rx.SchedulerProvider;

/**
 * Module providing the activity and its scheduler provider
 */
public class ActivityModule {
    /**
     * Holds the activity itself, so anything built from this module must not outlive that
     * activity.
     */
    public final AppCompatActivity mActivity;

    /**
     * Initialize the Module with the corresponding Activity (Context)
     * @param activity the activity
     */
    public ActivityModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    /**
     * Get the {@link AppCompatActivity}
     * @return the {@link AppCompatActivity} given during the initialization of the module
     */
    @PerElrelioView
    public AppCompatActivity activity() {
        return mActivity;
    }

    /**
     * Get the {@link SchedulerProvider} injectable to other module in order to handle the execution of operation
     * @return the default application {@link SchedulerProvider}
     */
    public SchedulerProvider provideSchedulerProvider() {
        // A new instance on every call because this method has no scope annotation.
        return new AppSchedulerProvider();
    }
}
