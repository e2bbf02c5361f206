/*
 * Shows the signed-in user's profile card above an editable message that starts as a greeting
 * containing the user's name, and sends that message as an application to a job offer when the
 * send menu item is tapped. The card is filled at once from the locally stored user, then replaced
 * when a background request returns the full profile with its completion score. The job offer is
 * read from the hosting activity's intent, or from the arguments set by newInstance when the
 * intent has none. Sending closes the screen straight away, and the result is reported only
 * through a toast and, on success, a bus event.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.JobOfferBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.shared.event.JobAppliedEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.view.SmallProfileView;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.Utils;

import org.json.JSONException;

/**
 * Fragment used to apply for a job
 */
public class JobApplyOfferFragment extends Fragment {

	private Context context;
	private UserBean userBean;
	private JobOfferBean jobOfferBean;
	private SmallProfileView smallProfileView;
	private EditText bodyEditText;
	/**
	 * Prefilled message; at send time it is compared with the current text to tell the server
	 * whether the user left the greeting unchanged.
	 */
	private String defaultText;

	/**
	 * @param jobOfferBean the job offer to apply for
	 */
	public static JobApplyOfferFragment newInstance(JobOfferBean jobOfferBean) {
		JobApplyOfferFragment field = new JobApplyOfferFragment();
		Bundle args = new Bundle();
		// onActivityCreated reads this key from the activity intent first, so an intent extra
		// takes precedence over this argument.
		args.putParcelable("extra_job_offer_bean", jobOfferBean);
		field.setArguments(args);
		return field;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Without this, onCreateOptionsMenu is never called and the send item never appears.
		setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	}

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// Inflated without a parent, so no layout params come from a container; match-parent
    	// params are set on the next line instead.
    	View rootView = inflater.inflate(R.layout.fragment_job_apply_offer, null, false);
    	rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    	smallProfileView = (SmallProfileView) rootView.findViewById(R.id.small_profile_view);
    	bodyEditText = (EditText) rootView.findViewById(R.id.body_editText);

		return rootView;
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
		// Cached here because onResume, the menu code and both background tasks use it.
		context = getActivity();
    	smallProfileView.setCurrentActivity(getActivity());
    	userBean = ContentManager.getInstance(context).getLocalMe();
    	// The format string gets the local user's name as its only argument, e.g. the greeting for
    	// the name "Ana"; this exact text is kept in defaultText for the unchanged-message check
    	// in applyJob.
    	defaultText = String.format(context.getString(R.string.jobs_apply_msg), new Object[]{userBean.getName()});
    	bodyEditText.setText(defaultText);
    	// The local user is shown first; requestData may later swap in a fresher profile.
    	loadData();
		requestData(userBean.getId());
		// Resolved after both requests start; until it is set, and whenever both sources are null,
		// applyJob does nothing.
		jobOfferBean = getActivity().getIntent().getParcelableExtra("extra_job_offer_bean");
		if (jobOfferBean == null) {
			jobOfferBean = getArguments().getParcelable("extra_job_offer_bean");
		}
    }

	@Override
	public void onResume() {
		super.onResume();
		ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_apply));
	}

	private void loadData() {
		smallProfileView.setUserBean(userBean);
	}

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    	// When the manager hides action items, no send item is inflated, so applyJob cannot be
    	// reached from the menu.
    	if (!ActionBarManager.getInstance(context).isHideActionItem()) {
    		inflater.inflate(R.menu.status_post, menu);
    	}
		super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	if (item.getItemId() == R.id.menu_send) {
    	    applyJob();
    	}
       
    	// The superclass result is returned even after handling send, so the item is not reported
    	// as consumed here.
    	return super.onOptionsItemSelected(item);
    }

    /**
     * To post the apply message of user in this job offers
     */
    public void applyJob() {
    	// With no job offer nothing happens at all: no request, no toast, and the screen stays
    	// open.
    	if (jobOfferBean != null) {
    		// The screen is closed before the request runs: on tablets by posting an event that
    		// closes the popin dialog, on phones by finishing the activity.
    		if (Utils.isTablet(context)) {
				BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
			} else {
				getActivity().finish();
			}

    		AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>() {

    			@Override
    			protected Boolean doInBackground(Void... params) {
    				Bundle bundle = new Bundle();
    				bundle.putString("message", bodyEditText.getText().toString());
    				boolean isPostApply = true;
    				try {
    					// The third argument is true when the text still equals defaultText.
    					// isPostApply starts true, but every caught exception sets it to false, so
    					// true can only come from postJobOffer itself.
    					isPostApply = ContentManager.getInstance(getActivity()).postJobOffer(jobOfferBean.getId(), bundle, bodyEditText.getText().toString().equals(defaultText));
    				} catch (ApiException e) {
    	    			// Only API errors are logged; unauthorized and no-connection failures just
    	    			// yield false.
    	    			Log.e("ELRELIO", "applyJob", e, context);
    	    			isPostApply = false;
    				} catch (UnauthorizedException e) {
	    				isPostApply = false;
					} catch (NoInternetConnectionException e) {
	    				isPostApply = false;
					}

    				return isPostApply;
    			}

    			@Override
    			protected void onPostExecute(Boolean isPostApply) {
    				// Runs on the UI thread; on success the applied offer is posted on the bus so
    				// subscribers can react to the application.
    				if (isPostApply) {
						Toast.makeText(context, context.getString(R.string.jobs_offer_apply_sent), Toast.LENGTH_SHORT).show();
						BusProvider.getInstance().post(new JobAppliedEvent(jobOfferBean));
					} else {
						Toast.makeText(context, context.getString(R.string.jobs_offer_apply_not_sent), Toast.LENGTH_SHORT).show();
					}
    			}
    		};

    		// From Honeycomb on, execute() runs tasks one after another, so the thread pool
    		// executor is used to let this task run alongside others.
    		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
    			asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    		} else {
    			asyncTask.execute();
    		}
    	}
    }

    /**
     * Request new data from API (User)
     * Method used on AsyncTask
     */
    private void requestData(final String profileId) {
    	// Fetches the full profile in the background; every failure is logged and leaves the
    	// result null.
    	AsyncTask<Void, Void, UserBean> asyncTask = new AsyncTask<Void, Void, UserBean>() {

			@Override
			protected UserBean doInBackground(Void... params) {
				UserBean userBean = null;
				Bundle bundle = new Bundle();
				// Asks the API for the full profile rather than a reduced one.
				bundle.putString("user_detail", "full");
				try {
					userBean = ContentManager.getInstance(context).getProfile(profileId, bundle, null);
				} catch (ApiException e) {
					Log.e("ELRELIO", "getProfile ApiException", e, context);
				} catch (UnauthorizedException e) {
					Log.e("ELRELIO", "UnauthorizedException", e, context);
				} catch (NoInternetConnectionException e) {
					Log.e("ELRELIO", "NoInternetConnectionException", e, context);
				} catch (JSONException e) {
					Log.e("ELRELIO", "JSONException", e, context);
				}

				return userBean;
			}

			@Override
			protected void onPostExecute(UserBean userBean) {
				// A null result keeps the locally stored user on screen; otherwise the field is
				// replaced (qualified because the parameter shadows it), the card refilled and the
				// completion score shown.
				if (userBean != null) {
					JobApplyOfferFragment.this.userBean = userBean;
					loadData();
					smallProfileView.showCompletionScore(true, JobApplyOfferFragment.this.userBean.getProfileCompletionScore());
				}
			}
    	};
		
    	if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
			asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			asyncTask.execute();
		}

    }
}
