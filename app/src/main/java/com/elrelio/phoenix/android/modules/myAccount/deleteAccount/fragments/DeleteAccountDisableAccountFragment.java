package com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseFragment;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountContract;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * The last step of the account deletion, after the reason: it says what deleting means and, on
 * the delete button, asks for confirmation in a popup.
 */
public class DeleteAccountDisableAccountFragment extends BaseFragment {

    @Inject
    public DeleteAccountContract.Presenter mPresenter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The presenter is the delete account screen's one, shared with the other steps.
        AndroidSupportInjection.inject(this);
        final View view = inflater.inflate(R.layout.fragment_delete_account_disable_account, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.delete_account_remove)
    public void openPopUp() {
        if (getActivity() == null) {
            return;
        }
        final DeleteAccountDialogFragment dialog = new DeleteAccountDialogFragment();
        dialog.setCancelable(false);
        dialog.show(getActivity().getSupportFragmentManager(), DeleteAccountDialogFragment.TAG);
        mPresenter.onDeleteAccountConfirmationPopUpDisplayed();
    }
}
