/*
 * Base for the app's activities: they get localized and font-wrapped contexts, Icepick state
 * saving, dependency components and a forced return to login when a login error reaches the sticky
 * bus. Between onResume and onPause each activity listens to the event buses, tracks keyboard
 * visibility from layout changes and shows connection banners as WindowManager overlays below the
 * action bar. Each overlay has a displayed flag that show and hide methods check, so a view is
 * added or removed only when its flag allows it. onPause clears pending banner callbacks and hides
 * both overlays, so nothing stays attached to the window after the activity stops.
 */
package com.elrelio.phoenix.android.modules.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import co.lokalise.android.sdk.core.LokaliseContextWrapper;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.ElrelioApplication;
import com.elrelio.phoenix.android.dagger.components.ElrelioComponent;
import com.elrelio.phoenix.android.dagger.modules.ActivityModule;
import com.elrelio.phoenix.android.domain.bus.ApplicationEventBus;
import com.elrelio.phoenix.android.domain.bus.ApplicationStickyBus;
import com.elrelio.phoenix.android.domain.bus.InternetEventBus;
import com.elrelio.phoenix.android.domain.event.AppEvent;
import com.elrelio.phoenix.android.domain.event.InternetEvent;
import com.elrelio.phoenix.android.modules.login.LoginActivity;
import com.elrelio.phoenix.android.modules.notation.NotationDialogFragment;
import com.elrelio.phoenix.android.utils.SystemProperties;
import com.elrelio.phoenix.android.utils.ViewUtils;
import com.elrelio.phoenix.android.utils.rx.AppSchedulerProvider;
import com.elrelio.phoenix.android.utils.rx.SchedulerProvider;

import icepick.Icepick;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.Subscribe;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity implements BaseContract.View {

	public static final int RESULT_DELETE   = 0x7f9f; 
	public static final int RESULT_REPORTED = 0x7fa0; 
	
	/**
	 * Values accepted by showConnectionStatus, checked at source level through the Connection
	 * annotation below.
	 */
	public static final int START_CONNECTED    = 0;
	public static final int NOW_CONNECTED 	    = 1;
	public static final int NOT_CONNECTED 	    = 2;
	public static final int CLOSE         	    = 3;

	public View mNoConnectionOverlay;
	public boolean mIsNoConnectionOverlayDisplayed;
	public View mNowConnectedOverlay;
	public boolean mIsNowConnectedOverlayDisplayed;

	//Keyboard Detector
	public boolean mKeyboardVisible;
	/**
	 * Re-evaluated on every global layout of mRootView while registered between onResume and
	 * onPause.
	 */
	public ViewTreeObserver.OnGlobalLayoutListener mKeyboardDetectorListener;
	public View mRootView;
	public Handler mHandler;

	public CompositeDisposable mCompositeDisposable;

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Icepick copies the annotated state fields of the activity from the bundle after the
		// framework has restored its own state.
		Icepick.restoreInstanceState(this, savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Icepick.saveInstanceState(this, outState);
	}

	public ActivityModule getActivityModule() {
		// A new module is built on every call, so callers do not share an instance.
		return new ActivityModule(this);
	}

	public ElrelioComponent getApplicationComponent() {
		return ((ElrelioApplication) getApplication()).getApplicationComponent();
	}

	@Override
	public void attachBaseContext(Context baseContext) {
		// Calligraphy wraps the base context first and Lokalise wraps the result, making Lokalise
		// the outer layer.
		super.attachBaseContext(LokaliseContextWrapper.wrap(CalligraphyContextWrapper
				.wrap(baseContext)));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SchedulerProvider schedulerProvider = new AppSchedulerProvider();

		mCompositeDisposable = new CompositeDisposable();
		// The subscription is kept in mCompositeDisposable and ends in onDestroy. Events are
		// delivered on the UI thread because onBusEvent starts activities.
		mCompositeDisposable.add(ApplicationStickyBus.getInstance()
                .getObservable()
                .subscribeOn(schedulerProvider.newThread())
                .observeOn(schedulerProvider.ui())
                .subscribe(this::onBusEvent));

		mKeyboardDetectorListener = () -> {
			if (mRootView != null) {
				Rect r = new Rect();
				mRootView.getWindowVisibleDisplayFrame(r);
				int screenHeight = mRootView.getRootView().getHeight();
				// The keyboard counts as visible when the hidden part exceeds 15% of the screen:
				// for a 2000 px screen with a visible bottom at 1200, 800 > 300.
				int heightDiff = screenHeight - r.bottom;
				mKeyboardVisible = heightDiff > (screenHeight * 0.15);
			}
		};

		// Connection
		LayoutInflater inflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE );

		// Inflated once with no parent because they are attached to the WindowManager later, not
		// to the activity layout.
		mNoConnectionOverlay = inflater.inflate(R.layout.overlay_no_connectiom, null);
		mIsNoConnectionOverlayDisplayed = false;

		mNowConnectedOverlay = inflater.inflate(R.layout.overlay_now_connected, null);
		mIsNowConnectedOverlayDisplayed = false;

		mHandler = new Handler();
	}

	private void onBusEvent(AppEvent event) {
		if(event instanceof AppEvent.LoginErrorEvent) {
			AppEvent.LoginErrorEvent goBackEvent = (AppEvent.LoginErrorEvent)event;
			// Only the first activity to see an untreated event handles it. The event is marked
			// and re-posted, so other activities that receive the sticky event skip it.
			if (!goBackEvent.isTreated()) {
				Intent intent = new Intent(this, LoginActivity.class);
				// Clear top plus new task makes the login screen replace the existing stack
				// instead of landing on top of it.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_TASK_ON_HOME);
				goBackEvent.setTreated();
				ApplicationStickyBus.getInstance().post(event);
				startActivity(intent);
				finish();
			}
		}
	}	

	@Override
	public void onDestroy() {
		super.onDestroy();
		mCompositeDisposable.dispose();
	}

	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		// An identifier of 0 means the platform has no such dimension, and the height is reported
		// as 0.
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	public int getNavigationBarHeight() {
		if (!hasNavBar())
			return 0;
		int result = 0;
		int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	public int getActionBarHeight() {
		TypedValue typedValue = new TypedValue();
		// When the theme has no actionBarSize attribute the height is 0, which moves the overlays
		// up by that amount.
		if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true))
			return TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
		return 0;
	}


	private boolean hasNavBar()
	{
		int id = getResources().getIdentifier("config_showNavigationBar", "bool", "android");
		boolean hasNavBar =  id > 0 && getResources().getBoolean(id);
		// Code below is to handle presence of Navigation bar in default displays of certain devices
		String systemProps = SystemProperties.get("qemu.hw.mainkeys");
		// The system property overrides the resource flag: "1" forces no bar, "0" forces a bar,
		// and any other value keeps the resource value.
		if ("1".equals(systemProps)) {
			hasNavBar =  false;
		} else if ("0".equals(systemProps)) {
			hasNavBar =  true;
		}
		return hasNavBar;
	}

	@Override
	public void onResume() {
		super.onResume();

		ApplicationEventBus.getInstance().register(this);
		InternetEventBus.getInstance().register(this);

		final ViewGroup activityRootView = (ViewGroup) findViewById(android.R.id.content);
		// The first child of the content frame is the activity's own layout; the keyboard detector
		// and the overlay posting both depend on it.
		mRootView = activityRootView.getChildAt(0);
		mRootView.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardDetectorListener);

		// Posted so the check runs after layout. If the activity was paused in between, nothing is
		// shown.
		mRootView.post(() -> {
			if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
				return;
			}
			if (ElrelioApplication.getConnection() != null) {
				if (ElrelioApplication.getConnection().isConnected()) {
					// START_CONNECTED only hides banners, so a connection that is already up on
					// resume never shows the reconnected banner.
					showConnectionStatus(START_CONNECTED);
				} else {
					showConnectionStatus(NOT_CONNECTED);
				}
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();

		ApplicationEventBus.getInstance().unregister(this);
		InternetEventBus.getInstance().unregister(this);
		mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardDetectorListener);
		mHandler.removeCallbacksAndMessages(null);
		showConnectionStatus(CLOSE);
	}

	@Subscribe
	public void onInternetEvent(final InternetEvent event) {
		// A connected event from initialization is ignored; only a real reconnection shows the
		// banner.
		if (event.isConnected() && ! event.isOnInit()) {
			showConnectionStatus(NOW_CONNECTED);
		} else if (! event.isConnected()) {
			showConnectionStatus(NOT_CONNECTED);
		}
	}
	@Subscribe
	public void onShowNotationPopupAskedEvent(final ApplicationEventBus.ShowNotationPopupAskedEvent event) {
		showNotationPopup();
	}

	public void showConnectionStatus(@Connection int connection) {
		switch (connection) {
			case NOT_CONNECTED :
				showNoConnectionOverlay();
				break;

			case NOW_CONNECTED :
				hideNoConnectionOverlay();
				// The reconnected banner appears after 200 ms and is removed at 3200 ms; onPause
				// cancels both callbacks if they are still pending.
				mHandler.postDelayed(this::showNowConnectedOverlay, 200);
				mHandler.postDelayed(this::hideNowConnectedOverlay, 200 + 3000);
				break;

			case START_CONNECTED :
			// Both cases remove every banner; CLOSE is the one onPause uses.
			case CLOSE :
				hideNoConnectionOverlay();
				hideNowConnectedOverlay();
				break;
		}
	}

	private void hideNoConnectionOverlay() {
		if (mIsNoConnectionOverlayDisplayed) {
			hideOverlay(mNoConnectionOverlay);
			mIsNoConnectionOverlayDisplayed = false;
		}
	}

	private void hideNowConnectedOverlay() {
		if (mIsNowConnectedOverlayDisplayed) {
			hideOverlay(mNowConnectedOverlay);
			mIsNowConnectedOverlayDisplayed = false;
		}
	}

	private void hideOverlay(final View view) {
		final WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		wm.removeView(view);
	}

	private void showNoConnectionOverlay() {
		if (! mIsNoConnectionOverlayDisplayed) {
			showOverlay(mNoConnectionOverlay);
			mIsNoConnectionOverlayDisplayed = true;
		}
	}

	private void showNowConnectedOverlay() {
		if (! mIsNowConnectedOverlayDisplayed) {
			showOverlay(mNowConnectedOverlay);
			mIsNowConnectedOverlayDisplayed = true;
		}
	}

	private void showOverlay(final View view) {
		// Places the banner just below the status bar and action bar, for example 24 + 56 = 80 px
		// from the top.
		final int initPosition  = getActionBarHeight() +  getStatusBarHeight();
		final WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

		// Full width and 50 dp high. It is not focusable, so touches and key input still reach the
		// activity.
		WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
				ViewUtils.getPixelFromDp(50), WindowManager.LayoutParams
				.TYPE_APPLICATION_PANEL,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,  PixelFormat.TRANSLUCENT);
		localLayoutParams.gravity = Gravity.TOP;
		localLayoutParams.y = initPosition;
		localLayoutParams.windowAnimations = R.style.overlay_animation;
		wm.addView(view, localLayoutParams);

	}

	@Retention(RetentionPolicy.SOURCE)
	@IntDef({START_CONNECTED, NOW_CONNECTED, NOT_CONNECTED, CLOSE})
	public @interface Connection {}

	private void showNotationPopup(){
		NotationDialogFragment notationDialogFragment = new NotationDialogFragment();
		notationDialogFragment.setCancelable(false);
		notationDialogFragment.show(getSupportFragmentManager(), notationDialogFragment.getTag());
	}
}
