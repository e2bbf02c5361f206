package com.elrelio.phoenix.android.dagger.components;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindActivityDepartmentActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindApplyWithoutElrelioActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCompanyActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCompanyContactsActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCompanyDisplayJobOfferListActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCompanySectorActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCongratulationsActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindContactActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindConversationDetailActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindConversationOptionActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCountrySelectorActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCreateEditEducationActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCreateEditExperienceActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCreateHobbiesActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDcrActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDeleteAccountActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayAppliedJobOfferListActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayBenefitsActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayBookmarkedJobOfferListActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayEducationInfoActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayExperienceActivityActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayJobOfferInfoActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayJobOfferListActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayLikersActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayOtherMemberExperienceActivityActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayTestimonialsActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindFirstLaunchActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindFirstLoggedInActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindGalleryActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindGlobalSearchActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindHomeActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindJobFiltersActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindLanguageCreationActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindLanguagesListActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindLastRecruitmentsActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindLoginActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindMainInformationActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindModifyPasswordActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindMultiSearchActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindMyAccountActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindNewCompanyReviewActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindNotifcationActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindNotificationSettingsActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindOccupationTypeSelectionActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindOptionsContainerActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindPasswordRecoveryActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindPrivateZoneActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindProfileActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindApplyJobDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindCompaniesFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindContactsFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindConversationsListFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindDcrSentFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindDcrWaitingFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindHelpDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindJobFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindManyContactsFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindNetworkFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindNewsfeedFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindNotationDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindOptionsMainFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindOptionsWebViewFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindPasswordForgottenFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindPasswordResetFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ServiceBuilder_BindNewsfeedService$app_prodRelease;

import javax.inject.Provider;

/*
 * Each field is a Provider of a subcomponent factory for one activity, fragment or
 * service, which the component uses to build those subcomponents.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

    /**
     * These fields are public and not final, so code outside this class can read or reassign any
     * provider. Like any Java reference field, one that has not been assigned holds null. The
     * $app_prodRelease suffix is part of each imported class name, not a nested-class separator.
     * The nested Subcomponent and Factory are reached with dots.
     */
    public Provider<ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease.AutoCompleteCityActivitySubcomponent.Factory>
            autoCompleteCityActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindDeleteAccountActivity$app_prodRelease.DeleteAccountActivitySubcomponent.Factory>
            deleteAccountActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindPasswordRecoveryActivity$app_prodRelease.PasswordRecoveryActivitySubcomponent.Factory>
            passwordRecoveryActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindModifyPasswordActivity$app_prodRelease.ModifyPasswordActivitySubcomponent.Factory>
            modifyPasswordActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindNotificationSettingsActivity$app_prodRelease.NotificationSettingsActivitySubcomponent.Factory>
            notificationSettingsActivitySubcomponentFactoryProvider;

    /**
     * Fields are not grouped by kind: fragment factories appear here and again further down, among
     * and after the activity factories. Find a binding by its type, not by its position.
     */
    public Provider<FragmentBuilder_BindOptionsWebViewFragment$app_prodRelease.OptionsWebViewFragmentSubcomponent.Factory>
            optionsWebViewFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindOptionsMainFragment$app_prodRelease.OptionsMainFragmentSubcomponent.Factory>
            optionsMainFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindNotationDialogFragment$app_prodRelease.NotationDialogFragmentSubcomponent.Factory>
            notationDialogFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindHelpDialogFragment$app_prodRelease.HelpDialogFragmentSubcomponent.Factory>
            helpDialogFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindDcrWaitingFragment$app_prodRelease.DcrWaitingFragmentSubcomponent.Factory>
            dcrWaitingFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindDcrSentFragment$app_prodRelease.DcrSentFragmentSubcomponent.Factory>
            dcrSentFragmentSubcomponentFactoryProvider;

    /**
     * Education and experience each have separate create-edit and display factories, each declared
     * by its own module with its own nested Factory type. One cannot stand in for another.
     */
    public Provider<ActivityBuilder_BindCreateEditEducationActivity$app_prodRelease.CreateEditEducationActivitySubcomponent.Factory>
            createEditEducationActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindDisplayEducationInfoActivity$app_prodRelease.DisplayEducationInfoActivitySubcomponent.Factory>
            displayEducationInfoActivitySubcomponentFactoryProvider;

    /**
     * The field follows the nested CompanyReviewActivitySubcomponent rather than the
     * BindNewCompanyReviewActivity module, so searching by module name will not find it.
     */
    public Provider<ActivityBuilder_BindNewCompanyReviewActivity$app_prodRelease.CompanyReviewActivitySubcomponent.Factory>
            companyReviewActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindOccupationTypeSelectionActivity$app_prodRelease.OccupationTypeSelectionActivitySubcomponent.Factory>
            occupationTypeSelectionActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindCountrySelectorActivity$app_prodRelease.CountrySelectorActivitySubcomponent.Factory>
            countrySelectorActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindOptionsContainerActivity$app_prodRelease.OptionsContainerActivitySubcomponent.Factory>
            optionsContainerActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindCongratulationsActivity$app_prodRelease.CongratulationsActivitySubcomponent.Factory>
            congratulationsActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindLastRecruitmentsActivity$app_prodRelease.LastRecruitmentsActivitySubcomponent.Factory>
            lastRecruitmentsActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindDisplayBenefitsActivity$app_prodRelease.DisplayBenefitsActivitySubcomponent.Factory>
            displayBenefitsActivitySubcomponentFactoryProvider;

    /**
     * The module name repeats Activity; the nested type and the field drop the repetition. The
     * field's name does not match the module's.
     */
    public Provider<ActivityBuilder_BindDisplayOtherMemberExperienceActivityActivity$app_prodRelease.DisplayOtherMemberExperienceActivitySubcomponent.Factory>
            displayOtherMemberExperienceActivitySubcomponentFactoryProvider;

    /**
     * As above, the doubled Activity in the module name is not carried into the nested type or the
     * field name.
     */
    public Provider<ActivityBuilder_BindDisplayExperienceActivityActivity$app_prodRelease.DisplayExperienceActivitySubcomponent.Factory>
            displayExperienceActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindGalleryActivity$app_prodRelease.GalleryActivitySubcomponent.Factory>
            galleryActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindCreateEditExperienceActivity$app_prodRelease.CreateEditExperienceActivitySubcomponent.Factory>
            createEditExperienceActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindApplyWithoutElrelioActivity$app_prodRelease.ApplyWithoutElrelioActivitySubcomponent.Factory>
            applyWithoutElrelioActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindDisplayJobOfferInfoActivity$app_prodRelease.DisplayJobOfferInfoActivitySubcomponent.Factory>
            displayJobOfferInfoActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindDisplayBookmarkedJobOfferListActivity$app_prodRelease.DisplayBookmarkedJobOfferListActivitySubcomponent.Factory>
            displayBookmarkedJobOfferListActivitySubcomponentFactoryProvider;

    /**
     * The field is named after the nested DisplayJobOfferListActivitySubcomponent, not after the
     * BindCompanyDisplayJobOfferListActivity module that declares it. Another module declares a
     * nested type with the same simple name, held by the field suffixed 2 below, so only the fully
     * qualified type tells the two apart.
     */
    public Provider<ActivityBuilder_BindCompanyDisplayJobOfferListActivity$app_prodRelease.DisplayJobOfferListActivitySubcomponent.Factory>
            displayJobOfferListActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindDisplayAppliedJobOfferListActivity$app_prodRelease.DisplayAppliedJobOfferListActivitySubcomponent.Factory>
            displayAppliedJobOfferListActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindDcrActivity$app_prodRelease.DcrActivitySubcomponent.Factory>
            dcrActivitySubcomponentFactoryProvider;

    /**
     * The trailing 2 keeps this name apart from
     * displayJobOfferListActivitySubcomponentFactoryProvider, whose Factory comes from the
     * BindCompanyDisplayJobOfferListActivity module. Java generics are invariant, so a Provider of
     * one Factory cannot be assigned to the other field, and mixing them up will not compile.
     */
    public Provider<ActivityBuilder_BindDisplayJobOfferListActivity$app_prodRelease.DisplayJobOfferListActivitySubcomponent.Factory>
            displayJobOfferListActivitySubcomponentFactoryProvider2;

    public Provider<ActivityBuilder_BindGlobalSearchActivity$app_prodRelease.GlobalSearchActivitySubcomponent.Factory>
            globalSearchActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindCompanyActivity$app_prodRelease.CompanyActivitySubcomponent.Factory>
            companyActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindCompanySectorActivity$app_prodRelease.CompanySectorActivitySubcomponent.Factory>
            companySectorActivitySubcomponentFactoryProvider;

    /**
     * The nested ProfileActivitySubcomponent, its module and this field all share one base name,
     * as most bindings here do. The renamed cases are the ones to check when adding or moving a
     * binding.
     */
    public Provider<ActivityBuilder_BindProfileActivity$app_prodRelease.ProfileActivitySubcomponent.Factory>
            profileActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindContactActivity$app_prodRelease.ContactActivitySubcomponent.Factory>
            contactActivitySubcomponentFactoryProvider;

    /**
     * This field is named after ContactsActivitySubcomponent from the BindCompanyContactsActivity
     * module. It holds an activity factory and is separate from
     * contactsFragmentSubcomponentFactoryProvider, which holds a fragment factory from
     * FragmentBuilder.
     */
    public Provider<ActivityBuilder_BindCompanyContactsActivity$app_prodRelease.ContactsActivitySubcomponent.Factory>
            contactsActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindConversationDetailActivity$app_prodRelease.ConversationDetailActivitySubcomponent.Factory>
            conversationDetailActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindCreateHobbiesActivity$app_prodRelease.CreateHobbiesActivitySubcomponent.Factory>
            createHobbiesActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindMainInformationActivity$app_prodRelease.MainInformationActivitySubcomponent.Factory>
            mainInformationActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindFirstLaunchActivity$app_prodRelease.FirstLaunchActivitySubcomponent.Factory>
            firstLaunchActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindFirstLoggedInActivity$app_prodRelease.FirstLoggedInActivitySubcomponent.Factory>
            firstLoggedInActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindLoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory>
            loginActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindMultiSearchActivity$app_prodRelease.MultiSearchActivitySubcomponent.Factory>
            multiSearchActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindPrivateZoneActivity$app_prodRelease.PrivateZoneActivitySubcomponent.Factory>
            privateZoneActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindConversationOptionActivity$app_prodRelease.ConversationOptionActivitySubcomponent.Factory>
            conversationOptionActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindJobFiltersActivity$app_prodRelease.JobFiltersActivitySubcomponent.Factory>
            jobFiltersActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindLanguagesListActivity$app_prodRelease.LanguagesListActivitySubcomponent.Factory>
            languagesListActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindDisplayLikersActivity$app_prodRelease.DisplayLikersActivitySubcomponent.Factory>
            displayLikersActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindLanguageCreationActivity$app_prodRelease.LanguageCreationActivitySubcomponent.Factory>
            languageCreationActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindHomeActivity$app_prodRelease.HomeActivitySubcomponent.Factory>
            homeActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindMyAccountActivity$app_prodRelease.MyAccountActivitySubcomponent.Factory>
            myAccountActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindDisplayTestimonialsActivity$app_prodRelease.DisplayTestimonialsActivitySubcomponent.Factory>
            displayTestimonialsActivitySubcomponentFactoryProvider;

    /**
     * The module is spelled BindNotifcationActivity, while its nested type and this field use
     * NotificationCenterActivity. Search for both names when tracing this binding.
     */
    public Provider<ActivityBuilder_BindNotifcationActivity$app_prodRelease.NotificationCenterActivitySubcomponent.Factory>
            notificationCenterActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindActivityDepartmentActivity$app_prodRelease.ActivityDepartmentActivitySubcomponent.Factory>
            activityDepartmentActivitySubcomponentFactoryProvider;

    /**
     * This is the second run of fragment factories. Each Factory type is nested in a
     * FragmentBuilder module rather than an ActivityBuilder one.
     */
    public Provider<FragmentBuilder_BindConversationsListFragment$app_prodRelease.ConversationsListFragmentSubcomponent.Factory>
            conversationsListFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindContactsFragment$app_prodRelease.ContactsFragmentSubcomponent.Factory>
            contactsFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindManyContactsFragment$app_prodRelease.ManyContactsFragmentSubcomponent.Factory>
            manyContactsFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindJobFragment$app_prodRelease.JobFragmentSubcomponent.Factory>
            jobFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindPasswordResetFragment$app_prodRelease.PasswordResetFragmentSubcomponent.Factory>
            passwordResetFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindApplyJobDialogFragment$app_prodRelease.ApplyJobDialogFragmentSubcomponent.Factory>
            applyJobDialogFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindPasswordForgottenFragment$app_prodRelease.PasswordForgottenFragmentSubcomponent.Factory>
            passwordForgottenFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent.Factory>
            newsfeedFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindNetworkFragment$app_prodRelease.NetworkFragmentSubcomponent.Factory>
            networkFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindCompaniesFragment$app_prodRelease.CompaniesFragmentSubcomponent.Factory>
            companiesFragmentSubcomponentFactoryProvider;

    /**
     * This is the only service factory in the class. Its module comes from ServiceBuilder, so it
     * does not follow the ActivityBuilder or FragmentBuilder naming.
     */
    public Provider<ServiceBuilder_BindNewsfeedService$app_prodRelease.NewsfeedServiceSubcomponent.Factory>
            newsfeedServiceSubcomponentFactoryProvider;
}
