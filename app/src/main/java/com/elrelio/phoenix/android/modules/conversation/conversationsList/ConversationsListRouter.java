/*
 * Opens the screens reachable from the conversations list, getting the host activity from the view
 * through the base router. goToConversation starts the detail screen with the conversation id and
 * a slide transition; navigateToChatSearch starts the profile search screen with the default
 * transition.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationsList;

import android.content.Intent;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailActivity;
import com.elrelio.phoenix.android.modules.conversation.profileSearch.ProfileSearchActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;

public class ConversationsListRouter extends BaseRouter implements ConversationsListContract.Router {

    @Override
    public void goToConversation(ConversationsListContract.View view, String conversationId) {
        Intent intent = new Intent(getActivity(view), ConversationDetailActivity.class);
        // The detail screen has to read the id under this same key.
        intent.putExtra("conversationId", conversationId);
        getActivity(view).startActivity(intent);
        // Placed right after startActivity, which is when Android applies a pending transition
        // override.
        getActivity(view).overridePendingTransition(R.anim.animation_enter_right, R.anim.animation_leave_left);
    }

    @Override
    public void navigateToChatSearch(ConversationsListContract.View view) {
        Intent intent = new Intent(getActivity(view), ProfileSearchActivity.class);
        getActivity(view).startActivity(intent);
    }
}
