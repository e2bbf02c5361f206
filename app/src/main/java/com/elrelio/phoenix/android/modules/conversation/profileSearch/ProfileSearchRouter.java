/*
 * Opens the conversation detail screen from the activity behind the given view. One overload
 * passes an existing conversation id; the other passes participant uuids, a title and an "is in
 * contacts" flag so the detail screen can begin a new conversation.
 */
package com.elrelio.phoenix.android.modules.conversation.profileSearch;

import android.content.Intent;

import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;

import java.util.ArrayList;

public class ProfileSearchRouter extends BaseRouter implements ProfileSearchContract.Router {

    @Override
    public void startConversation(ProfileSearchContract.View view, String conversationId) {
        Intent intent = new Intent(getActivity(view), ConversationDetailActivity.class);
        // The key "conversationId" is the only extra for this path. The participants, title and
        // flag extras are not set here.
        intent.putExtra("conversationId", conversationId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void startConversation(ProfileSearchContract.View view, ArrayList<String> participants,
                                  String conversationTitle) {
        Intent intent = new Intent(getActivity(view), ConversationDetailActivity.class);
        intent.putExtra("participants", participants);
        intent.putExtra("title", conversationTitle);
        // Set to true on every launch through this router.
        intent.putExtra("is in contacts", true);
        getActivity(view).startActivity(intent);
    }
}
