package com.elrelio.phoenix.android.modules.myAccount.deleteAccount;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elrelio.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.login.LoginActivity;
import com.elrelio.phoenix.android.modules.myAccount.CheckPasswordFragment;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountDisableAccountFragment;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountReasonFragment;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryActivity;

/**
 * Moves between the steps of the account deletion (password check, reason, last step) in the
 * content container, and leaves it: back to my account, to login once the account is deleted, or
 * to password recovery after the logout of the forgot password dialog. The last two start a new
 * task, as the member is signed out.
 */
public class DeleteAccountRouter extends BaseRouter implements DeleteAccountContract.Router {

    @Override
    public void addDeleteAccountPasswordFragment(final DeleteAccountContract.View view) {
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
    public void goToReasonScreen(final DeleteAccountContract.View view) {
        changeFragment(view, new DeleteAccountReasonFragment(), true);
    }

    @Override
    public void goToDeleteAccountReasonFragment(final DeleteAccountContract.View view) {
        changeFragment(view, new DeleteAccountReasonFragment(), false);
    }

    @Override
    public void goToDeleteAccountPasswordFragment(final DeleteAccountContract.View view) {
        changeFragment(view, new CheckPasswordFragment(), false);
    }

    @Override
    public void goToDisableAccountScreen(final DeleteAccountContract.View view) {
        changeFragment(view, new DeleteAccountDisableAccountFragment(), true);
    }

    /**
     * fromDeleteAccount is true when the member said no to the deletion: my account then greets
     * them (RESULT_OK).
     */
    @Override
    public void redirectToMyAccount(final DeleteAccountContract.View view, final boolean fromDeleteAccount) {
        final BaseActivity activity = getActivity(view);
        if (activity == null) {
            return;
        }
        activity.setResult(fromDeleteAccount ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        activity.finish();
        activity.overridePendingTransition(com.elrelio.phoenix.android.R.anim.animation_enter_left,
                com.elrelio.phoenix.android.R.anim.animation_leave_right);
    }

    @Override
    public void goToLoginScreen(final DeleteAccountContract.View view) {
        startSignedOut(view, LoginActivity.class);
    }

    @Override
    public void showPasswordRecoveryScreen(final DeleteAccountContract.View view) {
        startSignedOut(view, PasswordRecoveryActivity.class);
    }

    private void startSignedOut(final DeleteAccountContract.View view, final Class<? extends Activity> target) {
        final BaseActivity activity = getActivity(view);
        if (activity == null) {
            return;
        }
        final Intent intent = new Intent(activity, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    private void changeFragment(final DeleteAccountContract.View view, final Fragment fragment, final boolean forward) {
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
