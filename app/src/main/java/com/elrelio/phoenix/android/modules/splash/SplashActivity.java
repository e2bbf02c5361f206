/*
 * Runs the splash screen and records, from the launching intent, which screen to open after
 * loading. It uses a deep-link URI, shared text or a shared stream, checked in that order.
 * onCreate injects the presenter, subscribes this view and passes it the app data directory and
 * the next-screen choice. onResume reports the screen to analytics and starts launch. The
 * presenter calls notifyLoadingDone back, and the view returns control to it through
 * loadNextScreen. The presenter is subscribed in onCreate and unsubscribed in onDestroy.
 */
package com.elrelio.phoenix.android.modules.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.appsflyer.AppsFlyerLib;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.AndroidInjection;

import java.io.File;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashContract.View {

    /**
     * URI hosts matched in onCreate's switch, which compares Strings with equals, so matching is
     * exact and case-sensitive.
     */
    public static final String HOST_JOBS = "jobs";
    public static final String HOST_NETWORK = "network";
    public static final String HOST_COMPANIES = "companies";
    public static final String HOST_VISITS = "visits";
    public static final String HOST_PROFILE = "profile";
    /**
     * Query parameter holding the member id for profile links that are not the own-profile path.
     */
    public static final String PARAMETER_ID = "id";
    /**
     * Compared against the path after its leading slash is removed, so a URI with host network and
     * path /dcr/pending matches.
     */
    public static final String PATH_PENDING_DCR = "dcr/pending";
    public static final String PATH_MY_PROFILE = "my";

    /**
     * Null until AndroidInjection.inject runs in onCreate; every lifecycle method delegates to it.
     */
    @Inject
    public SplashContract.Presenter mPresenter;

    @BindView(R.id.loading_animation)
    public LottieAnimationView mLoadingAnimation;

    @BindView(R.id.main_image)
    public ImageView mMainImage;

    /**
     * Built once in onCreate and handed to the presenter on each resume.
     */
    public CurrentScreen mCurrentScreen;

    /*************************
     * LIFECYCLE
     ***********************/

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The presenter reads back from the same bundle whatever it wrote in onSave.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with subscribe in onCreate.
        mPresenter.unsubscribe(this);
        // Clears the URI on this intent object, so any later getData() on it returns null and it
        // no longer counts as a deep link.
        getIntent().setData(null);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Must come after setContentView and before ButterKnife.bind and subscribe, since
        // mPresenter is used from here on.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_splash_screen), null);
        mPresenter.subscribe(this);

        //Shift the main image up under the status bar
        ViewGroup.MarginLayoutParams marginParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        // A negative top margin of status bar height plus 2 pulls the image up; a height of 24
        // gives a margin of -26. These params also replace the image's own, filling the parent
        // both ways.
        marginParams.setMargins(0, -getStatusBarHeight() - 2, 0, 0);
        mMainImage.setLayoutParams(marginParams);

        //App data directory (parent of the cache directory)
        File cacheDir = getCacheDir();
        // getCacheDir is the cache folder inside the app data directory, so its parent is that
        // data directory.
        File filesDir = new File(cacheDir.getParent());
        mPresenter.setDataDir(filesDir.getAbsolutePath());


        // Only a URI with a host takes this branch. Otherwise shared text wins over a shared
        // stream, so an intent that carries both is handled as text.
        if(getIntent().getData() != null && getIntent().getData().getHost() != null) {
            //SEND APPSFLYER DEEP LINK
            AppsFlyerLib.getInstance().sendDeepLinkData(this);

            // Runs for every URI with a host, before and regardless of the host match.
            mPresenter.handleBatchCustomPayload(getIntent());

            String host = getIntent().getData().getHost();
            String path = getIntent().getData().getPath();
            // Drops the leading slash, turning "/my" into "my". A blank path is left as it is and
            // may stay null.
            if (!StringUtils.isBlank(path))
                path = path.substring(1);


            // A host not listed here, or a listed host whose path or id check fails, sets no next
            // screen.
            switch (host) {
                case HOST_JOBS:
                    //DEEPLINK jobs
                    mPresenter.setNextScreen(SplashContract.Presenter.HOME_JOBS);
                    break;
                case HOST_NETWORK:
                    if(path != null && path.equals(PATH_PENDING_DCR)) {
                        //DEEPLINK network/dcr/pending
                        mPresenter.setNextScreen(SplashContract.Presenter.HOME_NETWORK);
                    }
                    break;
                case HOST_COMPANIES:
                    //DEEPLINK companies
                    mPresenter.setNextScreen(SplashContract.Presenter.HOME_COMPANY);
                    break;
                case HOST_PROFILE:
                    // Path "my" opens the user's own profile. Any other path, or none, reads the
                    // id query: id=42 gives PROFILE with "42", and a blank or missing id sets
                    // nothing.
                    if(path != null && path.equals(PATH_MY_PROFILE)) {
                        //DEEPLINK profile/my
                        mPresenter.setNextScreen(SplashContract.Presenter.MY_PROFILE);
                    } else {
                        //DEEPLINK profile?id={memberId}
                        String memberId = getIntent().getData().getQueryParameter(PARAMETER_ID);
                        if (!StringUtils.isBlank(memberId)) {
                            mPresenter.setNextScreen(SplashContract.Presenter.PROFILE, memberId);
                        }
                    }
                    break;
                case HOST_VISITS:
                    //DEEPLINK visits
                    mPresenter.setNextScreen(SplashContract.Presenter.VISITS);
                    break;
            }
        } else if(getIntent().getStringExtra(Intent.EXTRA_TEXT) != null) {
            // Passes the text, MIME type and action, in that order, as the varargs of
            // setNextScreen.
            mPresenter.setNextScreen(SplashContract.Presenter.PUBLISH, getIntent().getStringExtra(Intent.EXTRA_TEXT), getIntent().getType(), getIntent().getAction());
        } else if(getIntent().getParcelableExtra(Intent.EXTRA_STREAM) != null) {
            // Same order as the text case, with the stream Parcelable in first place.
            mPresenter.setNextScreen(SplashContract.Presenter.PUBLISH, getIntent().getParcelableExtra(Intent.EXTRA_STREAM), getIntent().getType(), getIntent().getAction());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reports it again and calls launch
        // again.
        mPresenter.onViewAppeared(mCurrentScreen);
        mPresenter.launch();
    }


    /****************************
     * PUBLIC API
     ***************************/

    @Override
    public void showConnectionStatus(int status) {
        //Nothing to do
    }

    @Override
    public void notifyLoadingDone() {
        // Called by the presenter once its loading finishes; the navigation itself stays with the
        // presenter.
        mPresenter.loadNextScreen();
    }

    @Override
    public void notifyWaiting() {
        // Short notice shown while the presenter waits for connectivity.
        ElrelioSnackbar.make(mMainImage, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void notifyNetworkError() {
        ElrelioSnackbar.make(mMainImage, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }


}
