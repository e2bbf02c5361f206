/*
 * Shows the yes/no confirmation of the account deletion as a dialog with no title and a
 * transparent window background, inflated from dialog_delete_account. Both buttons hand the
 * decision to the DeleteAccountContract.Presenter first and then dismiss the dialog.
 */
package com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseDialogFragment;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountContract;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * Confirms the account deletion: yes deletes the account on the server (then the local account,
 * and login opens), no goes back to my account, which greets the member.
 */
public class DeleteAccountDialogFragment extends BaseDialogFragment {

    /**
     * The tag the last deletion step shows this dialog under.
     */
    public static final String TAG = DeleteAccountDialogFragment.class.getSimpleName();

    @Inject
    public DeleteAccountContract.Presenter mPresenter;

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Injection runs before inflating and binding, so mPresenter is set before any button can
        // be clicked.
        AndroidSupportInjection.inject(this);
        final View view = inflater.inflate(R.layout.dialog_delete_account, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog() is null when the fragment is not shown as a dialog, and the window setup is
        // then skipped; the transparent background lets the layout's own shape show.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @OnClick(R.id.button_no)
    public void goToMainScreen() {
        mPresenter.redirectToMyAccount();
        // The presenter call comes before dismiss, so it runs while the dialog is still attached.
        dismiss();
    }

    @OnClick(R.id.button_yes)
    public void removeAccount() {
        mPresenter.deleteAccount();
        dismiss();
    }
}
