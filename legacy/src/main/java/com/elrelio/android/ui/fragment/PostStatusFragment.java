/*
 * Lets the signed-in user write and post a short status message of up to MAX_COUNT_CHAR
 * characters, where a long URL counts only as a shortened length. onCreateView builds the view.
 * onActivityCreated then either sends the user to HomeActivity when no user id is stored, or fills
 * in the profile header and any shared text. Every edit passes through onTextChanged, which
 * refreshes the remaining-character counter. Sending from the options menu first checks the length
 * with allFieldsIsValid, then closes the screen and posts in an AsyncTask that reports the outcome
 * with a toast.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.android.ui.BaseActivity;
import com.elrelio.android.ui.phone.HomeActivity;
import com.elrelio.android.ui.tablet.actionbar.CustomActionBarMenuPostStatus;
import com.elrelio.android.ui.view.SmallProfileView;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.ui.view.CustomActionBarView;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.Constants;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

public class PostStatusFragment extends Fragment implements
		TextWatcher {

	/**
	 * Upper bound used by both the live counter and allFieldsIsValid; both measure the text with
	 * charCount, not its raw length.
	 */
	public static final int MAX_COUNT_CHAR = 140;

	/**
	 * Page name sent to analytics, and handed to HomeActivity as the previous context when no user
	 * is signed in.
	 */
	private static String ANALYTICS_CONTEXT = "post_status";

	private CustomActionBarView actionBarView;

	private TextView countCharTextView;
    private EditText bodyEditText;
    private SmallProfileView smallProfileView;

    private Context context;

	/**
	 * close reads this to choose between posting a popin-close event and finishing the activity,
	 * and onActivityCreated reads it to hide the custom action bar; it must be set before
	 * onActivityCreated for the bar to reflect it.
	 */
	private boolean isEmbeddedInPopin = false;

	/**
	 * Localized suffix placed after the number in the counter, loaded once in onCreateView.
	 */
	private String remainingCharacters;

    /**
     * The text is stored under Intent.EXTRA_TEXT and is used only when the host activity's intent
     * carries no such extra.
     */
    public static PostStatusFragment newInstance(String sharedtext) {
        PostStatusFragment f = new PostStatusFragment();
        Bundle args = new Bundle();
        args.putString(Intent.EXTRA_TEXT, sharedtext);
        f.setArguments(args);
        return f;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate so the fragment takes part in the options menu and
		// onCreateOptionsMenu can add the send item.
		setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_post_status, null,
				false);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		remainingCharacters = getString(R.string.remaining_characters);

        smallProfileView = (SmallProfileView) rootView.findViewById(R.id.small_profile_view);

        countCharTextView = (TextView) rootView.findViewById(R.id.count_char_textView);
		// Starts at the full allowance, e.g. "140" plus the suffix, because the field begins
		// empty.
		countCharTextView.setText(String.valueOf(MAX_COUNT_CHAR) + " " +remainingCharacters);

        bodyEditText = (EditText) rootView.findViewById(R.id.body_editText);
		// Registers this fragment as the watcher so each edit reaches onTextChanged.
		bodyEditText.addTextChangedListener(this);

        actionBarView = (CustomActionBarView) rootView
				.findViewById(R.id.custom_action_bar_view);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// context is assigned here, and onResume, onOptionsItemSelected and the other methods that
		// use it depend on this having run.
		context = getActivity();

		final String currentMeGraphId = SettingsManager.getInstance(context).getMeGraphId();
		// With no stored user id there is nobody to post as. The screen finishes and HomeActivity
		// is started with FLAG_ACTIVITY_CLEAR_TOP, which clears any activities stacked above an
		// existing HomeActivity.
		if (currentMeGraphId == null) {
			getActivity().finish();
			final Intent intent = new Intent(context, HomeActivity.class);
			final String analyticsPrevContext = ANALYTICS_CONTEXT;
			intent.putExtra("extra_context", analyticsPrevContext);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else {
			final UserBean me = ContentManager.getInstance(context).getLocalMe();
            smallProfileView.setUserBean(me);

			// The activity's intent is checked before the fragment arguments, so text shared into
			// the activity wins over text given to newInstance.
			String sharedText =  getActivity().getIntent().getStringExtra(Intent.EXTRA_TEXT);

            if(sharedText == null && getArguments() != null) {
                sharedText = getArguments().getString(Intent.EXTRA_TEXT);
            }

            if(sharedText != null) {
                bodyEditText.setText(sharedText);
            }

            // focus on text field
            bodyEditText.requestFocus();

            // The previous analytics context is looked up in the same order, intent extra first
            // and then arguments, and may stay null.
            String analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
            if (analyticsPrevContext == null && getArguments() != null) {
                analyticsPrevContext = getArguments().getString("extra_context");
            }
            EventLoggerElrelio.onPageEvent(getActivity(), ANALYTICS_CONTEXT, analyticsPrevContext);
        }

        // Runs after either branch above. The custom bar is hidden on phones, in a popin, or when
        // the drawer is locked closed. The BaseActivity cast is reached only on a tablet outside a
        // popin, so in that case the host must be a BaseActivity.
        if (!Utils.isTablet(context) || isEmbeddedInPopin() ||
                ((BaseActivity)getActivity()).getDrawerLockMode() == DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            hideCustomActionBarView();
        } else if (actionBarView != null) {
            actionBarView.setVisibility(View.VISIBLE);
            CustomActionBarMenuPostStatus customActionBarMenuPostStatus = new CustomActionBarMenuPostStatus(getActivity(), this);
            actionBarView.setMenu(customActionBarMenuPostStatus, context.getString(R.string.menu_new_message));
        }
	}

	/**
	 * Does nothing when the layout has no custom action bar view.
	 */
	public void hideCustomActionBarView() {
		if(actionBarView != null) {
            actionBarView.setVisibility(View.GONE);
        }
	}

	@Override
	public void onResume() {
		super.onResume();
		ActionBarManager.getInstance(context).setTitle(
				context.getString(R.string.titlebar_status));
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The send item is left out whenever ActionBarManager reports that action items are
		// hidden.
		if (!ActionBarManager.getInstance(context).isHideActionItem()) {
			inflater.inflate(R.menu.status_post, menu);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == R.id.menu_send) {
			// Only valid text is sent; for invalid text, allFieldsIsValid has already shown a
			// toast explaining why.
			if (allFieldsIsValid()) {
				sendMessage();
			}
		}

		return super.onOptionsItemSelected(item);
	}

	public void sendMessage() {
		// The screen is closed before the network call starts, so the outcome appears as a toast
		// after the compose screen is gone.
		close();
		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

			@Override
			protected Boolean doInBackground(Void... params) {
				final Bundle args = new Bundle();
				// The body is sent as the "message" entry of the bundle handed to postStatus.
				args.putString("message", bodyEditText.getText().toString());

				Boolean success;
				// Each of the three failure types is logged and turned into false, so
				// onPostExecute shows the failure toast instead of the task throwing.
				try {
					success = ContentManager.getInstance(getActivity()).postStatus(args);
				} catch (ApiException e) {
					VLog.e("ELRELIO", "postMessage()", e);
					success = false;
				} catch (UnauthorizedException e) {
					e.printStackTrace();
					success = false;
				} catch (NoInternetConnectionException e) {
					e.printStackTrace();
					success = false;
				}
				return success;
			}

			@Override
			protected void onPostExecute(Boolean success) {
				if (success) {
					Toast.makeText(context,
							context.getString(R.string.post_news_status_succeeded),
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context,
							context.getString(R.string.post_news_status_failed),
							Toast.LENGTH_SHORT).show();
				}
			}
		};

		// From Honeycomb on, plain execute runs tasks one at a time on a serial executor; the
		// thread pool lets this post run alongside other tasks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			task.execute();
		}
	}

	/**
	 * Valid means 10 to MAX_COUNT_CHAR counted characters, inclusive. For example, 5 characters
	 * shows the empty-field toast, 141 shows the too-long toast, and 10 or 140 pass with no toast.
	 */
	public boolean allFieldsIsValid() {
		final int charCount = charCount(bodyEditText.getText().toString());
        boolean valid = false;

        if(charCount >= 10 && charCount <= MAX_COUNT_CHAR) {
            valid = true;
        } else if (charCount < 10)  {
			Toast.makeText(context, context.getString(R.string.message_field_empty), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, context.getString(R.string.post_news_status_msg_too_long), Toast.LENGTH_SHORT).show();
		}

		return valid;
	}

	/**
	 * In a tablet popin the screen is closed by posting CloseBasePopinDialogFragmentEvent on the
	 * bus. Everywhere else, including a phone with the popin flag set, the activity is finished.
	 */
	private void close() {
		if (Utils.isTablet(context) && isEmbeddedInPopin()) {
			BusProvider.getInstance().post(
					new CloseBasePopinDialogFragmentEvent());
		} else {
			getActivity().finish();
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Uses the same URL-aware count as validation, so the counter and the send check agree.
		final int charCount = charCount(s.toString());

		countCharTextView.setText(String.valueOf(MAX_COUNT_CHAR - charCount) + " " + remainingCharacters);

        // A negative remainder, e.g. 145 counted characters showing -5, turns the counter red and
        // bold; otherwise it goes back to its fixed colour and normal weight.
        if(MAX_COUNT_CHAR - charCount < 0) {
            countCharTextView.setTextColor(Color.RED);
            countCharTextView.setTypeface(null, Typeface.BOLD);
        } else {
            countCharTextView.setTextColor(0xffa2a19f);
            countCharTextView.setTypeface(null, Typeface.NORMAL);
        }
	}

	/**
	 * Starts from the raw length. For each whitespace-separated word that is a URL longer than
	 * SHORTENED_URL_LENGTH, it subtracts the excess, so that URL counts as exactly
	 * SHORTENED_URL_LENGTH. For instance, a 60-character message holding a 50-character URL, with
	 * a shortened length L, counts as 60 minus (50 minus L). Shorter URLs and plain words count at
	 * full length.
	 */
	private int charCount(String text) {

		int count = text.length();

		// Splits on single whitespace characters, so a run of spaces produces empty words.
		String words[] = text.toString().split("\\s");

		for (int i = 0; i < words.length; i++) {
			if (findUrl(words[i])
					&& words[i].length() > Constants
							.getEnvironment(context).SHORTENED_URL_LENGTH) {

				count -= words[i].length()
						- Constants
								.getEnvironment(context).SHORTENED_URL_LENGTH;
			}
		}

		return count;
	}

	/**
	 * Only onTextChanged is needed, so this and afterTextChanged are left empty.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		return;
	}

	@Override
	public void afterTextChanged(Editable s) {
		return;
	}

	private static boolean findUrl(String text) {
		return StringUtils.isUrl(text);
	}

	/**
	 * @return the isEmbeddedInPopin
	 */
	public boolean isEmbeddedInPopin() {
		return isEmbeddedInPopin;
	}

	/**
	 * @param isEmbeddedInPopin
	 *            is embedded in popin
	 */
	public void setEmbeddedInPopin(boolean isEmbeddedInPopin) {
		this.isEmbeddedInPopin = isEmbeddedInPopin;
	}
}
