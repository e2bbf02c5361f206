/*
 * Navigates away from the DCR waiting screen through the activity that getActivity returns for the
 * given view. showProfile opens the profile screen for a uuid with enter and leave animations, and
 * goToSearch opens global search.
 */
package com.elrelio.phoenix.android.modules.dcr.dcrWaiting;

import android.content.Intent;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchActivity;

public class DcrWaitingRouter extends BaseRouter implements DcrWaitingContract.Router {
    @Override
    public void showProfile(DcrWaitingContract.View view, String uuid) {
        Intent intent = new Intent(getActivity(view), ProfileActivity.class);
        // The uuid travels under the extra key "id".
        intent.putExtra("id", uuid);
        getActivity(view).startActivity(intent);
        // Must come right after startActivity so the enter and leave animations apply to that
        // transition.
        getActivity(view).overridePendingTransition(R.anim.animation_enter_left, R.anim.animation_leave_right);
    }

    @Override
    public void goToSearch(DcrWaitingContract.View view) {
        Intent intent = new Intent(getActivity(view), GlobalSearchActivity.class);
        getActivity(view).startActivity(intent);
    }
}
