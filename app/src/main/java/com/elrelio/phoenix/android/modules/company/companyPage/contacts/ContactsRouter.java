/*
 * Opens the conversation and profile screens for a contacts view, passing what each target needs
 * as intent extras. One overload opens an existing conversation by its id. The other starts from a
 * participant list and a title and adds a boolean "is in contacts" extra. Each method gets the
 * activity from the view through getActivity and starts the target from it.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.contacts;

import android.content.Intent;

import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;

import java.util.ArrayList;

public class ContactsRouter extends BaseRouter implements ContactsContract.Router{

    @Override
    public void goToSendMessageToUser(ContactsContract.View view, String destinationConversation) {
        final Intent intent = new Intent(getActivity(view), ConversationDetailActivity.class);
        intent.putExtra("conversationId", destinationConversation);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToSendMessageToUser(ContactsContract.View view, ArrayList<String> participants, String title) {
        final Intent intent = new Intent(getActivity(view), ConversationDetailActivity.class);
        intent.putExtra("participants", participants);
        intent.putExtra("title", title);
        // The key contains spaces; the receiving screen must read it with exactly this string.
        intent.putExtra("is in contacts", true);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToProfile(ContactsContract.View view, String contactId) {
        final Intent intent = new Intent(getActivity(view), ProfileActivity.class);
        intent.putExtra("id", contactId);
        getActivity(view).startActivity(intent);
    }
}
