/*
 * Shows the rate dialog and forwards its later and rate clicks to the injected presenter. The
 * presenter answers through notifyEnded, which dismisses the dialog. The fragment subscribes
 * itself when its view is created and unsubscribes when the view is destroyed. It logs a display
 * event on each resume.
 */
package com.elrelio.phoenix.android.modules.notation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseDialogFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class RateDialogFragment extends BaseDialogFragment implements NotationContract.View {

    @Inject
    public NotationContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.dialog_rate_application, container);
        mUnbinder = ButterKnife.bind(this, rootView);
        // Injection must happen before subscribe, since mPresenter is null until this call fills
        // it.
        AndroidSupportInjection.inject(this);
        mPresenter.subscribe(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's hold on this fragment, so a use case that completes later
        // cannot dismiss a destroyed dialog.
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.notifyRateDialogDisplay();
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the dialog span the full width and be as tall as its content; getWindow can return
        // null, hence the check.
        final Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                             ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @OnClick(R.id.later)
    public void onLaterClicked() {
        mPresenter.showLater();
    }

    @OnClick(R.id.rate)
    public void onRateClicked() {
        mPresenter.rateApplication();
    }

    @Override
    public void notifyEnded() {
        dismiss();
    }
}
