/*
 * A dialog fragment of the rating flow whose two buttons forward to the notation presenter,
 * calling comment or showLater. The presenter is injected and subscribed in onCreateView and
 * unsubscribed in onDestroyView, so it stays attached while the view exists. The presenter closes
 * the dialog through notifyEnded.
 */
package com.elrelio.phoenix.android.modules.notation;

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

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * Shown to a member who doesn't like the app: they can say what to improve, or be asked again
 * later.
 */
public class HelpDialogFragment extends BaseDialogFragment implements NotationContract.View {

    @Inject
    public NotationContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Injection has to come before subscribe, because mPresenter is null until then.
        AndroidSupportInjection.inject(this);
        final View rootView = inflater.inflate(R.layout.dialog_help, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        mPresenter.subscribe(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog is null when the fragment is shown as a plain fragment rather than as a
        // dialog, hence the check.
        final Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            // Full width overrides the narrower default width of a dialog window; the height still
            // follows the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                             ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs again after each return to the foreground, so the display is reported each
        // time, not once per dialog.
        mPresenter.notifyHelpDialogDisplay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unsubscribe(this);
    }

    @OnClick(R.id.help_comment)
    public void onCommentClicked() {
        mPresenter.comment();
    }

    @OnClick(R.id.help_later)
    public void onLaterClicked() {
        mPresenter.showLater();
    }

    @Override
    public void notifyEnded() {
        dismiss();
    }
}
