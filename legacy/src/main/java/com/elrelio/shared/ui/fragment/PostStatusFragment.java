/*
 * Lets the signed-in user write and post a short status, with a live counter of remaining
 * characters in which long URLs count at a fixed shortened length. If no own graph ID is stored,
 * onActivityCreated finishes the activity and opens HomeActivity. Otherwise it shows the user's
 * profile, prefills the text from the intent or the arguments, and logs a page event. On send,
 * allFieldsIsValid checks the counted length, then sendMessage closes the screen and posts the
 * status on an AsyncTask, reporting the outcome with a toast. Closing posts a bus event on tablets
 * and finishes the activity on phones.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.elrelio.shared.R;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.HomeActivity;
import com.elrelio.shared.ui.tablet.actionbar.CustomActionBarMenuPostStatus;
import com.elrelio.shared.ui.view.CustomActionBarView;
import com.elrelio.shared.ui.view.SmallProfileView;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.Constants;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

/**
 * This class displays the post status view
 */
public class PostStatusFragment extends Fragment implements TextWatcher{

	/**
	 * Serves as the analytics page name and as the extra_context passed to HomeActivity.
	 */
	private static String ANALYTICS_CONTEXT = "post_status";
	
	/**
	 * The localized suffix is loaded in onCreateView and appended to every counter update.
	 */
	private String remainingCharacters;
	private Context context;
    private SmallProfileView smallProfileView;
	private TextView countCharTextView;
	private EditText bodyEditText;

	/**
	 * Read in onActivityCreated, so the host must call setEmbeddedInPopin before that callback for
	 * it to take effect.
	 */
	private boolean isEmbeddedInPopin = false;
	private CustomActionBarView actionBarView;
	
	/**
	 * The counter counts down from this value; allFieldsIsValid applies the same upper bound as a
	 * literal 140.
	 */
	public static final int MAX_COUNT_CHAR = 140;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	}

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    	// The view is inflated with no parent, so fill-parent layout params are set by hand.
    	View view = inflater.inflate(R.layout.fragment_post_status, null, false);
    	view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		remainingCharacters = getString(R.string.remaining_characters);
		
		smallProfileView = (SmallProfileView) view.findViewById(R.id.small_profile_view);
		
		countCharTextView = (TextView) view.findViewById(R.id.count_char_textView);
		countCharTextView.setText(MAX_COUNT_CHAR + " " + remainingCharacters);
		bodyEditText = (EditText) view.findViewById(R.id.body_editText);
		// The listener is attached before the prefill in onActivityCreated, so prefilled text
		// updates the counter as well.
		bodyEditText.addTextChangedListener(this);
		
		actionBarView = (CustomActionBarView) view.findViewById(R.id.custom_action_bar_view);
		
    	return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		// The activity itself is kept as context and used later for toasts, settings and the
		// action bar manager.
		context = getActivity();
		final SettingsManager settingsManager = SettingsManager.getInstance(context);
		
		// With no stored graph ID, this screen closes and Home opens with CLEAR_TOP, passing this
		// page as the previous analytics context. The tablet action bar step below still runs.
		if(settingsManager.getMeGraphId() == null){
			getActivity().finish();
			Intent intent = new Intent(context, HomeActivity.class);
			intent.putExtra("extra_context", ANALYTICS_CONTEXT);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		else {
			UserBean userBean = ContentManager.getInstance(context).getLocalMe();
			smallProfileView.setUserBean(userBean);
			
			//Prefill the body with the shared text
			String actionTitle = getActivity().getIntent().getStringExtra(Intent.EXTRA_TEXT);
			if (actionTitle == null && getArguments() != null) {
				actionTitle =  getArguments().getString(Intent.EXTRA_TEXT);
			}
			
			if( actionTitle != null){
				bodyEditText.setText(actionTitle);
			}
			bodyEditText.requestFocus();
			
			// The previous screen's analytics context is read from the intent first, then from the
			// arguments.
			String analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
			if(analyticsPrevContext == null && getArguments() != null)
				analyticsPrevContext = getArguments().getString("extra_context");
			
			EventLogger.onPageEvent(getActivity(), ANALYTICS_CONTEXT, analyticsPrevContext);
		}

		// The custom action bar appears only on tablets when the screen is not inside a popin; in
		// every other case it is hidden.
		if (Utils.isTablet(context) && !isEmbeddedInPopin()) {
			if (actionBarView != null) {
				actionBarView.setVisibility(View.VISIBLE);
				actionBarView.setMenu(new CustomActionBarMenuPostStatus(getActivity(), this),
						context.getString(R.string.menu_new_message));
			}
		} else {
			hideCustomActionBarView();
		}
	}

    public void hideCustomActionBarView() {
		if (actionBarView != null) {
			actionBarView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The title is reapplied on every resume.
		ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_status));
	}

    @Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    	if (!ActionBarManager.getInstance(context).isHideActionItem()) {
    		inflater.inflate(R.menu.status_post, menu);
    	}

    	super.onCreateOptionsMenu(menu, inflater);
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
    	
    	if (item.getItemId() == R.id.menu_send) {
            // Invalid text does not send; allFieldsIsValid has already shown a toast explaining
            // why.
            if (allFieldsIsValid()) {
                sendMessage();
            }
    	}
    	
		return super.onOptionsItemSelected(item);
	}
	


	/**
	 * Close the view and post the status in background
	 */
	public void sendMessage(){
		// The screen closes first; the message text is read from bodyEditText later, on the worker
		// thread, and toasts use the kept context.
		close();
		
		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
			
			@Override
			protected Boolean doInBackground(Void... params) {
				Bundle bundle = new Bundle();
				bundle.putString("message", bodyEditText.getText().toString());
				
				// Post status
				Boolean result = false;
				try {
					result = ContentManager.getInstance(getActivity()).postStatus(bundle);
				} catch (ApiException e) {
					Log.e("ELRELIO", "postMessage()", e, context);
				} catch (UnauthorizedException e) {
					e.printStackTrace();
				} catch (NoInternetConnectionException e) {
					e.printStackTrace();
				}
				return result;
			}
			
			@Override
			protected void onPostExecute(Boolean result) {
				
				if (result) {
					Toast.makeText(context, context.getString(R.string.post_news_status_succeeded),Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(context, context.getString(R.string.post_news_status_failed),Toast.LENGTH_SHORT).show();
				}
			}
			
		};
		// From Honeycomb on, the default execute runs tasks one at a time, so the thread pool is
		// chosen explicitly to let this post run in parallel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);	
		} else {
			task.execute();	
		}
		
	}
	

	public boolean allFieldsIsValid(){
		boolean returnVal = false;
		// Validity is judged on the counted length, with long URLs shortened, not the raw length.
		int charCount = charCount(bodyEditText.getText().toString());
		
		// The text is valid only when the counted length is between 10 and 140 inclusive. For
		// example, 9 counted characters show the empty-message toast and 141 show the too-long
		// toast.
		if( charCount < 10) {
			Toast.makeText(context, context.getString(R.string.message_field_empty), Toast.LENGTH_SHORT).show();
		}
		else if (  charCount > 140) {
			Toast.makeText(context, context.getString(R.string.post_news_status_msg_too_long), Toast.LENGTH_SHORT).show();
		}
		else {
			returnVal = true;
		}
		return returnVal;
	}

    private void close() {
        // On tablets the screen is a popin closed through the bus; on phones the activity
        // finishes.
        if (Utils.isTablet(context)) {
            BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
        } else {
            getActivity().finish();
        }
    }

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		int charCount = charCount(s.toString());
		// The counter shows 140 minus the counted length, so 150 counted characters display -10 in
		// bold red; otherwise the normal color and weight return.
		countCharTextView.setText(String.valueOf(MAX_COUNT_CHAR - charCount) + " " + remainingCharacters);
		
		if(MAX_COUNT_CHAR - charCount < 0){
			countCharTextView.setTextColor(Color.RED);
			countCharTextView.setTypeface(null, Typeface.BOLD);
		}else{
			countCharTextView.setTextColor(0xffa2a19f);
			countCharTextView.setTypeface(null, Typeface.NORMAL);
		}
	}
	
	//Count characters, long URLs count as shortened URLs
	private int charCount(String word) {
		// Counting starts from the raw length. Each whitespace-separated token that is a URL
		// longer than SHORTENED_URL_LENGTH then removes its excess. For example, with a shortened
		// length of 20, a 50-character URL lowers the count by 30.
		int count = word.length();

		String[] words = word.toString().split("\\s");
		for (int i = 0; i < words.length; i++) {
			if (findUrl(words[i]) && words[i].length() > Constants.getEnvironment(context).SHORTENED_URL_LENGTH) {
				count -= words[i].length() - Constants.getEnvironment(context).SHORTENED_URL_LENGTH;
			}
		}

		return count;
	}

	/**
	 * Required by TextWatcher; the counter is updated only in onTextChanged.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		
	}
	
	
	/**
	 * Tell whether the given text is a URL
	 */
	private static boolean findUrl(String urlText) {
		return StringUtils.isUrl(urlText);
	}
	
	/**
	 * The text is stored under EXTRA_TEXT and used only when the activity intent carries no such
	 * extra.
	 */
	public static PostStatusFragment newInstance(String actionTitle) {
		PostStatusFragment f = new PostStatusFragment();
		Bundle args = new Bundle();
		args.putString(Intent.EXTRA_TEXT, actionTitle);
		f.setArguments(args);
		return f;
	}
	
	public boolean isEmbeddedInPopin() {
		return isEmbeddedInPopin;
	}

	public void setEmbeddedInPopin(boolean isEmbeddedInPopin) {
		this.isEmbeddedInPopin = isEmbeddedInPopin;
	}
	
}
