/*
 * Builds the find-contacts menu pane as a vertical list of buttons for coworkers, schoolmates,
 * e-mail search and, when the access_addressbook resource flag is on, the address book. Each
 * button carries an integer type (1 company, 2 school, 3 address book, 4 e-mail). A tap turns that
 * type, or 5 or 6 for an empty career or education profile, into a FindContactMenuBean that
 * refreshList hands to the dual-pane listener. The user's companies and schools are read from the
 * database on a background task started in onActivityCreated, and the click handlers read those
 * lists. setOnDualPaneItemSelectedListener must be called before any tap, since refreshList calls
 * the listener without a null check.
 */
package com.elrelio.android.ui.tablet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.AbsTabsFragment;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.FindContactMenuBean;
import com.elrelio.core.data.DBManager;
import com.elrelio.core.data.SettingsManager;

import java.util.ArrayList;

public class FindContactMenuFragment extends Fragment implements
		AbsTabsFragment.OnPageSelectedChangeListener, IDualPaneItemFragment {

	/**
	 * Page name sent to analytics each time this page becomes the selected tab.
	 */
	protected static final String ANALYTICS_CONTEXT = "find";

	private LinearLayout content;

	/**
	 * Button views created by addFindButton; adbButtonView stays null when the address book flag
	 * is off, which setSelection checks for.
	 */
	private View coworkerButtonView, schoolmateButtonView, emailButtonView,
			adbButtonView;

	// useful to listen events from the fragment
	protected OnDualPaneItemSelectedListener onDualPaneItemSelectedListener;

	/**
	 * Set from the activity in onActivityCreated; refreshList, onPageSelected and the background
	 * task use it, so they rely on that call having happened.
	 */
	private Context context;

	/**
	 * Filled by the background task in getCareerAndSchool; null until the task finishes, while an
	 * empty list means the profile has no entries.
	 */
	private ArrayList<String> profileCompany;
	private ArrayList<String> profileEducation;


	/**
	 * Stores the bean in the arguments so onActivityCreated can highlight its type once the
	 * buttons exist.
	 */
	public static FindContactMenuFragment newInstance(
			FindContactMenuBean bean) {
		final FindContactMenuFragment fragment = new FindContactMenuFragment();

		final Bundle bundle = new Bundle();
		bundle.putParcelable("extra_find_contact_menu_bean", bean);

		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent; the button container is kept so addFindButton can append rows
		// to it.
		View root = inflater.inflate(R.layout.fragment_find, null, false);
		content = (LinearLayout) root.findViewById(R.id.content);
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		context = getActivity();
		
		// Started before the buttons exist; taps that come before the task finishes see null
		// lists.
		getCareerAndSchool();

		// types: 1 company, 2 school, 3 address book, 4 e-mail
		if (context.getResources().getBoolean(R.bool.access_addressbook))
			adbButtonView = addFindButton(
					content,
					getActivity().getString(R.string.find_from),
					getActivity()
							.getString(R.string.find_from_address_book),
					getActivity().getResources().getDrawable(R.drawable.ic_find_addressbook),
					3);
		// Buttons are appended in call order, so the address book row, when present, comes first.
		coworkerButtonView = addFindButton(content, getActivity().getString(R.string.find_your), getActivity().getString(
				R.string.find_from_companies), getActivity().getResources().getDrawable(R.drawable.ic_find_coworkers),
				1);
		schoolmateButtonView = addFindButton(content,
				getActivity().getString(R.string.find_your), getActivity().getString(
						R.string.find_from_schools), getActivity().getResources().getDrawable(R.drawable.ic_find_schoolmates),
				2);
		emailButtonView = addFindButton(content, getActivity().getString(R.string.find_contacts_by), getActivity().getString(
				R.string.find_by_email), getActivity().getResources().getDrawable(R.drawable.ic_find_by_email),
				4);

		// Highlights the entry passed to newInstance; the buttons must already exist, so this runs
		// after they are added.
		if (getArguments() != null
				&& getArguments().containsKey(
						"extra_find_contact_menu_bean")) {
			setSelection(((FindContactMenuBean) getArguments().getParcelable(
					"extra_find_contact_menu_bean")).getType());
		}

	}

	/**
	 * Inflates one row, fills its title, subtitle and icon, attaches a click handler chosen by
	 * type and appends the row to root. Returns null without adding anything when the fragment has
	 * no activity.
	 */
	private View addFindButton(LinearLayout root, String text1, String text2,
			Drawable picture, final int type) {
		View findButtonView = null;
		if (getActivity() != null) {
			findButtonView = getActivity().getLayoutInflater().inflate(
					R.layout.list_item_find_contacts, null, false);

			final TextView titleTextView = (TextView) findButtonView
					.findViewById(R.id.title_textView);
			final TextView subtitleTextView = (TextView) findButtonView
					.findViewById(R.id.subtitle_textView);
			final ImageView pictureImageView = (ImageView) findButtonView
					.findViewById(R.id.picture);

			titleTextView.setText(text1);
			subtitleTextView.setText(text2);
			pictureImageView.setImageDrawable(picture);

			// The address book entry may first show a disclaimer dialog, depending on a stored
			// setting.
			if (type == 3) {
				findButtonView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (SettingsManager.getInstance(getActivity())
								.isAccessAddressBookWarning()) {
							final AlertDialog.Builder builder = new AlertDialog.Builder(
									getActivity());
							builder.setMessage(
									getString(R.string.access_contacts_disclaimer_description))
									.setCancelable(false)
									.setPositiveButton(getString(R.string.ok),
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int id) {
													dialog.cancel();
													// Accepting the disclaimer clears the setting, so
													// later taps skip the dialog and take the else
													// branch below; this accept path opens the list
													// without calling setSelection.
													SettingsManager
															.getInstance(
																	getActivity())
															.setAccessAddressBookWarning(
																	false);
													refreshList(new FindContactMenuBean(
															type));
												}
											}

									)
									.setNegativeButton(
											getString(R.string.close),
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int id) {
													dialog.cancel();
												}
											}

									).show();
						} else {
							setSelection(type);
							refreshList(new FindContactMenuBean(type));
						}
					}

				});
			} else {
				findButtonView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						setSelection(type);
						// Company and school taps depend on the loaded lists. Example: companies
						// ["A","B"] give a bean with "A" as first value, type 1 and the whole
						// list, while an empty list gives type 5. While a list is still null, only
						// the highlight changes and no bean is sent.
						if (type == 1
								&& profileCompany != null) {
							if (!profileCompany.isEmpty()) {
								refreshList(new FindContactMenuBean(
										profileCompany.get(0), type, profileCompany));
							} else {
								// empty career profile
								refreshList(new FindContactMenuBean(
										5));
							}
						} else if (type == 2
								&& profileEducation != null) {
							if (!profileEducation.isEmpty()) {
								refreshList(new FindContactMenuBean(
										profileEducation.get(0), type, profileEducation));
							} else {
								// empty education profile
								refreshList(new FindContactMenuBean(
										6));
							}
						} else if (type == 4) {
							refreshList(new FindContactMenuBean(type));
						}
					}
				});
			}
			root.addView(findButtonView);
		}
		return findButtonView;
	}

	/**
	 * Clears the find-contact-tab setting, then forwards the bean to the listener with true as
	 * second argument; a null listener would throw here.
	 */
	public void refreshList(FindContactMenuBean bean) {
		SettingsManager.getInstance(context).setIsFindContactTab(false);

		onDualPaneItemSelectedListener.onDualPaneItemSelected(bean, true);
	}

	// AbsTabsFragment.OnPageSelectedChangeListener
	@Override
	public void onPageSelected() {
		EventLoggerElrelio.onPageEvent(context, ANALYTICS_CONTEXT);
	}

	@Override
	public void setOnDualPaneItemSelectedListener(
			OnDualPaneItemSelectedListener onDualPaneItemSelectedListener) {
		this.onDualPaneItemSelectedListener = onDualPaneItemSelectedListener;
	}

	/**
	 * Clears every button's selected state, then selects the one for type; types 5, 6 or any other
	 * value leave all buttons unselected. Must run after the buttons are created in
	 * onActivityCreated.
	 */
	public void setSelection(int type) {
		// the address book button only exists when address book access is enabled
		if (adbButtonView != null) {
			adbButtonView.setSelected(false);
		}
		coworkerButtonView.setSelected(false);
		schoolmateButtonView.setSelected(false);
		emailButtonView.setSelected(false);

		if (type == 1) {
			coworkerButtonView.setSelected(true);
		} else if (type == 2) {
			schoolmateButtonView.setSelected(true);
		} else if (type == 4) {
			emailButtonView.setSelected(true);
		} else if (type == 3 && adbButtonView != null) {
			adbButtonView.setSelected(true);
		}

	}

	/**
	 * Loads the profile companies and education on a background thread and writes the two list
	 * fields directly; nothing runs on completion, so the click handlers read whatever the fields
	 * hold at tap time.
	 */
	private void getCareerAndSchool() {
		final AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				profileCompany = DBManager.getInstance(context)
						.getProfileCareerCompany();
				profileEducation = DBManager.getInstance(context)
						.getProfileEducation();
				return null;
			}
		};

		// From Honeycomb on, execute() runs tasks one after another, so the thread pool is
		// requested explicitly to run alongside other tasks; older versions already run execute()
		// on a pool.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			task.execute();
		}
	}

}
