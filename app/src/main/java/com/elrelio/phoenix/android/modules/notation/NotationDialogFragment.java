package com.elrelio.phoenix.android.modules.notation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseDialogFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * The app-rating popup: "do you like the app?". Yes leads to the rate dialog, no to the help
 * dialog; showing it is recorded, so the timer doesn't ask for it again.
 */
public class NotationDialogFragment extends BaseDialogFragment implements NotationContract.View {

    @Inject
    public NotationContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Injection has to come before subscribe, because mPresenter is null until then.
        AndroidSupportInjection.inject(this);
        final View rootView = inflater.inflate(R.layout.dialog_notation, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        mPresenter.subscribe(this);
        // Only a new popup counts as displayed, not one the manager recreates.
        if (savedInstanceState == null) {
            mPresenter.notifyPopupDisplayed();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                             ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unsubscribe(this);
    }

    @OnClick(R.id.notation_yes)
    public void onYesClicked() {
        showNext(new RateDialogFragment());
    }

    @OnClick(R.id.notation_no)
    public void onNoClicked() {
        showNext(new HelpDialogFragment());
    }

    /**
     * Replaces this popup with the follow-up dialog, which can't be dismissed without an answer
     * either.
     */
    private void showNext(final BaseDialogFragment next) {
        final FragmentManager manager = getFragmentManager();
        dismiss();
        if (manager != null && !manager.isStateSaved()) {
            next.setCancelable(false);
            next.show(manager, next.getClass().getSimpleName());
        }
    }

    @Override
    public void notifyEnded() {
        dismiss();
    }
}
