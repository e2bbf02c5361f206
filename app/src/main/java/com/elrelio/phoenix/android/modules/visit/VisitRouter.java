/*
 * Turns the presenter's navigation requests into activity launches started from the activity
 * behind the given view. The profile id, conversation id, or participant list and title travel as
 * intent extras. The two goToSendMessageToUser overloads split between opening an existing
 * conversation by id and opening one from a participant list with a title.
 */
package com.elrelio.phoenix.android.modules.visit;

import android.content.Intent;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.mainInformation.MainInformationActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;

import java.util.ArrayList;

public class VisitRouter extends BaseRouter implements VisitContract.Router
{
    @Override
    public void goToProfile(VisitContract.View view, String profileId) {
        final Intent intent = new Intent(getActivity(view), ProfileActivity.class);
        intent.putExtra("id", profileId);

        getActivity(view).startActivity(intent);
        // Only the profile navigation overrides the transition animation; the other routes use the
        // default.
        getActivity(view).overridePendingTransition(R.anim.animation_enter_left, R.anim.animation_leave_right);
    }

    @Override
    public void goToEditProfile(VisitContract.View view) {
        final Intent intent = new Intent(getActivity(view), MainInformationActivity.class);

        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToSendMessageToUser(VisitContract.View view, ArrayList<String> participants, String fullName) {
        final Intent intent = new Intent(getActivity(view), ConversationDetailActivity.class);
        intent.putExtra("participants", participants);
        intent.putExtra("title", fullName);
        // Always true in this route.
        intent.putExtra("is in contacts", true);

        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToSendMessageToUser(VisitContract.View view, String id) {
        final Intent intent = new Intent(getActivity(view), ConversationDetailActivity.class);
        intent.putExtra("conversationId", id);

        getActivity(view).startActivity(intent);
    }

}
