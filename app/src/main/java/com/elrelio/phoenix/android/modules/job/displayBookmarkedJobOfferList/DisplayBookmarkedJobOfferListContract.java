/*
 * Declares the presenter, view and router roles of the bookmarked job offer screen, each extending
 * its shared base contract. The presenter takes loading, deletion and navigation requests, the
 * view receives results and errors, and the router performs navigation.
 */
package com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

public interface DisplayBookmarkedJobOfferListContract {
  interface Presenter extends BaseContract.Presenter {
    void fetchBookmarkedJobOfferList(boolean hardReset);

    void deleteBookmarkJobOffer(final JobOfferBean jobOffer);

    void goToJobOfferInfos(String jobId);

    void goToCompanyPage(String companyId);
  }

  interface View extends BaseContract.View {
    /**
     * fallback true shows the full-screen error view (nothing is loaded yet); false a snackbar.
     */
    void showNoConnectionError(boolean fallback);

    void showServerError(boolean fallback);

    void showGenericError(boolean fallback);

    void showNotExistingError(boolean fallback);

    void showJobOfferList(final ListBean<JobOfferBean> jobOfferList);

    void showDeleteBookmarkSuccess();

    void removeJobOffer(JobOfferBean deletedJobOffer);

    void revertBookmark(JobOfferBean jobOffer);
  }

  interface Router extends BaseContract.Router {
    /**
     * View in this parameter resolves to the nested View interface above, not android.view.View,
     * which this file does not import.
     */
    void goToJobOfferInfos(View view, String jobOfferId);

    void goToCompanyPage(View view, String companyId);
  }
}
