/*
 * A contact row button that sends an invitation email and shows the progress of the request.
 * refreshState styles the button from the UserBean's AddContactState. A click reads the UserBean
 * from the view tag and asks for confirmation in a dialog. On confirmation, send marks the bean
 * IN_PROGRESS, posts an AddContactButtonChangeEvent on the bus and calls ContentManager.addContact
 * on a background task, which sets DONE or FAILED. Each redraw goes through the contactsAdapter
 * when one is set, and through refreshState on this view otherwise.
 */
package com.elrelio.android.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.android.adapter.BaseContactsAdapter;
import com.elrelio.core.bean.AddContactState;
import com.elrelio.core.bean.InviteResponse;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.AddContactButtonChangeEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.ui.view.LoaderDarkSmall;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class InviteContactButton extends LinearLayout implements
		View.OnClickListener {

	/**
	 * Kept from construction and used for strings, resources, colors, dialogs, toasts and the
	 * ContentManager lookup.
	 */
	private Context context;

	private View rootView;

	/**
	 * Optional; when set, state changes call notifyDataSetChanged on it instead of calling
	 * refreshState on this button.
	 */
	private BaseContactsAdapter contactsAdapter;

	private TextView textView;

	private LoaderDarkSmall progressBar;

	private ImageView imageView;

	/**
	 * Handed to ContentManager.addContact unchanged; it stays null unless setAnalyticsContext is
	 * called.
	 */
	private String analyticsContext;

	public InviteContactButton(Context context) {
		super(context);
		initView(context);
	}

	public InviteContactButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public InviteContactButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * All three constructors end here; the layout is inflated with this view as parent, so
	 * rootView is this button. The orange background and click listener set here give the ASK look
	 * before any refreshState call.
	 */
	private void initView(Context context) {
		this.context = context;
		rootView = View.inflate(context, R.layout.button_invite_contact, this);
		textView = (TextView) rootView.findViewById(R.id.textView);
		progressBar = (LoaderDarkSmall) rootView
				.findViewById(R.id.progressBar);

		imageView = (ImageView) rootView.findViewById(R.id.imageView);

		rootView.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.kumquat_orange_button));

		setOnClickListener(this);
	}

	/**
	 * A null bean leaves the view untouched. Only ASK and FAILED leave the button clickable, and
	 * these are the states send accepts. For example, IN_PROGRESS shows the spinner on a grey
	 * background with clicks disabled.
	 */
	public void refreshState(UserBean userBean) {
		if (userBean != null) {
			switch (userBean.getAddContactState()) {
			case ASK:
				textView.setText(context
						.getString(R.string.fast_invite_launch));
				progressBar.setVisibility(GONE);
				imageView.setVisibility(GONE);

				// Restores the orange background and white text, since other states change both
				// and a reused button can come back to ASK.
				initStatus();

				setClickable(true);
				break;
			case IN_PROGRESS:
				textView.setText(context
						.getString(R.string.add_to_contact_in_progress));
				progressBar.setVisibility(VISIBLE);
				imageView.setVisibility(GONE);
				textView.setTextColor(ContextCompat.getColor(context, R.color.btn_request_processing_done));
				rootView.setBackgroundDrawable(context.getResources()
						.getDrawable(R.drawable.kumquat_grey_button));
				setClickable(false);
				break;
			case DONE:
				textView.setText(context
						.getString(R.string.add_to_contact_done));
				progressBar.setVisibility(GONE);
				imageView.setVisibility(GONE);
				textView.setTextColor(ContextCompat.getColor(context, R.color.btn_request_processing_done));
				// Removing the background makes the finished state look like plain text rather
				// than a button.
				rootView.setBackgroundDrawable(null);
				setClickable(false);
				break;
			case FAILED:
				textView.setText(context
						.getString(R.string.add_to_contact_failed));
                textView.setTextColor(ContextCompat.getColor(context, R.color.holo_white));
				progressBar.setVisibility(GONE);
				rootView.setBackgroundDrawable(context.getResources()
						.getDrawable(R.drawable.kumquat_red_button));
				imageView.setVisibility(GONE);
				setClickable(true);
				break;
			case ALREADY_SEND:
				textView.setText(context
						.getString(R.string.add_to_contact_already_send));
				progressBar.setVisibility(GONE);
				imageView.setVisibility(GONE);
				textView.setTextColor(ContextCompat.getColor(context, R.color.btn_request_processing_done));
				rootView.setBackgroundDrawable(null);
				setClickable(false);
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The clicked view is this button, so its tag must already hold the contact's UserBean.
		UserBean userBean = (UserBean) v.getTag();

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The confirmation string is a format pattern that takes mail1, and the result is parsed
		// as HTML before display.
		builder.setMessage(Html.fromHtml(String.format(
				context.getString(R.string.fast_invite_mail_confirmation),
				userBean.getMail1())));
		builder.setPositiveButton(context.getString(R.string.send),
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						// Sending starts only from the positive button; the negative button just
						// closes the dialog.
						InviteContactButton.this.send(userBean);
					}
				}).setNegativeButton(context.getString(R.string.message_cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	private void send( final UserBean userBean) {
		// Repeated confirmations while IN_PROGRESS, or after DONE or ALREADY_SEND, do nothing
		// because of this guard.
		if (userBean.getAddContactState() == AddContactState.ASK
				|| userBean.getAddContactState() == AddContactState.FAILED) {
			userBean.setAddContactState(
					AddContactState.IN_PROGRESS);
			// The bean is set to IN_PROGRESS and the event is posted before the network call, so
			// listeners and the list show the pending state at once.
			BusProvider.getInstance().post(new AddContactButtonChangeEvent(userBean));
			if (contactsAdapter != null) {
				contactsAdapter.notifyDataSetChanged();
			} else {
				this.refreshState(userBean);
			}
			// doInBackground runs off the UI thread and returns null when addContact throws.
			// onPostExecute runs on the UI thread, redraws and picks the toast from the result.
			AsyncTask<Void, Void, ArrayList<InviteResponse>> task = new AsyncTask<Void, Void, ArrayList<InviteResponse>>() {
				@Override
				protected ArrayList<InviteResponse> doInBackground(
						Void... voids) {
					Bundle dataBundle = new Bundle();
					dataBundle.putString("email",
							userBean.getMail1());
					// The invite sends only the address; both name fields hold the placeholder
					// "_".
					dataBundle.putString("firstname",
							"_");
					dataBundle.putString("lastname",
							"_");

					ArrayList<InviteResponse> inviteResponseList = null;
					try {
						inviteResponseList = ContentManager
								.getInstance(context).addContact(
										dataBundle, null, analyticsContext, 1, true);
					} catch (ApiException e) {
						// Each of the three caught exceptions sets FAILED and returns null, which
						// leaves the button clickable again after the redraw.
						VLog.w("ELRELIO", "sendInvite ApiException");
						userBean.setAddContactState(AddContactState.FAILED);
					} catch (UnauthorizedException e) {
						VLog.w("ELRELIO",
								"sendInvite UnauthorizedException");
						userBean.setAddContactState(AddContactState.FAILED);
					} catch (NoInternetConnectionException e) {
						VLog.w("ELRELIO",
								"sendInvite NoInternetConnectionException");
						userBean.setAddContactState(AddContactState.FAILED);
					}

					return inviteResponseList;
				}

				@Override
				protected void onPostExecute(
						ArrayList<InviteResponse> inviteResponseList) {

					// DONE is set only for a non-null list. A null list returned without an
					// exception leaves the state as it was and still shows the failure toast.
					if (inviteResponseList != null) {
						userBean.setAddContactState(AddContactState.DONE);
					}
					if (contactsAdapter != null) {
						contactsAdapter.notifyDataSetChanged();
					} else {
						InviteContactButton.this.refreshState(userBean);
					}

					if (inviteResponseList != null) {
						Toast.makeText(
								context,
								context.getString(R.string.fast_invite_mail_ok),
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(
								context,
								context.getString(R.string.fast_invite_mail_nok),
								Toast.LENGTH_SHORT).show();
					}
				}
			};
			// From API 11 on, plain execute runs tasks one after another, so the thread pool lets
			// invites from several rows run at once.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				task.execute();
			}
		}
	}

	@Override
	public void setPressed(boolean pressed) {
		// A press that comes from the parent row being pressed is ignored, so touching the row
		// does not highlight the button. Releases always pass through.
		if (pressed && getParent() instanceof View && ((View) getParent()).isPressed()) {
			return;
		}
		super.setPressed(pressed);
	}

	public void initStatus() {
		rootView.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.kumquat_orange_button));
		textView.setTextColor(ContextCompat.getColor(context, R.color.holo_white));
	}

	public BaseContactsAdapter getContactsAdapter() {
		return contactsAdapter;
	}

	public void setContactsAdapter(BaseContactsAdapter contactsAdapter) {
		this.contactsAdapter = contactsAdapter;
	}

	/**
	 * Must be set before the confirmation to reach the addContact call.
	 */
	public void setAnalyticsContext(String analyticsContext) {
		this.analyticsContext = analyticsContext;
	}
}
