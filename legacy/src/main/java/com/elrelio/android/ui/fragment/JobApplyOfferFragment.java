/*
 * Lets the user write and send an application message for one job offer. onActivityCreated fills
 * the editor with the last sent message, or a default built from the user's name, and shows the
 * locally stored profile at once. It then fetches the full profile in the background to refresh
 * the profile view. The offer comes from the host activity's intent, falling back to the arguments
 * that newInstance sets. Choosing send closes the screen first, posts the message on a background
 * task, and reports the outcome by toast; success also posts a JobAppliedEvent on the bus.
 */
package com.elrelio.android.ui.fragment;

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

import com.elrelio.android.R;
import com.elrelio.android.event.JobAppliedEvent;
import com.elrelio.android.ui.view.SmallProfileView;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import org.json.JSONException;

public class JobApplyOfferFragment extends Fragment {

    private Context context;

    private SmallProfileView smallProfileView;
    private EditText bodyEditText;

    private UserBean userBean;
    private JobOfferBean jobOfferBean;

    private String defaultText;

    /**
     * Stores the offer under the same key that onActivityCreated reads from the arguments when the
     * host intent has none.
     */
    public static JobApplyOfferFragment newInstance(JobOfferBean bean){
        JobApplyOfferFragment f = new JobApplyOfferFragment();

        Bundle args = new Bundle();
        args.putParcelable("extra_job_offer_bean", bean);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requests options-menu callbacks so that onCreateOptionsMenu runs and the send item can
        // appear.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params come from a container; full-size params
        // are set by hand on the next line.
        View root = inflater.inflate(R.layout.fragment_job_apply_offer, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        smallProfileView = (SmallProfileView) root.findViewById(R.id.small_profile_view);
        bodyEditText = (EditText) root.findViewById(R.id.body_editText);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();

        smallProfileView.setCurrentActivity(getActivity());
        userBean = ContentManager.getInstance(context).getLocalMe();

        // Holds whatever applyJob stored on the last send, so a user's edited text is offered
        // again next time.
        defaultText = SettingsManager.getInstance(context).getApplyJobMessage();
        if(defaultText == null){
            // Used only when nothing was saved: the user's name is formatted into the
            // jobs_apply_msg string resource.
            defaultText = String.format(context.getString(R.string.jobs_apply_msg), userBean.getName());
        }

        bodyEditText.setText(defaultText);

        // The local profile is shown right away; requestData may replace it later with the fully
        // detailed one.
        loadData();
        requestData(userBean.getId());

        // An offer in the activity intent takes priority over one passed through newInstance
        // arguments.
        jobOfferBean = getActivity().getIntent().getParcelableExtra("extra_job_offer_bean");
        if(jobOfferBean == null){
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
    	// The send menu is inflated only when the action bar manager is not hiding action items,
    	// so in that mode nothing here calls applyJob.
    	if(!ActionBarManager.getInstance(context).isHideActionItem()){
    		inflater.inflate(R.menu.status_post, menu);
    	}
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The send item triggers applyJob, but the call always falls through to the superclass
        // result.
        if (item.getItemId() == R.id.menu_send) {
            applyJob();
        }
        return super.onOptionsItemSelected(item);
    }

    public void applyJob(){
        // Without an offer, nothing happens: the screen stays open and no request is made.
        if(jobOfferBean!=null){
            // The screen is closed before the request runs: tablets dismiss the popin through the
            // bus and phones finish the activity.
            if (Utils.isTablet(context) ) {
                    BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
            }else{ 
            	getActivity().finish();
            }
            AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(Void... voids) {
                    Boolean result = false;
                    Bundle params = new Bundle();
                    params.putString("message", bodyEditText.getText().toString());
                    // Saves the typed text as the default for the next application, whether or not
                    // the post succeeds.
                    SettingsManager.getInstance(context).setApplyJobMessage(bodyEditText.getText().toString());
                    try {
                        // The last argument is true only when the text still equals the default
                        // shown on entry, meaning the user did not edit it.
                        result = ContentManager.getInstance(getActivity()).postJobOffer(jobOfferBean.getId(), params, bodyEditText.getText().toString().equals(defaultText));
                    } catch (ApiException e) {
                        // Only API errors are logged; for each caught exception, result stays
                        // false and the user sees the not-sent toast.
                        VLog.e("ELRELIO", "applyJob", e);
                    } catch (UnauthorizedException e) {
                        // Reported as not sent
                    } catch (NoInternetConnectionException e) {
                        // Reported as not sent
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(Boolean result) {
                    // The toasts use the context stored in onActivityCreated, not getActivity().
                    if(result){
                        Toast.makeText(context,
                                context.getString(R.string.jobs_offer_apply_sent), Toast.LENGTH_SHORT).show();
                        BusProvider.getInstance().post(new JobAppliedEvent(jobOfferBean));
                    }else{
                        Toast.makeText(context,
                                context.getString(R.string.jobs_offer_apply_not_sent), Toast.LENGTH_SHORT).show();
                    }
                }
            };

            // From Honeycomb on, the thread-pool executor lets this task run alongside other
            // AsyncTasks instead of waiting in the default serial queue.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                task.execute();
            }
        }
    }

    private void requestData(final String profileId) {
        AsyncTask<Void, Void, UserBean> task = new AsyncTask<Void, Void, UserBean>() {
            @Override
            protected UserBean doInBackground(Void... voids) {
                UserBean profile = null;
                Bundle params = new Bundle();
                // Asks for the full user detail, which supplies the profile completion score shown
                // once loaded.
                params.putString("user_detail", "full");
                try {
                    profile = ContentManager.getInstance(context)
                            .getProfile(profileId, params, null);
                } catch (ApiException e) {
                    VLog.e("ELRELIO", "getProfile ApiException", e);
                } catch (UnauthorizedException e) {
                    VLog.e("ELRELIO", "UnauthorizedException", e);
                } catch (NoInternetConnectionException e) {
                    VLog.e("ELRELIO", "NoInternetConnectionException", e);
                } catch (JSONException e) {
                    VLog.e("ELRELIO", "JSONException", e);
                }
                // Null after any of the four caught exceptions, each of which is logged.
                return profile;
            }

            @Override
            protected void onPostExecute(UserBean user) {
                // On failure the local profile from onActivityCreated stays in place and no
                // completion score is shown.
                if (user != null) {
                    userBean = user;
                    loadData();
                    smallProfileView.showCompletionScore(true, userBean.getProfileCompletionScore());

                }
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

}
