/*
 * Lets the user edit a profile's introduction text and save it. The UserBean comes from the
 * activity intent or, failing that, the fragment arguments. If neither holds one, requestData
 * fetches the local user's full profile in the background and fills the field when it arrives.
 * Each time the text is set, the scroller goes back to the top. send first calls goBack, which
 * updates the bean, posts a ProfileUpdatedEvent and closes the screen. It then saves the text
 * through ContentManager.putProfile and shows a toast with the result. allFieldsIsValid accepts 1
 * to 4096 characters.
 */
package com.elrelio.shared.ui.fragment;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.shared.event.ProfileUpdatedEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.Utils;

import org.json.JSONException;

public class ProfileEditIntroductionFragment extends BaseSaveMenuItemFragment {

    /**
     * Upper bound checked by allFieldsIsValid: 4096 characters pass, 4097 fail.
     */
    public static final int MAX_COUNT_CHAR = 4096;

    private UserBean userBean;
    private EditText bodyEditText;
    /**
     * Scrolled to the top after the field is filled, both here and after a fetch.
     */
    private ScrollView scrollView;

    public static ProfileEditIntroductionFragment newInstance(UserBean userBean) {
        ProfileEditIntroductionFragment fragment = new ProfileEditIntroductionFragment();

        Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", userBean);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The inflate has no parent, so the layout params are set on the next line to fill the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_profile_edit_introduction, null, false);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView = (ScrollView) rootView.findViewById(R.id.scroller);
        bodyEditText = (EditText) rootView.findViewById(R.id.body_editText);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A bean in the intent takes priority, and the arguments from newInstance are read only
        // when the intent carries none.
        userBean = getActivity().getIntent().getParcelableExtra("extra_user_bean");
        if (userBean == null) {
            userBean = getArguments().getParcelable("extra_user_bean");
        }
        // If no bean was found, the field stays empty and userBean stays null until requestData's
        // result arrives.
        if (userBean != null) {
            bodyEditText.setText(userBean.getIntroduction());
            // Brings the scroller back to the top after the possibly long text is set.
            scrollView.smoothScrollTo(0, 0);
        } else {
            requestData(ContentManager.getInstance(context).getLocalMe().getId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_edit_profile));
    }

    /**
     * Fetches the profile on a background thread. Every caught exception leaves the result null,
     * and then onPostExecute changes nothing, so the field and userBean keep their current values.
     */
    private void requestData(final String profileId) {
        Log.d("ELRELIO", "requestData", context);

        AsyncTask<Void, Void, UserBean> task = new AsyncTask<Void, Void, UserBean>() {

            @Override
            protected UserBean doInBackground(Void... v) {
                UserBean result = null;
                Bundle params = new Bundle();
                params.putString("user_detail", "full");
                try {
                    result = ContentManager.getInstance(context).getProfile(profileId, params, null);
                } catch (ApiException e) {
                    Log.e("ELRELIO", "getProfile", e, context);
                } catch (UnauthorizedException e) {
                } catch (NoInternetConnectionException e) {
                } catch (JSONException e) {
                }
                return result;
            }

            @Override
            protected void onPostExecute(UserBean userBean) {
                if(userBean != null) {
                    // The outer class is named because the parameter shadows the field; storing
                    // the fetched bean gives goBack and send a bean to update and an id to send.
                    ProfileEditIntroductionFragment.this.userBean = userBean;
                    bodyEditText.setText(userBean.getIntroduction());
                    scrollView.smoothScrollTo(0, 0);
                }
            }
        };

        // From API 11 the thread pool is used, so this fetch does not wait behind other tasks on
        // the serial default executor.
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    @Override
    public void send() {
        // goBack runs first, so the screen closes and listeners receive the edited bean before the
        // server call is made.
        goBack();

        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... v) {
                Boolean result;
                Bundle extra = new Bundle();
                extra.putString("introduction", bodyEditText.getText().toString());
                try {
                    // A false from the API and each of the three caught exceptions all give false,
                    // which leads to the error toast.
                    result = ContentManager.getInstance(context).putProfile(userBean.getId(), extra, "edited_profile_desc");
                } catch (ApiException e) {
                    Log.e("ELRELIO", "postMessage()", e, context);
                    result = false;
                } catch (UnauthorizedException e) {
                    e.printStackTrace();
                    result = false;
                } catch (NoInternetConnectionException e) {
                    e.printStackTrace();
                    result = false;
                }
                return result;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // On failure the local bean already holds the unsaved text, so the user is told
                // the save failed.
                if (result) {
                    Toast.makeText(context, context.getString(R.string.edit_profile_save_change),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.error_server),
                            Toast.LENGTH_SHORT).show();
                }
            }
        };

        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    @Override
    public boolean allFieldsIsValid() {
        // An empty introduction is rejected: length 0 fails the lower bound, and 4096 is the
        // largest length accepted.
        return (bodyEditText.getText().toString().length() >= 1
                && bodyEditText.getText().toString().length() <= MAX_COUNT_CHAR);
    }

    private void goBack() {
        // The bean is written before the event is posted, so subscribers see the new introduction.
        userBean.setIntroduction(bodyEditText.getText().toString());
        BusProvider.getInstance().post(new ProfileUpdatedEvent(userBean, false));

        // Tablets close the popin through an event; other devices finish the activity.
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
