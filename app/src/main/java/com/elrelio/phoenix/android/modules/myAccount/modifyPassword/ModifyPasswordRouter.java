package com.elrelio.phoenix.android.modules.myAccount.modifyPassword;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elrelio.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.myAccount.CheckPasswordFragment;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryActivity;

/**
 * Moves between the steps of the password change in the content container, and leaves it: back to
 * my account (with RESULT_OK once the password is changed), or, after the logout of the forgot
 * password dialog, to password recovery in a new task.
 */
public class ModifyPasswordRouter extends BaseRouter implements ModifyPasswordContract.Router {

    @Override
    public void addModifyPasswordFragment(final ModifyPasswordContract.View view) {
        final BaseActivity activity = getActivity(view);
        if (activity == null) {
            return;
        }
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content, new CheckPasswordFragment())
                .commit();
    }

    @Override
    public void goToCheckPasswordFragment(final ModifyPasswordContract.View view) {
        changeFragment(view, new CheckPasswordFragment(), false);
    }

    @Override
    public void newPasswordFragment(final ModifyPasswordContract.View view) {
        changeFragment(view, new NewPasswordFragment(), true);
    }

    @Override
    public void goToMyAccount(final ModifyPasswordContract.View view, final boolean passwordUpdated) {
        final BaseActivity activity = getActivity(view);
        if (activity == null) {
            return;
        }
        activity.setResult(passwordUpdated ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        activity.finish();
        activity.overridePendingTransition(com.elrelio.phoenix.android.R.anim.animation_enter_left,
                com.elrelio.phoenix.android.R.anim.animation_leave_right);
    }

    @Override
    public void showPasswordRecoveryScreen(final ModifyPasswordContract.View view) {
        final BaseActivity activity = getActivity(view);
        if (activity == null) {
            return;
        }
        // The member is signed out: nothing of the signed-in screens stays behind.
        final Intent intent = new Intent(activity, PasswordRecoveryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    private void changeFragment(final ModifyPasswordContract.View view, final Fragment fragment, final boolean forward) {
        final BaseActivity activity = getActivity(view);
        if (activity == null) {
            return;
        }
        final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (forward) {
            transaction.setCustomAnimations(
                    com.elrelio.phoenix.android.R.anim.slide_in_right,
                    com.elrelio.phoenix.android.R.anim.slide_out_left);
        } else {
            transaction.setCustomAnimations(
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right);
        }
        transaction.replace(R.id.content, fragment);
        // A step change that arrives once the state is saved is dropped, as on the sign-up steps.
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            // Nothing to do
        }
    }
}
