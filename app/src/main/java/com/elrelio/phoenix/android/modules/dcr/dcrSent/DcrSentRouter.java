/*
 * Handles navigation for the sent DCR screen, resolving the host activity from the view for each
 * action.
 */
package com.elrelio.phoenix.android.modules.dcr.dcrSent;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchActivity;

public class DcrSentRouter extends BaseRouter
        implements DcrSentContract.Router {

    @Override
    public void showProfile(@NonNull final DcrSentContract.View view,
                            @NonNull final String uuid) {
        final Intent intent = new Intent(getActivity(view), ProfileActivity.class);
        // The profile screen receives the user identifier under the "id" extra key.
        intent.putExtra("id", uuid);

        getActivity(view).startActivity(intent);
        // Must follow startActivity so the custom enter and leave animations apply to that
        // transition; goToSearch keeps the default animation.
        getActivity(view).overridePendingTransition(R.anim.animation_enter_left, R.anim.animation_leave_right);
    }

    @Override
    public void goToSearch(@NonNull final DcrSentContract.View view) {
        final Intent intent = new Intent(getActivity(view), GlobalSearchActivity.class);
        getActivity(view).startActivity(intent);
    }
}
