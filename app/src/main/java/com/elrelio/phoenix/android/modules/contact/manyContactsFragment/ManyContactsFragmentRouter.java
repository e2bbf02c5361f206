/*
 * Turns the contacts list's navigation requests into Activity launches, opening either a profile
 * screen or the conversation screen. Each method takes the contract view and resolves the Activity
 * from it through getActivity. The two goToSendMessageToUser overloads cover a conversation that
 * already exists, opened by its ID, and a new one described by its participants and a title.
 */
package com.elrelio.phoenix.android.modules.contact.manyContactsFragment;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;

import java.util.ArrayList;

public class ManyContactsFragmentRouter extends BaseRouter implements ManyContactsFragmentContract.Router {

    @Override
    public void showProfile(@NonNull ManyContactsFragmentContract.View view, String profileId) {
        Intent intent = new Intent(getActivity(view), ProfileActivity.class);
        // The profile screen reads the profile ID from the "id" extra.
        intent.putExtra("id", profileId);
        getActivity(view).startActivity(intent);
        // Must run after startActivity so the custom enter and leave animations apply to this
        // transition.
        getActivity(view).overridePendingTransition(R.anim.animation_enter_left, R.anim.animation_leave_right);
    }

    @Override
    public void goToSendMessageToUser(@NonNull ManyContactsFragmentContract.View view, ArrayList<String> participants, String title) {
        Intent intent = new Intent(getActivity(view), ConversationDetailActivity.class);
        intent.putExtra("participants", participants);
        intent.putExtra("title", title);
        intent.putExtra("is in contacts", true);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToSendMessageToUser(@NonNull ManyContactsFragmentContract.View view, String conversationId) {
        Intent intent = new Intent(getActivity(view), ConversationDetailActivity.class);
        // Only the conversation ID is passed, so the conversation screen loads everything else
        // itself.
        intent.putExtra("conversationId", conversationId);
        getActivity(view).startActivity(intent);
    }
}
