/*
 * Shows one pending contact request from a UserBean and wires its confirm and ignore buttons.
 * onCreate resolves the bean, first from the fragment arguments and then from the activity intent.
 * onCreateView fills the views from it, and when no bean was found it returns the bare layout.
 * onResume logs the page, and the picture's click opens the sender's profile.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.tablet.actionbar.CustomActionBarMenuPendingRequest;
import com.elrelio.android.ui.view.ActionButtonPendingRequest;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.bean.AddContactState;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.ui.view.CustomActionBarView;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.core.util.common.Utils;

/**
 * One pending contact request: who sent it, the message that came with it, and the buttons that
 * confirm or ignore it (the same linked pair as in the pending requests list). The picture opens
 * the sender's profile.
 */
public class PendingRequestDetailsFragment extends Fragment implements View.OnClickListener {

    /**
     * The same tag is passed to the page event, both buttons and the profile launch.
     */
    private static final String ANALYTICS_CONTEXT = "pending_request_details";

    /**
     * Stays null when neither source carries the bean. In that case no view is filled and no
     * listener is attached.
     */
    private UserBean userBean;

    public static PendingRequestDetailsFragment newInstance(UserBean userBean) {
        final PendingRequestDetailsFragment f = new PendingRequestDetailsFragment();
        final Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", userBean);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userBean = getArguments().getParcelable("extra_user_bean");
        }
        // The intent is read only when the arguments gave no bean. The arguments set by
        // newInstance take priority.
        if (userBean == null && getActivity().getIntent() != null) {
            userBean = getActivity().getIntent().getParcelableExtra("extra_user_bean");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_pending_request_details, container, false);
        if (userBean == null) {
            return v;
        }
        final ImageView picture = (ImageView) v.findViewById(R.id.picture1);
        ImageManager.getInstance(getActivity()).loadRounded(userBean, picture);
        // The fragment itself is the listener, so a tap on the picture goes to onClick.
        picture.setOnClickListener(this);
        ((TextView) v.findViewById(R.id.fullname1)).setText(userBean.getName());
        ((TextView) v.findViewById(R.id.headline1)).setText(userBean.getHeadline());
        final TextView message = (TextView) v.findViewById(R.id.request_message_textView);
        // The message row is hidden when there is no request or its message is null. An empty
        // string is still shown.
        if (userBean.getRequestBean() != null && userBean.getRequestBean().getMessage() != null) {
            message.setText(userBean.getRequestBean().getMessage());
        } else {
            message.setVisibility(View.GONE);
        }

        final ActionButtonPendingRequest addToContacts = (ActionButtonPendingRequest) v.findViewById(R.id.add_to_contacts_Button1);
        final ActionButtonPendingRequest ignoreContact = (ActionButtonPendingRequest) v.findViewById(R.id.ignore_contacts_Button1);
        // The tag carries the bean for the button's own handling.
        addToContacts.setTag(userBean);
        addToContacts.setAnalyticsContext(ANALYTICS_CONTEXT);
        addToContacts.refreshState(userBean);
        ignoreContact.setTag(userBean);
        ignoreContact.setIgnoreBtn(true);
        ignoreContact.setAnalyticsContext(ANALYTICS_CONTEXT);
        // The ignore button maps TO_CONFIRM to TO_IGNORE and passes any other state through
        // unchanged. The add button instead refreshes from the whole bean.
        if (userBean.getAddContactState() == AddContactState.TO_CONFIRM) {
            ignoreContact.refreshState(AddContactState.TO_IGNORE);
        } else {
            ignoreContact.refreshState(userBean.getAddContactState());
        }
        // The two buttons are linked in both directions, so each holds a reference to the other.
        ignoreContact.setRelatedButton(addToContacts);
        addToContacts.setRelatedButton(ignoreContact);
        // The custom action bar is shown only on tablets. Its menu gets the add button as well as
        // the bean.
        if (Utils.isTablet(getActivity())) {
            final CustomActionBarView actionBarView = (CustomActionBarView) v.findViewById(R.id.custom_action_bar_view);
            actionBarView.setVisibility(View.VISIBLE);
            actionBarView.setMenu(new CustomActionBarMenuPendingRequest(getActivity(), userBean, addToContacts), "");
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only the first, so a return to this screen counts again.
        EventLogger.onPageEvent(getActivity(), ANALYTICS_CONTEXT);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored, because only the picture registers this listener.
        LaunchScreens.profile(getActivity(), userBean, ANALYTICS_CONTEXT);
    }
}
