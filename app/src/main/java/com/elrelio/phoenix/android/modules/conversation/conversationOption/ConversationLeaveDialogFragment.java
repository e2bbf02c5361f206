/*
 * Shows a confirmation dialog asking whether to leave the conversation, with the other user's full
 * name taken from the presenter. The host must call setPresenter before the dialog's view is
 * created, because onViewCreated reads the user from it. The yes button asks the presenter to
 * leave, and both buttons then dismiss. Views are bound in onCreateView, and the stored Unbinder
 * releases them in onDestroyView.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationOption;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elrelio.phoenix.android.R;

public class ConversationLeaveDialogFragment extends AppCompatDialogFragment {

    public static final String TAG = ConversationLeaveDialogFragment.class.getSimpleName();

    @BindView(R.id.leave_message) public TextView mLeaveMessage;

    public ConversationOptionContract.Presenter mPresenter;
    public Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.elrelio.phoenix.android.R.layout.dialog_leave_conversation, container);
        setCancelable(true);
        // The dialog closes on back press and also on a touch outside its window.
        getDialog().setCanceledOnTouchOutside(true);
        // The Unbinder is kept so onDestroyView can clear exactly this binding.
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Clearing the window's default background leaves only what the inflated layout draws
        // itself.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The name fills the string's placeholder, so a user named "Ana Ruiz" appears inside the
        // message. Unlike onSendClicked, this line has no null check, so it needs mPresenter
        // already set.
        mLeaveMessage.setText(getString(R.string.messaging_option_leave_message_label_android, mPresenter.getUser().getFullName()));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window is stretched to the full screen width, and its height wraps the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setPresenter(ConversationOptionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @OnClick(R.id.yes_button)
    public void onSendClicked() {
        // Without a presenter, the yes button only closes the dialog.
        if (mPresenter != null) {
            mPresenter.leaveConversation();
        }
        dismiss();
    }

    @OnClick(R.id.no_button)
    public void onCancelClicked() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding's unbind throws if it runs a second time, so this must stay the single place
        // that releases it.
        mUnbinder.unbind();
    }
}
