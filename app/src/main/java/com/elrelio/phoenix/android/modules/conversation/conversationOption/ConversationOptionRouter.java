package com.elrelio.phoenix.android.modules.conversation.conversationOption;

import android.content.Intent;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.gallery.GalleryActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;

/**
 * Navigation of the conversation options screen. The conversation screen opened it for a result:
 * RESULT_CONVERSATION_LEAVED when the conversation was left, RESULT_USER_REPORTED when the user was
 * reported.
 */
public class ConversationOptionRouter extends BaseRouter implements ConversationOptionContract.Router {

    /**
     * Result codes read by the conversation screen.
     */
    public static final int RESULT_CONVERSATION_LEAVED = 32671;
    public static final int RESULT_USER_REPORTED = 32672;

    @Override
    public void goToPrevious(ConversationOptionContract.View view, boolean leaved) {
        final BaseActivity activity = getActivity(view);
        if (leaved) {
            final Intent data = new Intent();
            data.putExtra(ConversationOptionActivity.EXTRA_LEAVED, true);
            activity.setResult(RESULT_CONVERSATION_LEAVED, data);
        }
        activity.finish();
        activity.overridePendingTransition(R.anim.animation_enter_left, R.anim.animation_leave_right);
    }

    @Override
    public void goToUserProfile(ConversationOptionContract.View view, String userProfileId) {
        final Intent intent = new Intent(getActivity(view), ProfileActivity.class);
        intent.putExtra("id", userProfileId);
        getActivity(view).startActivity(intent);
        getActivity(view).overridePendingTransition(R.anim.animation_enter_right, R.anim.animation_leave_left);
    }

    @Override
    public void goToUserPicture(ConversationOptionContract.View view, String userPictureUrl) {
        // The gallery takes an array of URLs, so the single picture is wrapped in one.
        final Intent intent = new Intent(getActivity(view), GalleryActivity.class);
        intent.putExtra(GalleryActivity.EXTRA_URLS, new String[]{userPictureUrl});
        getActivity(view).startActivity(intent);
    }

    @Override
    public void exitAfterDelete(ConversationOptionContract.View view) {
        goToPrevious(view, true);
    }

    @Override
    public void setUserReported(ConversationOptionContract.View view) {
        final Intent data = new Intent();
        data.putExtra(ConversationOptionActivity.EXTRA_REPORTED, true);
        getActivity(view).setResult(RESULT_USER_REPORTED, data);
    }
}
