/*
 * Hosts the onboarding flow: a container for child steps plus shared next, previous and close
 * controls, an error view, spinners and a step progress image. OnBoardingProcessManager supplies
 * each next step, and each step is a CommonOnBoarding that gets managerButtons to drive the host's
 * controls. Next checks the current step's fields and asks it to save; moving on happens when
 * validateChangeFragment pushes the following step onto the child back stack under the tag
 * "OnBoardFragment". The static currentFragmentIndex, shared with the manager, drives the progress
 * image and the close button. An Otto bus event shows a step when loading ends after the fragment
 * is already up.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.data.OnBoardingProcessManager;
import com.elrelio.android.util.CommonOnBoarding;
import com.elrelio.core.event.OnBoardingLoadingEvent;
import com.elrelio.core.ui.view.HideKeyboardRelativeLayout;
import com.elrelio.core.ui.view.LoaderLight;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "onboarding_fragment")
public class OnBoardingFragment extends Fragment {

	/**
	 * AndroidAnnotations injects these views by matching each field name to a view id in the
	 * onboarding layout.
	 */
	@ViewById LoaderLight spinnerValidProfil;
	@ViewById Button nextButton;
	@ViewById Button previousButton;
	@ViewById ImageView closePicture;
	@ViewById LoaderLight spinnerValidation;
	@ViewById TextView retryTextview;
	@ViewById TextView errorMessage;
	@ViewById LinearLayout errorView;
	@ViewById LinearLayout validProfil;
	@ViewById HideKeyboardRelativeLayout parentLayout;
	@ViewById ImageView progressBarOnBoarding;

	private OnBoardingProcessManager onBoardingProcessManager;
	private Context context;
	/**
	 * True only while the progress image is hidden because the keyboard opened, so it can come
	 * back when the keyboard closes; anything else that hides the image or changes step clears it.
	 */
	private boolean progressBarHiddenByKeyboard;
	/**
	 * The single callback given to every step, letting a step change the host's buttons, errors
	 * and progress image and ask for the next step.
	 */
	private ManagerButtons managerButtons = new ManagerButtons() {

		@Override
		public void displayPreviousButton(boolean display) {
			if (display) {
				previousButton.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE keeps the button's space in the layout, unlike GONE.
				previousButton.setVisibility(View.INVISIBLE);
			}
		}

		@Override
		public void displayNextButton(boolean display) {
			if (display) {
				// Showing next also hides the validation spinner that nextButton() may have shown.
				spinnerValidation.setVisibility(View.GONE);
				nextButton.setVisibility(View.VISIBLE);
				nextButton.setEnabled(true);
			} else {
				nextButton.setVisibility(View.INVISIBLE);
				nextButton.setEnabled(false);
			}
		}

		@Override
		public void setNextButtonToSkip() {
			changeNextButton(context.getString(R.string.later));
		}

		@Override
		public void setSkipButtonToNext() {
			changeNextButton(context.getString(com.elrelio.android.R.string.onboard_btn_validate));
		}

		@Override
		public void validateChangeFragment() {
			spinnerValidation.setVisibility(View.GONE);
			errorView.setVisibility(View.GONE);
			// Animates and passes no fragment, so the manager supplies the next step.
			changeFragment(true, null, null);
		}

		@Override
		public void validateChangeFragment(String analyticsProperty) {
			spinnerValidation.setVisibility(View.GONE);
			errorView.setVisibility(View.GONE);
			changeFragment(true, null, analyticsProperty);
		}

		@Override
		public void validateChangeFragment(Fragment onBoardingFragment) {
			spinnerValidation.setVisibility(View.GONE);
			errorView.setVisibility(View.GONE);
			changeFragment(true, onBoardingFragment, null);
		}

		@Override
		public void stopLoader() {
			nextButton.setVisibility(View.VISIBLE);
			spinnerValidation.setVisibility(View.GONE);
		}

		@Override
		public void showErrorMessage(final String message, final View.OnClickListener onClick) {
			// Posts its work to the UI thread so it works from any thread, and does nothing once
			// the fragment is detached.
			if(getActivity() != null){
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// On the validate-profile screen the next button and both spinners are
						// hidden so only the error remains.
						if(validProfil.getVisibility() == View.VISIBLE){
							nextButton.setVisibility(View.GONE);
							spinnerValidation.setVisibility(View.GONE);
							spinnerValidProfil.setVisibility(View.GONE);
						}
						// Index 0 is the first step, which has no previous step, so the close
						// control is shown instead.
						if(OnBoardingProcessManager.currentFragmentIndex == 0){
							closePicture.setVisibility(View.VISIBLE);
						}
						errorView.setVisibility(View.VISIBLE);
						errorMessage.setText(message);
						// Tapping the error view runs the listener the step supplied.
						errorView.setOnClickListener(onClick);
					}
				});
			}
		}

		@Override
		public void hideErrorMessage() {
			errorView.setVisibility(View.GONE);
		}

		@Override
		public void forceClickNext() {
			// Goes through the click handler bound to nextButton(), so the same field check and
			// saveScreen call happen as for a real tap.
			nextButton.performClick();
		}

		@Override
		public void removeButtons() {
			previousButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
			// Switches to the validate-profile control and hides the progress image, clearing the
			// keyboard flag so the image is not brought back.
			validProfil.setVisibility(View.VISIBLE);
			progressBarHiddenByKeyboard = false;
			progressBarOnBoarding.setVisibility(View.GONE);
		}

		@Override
		public void showClosePicture() {
			previousButton.setVisibility(View.GONE);
			closePicture.setVisibility(View.VISIBLE);
		}

		@Override
		public void hideProgressBar() {
			progressBarHiddenByKeyboard = false;
			progressBarOnBoarding.setVisibility(View.GONE);
		}
	};

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		// Loading the background image can run out of memory; a plain colour on the parent layout
		// is used instead.
		try {
			getActivity().getWindow().setBackgroundDrawableResource(R.drawable.bkg_signup);
		} catch (OutOfMemoryError e) {
			parentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.default_background_onboarding));
			VLog.e("ELRELIO", "Error loading onboarding background");
		}
		onBoardingProcessManager = OnBoardingProcessManager.getInstance(context);
		// A fresh start resets the step index and shows the first step without animation if
		// loading is done; otherwise onBoardingLoadingEvent shows it later. After recreation the
		// restored step gets this instance's managerButtons, since the old host's callback
		// belonged to the old instance.
		if (savedInstanceState == null) {
			onBoardingProcessManager.resetCurrentFragmentIndex();
			if (onBoardingProcessManager.isLoadingFinish()) {
				changeFragment(false, null, null);
				nextButton.setEnabled(true);
			}
		} else {
			CommonOnBoarding onBoardFragment = (CommonOnBoarding) getChildFragmentManager().findFragmentByTag("OnBoardFragment");
			onBoardFragment.setManagerButtons(managerButtons);
			updateProgressBar();
		}
		((AppCompatActivity) getActivity()).getSupportActionBar().hide();
		// Makes the status bar transparent on Lollipop and later.
		if (Utils.hasLollipop()) {
			Utils.setStatusBarColor(getActivity(), ContextCompat.getColor(context, android.R.color.transparent));
		}
		nextButton.setTypeface(FontLoader.getInstance(context).getOpenSansRegular());
		previousButton.setTypeface(FontLoader.getInstance(context).getOpenSansRegular());
		retryTextview.setPaintFlags(retryTextview.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		// Only in portrait, each layout pass checks the keyboard: when shown, it hides the error
		// view and the progress image, remembering the image; when closed, it restores the image
		// unless the index is 5, where updateProgressBar shows no image.
		if (Utils.isProtrait(context)) {
			retryTextview.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					if (isKeyboardShown()) {
						errorView.setVisibility(View.GONE);
						if (progressBarOnBoarding.getVisibility() == View.VISIBLE) {
							progressBarHiddenByKeyboard = true;
							progressBarOnBoarding.setVisibility(View.GONE);
						}
					} else if (progressBarHiddenByKeyboard && OnBoardingProcessManager.currentFragmentIndex != 5) {
						progressBarHiddenByKeyboard = false;
						progressBarOnBoarding.setVisibility(View.VISIBLE);
					}
				}
			});
		}
	}

	private boolean isKeyboardShown()
	{
		final View rootView = retryTextview.getRootView();
        /* the keyboard counts as shown when the visible frame
            * is more than 128dp shorter than the root view */

		Rect r = new Rect();
		rootView.getWindowVisibleDisplayFrame(r);

		DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
		int heightDiff = rootView.getBottom() - r.bottom;

		// Example: at density 2.0 the threshold is 256 px; a root bottom of 1920 and a visible
		// frame bottom of 1200 give 720, so the keyboard counts as shown.
		return heightDiff > 128 * dm.density;
	}

	/**
	 * Delivered only while registered on the bus, from onResume until onDestroy; the event decides
	 * whether the change is animated.
	 */
	@Subscribe
	public void onBoardingLoadingEvent(OnBoardingLoadingEvent event) {
		changeFragment(event.isUseAnimation(), null, null);
	}

	@Override
	public void onDestroy() {
		try {
			// Otto throws IllegalArgumentException when unregistering an object that is not
			// registered, and that case is ignored here.
			BusProvider.getInstance().unregister(this);
		} catch (IllegalArgumentException e) {}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		BusProvider.getInstance().register(this);
		super.onResume();
	}

	@Click
	void nextButton() {
		errorView.setVisibility(View.GONE);
		CommonOnBoarding onBoardFragment = (CommonOnBoarding) getChildFragmentManager()
				.findFragmentByTag("OnBoardFragment");
		// With an invalid field nothing changes here.
		if (onBoardFragment.allFieldsAreValid()) {
			// Unless the validate-profile control is showing, the navigation controls are hidden
			// while the step saves, until the step shows them again through managerButtons.
			if(validProfil.getVisibility() == View.GONE){
				nextButton.setVisibility(View.INVISIBLE);
				previousButton.setVisibility(View.INVISIBLE);
				closePicture.setVisibility(View.INVISIBLE);
			}
			if (onBoardFragment.needLoader()) {
				spinnerValidation.setVisibility(View.VISIBLE);
			}
			// This does not change step itself; moving on happens only through a
			// validateChangeFragment call.
			onBoardFragment.saveScreen();
		}
	}

	@Click
	void previousButton() {
		previousFragment();
	}

	@Click
	void closePicture() {
		if(getActivity() != null){
			getActivity().onBackPressed();
		}
	}

	@Click
	void validProfil() {
		// Ignored while the validation spinner is visible, that is, while a save started by
		// nextButton() is still running.
		if(spinnerValidation.getVisibility() == View.GONE){
			Utils.hideKeyboard(getActivity());
			spinnerValidProfil.setVisibility(View.VISIBLE);
			nextButton();
		}

	}

	public void previousFragment() {
		Utils.hideKeyboard(getActivity());
		errorView.setVisibility(View.GONE);
		CommonOnBoarding onBoardFragment = (CommonOnBoarding) getChildFragmentManager()
				.findFragmentByTag("OnBoardFragment");
		// The current step decides whether leaving it counts down the shared step index.
		if(onBoardFragment.needDecrementBackStackIndex()) {
			OnBoardingProcessManager.currentFragmentIndex--;
		}
		getChildFragmentManager().popBackStack();
		// popBackStack only schedules the pop, so the count still includes the entry being
		// removed; with three entries, the fragment at index 1 is taken as the step that becomes
		// current and gets the callback.
		CommonOnBoarding previousFragment = (CommonOnBoarding) getChildFragmentManager().getFragments().get(getChildFragmentManager().getBackStackEntryCount() - 2);
		previousFragment.setManagerButtons(managerButtons);
		updateProgressBar();
	}

	/**
	 * True when either control that leads back, previous or close, is visible.
	 */
	public boolean canPrevious() {
		return previousButton.getVisibility() == View.VISIBLE || closePicture.getVisibility() == View.VISIBLE;
	}

	private void changeFragment(boolean withAnimation, Fragment externalFragment, String analyticsProperty) {
		if(getActivity() != null){
			closePicture.setVisibility(View.GONE);

			Utils.hideKeyboard(getActivity());
			Fragment onBoardingFragment = null;
			if (externalFragment == null) {
				onBoardingFragment = onBoardingProcessManager.getNextFragment(managerButtons);
				// A null from the manager means there is no further step, and nothing changes.
				if(onBoardingFragment == null) {
					return;
				}
			} else {
				onBoardingFragment = externalFragment;
				((CommonOnBoarding) onBoardingFragment).setManagerButtons(managerButtons);
			}
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			if (withAnimation)
				transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
			// Each child gets a copy of the host arguments with the child's own arguments
			// merged into it.
			Bundle args = new Bundle(getArguments());
			// The step's own arguments override host arguments with the same key.
			if(onBoardingFragment.getArguments() != null) {
				args.putAll(onBoardingFragment.getArguments());
			}

			if (analyticsProperty != null) {
				// Stored under "extra_context", overriding any value already under that key.
				args.putString("extra_context", analyticsProperty);
			}

			onBoardingFragment.setArguments(args);
			// The fixed tag lets nextButton() and previousFragment() find the current step, and
			// the back stack entry lets previousFragment() pop back to the previous step.
			transaction.replace(R.id.fragmentContainer, onBoardingFragment, "OnBoardFragment").addToBackStack(null);
			// Allowing state loss lets the change happen even after the host saved its state, for
			// example from a bus event, at the cost of possibly losing it on restore.
			transaction.commitAllowingStateLoss();
			updateProgressBar();
		}
	}

	private void updateProgressBar() {
		// Example: index 2 gives step 3 and image 3, shown; index 0 gives step 1 and index 5 gives
		// step 6, both falling to default and hiding the image.
		int step = OnBoardingProcessManager.currentFragmentIndex + 1;
		progressBarHiddenByKeyboard = false;

		switch (step) {
			case 2:
				progressBarOnBoarding.setImageResource(R.drawable.progressbaronboarding2);
				break;

			case 3:
				progressBarOnBoarding.setImageResource(R.drawable.progressbaronboarding3);
				break;

			case 4:
				progressBarOnBoarding.setImageResource(R.drawable.progressbaronboarding4);
				break;

			case 5:
				progressBarOnBoarding.setImageResource(R.drawable.progressbaronboarding5);
				break;

			default:
				step = 0;
				break;
		}

		if (step == 0) {
			progressBarOnBoarding.setVisibility(View.GONE);
		} else {
			progressBarOnBoarding.setVisibility(View.VISIBLE);
		}
	}

	private void changeNextButton(String textButton) {
		// Skip and validate labels get the same text-style look: transparent background and
		// coloured text.
		nextButton.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
		nextButton.setTextColor(ContextCompat.getColor(context, R.color.kumquat));
		nextButton.setText(textButton);
	}

	/**
	 * Callback through which a step controls the host's buttons, error view and progress image and
	 * asks to move on.
	 */
	public interface ManagerButtons {
		/**
		 * set Next button to Skip button
		 */
		void setNextButtonToSkip();

		void setSkipButtonToNext();

		void displayPreviousButton(boolean show);

		void displayNextButton(boolean show);

		void stopLoader();

		/**
		 * show an error message with a click callback
		 *
		 * @param msgError the error message
		 * @param onClickListener click listener set on the error view
		 */
		void showErrorMessage(final String msgError, View.OnClickListener onClickListener);

		void hideErrorMessage();

		/**
		 * Moves on to the step the manager supplies; the String overload also passes an analytics
		 * value as "extra_context", and the Fragment overload shows the given fragment instead.
		 */
		void validateChangeFragment();

		void validateChangeFragment(String analyticsProperty);

		void validateChangeFragment(Fragment onBoardingFragment);

		void forceClickNext();

		void removeButtons();

		void showClosePicture();

		void hideProgressBar();
	}
}
