/*
 * Handles navigation away from the conversation detail screen, either by opening the conversation
 * options screen for a result or by closing the current activity.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationDetail;

import android.content.Intent;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.modules.conversation.conversationOption.ConversationOptionActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;

public class ConversationDetailRouter extends BaseRouter implements ConversationDetailContract.Router {

    @Override
    public void goToConversationOption(ConversationDetailContract.View view, String conversationId, UserBean userBean, boolean userReported) {
        // The extras use these three literal key names, so the receiving screen depends on these
        // exact strings.
        Intent intent = new Intent(getActivity(view), ConversationOptionActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("user", userBean);
        intent.putExtra("userReported", userReported);
        // This request code identifies the result coming back from the options screen. Result
        // handling must check this same value.
        startActivityForResult(view, intent, ConversationDetailContract.CONVERSATION_REQUEST_CODE);
        // The transition is overridden right after the activity starts, so the options screen
        // slides in from the right while this one leaves to the left.
        getActivity(view).overridePendingTransition(R.anim.animation_enter_right, R.anim.animation_leave_left);
    }

    @Override
    public void exitConversation(ConversationDetailContract.View view) {
        getActivity(view).finish();
    }
}
