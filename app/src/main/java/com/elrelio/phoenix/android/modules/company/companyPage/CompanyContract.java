/*
 * Declares, with interfaces only, how the company page's parts work together. The presenter loads
 * and holds the company's data. The view is told when a part is ready or has failed, and the
 * router opens other screens. The tab fragments use the same presenter and read its getters when
 * the activity asks them to redraw. Each router method takes first the view it navigates from.
 */
package com.elrelio.phoenix.android.modules.company.companyPage;

import com.elrelio.phoenix.android.domain.bean.BenefitBean;
import com.elrelio.phoenix.android.domain.bean.CategoryBean;
import com.elrelio.phoenix.android.domain.bean.CompanyAboutBean;
import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.CompanyPhotoBean;
import com.elrelio.phoenix.android.domain.bean.CompanyReviewBean;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.PeopleVideoBean;
import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.domain.bean.TestimonyBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.bean.UserReviewBean;
import com.elrelio.phoenix.android.domain.bean.news.PublicationBean;
import com.elrelio.phoenix.android.domain.bean.news.StandardNewsBean;
import java.util.ArrayList;
import java.util.List;
import com.elrelio.phoenix.android.domain.bean.CompanyContactBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

/**
 * MVP contract for the company page: the activity's view, the contact rows of its about tab, the presenter shared by the activity and its tab fragments, and the router.
 */
public interface CompanyContract {

    /**
     * The activity implements this and passes tab-specific results on to the tab concerned, as
     * CompanyFragment describes.
     */
    interface View extends BaseContract.View {
        void onCompanyInformationRetrieved();
        void onFollowCompanyComplete();
        void onUnfollowCompanyComplete();
        void notifyAboutAvailable();
        void notifyReviewAvailable();
        void refreshJobs();
        void notifyUserReviewsAvailable();
        void notifyErrorGettingNews();
        /**
         * endOfFeed tells the newsfeed tab that no further page follows its latest one.
         */
        void notifyNewsAvailable(int timeStampUpdated, boolean endOfFeed);
        void notifyErrorLikingNews(PublicationBean publicationBean);
        /**
         * tab names the tab that shows the error. fullPage asks for the error view in place of
         * that tab's content rather than a short message, as the tabs' fallback flag does.
         */
        void showGenericError(int tab, boolean fullPage);
        void showNotExistingError(int tab, boolean fullPage);
        void showNoConnectionError(int tab, boolean fullPage);
        void showServerError(int tab, boolean fullPage);
        /**
         * With no tab given, the page-wide loading stops. The overload that takes a tab stops only
         * that tab's indicators, which CompanyFragment.notifyEndLoading handles.
         */
        void notifyEndLoading();
        void notifyEndLoading(int tab);
        void displayShareSuccess();
        void notifyReviewReported(int id);
        void refreshInternships();
        void seeReviews();
        void notifyContactAdded(int id);
    }

    /**
     * One contact person shown in the about tab's contact block.
     */
    interface ContactUsView {
        void bindContactMember(CompanyContactBean contactBean);
    }

    /**
     * The activity and every tab fragment share one instance, so state set here, such as the
     * company uuid or the review sort, is seen by all of them.
     */
    interface Presenter extends BaseContract.Presenter {
        /**
         * getCompanyUuid reads this value back.
         */
        void setCompanyUuid(String companyUuid);
        void getCompanyInformation();
        void retrieveCompanyAbout();
        CompanyAboutBean getCompanyAbout();
        List<CompanyPhotoBean> getCompanyPhotos();
        List<CategoryBean> getCategories();
        CompanyReviewBean getCompanyReview();
        void unfollowCompany();
        void followCompany();
        void shareCompany();
        void retrieveCompanyReview();
        void retrieveUserReview();
        void reportReview(UserReviewBean userReviewBean, String comment);
        /**
         * These checks, with areEmployeeReviewsReady, let a tab's update() draw only the parts
         * whose data have arrived, since the tab may be asked to redraw before its data are
         * loaded.
         */
        boolean areReviewDataReady();
        boolean areCategoriesDataReady();
        boolean arePresentationDataReady();
        /**
         * Only a position is passed here, while the router's zoomToFullscreen also takes the photo
         * list, so the presenter supplies the photos itself.
         */
        void zoomToFullscreen(int position);
        void goToProfile(String memberId);
        void goToCompany(String companyId);
        void goToLastRecruitments();
        void goToJobOfferInfos(String jobId);
        void goToJobOffer(String jobId);
        void goToProfileSkills(String profileId);
        void reportUser(String uuid, String comment);
        void toggleBookmarkInternship(JobOfferBean jobOfferBean);
        void toggleBookmarkJobOffer(JobOfferBean jobOfferBean);
        void sendMessageToUser(UserBean profile);
        void askSuggestedContact(String memberId);
        void showMoreContacts();
        /**
         * The sort is kept on the shared presenter, so every tab that reads the reviews sees the
         * same order.
         */
        void setReviewSort(String reviewSort);
        String getCompanyName();
        String getCompanyLogoUrl();
        Float getCompanyOverallRating();
        Long getLastRatingDate();
        List<PeopleVideoBean> getPeople();
        boolean userHasRecommendedSkill(SkillBean skill);
        CompanyBean getCompanyBean();
        ListBean<BenefitBean> getBenefits();
        boolean areEmployeeReviewsReady();
        ListBean<UserReviewBean> getUserReviews();
        String getCompanyUuid();
        void goToAllJobOffers();
        List<PublicationBean> getNews();
        void openImage(String urlImage);
        void openLink(String url);
        void goToReview(String companyId, String reviewId);
        void goToCompanyReview(String companyId);
        void preparePublicationDeletion(String publicationId);
        void like(StandardNewsBean standardNews);
        void unlike(StandardNewsBean standardNews);
        void showLikes(String newsId);
        void openPublication(String publicationId);
        void share(String newsId, String reason);
        void confirmSkill(PublicationBean publicationBean);
        void getMoreNews();
        void refreshNews();
        /**
         * The router's goToCategoryPager also wants the company name and takes a category id
         * rather than a pager index, so the presenter fills in those arguments.
         */
        void goToCategoryPager(int currentIndex, List<CategoryBean> categories);
        void seeMoreBenefits();
        void seeMoreJobOffer();
        void seeMoreInternship();
        void seeMoreTestimonials();
        void seeMoreReviews();
        void goToRateCompany();
        void playVideo(int position);
    }

    /**
     * Each method starts its screen from the given view.
     */
    interface Router extends BaseContract.Router {
        void shareCompany(View view, String slugName);
        void goToJobOfferInfos(View view, String jobOfferId);
        void zoomToFullscreen(View view, ArrayList<CompanyPhotoBean> images, int position);
        void goToProfile(View view, String profileName);
        void goToLastRecruitments(View view, String companyId);
        /**
         * The urls are passed as an array together with the starting position, so the player can
         * move on to the other videos.
         */
        void playVideos(View view, String[] urls, int position);
        void goToMoreContacts(View view, String companyId);
        void goToAllJobOffers(View view, String companyId, String companyName);
        void openImage(View view, String[] urls);
        void openLink(View view, String url);
        void showLikes(View view, String newsId);
        void goToPublication(View view, String whatExtra);
        void goToSendMessageToUser(View view, String profileId);
        void goToCompany(View view, String companyId);
        void goToCategoryPager(View view, String companyName, int categoryId, List<CategoryBean> categories);
        void goToBenefitList(View view, ListBean<BenefitBean> values);
        void goToMoreJobOffer(View view, String companyId, String companyName);
        void goToMoreInternship(View view, String companyId, String companyName);
        /**
         * The testimonials travel with the navigation, because the testimonials screen does not
         * load them itself.
         */
        void goToMoreTestimonials(View view, ListBean<TestimonyBean> testimonials);
        /**
         * This overload takes a participant list and a title, while the other one takes a single
         * profile id.
         */
        void goToSendMessageToUser(View view, ArrayList<String> participants, String title);
        void goToRateCompany(View view, String companyId);
    }
}
