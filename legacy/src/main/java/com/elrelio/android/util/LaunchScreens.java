/*
 * Turns navigation requests from across the app into started screens. Each static method packs its
 * arguments into Intent extras and starts a phone activity. Some methods first ask Utils.isTablet;
 * on a tablet they put the same values into a Bundle on a fragment and either add it as a sliding
 * panel through BaseContainerSlidingFragment or show it in a popin dialog. Most methods forward a
 * caller-supplied analytics context string under the "extra_context" key. The only shared state is
 * the visits experiment callback object, which visitsListActivity hands to TaplyticsManager for
 * non-premium users. Guarded methods return without starting anything when the bean, id or list
 * they need is missing.
 */
package com.elrelio.android.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.elrelio.android.R;
import com.elrelio.android.bean.CompanyRatingCategoryBean;
import com.elrelio.android.bean.CompanyReviewBean;
import com.elrelio.android.data.TaplyticsManager;
import com.elrelio.android.ui.fragment.AddFragment;
import com.elrelio.android.ui.fragment.F2FGetOnTopFragment_;
import com.elrelio.android.ui.fragment.F2FListFragment;
import com.elrelio.android.ui.fragment.F2FRegisteredFragment;
import com.elrelio.android.ui.fragment.F2FRegistrationFormCandidateFragment_;
import com.elrelio.android.ui.fragment.F2FRegistrationFormRecruiterFragment_;
import com.elrelio.android.ui.fragment.F2FUnregisteredFragment_;
import com.elrelio.android.ui.fragment.MessageNewFragment;
import com.elrelio.android.ui.fragment.ProfileFragment;
import com.elrelio.android.ui.fragment.SettingsSubscribeFragment;
import com.elrelio.android.ui.fragment.SettingsUnsubscribeFragment;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.android.ui.fragment.slider.BaseSliderUnLimitedFragment;
import com.elrelio.android.ui.phone.AddActivity;
import com.elrelio.android.ui.phone.AdvancedSearchFormActivity;
import com.elrelio.android.ui.phone.BaseProfileSliderActivity;
import com.elrelio.android.ui.phone.ContactsListProfileSliderActivity;
import com.elrelio.android.ui.phone.F2FGetOnTopActivity;
import com.elrelio.android.ui.phone.F2FRegisteredActivity;
import com.elrelio.android.ui.phone.F2FRegisteredCandidatesProfileSliderActivity;
import com.elrelio.android.ui.phone.F2FRegisteredRecuitersProfileSliderActivity;
import com.elrelio.android.ui.phone.F2FRegistrationFormCandidateActivity;
import com.elrelio.android.ui.phone.F2FRegistrationFormRecruiterActivity;
import com.elrelio.android.ui.phone.F2FUnregisteredActivity;
import com.elrelio.android.ui.phone.JobOfferActivity;
import com.elrelio.android.ui.phone.JobOfferCompanyActivity;
import com.elrelio.android.ui.phone.JobPeopleHelpListProfileSliderActivity;
import com.elrelio.android.ui.phone.JobSpaceActivity;
import com.elrelio.android.ui.phone.LoginActivity;
import com.elrelio.android.ui.phone.MessageNewActivity;
import com.elrelio.android.ui.phone.MutualContactsProfileSliderActivity;
import com.elrelio.android.ui.phone.MyContactsProfileSliderActivity;
import com.elrelio.android.ui.phone.MyF2FListActivity;
import com.elrelio.android.ui.phone.NewsArticleActivity;
import com.elrelio.android.ui.phone.PYMKProfileSliderActivity;
import com.elrelio.android.ui.phone.ProfileActivity;
import com.elrelio.android.ui.phone.ProfileEditActivity;
import com.elrelio.android.ui.phone.ProfileNewsFeedActivity;
import com.elrelio.android.ui.phone.SearchListProfileSliderActivity;
import com.elrelio.android.ui.phone.SearchQuickListProfileSliderActivity;
import com.elrelio.android.ui.phone.SettingsSubscribeActivity;
import com.elrelio.android.ui.phone.SettingsUnsubscribeActivity;
import com.elrelio.android.ui.phone.SkillsTabActivity;
import com.elrelio.android.ui.phone.VisitsNewNoPremiumActivity;
import com.elrelio.android.ui.phone.VisitsNewPremiumActivity;
import com.elrelio.android.ui.phone.VisitsOldNoPremiumActivity;
import com.elrelio.android.ui.phone.VisitsProfileSliderActivity;
import com.elrelio.android.ui.phone.WebViewActivity;
import com.elrelio.android.ui.phone.company.CompanyBenefitsActivity;
import com.elrelio.android.ui.phone.company.CompanyDescriptionActivity;
import com.elrelio.android.ui.phone.company.CompanyMyContactsActivity;
import com.elrelio.android.ui.phone.company.CompanyNewComersActivity;
import com.elrelio.android.ui.phone.company.CompanyNewsActivity;
import com.elrelio.android.ui.phone.company.CompanyPageActivity;
import com.elrelio.android.ui.phone.company.CompanyRatingActivity;
import com.elrelio.android.ui.phone.company.CompanyRatingMenuActivity;
import com.elrelio.android.ui.phone.company.CompanyReviewActivity;
import com.elrelio.android.ui.tablet.popin.F2FRegistrationFormPopinFragment;
import com.elrelio.android.ui.tablet.popin.GetOnTopPopinFragment;
import com.elrelio.android.ui.tablet.popin.MessageNewPopinFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.bean.MessageBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.bean.VisitsBean;
import com.elrelio.core.bean.request.f2f.FaceToFaceBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.ui.fragment.WebViewFragment;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.StartExternalActivity;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;
import java.util.Map;

/**
 * Holds only static members, so callers never create an instance. Each method's Context argument
 * is the one the screen is started from. On tablet branches that context is cast to
 * FragmentActivity, so it must be one there.
 */
public class LaunchScreens {

    /**
     * Callback pair for the non-premium visits experiment. baselineVariation opens
     * VisitsOldNoPremiumActivity and experimentVariation opens VisitsNewNoPremiumActivity, and
     * each first logs its choice under the same tag. Neither uses the parameters map. The field is
     * public, static and not final, so assigning a new object changes what visitsListActivity
     * passes to TaplyticsManager on every later call.
     */
    public static TaplyticsManager.IExperiment VISITS_NO_PREMIUM_EXPERIMENT = new TaplyticsManager.IExperiment() {

        @Override
        public void baselineVariation(Context context, String analyticsContext, Map<String, Object> parameters) {
            VLog.d("ELRELIO_C", "visitsOldNoPremium");
            visitsOldNoPremium(context, analyticsContext);
        }

        @Override
        public void experimentVariation(Context context, String analyticsContext, Map<String, Object> parameters) {
            VLog.d("ELRELIO_C", "visitsNewNoPremium");
            visitsNewNoPremium(context, analyticsContext);
        }
    };

    /**
     * Shows a URL as a WebViewFragment slide on tablets or as WebViewActivity on phones. A null
     * context makes the whole call a no-op. Only the phone path carries isConnected, under
     * "is_elrelio_connected"; the tablet fragment receives just url and title. isConnected is a
     * Boolean object, so Java picks the Serializable putExtra overload without unboxing, and a
     * null flag is stored as null rather than throwing.
     */
    public static void startWebView(final Context context, final String url, final String title, final Boolean isConnected) {
        if (context != null) {
            if (Utils.isTablet(context)) {
                // The cast requires a FragmentActivity. Passing any other Context on a tablet
                // throws ClassCastException before the slide is added.
                new BaseContainerSlidingFragment<WebViewFragment>(WebViewFragment.newInstance(url, title)).addSlide((FragmentActivity) context);
            } else {
                final Intent ite = new Intent(context, WebViewActivity.class);
                ite.putExtra("url_extra_key", url);
                ite.putExtra("title_extra_key", title);
                ite.putExtra("is_elrelio_connected", isConnected);
                context.startActivity(ite);
            }
        }
    }

    /**
     * Convenience form with no title and the connected flag set to false. That flag only reaches
     * the phone activity.
     */
    public static void startWebView(final Context context, final String url) {
        LaunchScreens.startWebView(context, url, null, false);
    }

    /**
     * Same as the two-argument form but with the connected flag set to true. As before, only the
     * phone path forwards it.
     */
    public static void startWebViewConnected(final Context context, final String url) {
        LaunchScreens.startWebView(context, url, null, true);
    }

    /**
     * Opens the new-message composer prefilled with subject and body. A fresh MessageBean is built
     * on every call, with userBean stored as its sender and the new-message flag set to true.
     * Tablets get a MessageNewFragment wrapped in a MessageNewPopinFragment dialog; phones get
     * MessageNewActivity. Both paths store the bean and the analytics context under the same two
     * keys. Nothing here checks context or userBean for null.
     */
    public static void newMessage(final Context context, final UserBean userBean,
            final String object, final String message, final String analyticsContext) {
        final MessageBean messageBean = new MessageBean();
        messageBean.setSender(userBean);
        messageBean.setSubject(object);
        messageBean.setMessage(message);
        messageBean.setNewMessage(true);
        if (Utils.isTablet(context)) {
            final MessageNewFragment messageNewFragment = new MessageNewFragment();
            final Bundle args = new Bundle();
            args.putParcelable("extra_message_bean", messageBean);
            args.putString("extra_context", analyticsContext);
            messageNewFragment.setArguments(args);
            // The popin is shown through the activity's support fragment manager under the tag
            // "dialog". The other popins in this class use the same tag.
            new MessageNewPopinFragment(messageNewFragment)
                    .show(((FragmentActivity) context).getSupportFragmentManager(), "dialog");
        } else {
            final Intent ite = new Intent(context, MessageNewActivity.class);
            ite.putExtra("extra_message_bean", messageBean);
            ite.putExtra("extra_context", analyticsContext);
            context.startActivity(ite);
        }

    }

    /**
     * Has no tablet branch, so tablets open the same activity as phones.
     */
    public static void advanceSearchForm(final Context context, final String analyticsContext) {
        final Intent ite = new Intent(context, AdvancedSearchFormActivity.class);
        ite.putExtra("extra_context", analyticsContext);
        context.startActivity(ite);
    }

    /**
     * Chooses the visits screen from the premium flag stored by SettingsManager. Premium users go
     * straight to visitsNewPremium with no VisitsBean. Everyone else is routed by
     * TaplyticsManager.getVisitsScreen, which receives the experiment callbacks declared above.
     */
    public static void visitsListActivity(final Context context, final String analyticsContext) {
        final boolean isPremium = SettingsManager.getInstance(context).getMeIsPremium();

        if (isPremium) {
            // Passing null makes visitsNewPremium leave out the visits bean extra entirely.
            LaunchScreens.visitsNewPremium(context, analyticsContext, null);
        } else {
            TaplyticsManager.getVisitsScreen(VISITS_NO_PREMIUM_EXPERIMENT, context, analyticsContext);
        }
    }

    /**
     * Old non-premium visits screen, reached from the experiment's baseline callback. It carries
     * only the analytics context.
     */
    public static void visitsOldNoPremium(final Context context, final String analyticsContext) {
        final Intent ite = new Intent(context, VisitsOldNoPremiumActivity.class);
        ite.putExtra("extra_context", analyticsContext);
        context.startActivity(ite);
    }

    /**
     * New non-premium visits screen, reached from the experiment's variation callback. It carries
     * only the analytics context.
     */
    public static void visitsNewNoPremium(final Context context, final String analyticsContext) {
        final Intent ite = new Intent(context, VisitsNewNoPremiumActivity.class);
        ite.putExtra("extra_context", analyticsContext);
        context.startActivity(ite);
    }

    /**
     * visitsBean is optional. Only a non-null bean is added, so with null the intent carries the
     * analytics context alone. Premium routing from visitsListActivity always takes the null case.
     */
    public static void visitsNewPremium(final Context context, final String analyticsContext, final VisitsBean visitsBean) {
        final Intent ite = new Intent(context, VisitsNewPremiumActivity.class);
        if (visitsBean != null) {
            ite.putExtra("extra_visits_ean", visitsBean);
        }
        ite.putExtra("extra_context", analyticsContext);
        context.startActivity(ite);
    }

    /**
     * Starts the job offer screen with no null check on the bean and no tablet branch.
     */
    public static void jobOffer(final Context context, final JobOfferBean jobOffer, final String analyticsContext) {

        final Intent ite = new Intent(context, JobOfferActivity.class);
        ite.putExtra("extra_job_offer_bean", jobOffer);
        ite.putExtra("extra_context", analyticsContext);
        context.startActivity(ite);
    }

    /**
     * Opens a user profile only when the bean is non-null and has a non-empty id; otherwise
     * nothing happens. On tablets a ProfileFragment receives the bean and context as arguments and
     * is added as a slide. On phones ProfileActivity receives them as extras under the same two
     * keys.
     */
    public static void profile(final Context context, final UserBean userBean, final String analyticsContext) {
        if (userBean != null && !StringUtils.isEmpty(userBean.getId())) {
            if (Utils.isTablet(context)) {
                final ProfileFragment userFragment = new ProfileFragment();
                final Bundle args = new Bundle();
                args.putParcelable("extra_user_bean", userBean);
                args.putString("extra_context", analyticsContext);
                userFragment.setArguments(args);
                new BaseContainerSlidingFragment<>(userFragment).addSlide((FragmentActivity) context);
            } else {
                final Intent ite = new Intent(context, ProfileActivity.class);
                ite.putExtra("extra_user_bean", userBean);
                ite.putExtra("extra_context", analyticsContext);
                context.startActivity(ite);
            }
        }
    }

    /**
     * Uses the same id guard as profile but always opens the phone edit activity, whatever the
     * device.
     */
    public static void profileEdit(final Context context, final UserBean userBean, final String analyticsContext) {
        if (userBean != null && !StringUtils.isEmpty(userBean.getId())) {
            final Intent ite = new Intent(context, ProfileEditActivity.class);
            ite.putExtra("extra_user_bean", userBean);
            ite.putExtra("extra_context", analyticsContext);
            context.startActivity(ite);
        }
    }

    /**
     * Starts the article screen with no null check on newsBean. The order of the two extras has no
     * effect.
     */
    public static void article(final Context context, final NewsBean newsBean, final String analyticsContext) {
        final Intent ite = new Intent(context, NewsArticleActivity.class);
        ite.putExtra("extra_context", analyticsContext);
        ite.putExtra("extra_article_bean", newsBean);
        context.startActivity(ite);
    }

    /**
     * Null-safe entry point: a null company is ignored. A non-null one is forwarded with no
     * picture view, which always sends it down the fade-animation branch below.
     */
    public static void company(final Context context, final CompanyBean companyBean, final String analyticsContext) {
        if (companyBean != null) {
            company(context, companyBean, null, analyticsContext);
        }
    }

    @SuppressLint("NewApi")
    public static void company(final Context context, final CompanyBean companyBean, final ImageView companyPictureView, final String analyticsContext) {
        final Intent intent = new Intent(context, CompanyPageActivity.class);
        intent.putExtra("extra_new_company_bean", companyBean);
        intent.putExtra("extra_context", analyticsContext);
        if (Utils.hasLollipop() && companyPictureView != null) {
            final String transitionName = context.getResources().getString(R.string.company_picture_transition);
            // makeSceneTransitionAnimation needs the calling Activity and the on-screen view to
            // animate from. The view must currently be laid out for the shared element to appear.
            final ActivityOptions option = ActivityOptions.makeSceneTransitionAnimation((Activity) context, companyPictureView, transitionName);
            context.startActivity(intent, option.toBundle());
        } else {
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.nav_fade_in, R.anim.nav_fade_out);
        }
    }

    /**
     * Opens the skills screen for any given user. It sets no starting item, unlike
     * skillSuggestionList.
     */
    public static void skillTab(final Context context, final UserBean userBean, final String analyticsContext) {
        final Intent ite = new Intent(context, SkillsTabActivity.class);
        ite.putExtra("extra_user_bean", userBean);
        ite.putExtra("extra_context", analyticsContext);
        context.startActivity(ite);
    }

    /**
     * Opens the same SkillsTabActivity as skillTab, but always for the locally stored current user
     * from ContentManager. It also sets "extra_current_item" to 1, whereas skillTab sets no item
     * at all.
     */
    public static void skillSuggestionList(final Context context, final String analyticsContext) {
        final Intent ite = new Intent(context, SkillsTabActivity.class);
        ite.putExtra("extra_user_bean", ContentManager.getInstance(context).getLocalMe());
        ite.putExtra("extra_current_item", 1);
        ite.putExtra("extra_context", analyticsContext);
        context.startActivity(ite);
    }

    /**
     * Uses the same non-null, non-empty id guard as profile, but only as a phone activity.
     */
    public static void profileNewsFeed(final Context context, final UserBean userBean, final String analyticsContext) {
        if (userBean != null && !StringUtils.isEmpty(userBean.getId())) {
            final Intent ite = new Intent(context, ProfileNewsFeedActivity.class);
            ite.putExtra("extra_user_bean", userBean);
            ite.putExtra("extra_context", analyticsContext);
            context.startActivity(ite);
        }
    }

    /**
     * Candidate registration form for a FaceToFaceBean. It runs only when the bean is non-null
     * with a non-empty id. Tablets show F2FRegistrationFormCandidateFragment_ inside an
     * F2FRegistrationFormPopinFragment dialog; phones start F2FRegistrationFormCandidateActivity.
     * Both use "extra_f2f_bean" for the bean.
     */
    public static void f2fRegistrationFormCandidate(final Context context, final FaceToFaceBean faceToFaceBean,
            final String analyticsContext) {
        if (faceToFaceBean != null && !StringUtils.isEmpty(faceToFaceBean.getId())) {
            if (Utils.isTablet(context)) {
                final F2FRegistrationFormCandidateFragment_ f2fFragment = new F2FRegistrationFormCandidateFragment_();
                final Bundle args = new Bundle();
                args.putParcelable("extra_f2f_bean", faceToFaceBean);
                args.putString("extra_context", analyticsContext);
                f2fFragment.setArguments(args);
                new F2FRegistrationFormPopinFragment(f2fFragment)
                        .show(((FragmentActivity) context).getSupportFragmentManager(), "dialog");
            } else {
                final Intent ite = new Intent(context, F2FRegistrationFormCandidateActivity.class);
                ite.putExtra("extra_f2f_bean", faceToFaceBean);
                ite.putExtra("extra_context", analyticsContext);
                context.startActivity(ite);
            }
        }
    }

    /**
     * Mirrors f2fRegistrationFormCandidate step for step and differs only in the recruiter
     * fragment and activity. When changing keys or guards in one, keep the other in step.
     */
    public static void f2fRegistrationFormRecruiter(final Context context, final FaceToFaceBean faceToFaceBean,
            final String analyticsContext) {
        if (faceToFaceBean != null && !StringUtils.isEmpty(faceToFaceBean.getId())) {
            if (Utils.isTablet(context)) {
                final F2FRegistrationFormRecruiterFragment_ f2fFragment = new F2FRegistrationFormRecruiterFragment_();
                final Bundle args = new Bundle();
                args.putParcelable("extra_f2f_bean", faceToFaceBean);
                args.putString("extra_context", analyticsContext);
                f2fFragment.setArguments(args);
                new F2FRegistrationFormPopinFragment(f2fFragment)
                        .show(((FragmentActivity) context).getSupportFragmentManager(), "dialog");
            } else {
                final Intent ite = new Intent(context, F2FRegistrationFormRecruiterActivity.class);
                ite.putExtra("extra_f2f_bean", faceToFaceBean);
                ite.putExtra("extra_context", analyticsContext);
                context.startActivity(ite);
            }
        }
    }

    /**
     * Takes only the id rather than a bean. A null or empty id, as judged by StringUtils.isEmpty,
     * skips everything. The id travels under "f2f_bean_id" on both paths.
     */
    public static void f2fRegistered(final Context context, final String f2fId, final String analyticsContext) {
        if (!StringUtils.isEmpty(f2fId)) {
            if (Utils.isTablet(context)) {
                final F2FRegisteredFragment f2fFragment = new F2FRegisteredFragment();
                final Bundle args = new Bundle();
                args.putString("f2f_bean_id", f2fId);
                args.putString("extra_context", analyticsContext);
                f2fFragment.setArguments(args);
                new BaseContainerSlidingFragment<F2FRegisteredFragment>(f2fFragment).addSlide((FragmentActivity) context);
            } else {
                final Intent ite = new Intent(context, F2FRegisteredActivity.class);
                ite.putExtra("f2f_bean_id", f2fId);
                ite.putExtra("extra_context", analyticsContext);
                context.startActivity(ite);
            }
        }
    }

    /**
     * Has no guard, so faceToFaceBean and its category must be non-null: getId, getLabel and
     * getCategory().getLabel() are all called on both paths. The analytics context is fixed to
     * "job_search_results_list" instead of coming from the caller.
     */
    public static void f2fUnregistered(final Context context, final FaceToFaceBean faceToFaceBean) {
        if (Utils.isTablet(context)) {
            final F2FUnregisteredFragment_ f2fUnregisteredFragment = new F2FUnregisteredFragment_();
            final Bundle args = new Bundle();
            args.putString("f2f_bean_id", faceToFaceBean.getId());
            args.putString("f2f_bean_title", faceToFaceBean.getLabel());
            args.putString("f2f_bean_department", faceToFaceBean.getCategory().getLabel());
            args.putString("extra_context", "job_search_results_list");
            f2fUnregisteredFragment.setArguments(args);
            new BaseContainerSlidingFragment<F2FUnregisteredFragment_>(f2fUnregisteredFragment).addSlide((FragmentActivity) context);
        } else {
            final Intent intent = new Intent(context, F2FUnregisteredActivity.class);
            intent.putExtra("f2f_bean_id", faceToFaceBean.getId());
            intent.putExtra("f2f_bean_title", faceToFaceBean.getLabel());
            intent.putExtra("f2f_bean_department", faceToFaceBean.getCategory().getLabel());
            intent.putExtra("extra_context", "job_search_results_list");
            context.startActivity(intent);
        }
    }

    /**
     * Neither screen receives any arguments. Tablets get a bare F2FListFragment slide.
     */
    public static void myF2FList(final Context context) {
        if (Utils.isTablet(context)) {
            final F2FListFragment f2FListFragment = new F2FListFragment();
            new BaseContainerSlidingFragment<F2FListFragment>(f2FListFragment).addSlide((FragmentActivity) context);
        } else {
            context.startActivity(new Intent(context, MyF2FListActivity.class));
        }
    }

    /**
     * Opens the get-on-top screen, as a popin on tablets and an activity on phones, with the same
     * four values on both paths. registration_status is "Applicant" when isApplicant is true and
     * "Recruiter" otherwise. The two boolean flags are copied from getSubscriptionDetails, which
     * must be non-null, as must the bean. Example: an applicant whose one-time boost is used and
     * auto boost is not gives "Applicant", true, false.
     */
    public static void f2fGetOnTop(final Context context, final FaceToFaceBean faceToFaceBean) {
        if (Utils.isTablet(context)) {
            final F2FGetOnTopFragment_ getOnTopFragment = new F2FGetOnTopFragment_();
            final Bundle bundle = new Bundle();
            bundle.putString("f2f_bean_id", faceToFaceBean.getId());
            bundle.putString("registration_status", faceToFaceBean.isApplicant() ? "Applicant" : "Recruiter");
            bundle.putBoolean("f2f_autoboost_1time", faceToFaceBean.getSubscriptionDetails().isOneTimeBoostUsed());
            bundle.putBoolean("f2f_autoboost_7times", faceToFaceBean.getSubscriptionDetails().isAutoBoostUsed());
            getOnTopFragment.setArguments(bundle);
            new GetOnTopPopinFragment(getOnTopFragment).show(((FragmentActivity) context).getSupportFragmentManager(), "dialog");
        } else {
            Intent intent = new Intent(context, F2FGetOnTopActivity.class);
            intent.putExtra("f2f_bean_id", faceToFaceBean.getId());
            intent.putExtra("registration_status", faceToFaceBean.isApplicant() ? "Applicant" : "Recruiter");
            intent.putExtra("f2f_autoboost_1time", faceToFaceBean.getSubscriptionDetails().isOneTimeBoostUsed());
            intent.putExtra("f2f_autoboost_7times", faceToFaceBean.getSubscriptionDetails().isAutoBoostUsed());
            context.startActivity(intent);
        }
    }

    /**
     * index is forwarded unchanged as "extra_current_item"; no range is checked here.
     */
    public static void jobSpace(final Context context, final int index, final String analyticsContext) {
        final Intent ite = new Intent(context, JobSpaceActivity.class);
        ite.putExtra("extra_current_item", index);
        ite.putExtra("extra_context", analyticsContext);
        context.startActivity(ite);
    }

    /**
     * The tablet fragment gets the analytics context through SettingsSubscribeFragment.newInstance
     * instead of a Bundle built here. The phone activity receives it as an extra.
     */
    public static void settingsSubscribe(final Context context, final String analyticsContext) {
        if (Utils.isTablet(context)) {
            new BaseContainerSlidingFragment<SettingsSubscribeFragment>(SettingsSubscribeFragment
                    .newInstance(analyticsContext)).addSlide((FragmentActivity) context);
        } else {
            final Intent ite = new Intent(context, SettingsSubscribeActivity.class);
            ite.putExtra("extra_context", analyticsContext);
            context.startActivity(ite);
        }
    }

    /**
     * Takes no analytics context, so neither path carries one.
     */
    public static void settingsUnSubscribe(final Context context) {
        if (Utils.isTablet(context)) {
            new BaseContainerSlidingFragment<SettingsUnsubscribeFragment>(new SettingsUnsubscribeFragment())
                    .addSlide((FragmentActivity) context);
        } else {
            final Intent ite = new Intent(context, SettingsUnsubscribeActivity.class);
            context.startActivity(ite);
        }
    }

    /**
     * The tablet fragment comes from AddFragment.newInstance with -1 and the context. The phone
     * activity receives only the context.
     */
    public static void addContacts(final Context context, final String analyticsContext) {
        if (Utils.isTablet(context)) {
            new BaseContainerSlidingFragment<AddFragment>(AddFragment.newInstance(-1, analyticsContext))
                    .addSlide((FragmentActivity) context);
        } else {
            final Intent ite = new Intent(context, AddActivity.class);
            ite.putExtra("extra_context", analyticsContext);
            context.startActivity(ite);
        }
    }

    /**
     * Profile slider over the PYMK list. It does nothing when CollectionUtils.isNotEmpty rejects
     * the list. The list goes in as a Parcelable ArrayList under
     * BaseDashboardBlockFragment.TAG_BLOCK_BEAN. The raw ArrayList compiles through an unchecked
     * conversion, so each element must really be Parcelable for the Intent to be marshalled.
     * currentItem and currentPage travel under "tag_current_item" and
     * BaseSliderUnLimitedFragment.TAG_PAGE.
     */
    public static void profileSliderPYMK(final Context context, final ArrayList itemsList, final int currentItem, final int currentPage, final String analyticsContext) {
        if (CollectionUtils.isNotEmpty(itemsList)) {
            final Intent ite = new Intent(context, PYMKProfileSliderActivity.class);
            ite.putParcelableArrayListExtra(BaseDashboardBlockFragment.TAG_BLOCK_BEAN, itemsList);
            ite.putExtra("tag_current_item", currentItem);
            ite.putExtra(BaseSliderUnLimitedFragment.TAG_PAGE, currentPage);
            ite.putExtra("extra_context", analyticsContext);
            context.startActivity(ite);
        }
    }

    /**
     * Same extras and empty-list guard as profileSliderPYMK, but it starts
     * VisitsProfileSliderActivity.
     */
    public static void profileSliderVisits(final Context context, final ArrayList itemsList, final int currentItem, final int currentPage, final String analyticsContext) {
        if (CollectionUtils.isNotEmpty(itemsList)) {
            final Intent ite = new Intent(context, VisitsProfileSliderActivity.class);
            ite.putParcelableArrayListExtra(BaseDashboardBlockFragment.TAG_BLOCK_BEAN, itemsList);
            ite.putExtra("tag_current_item", currentItem);
            ite.putExtra(BaseSliderUnLimitedFragment.TAG_PAGE, currentPage);
            ite.putExtra("extra_context", analyticsContext);
            context.startActivity(ite);
        }
    }

    /**
     * Like the other sliders but with no page extra. Only the list, position and context are sent.
     */
    public static void profileSliderBaseContactList(final Context context, final ArrayList itemsList, final int currentItem, final String analyticsContext) {
        if (CollectionUtils.isNotEmpty(itemsList)) {
            final Intent ite = new Intent(context, BaseProfileSliderActivity.class);
            ite.putParcelableArrayListExtra(BaseDashboardBlockFragment.TAG_BLOCK_BEAN, itemsList);
            ite.putExtra("tag_current_item", currentItem);
            ite.putExtra("extra_context", analyticsContext);
            context.startActivity(ite);
        }
    }

    /**
     * Takes no list and has no empty guard. Only the position and the analytics context reach
     * MyContactsProfileSliderActivity.
     */
    public static void profileSliderMyContactList(final Context context, final int currentItem, final String analyticsContext) {
        final Intent ite = new Intent(context, MyContactsProfileSliderActivity.class);
        ite.putExtra("tag_current_item", currentItem);
        ite.putExtra("extra_context", analyticsContext);
        context.startActivity(ite);
    }

    /**
     * Adds the caller's search params Bundle under "tag_search_params" to the usual list,
     * position, page and context. It does nothing on an empty list.
     */
    public static void profileSliderSearchContactList(final Context context, final ArrayList itemsList, final int currentItem, final int currentPage, final Bundle params, final String analyticsContext) {
        if (CollectionUtils.isNotEmpty(itemsList)) {
            final Intent ite = new Intent(context, SearchListProfileSliderActivity.class);
            ite.putParcelableArrayListExtra(BaseDashboardBlockFragment.TAG_BLOCK_BEAN, itemsList);
            ite.putExtra("tag_current_item", currentItem);
            ite.putExtra("extra_context", analyticsContext);
            ite.putExtra("tag_search_params", params);
            ite.putExtra(BaseSliderUnLimitedFragment.TAG_PAGE, currentPage);
            context.startActivity(ite);
        }
    }

    /**
     * Identical to profileSliderSearchContactList except that it starts
     * SearchQuickListProfileSliderActivity.
     */
    public static void profileSliderQuickSearchContactList(final Context context, final ArrayList itemsList, final int currentItem, final int currentPage, final Bundle params, final String analyticsContext) {
        if (CollectionUtils.isNotEmpty(itemsList)) {
            final Intent ite = new Intent(context, SearchQuickListProfileSliderActivity.class);
            ite.putParcelableArrayListExtra(BaseDashboardBlockFragment.TAG_BLOCK_BEAN, itemsList);
            ite.putExtra("tag_current_item", currentItem);
            ite.putExtra("extra_context", analyticsContext);
            ite.putExtra("tag_search_params", params);
            ite.putExtra(BaseSliderUnLimitedFragment.TAG_PAGE, currentPage);
            context.startActivity(ite);
        }
    }

    /**
     * Sends userId under "tag_bean_id" along with the usual slider extras. It is skipped when the
     * list is empty.
     */
    public static void profileSliderMutualContactList(final Context context, final ArrayList itemsList, final int currentItem, final int currentPage, final String userId, final String analyticsContext) {
        if (CollectionUtils.isNotEmpty(itemsList)) {
            final Intent ite = new Intent(context, MutualContactsProfileSliderActivity.class);
            ite.putParcelableArrayListExtra(BaseDashboardBlockFragment.TAG_BLOCK_BEAN, itemsList);
            ite.putExtra("tag_current_item", currentItem);
            ite.putExtra("extra_context", analyticsContext);
            ite.putExtra("tag_bean_id", userId);
            ite.putExtra(BaseSliderUnLimitedFragment.TAG_PAGE, currentPage);
            context.startActivity(ite);
        }
    }

    /**
     * Sends the same extras as profileSliderMutualContactList but starts
     * ContactsListProfileSliderActivity.
     */
    public static void profileSliderContactList(final Context context, final ArrayList itemsList, final int currentItem, final int currentPage, final String userId, final String analyticsContext) {
        if (CollectionUtils.isNotEmpty(itemsList)) {
            final Intent ite = new Intent(context, ContactsListProfileSliderActivity.class);
            ite.putParcelableArrayListExtra(BaseDashboardBlockFragment.TAG_BLOCK_BEAN, itemsList);
            ite.putExtra("tag_current_item", currentItem);
            ite.putExtra("extra_context", analyticsContext);
            ite.putExtra("tag_bean_id", userId);
            ite.putExtra(BaseSliderUnLimitedFragment.TAG_PAGE, currentPage);
            context.startActivity(ite);
        }
    }

    /**
     * Sends jobOfferId under the same "tag_bean_id" key that other sliders use for user or
     * face-to-face ids. What that key holds therefore depends on which activity is started.
     */
    public static void profileSliderJobPeopleHelpList(final Context context, final ArrayList itemsList, final int currentItem, final int currentPage, final String jobOfferId, final String analyticsContext) {
        if (CollectionUtils.isNotEmpty(itemsList)) {
            final Intent ite = new Intent(context, JobPeopleHelpListProfileSliderActivity.class);
            ite.putParcelableArrayListExtra(BaseDashboardBlockFragment.TAG_BLOCK_BEAN, itemsList);
            ite.putExtra("tag_current_item", currentItem);
            ite.putExtra("extra_context", analyticsContext);
            ite.putExtra("tag_bean_id", jobOfferId);
            ite.putExtra(BaseSliderUnLimitedFragment.TAG_PAGE, currentPage);
            context.startActivity(ite);
        }
    }

    /**
     * Recruiter slider for a face-to-face entry. It places f2fId under "tag_bean_id".
     */
    public static void profileSliderF2FRegisteredRecuiters(final Context context, final ArrayList itemsList, final int currentItem, final int currentPage, final String f2fId, final String analyticsContext) {
        if (CollectionUtils.isNotEmpty(itemsList)) {
            final Intent ite = new Intent(context, F2FRegisteredRecuitersProfileSliderActivity.class);
            ite.putParcelableArrayListExtra(BaseDashboardBlockFragment.TAG_BLOCK_BEAN, itemsList);
            ite.putExtra("tag_current_item", currentItem);
            ite.putExtra("extra_context", analyticsContext);
            ite.putExtra("tag_bean_id", f2fId);
            ite.putExtra(BaseSliderUnLimitedFragment.TAG_PAGE, currentPage);
            context.startActivity(ite);
        }
    }

    /**
     * Candidate counterpart of profileSliderF2FRegisteredRecuiters, with identical extras and a
     * different activity.
     */
    public static void profileSliderF2FRegisteredCandidates(final Context context, final ArrayList itemsList, final int currentItem, final int currentPage, final String f2fId, final String analyticsContext) {
        if (CollectionUtils.isNotEmpty(itemsList)) {
            final Intent ite = new Intent(context, F2FRegisteredCandidatesProfileSliderActivity.class);
            ite.putParcelableArrayListExtra(BaseDashboardBlockFragment.TAG_BLOCK_BEAN, itemsList);
            ite.putExtra("tag_current_item", currentItem);
            ite.putExtra("extra_context", analyticsContext);
            ite.putExtra("tag_bean_id", f2fId);
            ite.putExtra(BaseSliderUnLimitedFragment.TAG_PAGE, currentPage);
            context.startActivity(ite);
        }
    }

    /**
     * Starts the login screen with only the analytics context and no device split.
     */
    public static void login(final Context context, final String analyticsContext) {
        final Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("extra_context", analyticsContext);
        context.startActivity(intent);
    }

    /**
     * Puts the company under "extra_new_company_bean", the same key the company page uses.
     */
    public static void companyDescriptionScreen(final Context context, final String analyticsContext, final CompanyBean newCompanyBean) {
        final Intent intent = new Intent(context, CompanyDescriptionActivity.class);
        intent.putExtra("extra_context", analyticsContext);
        intent.putExtra("extra_new_company_bean", newCompanyBean);
        context.startActivity(intent);
    }

    /**
     * Opens one company review. It passes the review bean, its position and the company name and
     * logo URL as separate extras. None of them is checked for null.
     */
    public static void companyReviewScreen(final Context context, final String analyticsContext, final CompanyReviewBean companyReviewBean, int reviewPosition, String companyName, String companyLogoUrl) {
        final Intent intent = new Intent(context, CompanyReviewActivity.class);
        intent.putExtra("extra_context", analyticsContext);
        intent.putExtra("extra_company_review_bean", companyReviewBean);
        intent.putExtra("extra_review_position", reviewPosition);
        intent.putExtra("extra_company_name", companyName);
        intent.putExtra("extra_company_logo", companyLogoUrl);
        context.startActivity(intent);
    }

    /**
     * Rating menu for a company, identified by id, name and logo URL only; no bean is passed.
     */
    public static void companyRatingMenu(final Context context, final String analyticsContext, String companyId, String companyName, String companyLogoUrl) {
        final Intent intent = new Intent(context, CompanyRatingMenuActivity.class);
        intent.putExtra("extra_context", analyticsContext);
        intent.putExtra("extra_company_id", companyId);
        intent.putExtra("extra_company_name", companyName);
        intent.putExtra("extra_company_logo", companyLogoUrl);

        context.startActivity(intent);
    }

    /**
     * Sends the same three company extras as companyRatingMenu plus the chosen rating category
     * bean.
     */
    public static void companyRating(final Context context, final String analyticsContext, String companyId, String companyName, String companyLogoUrl, CompanyRatingCategoryBean companyRatingCategoryBean) {
        final Intent intent = new Intent(context, CompanyRatingActivity.class);
        intent.putExtra("extra_context", analyticsContext);
        intent.putExtra("extra_company_id", companyId);
        intent.putExtra("extra_company_name", companyName);
        intent.putExtra("extra_company_logo", companyLogoUrl);
        intent.putExtra("extra_company_rating_category_bean", companyRatingCategoryBean);

        context.startActivity(intent);
    }

    /**
     * Company news needs the id and name; no null checks are made.
     */
    public static void companyNewsScreen(final Context context, final String analyticsContext, String companyId, String companyName) {
        final Intent intent = new Intent(context, CompanyNewsActivity.class);
        intent.putExtra("extra_context", analyticsContext);
        intent.putExtra("extra_company_id", companyId);
        intent.putExtra("extra_company_name", companyName);
        context.startActivity(intent);
    }

    /**
     * Sends the same two company extras as companyNewsScreen to the newcomers screen.
     */
    public static void companyNewComersScreen(final Context context, final String analyticsContext, String companyId, String companyName) {
        final Intent intent = new Intent(context, CompanyNewComersActivity.class);
        intent.putExtra("extra_context", analyticsContext);
        intent.putExtra("extra_company_id", companyId);
        intent.putExtra("extra_company_name", companyName);
        context.startActivity(intent);
    }

    /**
     * Only the company id and analytics context reach the contacts screen.
     */
    public static void companyMyContactsScreen(final Context context, final String analyticsContext, String companyId) {
        final Intent intent = new Intent(context, CompanyMyContactsActivity.class);
        intent.putExtra("extra_context", analyticsContext);
        intent.putExtra("extra_company_id", companyId);
        context.startActivity(intent);
    }

    /**
     * Only the company id and analytics context reach the benefits screen.
     */
    public static void companyBenefitsScreen(final Context context, final String analyticsContext, String companyId) {
        final Intent intent = new Intent(context, CompanyBenefitsActivity.class);
        intent.putExtra("extra_context", analyticsContext);
        intent.putExtra("extra_company_id", companyId);
        context.startActivity(intent);
    }

    /**
     * Opens the external browser on a twitter profile address built by appending screenName. There
     * is no empty check, so an empty name yields the bare site address.
     */
    public static void twitter(Context context, String screenName) {
        StartExternalActivity.browser(context, "http://twitter.com/" + screenName);
    }

    public static void urlSchemeElrelio(Context context, String target) {
        if (StringUtils.isNotEmpty(target)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("elrelio://" + target)));
        }
    }

    /**
     * Lists a company's job offers from its id alone, with no null check and no tablet branch.
     */
    public static void jobOfferCompany(final Context context, final String companyId, final String analyticsContext) {
        final Intent ite = new Intent(context, JobOfferCompanyActivity.class);
        ite.putExtra("extra_company_id", companyId);
        ite.putExtra("extra_context", analyticsContext);
        context.startActivity(ite);
    }
}
