/*
 * Bottom sheet offering three review sort orders: tapping a row hands the matching sort key to the
 * company presenter and closes the sheet. The opener must call setPresenter before showing it,
 * because each sort handler dereferences mPresenter without a null check. onCreateView binds the
 * row clicks through ButterKnife, and onDestroyView releases that binding.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.reviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyContract;

public class BottomMenuFragment extends BottomSheetDialogFragment {

    public CompanyContract.Presenter mPresenter;
    public Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.user_reviews_bottom_menu, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }


    public void setPresenter(CompanyContract.Presenter presenter) {
        mPresenter = presenter;
    }


    public void onSortDate() {
        mPresenter.setReviewSort("DATE_DESC");
        dismiss();
    }

    public void onSortRate() {
        mPresenter.setReviewSort("NOTE_DESC");
        dismiss();
    }

    public void onSortTopReview() {
        mPresenter.setReviewSort("ON_TOP_DESC");
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind() throws if called twice, so it must only follow the single bind made in
        // onCreateView.
        mUnbinder.unbind();
    }
}
