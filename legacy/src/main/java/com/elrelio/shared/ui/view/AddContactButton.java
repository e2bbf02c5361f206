/*
 * Shows a contact-request action as a compound button and moves it through AddContactState values.
 * A click reads the UserBean stored as the view's tag. If that user is in ASK, TO_CONFIRM or
 * FAILED, the click either sends a new contact request or answers an existing one, depending on
 * whether the bean has a request bean. Each flow sets an interim state, runs the network call in
 * an AsyncTask, writes the result state into the bean and posts an AddContactButtonChangeEvent on
 * the bus. The display is then redrawn through the contacts adapter when one is attached,
 * otherwise directly by refreshState.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.BaseContactsAdapter;
import com.elrelio.shared.bean.AddContactState;
import com.elrelio.shared.bean.InviteResponse;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.AddContactButtonChangeEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.Log;

import java.util.ArrayList;

public class AddContactButton extends LinearLayout implements View.OnClickListener {

	/**
	 * Last state passed to refreshState. onClick decides from the tagged UserBean's state, not
	 * from this field.
	 */
	protected AddContactState addContactState;
	protected Context context;
	/**
	 * Root returned by inflate. Because the layout is attached to this, it is this view itself, so
	 * changing its background restyles the whole button.
	 */
	protected View v;
	protected TextView textView;
	protected ElrelioSpinnerButton progressBar;
	protected ImageView imageView;
	/**
	 * When set, redraws go through notifyDataSetChanged so the adapter rebinds its rows. When
	 * null, the button redraws itself with refreshState.
	 */
	protected BaseContactsAdapter contactsAdapter;
	protected String analyticsContext;
	protected onAddContactDoneListener addContactDonelistener;
	protected onConfirmContactDoneListener confirmContactDoneListener;
	/**
	 * Default background, loaded once in initView and reapplied by initStatus. It stays null if
	 * loading throws OutOfMemoryError.
	 */
	private Drawable bkgButton;

	public AddContactButton(Context context) {
		super(context);
		initView(context);
	}

	public AddContactButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public AddContactButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * Shared by all three constructors. It inflates the layout into this layout, finds the text,
	 * spinner and icon children, applies the default background and registers this object as its
	 * own click listener.
	 */
	protected void initView(Context c) {
		context = c;
		v = inflate(context, R.layout.button_add_contact, this);
		textView = (TextView) v.findViewById(R.id.textView);
		progressBar = (ElrelioSpinnerButton) v.findViewById(R.id.progressBar);
		imageView = (ImageView) v.findViewById(R.id.imageView);

		try {
			bkgButton = c.getResources().getDrawable(R.drawable.bkg_btn_yellow);

		} catch (OutOfMemoryError e) {

		}

		v.setBackgroundDrawable(bkgButton);
		setOnClickListener(this);
	}

	/**
	 * Only updates the views and never writes the state into a UserBean. The state must not be
	 * null, because switching on a null enum throws NullPointerException.
	 */
	public void refreshState(AddContactState addContactState) {
		this.addContactState = addContactState;
		switch (addContactState) {
			case ASK:
				setStateAsk();
				break;
			case IN_PROGRESS:
				setStateInProgress();
				break;
			case DONE:
				setStateDone();
				break;
			case ALREADY_SEND:
				setStateAlreadySend();
				break;
			case TO_CONFIRM:
				setStateToConfirm();
				break;
			case DONE_CONFIRM:
				setStateDoneConfirm();
				break;
			case TO_IGNORE:
				setStateToIgnore();
				break;
			case IGNORING:
				setStateIgnoring();
				break;
			case DONE_IGNORE:
				setStateDoneIgnore();
				break;
			case FAILED:
				setStateFailed();
				break;
		}
	}
	/**
	 * Null-safe overload: a null bean is ignored, otherwise the bean's current state is rendered.
	 */
	public void refreshState(UserBean userBean) {
		if(userBean != null) {
			refreshState(userBean.getAddContactState());
		}
	}

	@Override
	public void onClick(View v) {
		if(analyticsContext != null)
			EventLogger.onClickEvent(context, analyticsContext);
		
		// The bean comes from the clicked view's tag, so whoever binds this button must set the
		// tag. Without a tag the click only logs analytics.
		final UserBean userBean  = (UserBean) v.getTag();
		// Only ASK, TO_CONFIRM and FAILED start work, and FAILED acts as a retry. In-progress and
		// done states fall through, so a second tap during a running request does nothing.
		if(userBean != null && (userBean.getAddContactState() == AddContactState.ASK || userBean.getAddContactState() == AddContactState.TO_CONFIRM || userBean.getAddContactState() == AddContactState.FAILED)) {
			// A null request bean means a new request is sent. A non-null one routes the click to
			// the confirm-or-ignore flow.
			if(userBean.getRequestBean() == null)
				processAddContactButton(userBean);
			else
				processConfirmContactButton(userBean);
		}
	}

	/**
	 * Sets IN_PROGRESS and redraws at once so the spinner shows, then calls addContact off the
	 * main thread. The bean's final state is written in doInBackground, but the views only reflect
	 * it after onPostExecute redraws.
	 */
	private void processAddContactButton(final UserBean userBean){
		userBean.setShowDeleteSuggestionButton(false);
		notifyStateChanged(userBean, AddContactState.IN_PROGRESS);
		if(contactsAdapter != null) {
			contactsAdapter.notifyDataSetChanged();
		} else {
			refreshState(userBean);
		}

		AsyncTask<Void, Void, ArrayList<InviteResponse>> task = new AsyncTask<Void, Void, ArrayList<InviteResponse>>() {
			@Override
			protected ArrayList<InviteResponse> doInBackground(Void... params) {
				Bundle parameters = new Bundle();
				parameters.putString("id", userBean.getId());

				ArrayList<InviteResponse> response = null;
				try
				{
					response = ContentManager.getInstance(context).addContact(parameters, null, analyticsContext, 1, false);
					boolean isConflicted = false;
					// The loop stops at the first entry of type "Conflict" and the state becomes
					// ALREADY_SEND. For example, two entries where the second is a Conflict give
					// ALREADY_SEND, while an empty list leaves isConflicted false and gives DONE.
					for(int i = 0; i< response.size(); i++) {
						InviteResponse invitationResponse = response.get(i);
						if(invitationResponse.getType().equals("Conflict")) {
							isConflicted = true;
							break;
						}
					}
					if(isConflicted) {
						userBean.setAddContactState(AddContactState.ALREADY_SEND);
					} else {
						userBean.setAddContactState(AddContactState.DONE);
					}


				}
				catch (ApiException ex)
				{
					// Each caught exception logs, sets FAILED and leaves response null, so
					// onPostExecute skips the done listener. FAILED stays clickable so the user
					// can retry.
					Log.w("ELRELIO", "AddContact ApiException", context);
					userBean.setAddContactState(AddContactState.FAILED);
				}
				catch (UnauthorizedException ex)
				{
					Log.w("ELRELIO", "AddContact UnauthorizedException", context);
					userBean.setAddContactState(AddContactState.FAILED);
				}
				catch (NoInternetConnectionException ex) {
					Log.w("ELRELIO", "AddContact NoInternetConnectionException", context);
					userBean.setAddContactState(AddContactState.FAILED);
				}

				return response;
			}

			@Override
			protected void onPostExecute(ArrayList<InviteResponse> response) {
                // Posted here because doInBackground sets the state directly, without a bus event.
                BusProvider.getInstance().post(new AddContactButtonChangeEvent(userBean));
				// The done listener runs for any non-null response, including one that reported a
				// conflict. It is skipped after a caught failure.
				if(response != null && addContactDonelistener != null){
					addContactDonelistener.onAddContactDone(getContext());
				}
				if(contactsAdapter != null)
					contactsAdapter.notifyDataSetChanged();
				else
					refreshState(userBean);
			}
		};
		// From API 11 on, plain execute runs AsyncTasks one at a time, so the thread pool lets
		// several buttons' requests run in parallel. Older versions fall back to execute.
		if(Build.VERSION.SDK_INT>=11)
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			task.execute();
	}

	/**
	 * Answers an existing request. The request bean's ignore flag chooses a delete or an accept
	 * call. setConfirm(true) is set before the call, and the interim state is IGNORING or
	 * IN_PROGRESS to match.
	 */
	protected void processConfirmContactButton(final UserBean userBean){
		userBean.getRequestBean().setConfirm(true);
		if(userBean.getRequestBean().isIgnore()) {
			notifyStateChanged(userBean, AddContactState.IGNORING);
		} else {
			notifyStateChanged(userBean, AddContactState.IN_PROGRESS);
		}

		if(contactsAdapter != null) {
			contactsAdapter.notifyDataSetChanged();
		} else {
			refreshState(userBean);
		}

		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				Boolean response = null;
				try
				{
					if(userBean.getRequestBean().isIgnore()) {
						//Request ignored
						response = ContentManager.getInstance(context).deleteContactRequest(userBean.getRequestBean().getId(), null,null,analyticsContext);
					} else {
						//Request confirmed
						Bundle parameters = new Bundle();
						// An accept always sends a BUSINESS contact card. The message key is added
						// only when the message is non-null and non-empty, so both null and ""
						// omit it.
						parameters.putString("value", "accept");
						parameters.putString("contact_card", "BUSINESS");

						if(userBean.getRequestBean().getMessage() != null && !userBean.getRequestBean().getMessage().equals(""))
							parameters.putString("message", userBean.getRequestBean().getMessage());
						response = ContentManager.getInstance(context).confirmContactRequest(userBean.getRequestBean().getId(), parameters,null, analyticsContext);
					}
				}
				catch (ApiException ex)
				{
					Log.w("ELRELIO", "ConfirmContact ApiException", context);
					// Caught failures become false, so onPostExecute shows FAILED instead of a
					// result state.
					response = false;
				}
				catch (UnauthorizedException ex)
				{
					Log.w("ELRELIO", "ConfirmContact UnauthorizedException", context);
					response = false;
				}
				catch (NoInternetConnectionException ex) {
					Log.w("ELRELIO", "ConfirmContact NoInternetConnectionException", context);
					response = false;
				}

				return response;
			}

			@Override
			protected void onPostExecute(Boolean response) {
				Log.w("ELRELIO", "onPostExecute" + userBean.getRequestBean().isConfirm(), context);
				// On a true result, confirm was set before the task started, so the ignore flag
				// picks the final state: not ignored gives DONE_CONFIRM, ignored gives
				// DONE_IGNORE. The confirm listener runs only in this branch.
				if(response) {
					if(userBean.getRequestBean().isConfirm() && !userBean.getRequestBean().isIgnore()) {
						notifyStateChanged(userBean, AddContactState.DONE_CONFIRM);
					} else if(userBean.getRequestBean().isConfirm() && userBean.getRequestBean().isIgnore()) {
						Log.w("ELRELIO", "DONE_IGNORE", context);
						notifyStateChanged(userBean, AddContactState.DONE_IGNORE);
					}

					if(confirmContactDoneListener != null) {
						confirmContactDoneListener.onConfirmContactDone(getContext());

					}
				} else {
					// FAILED is clickable, and the request bean is still present, so the next tap
					// retries through this same method.
					notifyStateChanged(userBean, AddContactState.FAILED);
				}

				if(contactsAdapter != null)
					contactsAdapter.notifyDataSetChanged();
				else
					refreshState(userBean);
			}
		};

		if(Build.VERSION.SDK_INT >= 11)
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			task.execute();
	}

	/**
	 * Writes the state and announces it on the bus but does not redraw. Callers follow it with an
	 * adapter refresh or refreshState.
	 */
	protected void notifyStateChanged(UserBean userBean, AddContactState state) {
		userBean.setAddContactState(state);
		BusProvider.getInstance().post(new AddContactButtonChangeEvent(userBean));
	}

	/**
	 * Drops a press while the parent view is itself pressed, so tapping the containing row does
	 * not also highlight this button. Un-pressing always passes through.
	 */
	@Override
	public void setPressed(boolean pressed) {
		if (!pressed || !(getParent() instanceof View)
				|| !((View) getParent()).isPressed()) {
			super.setPressed(pressed);
		}

	}

	/**
	 * Restores the default background and initial text color. ASK and TO_CONFIRM both call this,
	 * so they differ only in text and icon.
	 */
	public void initStatus() {
		v.setBackgroundDrawable(bkgButton);
		textView.setTextColor(context.getResources().getColor(
				R.color.btn_request_init));

	}

	protected void setStateAsk() {
		textView.setText(context.getString(R.string.add));
		progressBar.setVisibility(View.GONE);
		imageView.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.ic_plus));
		imageView.setVisibility(View.VISIBLE);
		initStatus();

		setClickable(true);
	}

	/**
	 * Clicking is disabled here and in IGNORING and the three done states. It is enabled in ASK,
	 * FAILED, TO_CONFIRM and TO_IGNORE.
	 */
	protected void setStateInProgress() {
		textView.setText(context
				.getString(R.string.add_to_contact_in_progress));
		progressBar.setVisibility(View.VISIBLE);
		imageView.setVisibility(View.GONE);
		textView.setTextColor(context.getResources().getColor(
				R.color.btn_request_processing_done));
		v.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.btn_bgk_failure_success));
		setClickable(false);
	}

	/**
	 * Same look as IN_PROGRESS but with the confirm-in-progress text.
	 */
	protected void setStateIgnoring() {
		textView.setText(context
				.getString(R.string.confirm_to_contact_in_progress));
		progressBar.setVisibility(View.VISIBLE);
		imageView.setVisibility(View.GONE);
		textView.setTextColor(context.getResources().getColor(
				R.color.btn_request_processing_done));
		v.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.btn_bgk_failure_success));
		setClickable(false);
	}

	protected void setStateDone() {
		textView.setText(context.getString(R.string.add_to_contact_done));
		progressBar.setVisibility(View.GONE);
		imageView.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.ic_btn_action_done));
		imageView.setVisibility(View.VISIBLE);
		textView.setTextColor(context.getResources().getColor(
				R.color.btn_request_processing_done));
		v.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.btn_bgk_failure_success));
		setClickable(false);
	}

	/**
	 * Red background with a retry icon, and it stays clickable so onClick can rerun the flow that
	 * the bean selects.
	 */
	protected void setStateFailed() {
		textView.setText(context.getString(R.string.add_to_contact_failed));
		textView.setTextColor(context.getResources().getColor(
				R.color.btn_request_failed));
		progressBar.setVisibility(View.GONE);
		imageView.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.ic_retry));
		imageView.setVisibility(View.VISIBLE);
		v.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.bkg_btn_red));
		setClickable(true);
	}

	protected void setStateAlreadySend() {
		textView.setText(context
				.getString(R.string.add_to_contact_already_send));
		progressBar.setVisibility(View.GONE);
		imageView.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.ic_btn_action_done));
		imageView.setVisibility(View.VISIBLE);
		textView.setTextColor(context.getResources().getColor(
				R.color.btn_request_processing_done));
		v.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.btn_bgk_failure_success));
		setClickable(false);
	}

	protected void setStateToConfirm() {
		textView.setText(context.getString(R.string.confirm_to_contact_ask));
		progressBar.setVisibility(View.GONE);
		imageView.setVisibility(View.GONE);
		initStatus();
		setClickable(true);
	}

	/**
	 * Sets a grey background directly instead of calling initStatus, but uses the same initial
	 * text color.
	 */
	protected void setStateToIgnore() {
		textView.setText(context.getString(R.string.confirm_to_contact_ignore));
		progressBar.setVisibility(View.GONE);
		imageView.setVisibility(View.GONE);
		v.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.bkg_btn_grey));
		textView.setTextColor(context.getResources().getColor(
				R.color.btn_request_init));
		setClickable(true);
	}

	protected void setStateDoneConfirm() {
		textView.setText(context.getString(R.string.confirm_to_contact_done));
		textView.setTextColor(context.getResources().getColor(
				R.color.btn_request_processing_done));
		progressBar.setVisibility(View.GONE);
		imageView.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.ic_btn_action_done));
		v.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.btn_bgk_failure_success));
		imageView.setVisibility(View.VISIBLE);
		setClickable(false);
	}

	protected void setStateDoneIgnore() {
		textView.setText(context.getString(R.string.confirm_to_contact_done_ignored));
		textView.setTextColor(context.getResources().getColor(
				R.color.btn_request_processing_done));
		progressBar.setVisibility(View.GONE);
		imageView.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.ic_btn_action_ignored));
		v.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.btn_bgk_failure_success));
		imageView.setVisibility(View.VISIBLE);
		setClickable(false);
	}

	/**
	 * Called on the main thread from onPostExecute after a send that returned a response.
	 */
	public static interface onAddContactDoneListener {
		void onAddContactDone(Context context);
	}

	/**
	 * Called on the main thread only after a confirm or ignore call returned true.
	 */
	public static interface onConfirmContactDoneListener {
		void onConfirmContactDone(Context context);
	}

	public BaseContactsAdapter getContactsAdapter() {
		return contactsAdapter;
	}

	/**
	 * Set this before clicks happen: with an adapter the button relies on the adapter rebinding to
	 * redraw, without one it calls refreshState itself.
	 */
	public void setContactsAdapter(BaseContactsAdapter contactsAdapter) {
		this.contactsAdapter = contactsAdapter;
	}

	/**
	 * When non-null, each click is logged under this name, and the same value is passed to every
	 * ContentManager call.
	 */
	public void setAnalyticsContext(String analyticsContext) {
		this.analyticsContext = analyticsContext;
	}
	

	public onAddContactDoneListener getAddContactDonelistener() {
		return addContactDonelistener;
	}

	public void setAddContactDonelistener(
			onAddContactDoneListener addContactDonelistener) {
		this.addContactDonelistener = addContactDonelistener;
	}

	public onConfirmContactDoneListener getConfirmContactDoneListener() {
		return confirmContactDoneListener;
	}

	public void setConfirmContactDoneListener(
			onConfirmContactDoneListener confirmContactDoneListener) {
		this.confirmContactDoneListener = confirmContactDoneListener;
	}
}
