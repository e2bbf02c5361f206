/*
 * Edits the interests text of a user profile. The user bean comes from the hosting activity's
 * intent, or failing that from the arguments written by newInstance, and its interests fill the
 * text field once the activity exists. On send, the local bean is updated and posted on the event
 * bus and the editor is closed. Only then is a PUT request carrying just the interests field
 * queued with Volley. The validator accepts between 1 and 255 characters.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elrelio.android.R;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.event.ProfileUpdatedEvent;
import com.elrelio.core.network.base.VolleyManager;
import com.elrelio.core.network.listener.PutUserListener;
import com.elrelio.core.network.listener.PutUserListenerError;
import com.elrelio.core.network.user.PutUserRequest;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.Utils;

import java.util.HashMap;
import java.util.Map;

public class ProfileEditInterestsFragment extends BaseSaveMenuItemFragment {

    /**
     * Inclusive upper bound used by allFieldsIsValid: 255 characters pass, 256 fail.
     */
    public static final int MAX_COUNT_CHAR = 255;

    private EditText bodyEditText;

    private UserBean userBean;

    /**
     * The bean is stored under the same key that onActivityCreated reads as its fallback, so both
     * strings must stay identical.
     */
    public static ProfileEditInterestsFragment newInstance(UserBean userBean) {
        final ProfileEditInterestsFragment result = new ProfileEditInterestsFragment();
        final Bundle extras = new Bundle();
        extras.putParcelable("extra_user_bean", userBean);
        result.setArguments(extras);
        return result;
    }

    public ProfileEditInterestsFragment() {}

    ///////////////////////////////////////////////////////////////////////////
    // onHandle Activity Life Cycle
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root gets fill-parent layout params set by hand
        // instead of from a container.
        View view = inflater.inflate(R.layout.fragment_profile_edit_interests, null, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        bodyEditText = (EditText)view.findViewById(R.id.body_editText);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //get user inputs
        userBean = getActivity().getIntent().getParcelableExtra("extra_user_bean");
        // The intent extra wins; the arguments are read only when the activity's intent carries no
        // bean.
        if (userBean == null) {
            //case same activity as view profile
            userBean = getArguments().getParcelable("extra_user_bean");
        }

        // onCreateView has already run at this point, so bodyEditText is bound.
        bodyEditText.setText(userBean.getInterets());
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_edit_profile));
    }

    ///////////////////////////////////////////////////////////////////////////
    // onHandle Action
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void send() {

        // The local bean is updated and the screen closed before the request is built; the edit
        // field still holds the typed text when it is read again below.
        goBack();

        //build request
        Map<String, String> map = new HashMap<String, String>();
        // Only the interests key is put in the map, so the request sends a partial user update.
        map.put("interests", bodyEditText.getText().toString());

        PutUserListener listener = new PutUserListener(getActivity(),"edited_profile_interests");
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
        // Length is counted in Java chars: empty text fails, "ab" passes, and 256 characters fail.
        return bodyEditText.getText().toString().length() >= 1 && bodyEditText.getText().toString().length() <= MAX_COUNT_CHAR;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Helpers
    ///////////////////////////////////////////////////////////////////////////

    private void goBack() {

        // The shared bean is changed in place before it is posted, so subscribers see the new
        // interests at once, whatever the server later answers.
        userBean.setInterests(bodyEditText.getText().toString());
        BusProvider.getInstance().post(new ProfileUpdatedEvent(userBean, false));
        // Tablets close the editor by posting a close event on the bus; otherwise the hosting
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
