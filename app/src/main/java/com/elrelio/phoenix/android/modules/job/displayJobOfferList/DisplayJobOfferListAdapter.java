package com.elrelio.phoenix.android.modules.job.displayJobOfferList;

import android.content.Context;
import android.os.Bundle;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the job offer list screen: the company page's rows, but the offers are kept here: the
 * screen hands over each loaded page with setList and empties the list with clear on refresh.
 **/
public class DisplayJobOfferListAdapter
        extends com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListAdapter {
    public final ArrayList<JobOfferBean> mList;

    public DisplayJobOfferListAdapter(final Context context, final DisplayJobOfferListContract.Presenter presenter) {
        this(context, presenter, new ArrayList<>());
    }

    private DisplayJobOfferListAdapter(final Context context, final DisplayJobOfferListContract.Presenter presenter,
                                       final ArrayList<JobOfferBean> list) {
        super(context, new RowsPresenter(presenter, list));
        mList = list;
    }

    /**
     * Appends the offers of a newly loaded page after the ones already shown.
     */
    public void setList(final List<JobOfferBean> jobOfferList) {
        mList.addAll(jobOfferList);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * What the company page's rows ask of their presenter, answered with this screen's presenter
     * and this adapter's own list. This screen has no company or list type to set.
     */
    static class RowsPresenter
            implements com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListContract.Presenter {
        final DisplayJobOfferListContract.Presenter mPresenter;
        final ArrayList<JobOfferBean> mList;

        RowsPresenter(final DisplayJobOfferListContract.Presenter presenter, final ArrayList<JobOfferBean> list) {
            mPresenter = presenter;
            mList = list;
        }

        @Override public void subscribe(final BaseContract.View view) { mPresenter.subscribe(view); }
        @Override public void unsubscribe(final BaseContract.View view) { mPresenter.unsubscribe(view); }
        @Override public void onViewAppeared(final CurrentScreen currentScreen) { mPresenter.onViewAppeared(currentScreen); }
        @Override public void onRestore(final Bundle savedInstanceState) { mPresenter.onRestore(savedInstanceState); }
        @Override public void onSave(final Bundle savedInstanceState) { mPresenter.onSave(savedInstanceState); }
        @Override public void setCompanyUuid(final String companyUuid) {}
        @Override public void setListType(final int listType) {}
        @Override public void fetchJobOfferList() { mPresenter.fetchJobOfferList(); }
        @Override public void toggleBookmarkJobOffer(final JobOfferBean jobOffer) { mPresenter.toggleBookmarkJobOffer(jobOffer); }
        @Override public void goToJobOfferInfos(final String jobUuid) { mPresenter.goToJobOfferInfos(jobUuid); }
        @Override public void goToCompanyPage(final String companyId) { mPresenter.goToCompanyPage(companyId); }
        @Override public ArrayList<JobOfferBean> getJobOffers() { return mList; }
    }
}
