/*
 * Lets the user edit the interests text of a profile and save it. The UserBean comes from the host
 * activity's intent extra, or from the fragment arguments set by newInstance if the intent has
 * none, and fills the text field. send first calls goBack, which writes the text into the bean,
 * posts a ProfileUpdatedEvent and closes the screen. It then starts a background task that sends
 * the text through ContentManager.putProfile and shows a toast with the outcome. allFieldsIsValid
 * accepts 1 to 255 characters.
 */
package com.elrelio.shared.ui.fragment;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public class ProfileEditInterestsFragment extends BaseSaveMenuItemFragment {

    /**
     * Upper bound checked by allFieldsIsValid: 255 characters pass, 256 fail.
     */
    public static final int MAX_COUNT_CHAR = 255;

    private UserBean userBean;

    private EditText bodyEditText;


    /**
     * The bean goes under "extra_user_bean", the same key onActivityCreated reads from both the
     * intent and the arguments.
     */
    public static ProfileEditInterestsFragment newInstance(UserBean userBean) {
        ProfileEditInterestsFragment fragment = new ProfileEditInterestsFragment();

        Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", userBean);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so its root layout params from XML are dropped;
        // the next line sets them to fill the container.
        View rootView = inflater.inflate(R.layout.fragment_profile_edit_interests, null, false);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bodyEditText = (EditText) rootView.findViewById(R.id.body_editText);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A bean in the activity intent wins over the fragment arguments, which are read only when
        // the intent has none.
        userBean = getActivity().getIntent().getParcelableExtra("extra_user_bean");
        if (userBean == null) {
            userBean = getArguments().getParcelable("extra_user_bean");
        }
        bodyEditText.setText(userBean.getInterets());
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_edit_profile));
    }

    @Override
    public void send() {
        // goBack runs before the task starts, so the screen closes and subscribers get the edited
        // bean before the server answers.
        goBack();

        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... v) {
                Boolean result;
                Bundle extra = new Bundle();
                extra.putString("interests", bodyEditText.getText().toString());
                try {
                    // A false result from the API and any of the three caught exceptions all end
                    // in false, so failures show the error message.
                    result = ContentManager.getInstance(context).putProfile(userBean.getId(), extra, "edited_profile_interests");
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
                // On failure the local bean and listeners already hold the unsaved text, so the
                // user is told the save failed.
                if (result) {
                    Toast.makeText(context, context.getString(R.string.edit_profile_save_change),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.error_server),
                            Toast.LENGTH_SHORT).show();
                }
            }
        };

        // executeOnExecutor exists only from API 11; using the thread pool keeps this save from
        // queueing behind other tasks on the serial default executor.
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    @Override
    public boolean allFieldsIsValid() {
        // Length is counted in String chars, so empty text is rejected: "" gives 0, which fails
        // the lower bound.
        return (bodyEditText.getText().toString().length() >= 1
                && bodyEditText.getText().toString().length() <= MAX_COUNT_CHAR);
    }

    private void goBack() {
        // The bean is updated before the event is posted, so subscribers of ProfileUpdatedEvent
        // read the new interests text.
        userBean.setInterests(bodyEditText.getText().toString());
        BusProvider.getInstance().post(new ProfileUpdatedEvent(userBean, false));

        // On tablets the editor is closed by posting an event; on other devices the hosting
        // activity is finished.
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
