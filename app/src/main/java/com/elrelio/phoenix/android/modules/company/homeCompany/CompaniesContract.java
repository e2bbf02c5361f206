package com.elrelio.phoenix.android.modules.company.homeCompany;

import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.SectorBean;
import com.elrelio.phoenix.android.domain.bean.TopBean;
import com.elrelio.phoenix.android.domain.bean.news.NewsBean;
import com.elrelio.phoenix.android.domain.bean.news.PublicationBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.List;

public interface CompaniesContract {

    /**
     * Callbacks the companies home screen implements; the presenter fires them after each data set
     * arrives.
     */
    interface View extends BaseContract.View {

        /**
         * The details of one company of a top list are loaded: topPosition is the top list (the
         * pager page), companyPosition the company inside it.
         */
        void updateInformations(int topPosition, int companyPosition);

        void onCompanyToRateRetrieved();

        void onNewsRetrieve();

        /**
         * A follow change is done: isFollowed is the company's new state. The ByLastNews variant
         * reports a change made from the last news list.
         */
        void onFollowUpdate(boolean isFollowed);

        void onFollowUpdateByLastNews(boolean isFollowed);

        void onSectorListRetrieve();

        void onTopCompaniesListRetrieve();

        void onMaybeNextCompaniesListRetrieve();

        /**
         * isHomePage selects a whole-screen error rather than an inline one in the error callbacks
         * below.
         */
        void showNoConnectionError(boolean isHomePage);

        void showGenericError(boolean isHomePage);

        void showServerError(boolean isHomePage);

        void showNotExistingError(boolean isHomePage);

        void notifyRefreshed();
    }

    interface Presenter extends BaseContract.Presenter {

        void displayAllSector();

        List<CompanyBean> getCompanyToRate();

        int getCompanyToRateCount();

        List<TopBean> getTopCompany();

        int getTotalTopCount();

        int getTotalSector();

        List<SectorBean> getSector();

        List<NewsBean> getNews();

        int getSectorCountDisplayed();

        int getNewsCount();

        List<CompanyBean> getCompanyToFollow();

        int getCompanyToFollowTotal();

        void goToRateCompany(String companyUuid);

        void goToCompanyPageNews(String companyUuid);

        void goToCompanyPageAbout(String companyUuid);

        void goToCompanyPageReview(String companyUuid);

        /**
         * position identifies the row to refresh once the follow state changes; fromLastNews picks
         * onFollowUpdateByLastNews instead of onFollowUpdate for the answer.
         */
        void updateFollow(Boolean isFollowed, String companyUuid, int position, boolean fromLastNews);

        void updateFollowCompany(boolean isFollowed);

        void updateFollowCompanyFromlastNews(boolean isFollowed);

        void setPublication(PublicationBean publication);

        void setNewSector(SectorBean newSector);

        boolean isSectorSelected(SectorBean sector);

        void setSectorId(Integer selectedSectorId);

        void getSectorActivity();

        /**
         * companyPosition and topPosition locate the entry within the top-company list so the
         * loaded details update the right row.
         */
        void getMoreInfoFromTopCompany(String uuid, int companyPosition, int topPosition);

        void addLastItem(String label);
    }

    interface Router extends BaseContract.Router {

        void goToRateCompany(View view, String companyUuid);

        void goToCompanyPageReview(CompaniesContract.View view, String companyUuid);

        void goToCompanyNews(CompaniesContract.View view, String companyUuid);

        void goToCompanyPageAbout(CompaniesContract.View view, String companyUuid);

        void goToAllCompaniesSectors(CompaniesContract.View view, SectorBean sectorBean);
    }
}
