package com.elrelio.phoenix.android.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elrelio.phoenix.android.R;

/**
 * Dialog where the user writes why a member is reported; an empty reason is refused with an
 * inline error. The member is the one given to setMemberId, or null when the presenter already
 * knows it (a profile, a conversation).
 */
public class ReportMemberDialogFragment extends DialogFragment {

    public ReportDialogPresenter mPresenter;
    public String mMemberId;

    public EditText mReportMessage;
    public Button mReportButton;
    public TextView mErrorMessage;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public ReportMemberDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.dialog_report_member, container, false);
        mReportMessage = v.findViewById(R.id.message);
        mReportButton = v.findViewById(R.id.report_button);
        mErrorMessage = v.findViewById(R.id.error_message);
        mReportButton.setOnClickListener(view -> onReportButtonClicked());
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mReportMessage = null;
        mReportButton = null;
        mErrorMessage = null;
    }

    public void setPresenter(ReportDialogPresenter presenter) {
        mPresenter = presenter;
    }

    public void setMemberId(String memberId) {
        mMemberId = memberId;
    }

    /**
     * Requires setPresenter to have been called; the dialog only closes once a reason was sent.
     */
    public void onReportButtonClicked() {
        final String message = mReportMessage.getText().toString().trim();

        if (message.isEmpty()) {
            mErrorMessage.setVisibility(View.VISIBLE);
        } else {
            mPresenter.reportUser(mMemberId, message);
            dismiss();
        }
    }

    /**
     * Receives the reported member and the reason typed by the user.
     */
    public interface ReportDialogPresenter {

        void reportUser(String memberId, String reason);

    }
}
