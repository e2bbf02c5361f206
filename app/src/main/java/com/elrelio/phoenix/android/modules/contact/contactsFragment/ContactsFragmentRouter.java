/*
 * Turns contact-screen actions into Android navigation. Each method builds an explicit Intent for
 * the profile or conversation detail activity, adds the extras the target screen reads, and starts
 * it from the activity that getActivity resolves for the given view. The two overloads of
 * goToSendMessageToUser cover an existing conversation, opened by id, and a new one, opened by
 * participants and title.
 */
package com.elrelio.phoenix.android.modules.contact.contactsFragment;

import android.content.Intent;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;

import java.util.ArrayList;

public class ContactsFragmentRouter extends BaseRouter implements ContactsFragmentContract.Router {

    ////////////////////////////////////////////////////////////////////////////
    // Public API
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void showProfile(final ContactsFragmentContract.View view, final String profileUuid) {
        Intent profileIntent = new Intent(getActivity(view), ProfileActivity.class);

        // Both showProfile and goToProfile pass the id under "id"; only showProfile also overrides
        // the transition with the slide animations.
        profileIntent.putExtra("id", profileUuid);

        getActivity(view).startActivity(profileIntent);
        getActivity(view).overridePendingTransition(R.anim.animation_enter_left, R.anim.animation_leave_right);
    }


    @Override
    public void goToSendMessageToUser(ContactsFragmentContract.View view, ArrayList<String> participants, String title) {
        Intent handleConversationIntent = new Intent(getActivity(view), ConversationDetailActivity.class);
        handleConversationIntent.putExtra("participants", participants);
        handleConversationIntent.putExtra("title", title);
        // Marks the conversation screen as opened from the contacts list; the key includes spaces
        // and must match the reader exactly.
        handleConversationIntent.putExtra("is in contacts", true);

        getActivity(view).startActivity(handleConversationIntent);
    }

    @Override
    public void goToProfile(ContactsFragmentContract.View view, String uuid) {
        Intent intent = new Intent(getActivity(view), ProfileActivity.class);

        intent.putExtra("id", uuid);

        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToSendMessageToUser(ContactsFragmentContract.View view, String conversationId) {
        Intent handleConversationIntent = new Intent(getActivity(view), ConversationDetailActivity.class);
        handleConversationIntent.putExtra("conversationId", conversationId);

        getActivity(view).startActivity(handleConversationIntent);
    }

}
