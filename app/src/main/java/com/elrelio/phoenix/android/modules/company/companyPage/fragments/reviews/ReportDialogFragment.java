/*
 * Dialog that collects a free-text reason for reporting a user review and passes it to a
 * ReportDialogPresenter. The opener supplies the review and the presenter through the setters
 * before showing it. onCreateView binds the views and then does one of three things: closes the
 * dialog, disables the button for a review already reported, or leaves the dialog ready. A click
 * on the button runs onReportButtonClicked, which checks the text and then hands off to the
 * presenter.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.reviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.UserReviewBean;

public class ReportDialogFragment extends DialogFragment {

    public Unbinder mUnbinder;

    public ReportDialogPresenter mPresenter;
    public UserReviewBean mUserReview;

    public EditText mReportMessage;

    public Button mReportButton;

    public TextView mErrorMessage;


    public ReportDialogFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_report_user_review, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        // The review and presenter are set only by the screen that opens the dialog: rebuilt by the
        // system (after a rotation), the dialog has neither and closes.
        if (mUserReview == null) {
            dismiss();
        } else if(mUserReview.isReported()) {
            // This runs after ButterKnife.bind, which attached the click listener and so made the
            // button clickable; setting it unclickable afterwards is what disables it.
            mReportButton.setText(R.string.company_page_review_section_reported_button);
            mReportButton.setClickable(false);
        }
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stretches the dialog window to full screen width, with its height following the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setPresenter(ReportDialogPresenter presenter) {
        mPresenter = presenter;
    }

    public void setUserReview(UserReviewBean userReview) {
        mUserReview = userReview;
    }

    public void onReportButtonClicked() {
        String message = mReportMessage.getText().toString();

        // Only a zero-length message is rejected; text made of spaces counts as non-empty and is
        // sent.
        if (message.isEmpty()) {
             mErrorMessage.setVisibility(View.VISIBLE);
        } else {
            mPresenter.reportReview(mUserReview, message);
            dismiss();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }


    public interface ReportDialogPresenter {

        void reportReview(UserReviewBean bean, String reason);

    }
}
