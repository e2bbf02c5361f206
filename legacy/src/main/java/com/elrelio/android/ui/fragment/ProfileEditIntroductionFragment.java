/*
 * Edits the free-text introduction of a user profile, up to 4096 characters. The bean comes from
 * the activity intent, then from the fragment arguments. If neither has one, the local user's full
 * profile is fetched on a background AsyncTask and the field is filled when it returns. Sending
 * updates and posts the local bean, closes the editor, and queues a PUT request holding only the
 * introduction field. userBean is written by onActivityCreated and by the task's onPostExecute,
 * and read by goBack.
 */
package com.elrelio.android.ui.fragment;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import com.elrelio.android.R;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.event.ProfileUpdatedEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.network.base.VolleyManager;
import com.elrelio.core.network.listener.PutUserListener;
import com.elrelio.core.network.listener.PutUserListenerError;
import com.elrelio.core.network.user.PutUserRequest;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ProfileEditIntroductionFragment extends BaseSaveMenuItemFragment {

    /**
     * Inclusive upper limit checked by allFieldsIsValid.
     */
    public static final int MAX_COUNT_CHAR = 4096;

    private UserBean userBean;
    private EditText bodyEditText;
    /**
     * Scrolled back to the top each time the text is filled, so a long introduction opens at its
     * start.
     */
    private ScrollView scrollView;

    public static ProfileEditIntroductionFragment newInstance(UserBean userBean) {
        final ProfileEditIntroductionFragment result = new ProfileEditIntroductionFragment();
        final Bundle extras = new Bundle();
        extras.putParcelable("extra_user_bean", userBean);
        result.setArguments(extras);
        return result;
    }

    public ProfileEditIntroductionFragment() {}

    ///////////////////////////////////////////////////////////////////////////
    // onHandle Activity Life Cycle
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so fill-parent layout params are set on the root by hand.
        View view = inflater.inflate(R.layout.fragment_profile_edit_introduction, null, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        scrollView = (ScrollView)view.findViewById(R.id.scroller);
        bodyEditText = (EditText)view.findViewById(R.id.body_editText);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Intent extra first, then arguments; both use the key that newInstance writes.
        userBean = getActivity().getIntent().getParcelableExtra("extra_user_bean");
        if (userBean == null) {
            userBean = getArguments().getParcelable("extra_user_bean");
        }
        // A bean from either source fills the field at once; with none, the profile is loaded
        // instead.
        if (userBean != null) {
            bodyEditText.setText(userBean.getIntroduction());
            scrollView.smoothScrollTo(0, 0);
        } else {
            // get current user id
            VLog.d("ELRELIO", "requestData");
            // From Honeycomb on, execute() runs tasks one at a time on a single thread, so the
            // thread-pool executor is chosen to let this fetch run alongside other tasks; older
            // versions use execute().
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // The id is taken from the locally stored current user, so this path loads that
                // user's own profile.
                new RequestDataAsyncTask(ContentManager.getInstance(context).getLocalMe().getId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new RequestDataAsyncTask(ContentManager.getInstance(context).getLocalMe().getId()).execute();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_edit_profile));
    }

    ///////////////////////////////////////////////////////////////////////////
    // onHandle Action
    ///////////////////////////////////////////////////////////////////////////

    private class RequestDataAsyncTask extends AsyncTask<Void, Void, UserBean> {

        /**
         * Id of the profile to load, fixed when the task is built.
         */
        private String profileId;

        public RequestDataAsyncTask(String profileId) {
            this.profileId = profileId;
        }

        @Override
        protected UserBean doInBackground(Void... params) {
            UserBean bean;
            Bundle request = new Bundle();
            request.putString("user_detail", "full");
            try {
                // Runs on a worker thread. Each of the four caught failures returns null, and only
                // ApiException is logged.
                bean = ContentManager.getInstance(context).getProfile(profileId, request, null);
            } catch (ApiException e) {
                VLog.e("ELRELIO", "getProfile", e);
               return null;
            } catch (UnauthorizedException e) {
                return null;
            } catch (NoInternetConnectionException e) {
                return null;
            } catch (JSONException e) {
                return null;
            }
            return bean;
        }

        @Override
        protected void onPostExecute(UserBean bean) {
            // On null the field stays as it was and userBean stays null.
            if (bean != null) {
                // onPostExecute runs on the UI thread, which is why the outer field and the views
                // are set here and not in doInBackground.
                userBean = bean;
                bodyEditText.setText(userBean.getIntroduction());
                scrollView.smoothScrollTo(0, 0);
            }
        }
    }
    @Override
    public void send() {

        // The bean is updated and the screen closed first; the field text is read again afterwards
        // to build the request.
        goBack();

        //build request
        Map<String, String> map = new HashMap<String, String>();
        // Only the introduction key is sent, making this a partial user update.
        map.put("introduction", bodyEditText.getText().toString());

        // The label given to the success listener is specific to this screen.
        PutUserListener listener = new PutUserListener(getActivity(),"edited_profile_desc");
        PutUserListenerError errorListener = new PutUserListenerError(getActivity());


        PutUserRequest userRequest = new PutUserRequest(
                getActivity(),
                listener,
                errorListener,
                map);

        // Add the request to the queue
        VolleyManager.getRequestQueue(getActivity()).add(userRequest);
    }


    ///////////////////////////////////////////////////////////////////////////
    // Validator
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public boolean allFieldsIsValid() {
        // Empty text fails; 4096 characters pass and 4097 fail.
        return bodyEditText.getText().toString().length() >= 1 && bodyEditText.getText().toString().length() <= MAX_COUNT_CHAR;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Helpers
    ///////////////////////////////////////////////////////////////////////////

    private void goBack() {

        // The bean is changed in place before the request is even queued, so subscribers to the
        // event see the new text whatever the server answers.
        userBean.setIntroduction(bodyEditText.getText().toString());
        BusProvider.getInstance().post(new ProfileUpdatedEvent(userBean, false));
        // Tablets close the editor by posting a close event; otherwise the hosting activity is
        // finished.
        if (Utils.isTablet(context)) {
            BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
        } else {
            getActivity().finish();
        }
    }

    @Override
    protected String getAnalyticsContext() {
        return null;
    }

}
