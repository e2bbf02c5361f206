/*
 * Turns each tracked user action or screen display into an AnalyticsEvent: a fixed event name
 * plus, for events that take arguments, a string-to-string map built by the private params helper
 * from alternating keys and values. Every factory is static and builds a fresh event and map on
 * each call, so nothing is shared between events and the class holds no state. Arguments are
 * passed through as given; non-string ones (booleans, result counts, a job offer's category) are
 * turned into text with String.valueOf first. Only displayJobOfferScreen adds entries after params
 * returns, which is why the helper hands back a mutable HashMap.
 */
package com.elrelio.phoenix.android.utils.analytics;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;

import java.util.HashMap;

/**
 * Builds the analytics events that presenters hand to AnalyticsManager.trackEvent. Event names
 * and parameter keys are plain snake_case words (at most 40 characters, as Firebase allows);
 * parameter values are sent as strings. Events without parameters carry no map, so no push
 * campaign is added to them.
 */
public class AnalyticsEventManager {

    /**
     * The one key shared by many screen and social events; changing its text renames that
     * parameter in every event built with it, and callers outside this class may refer to it too,
     * since it is public.
     */
    public static final String KEY_SCREEN_NAME = "screen_name";

    /**
     * Private: the class is only a holder of static factories and is never instantiated.
     */
    private AnalyticsEventManager() {
    }

    /**
     * Key, value, key, value... as a new map.
     */
    private static HashMap<String, String> params(final String... keysAndValues) {
        // A new map per call, so an event can never see another event's parameters; being a
        // HashMap, it does not keep the order in which the pairs were given.
        final HashMap<String, String> params = new HashMap<>();
        // Stops once fewer than two items remain, so a trailing key without a value is dropped:
        // for ("a", "1", "b") the loop puts a=1 at i=0, then at i=2 the test 3 < 3 fails and "b"
        // is ignored. No arguments give an empty map.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            // A repeated key keeps its last value, as HashMap.put replaces the earlier one; a null
            // value is stored as null, since HashMap accepts it.
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    /**
     * Events that need arguments pass them through params in key, value order; a swapped pair
     * would send the screen name as a key and the key text as its value.
     */
    public static AnalyticsEvent acceptAskContactEvent(final String screenName) {
        return new AnalyticsEvent("accept_contact_request", params(KEY_SCREEN_NAME, screenName));
    }

    /**
     * Three pairs, six strings: source, screen_name and department_category, each taken as given
     * with no check for null or blank.
     */
    public static AnalyticsEvent bookmarkJobOfferEvent(final String source, final String screenName, final String departmentCategory) {
        return new AnalyticsEvent("bookmark_job_offer", params("source", source, KEY_SCREEN_NAME, screenName, "department_category", departmentCategory));
    }

    /**
     * What is sent is the string, not the method name: clickAddProfilFormation sends
     * click_add_education, so renaming a method leaves the sent event unchanged, while editing the
     * string makes it a different event.
     */
    public static AnalyticsEvent clickAddProfilExperience() {
        return new AnalyticsEvent("click_add_experience");
    }

    public static AnalyticsEvent clickAddProfilFormation() {
        return new AnalyticsEvent("click_add_education");
    }

    public static AnalyticsEvent clickContinueFirstStepEvent() {
        return new AnalyticsEvent("click_apply_first_step_continue");
    }

    public static AnalyticsEvent clickCreateAccountButtonEvent(final String screenName) {
        return new AnalyticsEvent("click_create_account", params(KEY_SCREEN_NAME, screenName));
    }

    public static AnalyticsEvent clickDeleteAccountConfirmation() {
        return new AnalyticsEvent("click_delete_account_confirm");
    }

    /**
     * Yes and No on the delete-account pop-in are two distinct events rather than one event with
     * an answer parameter.
     */
    public static AnalyticsEvent clickDeleteAccountConfirmationPopinNo() {
        return new AnalyticsEvent("click_delete_account_popin_no");
    }

    public static AnalyticsEvent clickDeleteAccountConfirmationPopinYes() {
        return new AnalyticsEvent("click_delete_account_popin_yes");
    }

    public static AnalyticsEvent clickDeleteMyAccount() {
        return new AnalyticsEvent("click_delete_my_account");
    }

    public static AnalyticsEvent clickDeleteProfilExperience() {
        return new AnalyticsEvent("click_delete_experience");
    }

    public static AnalyticsEvent clickDeleteProfilFormation() {
        return new AnalyticsEvent("click_delete_education");
    }

    public static AnalyticsEvent clickEditMainInformation() {
        return new AnalyticsEvent("click_edit_main_information");
    }

    public static AnalyticsEvent clickEditPrivateZone() {
        return new AnalyticsEvent("click_edit_private_zone");
    }

    public static AnalyticsEvent clickEditProfilExperience() {
        return new AnalyticsEvent("click_edit_experience");
    }

    public static AnalyticsEvent clickEditProfilFormation() {
        return new AnalyticsEvent("click_edit_education");
    }

    public static AnalyticsEvent clickEditProfilHobby() {
        return new AnalyticsEvent("click_edit_hobby");
    }

    public static AnalyticsEvent clickEditProfilLanguage() {
        return new AnalyticsEvent("click_edit_language");
    }

    /**
     * The three final apply clicks differ only by suffix, _send, _redirect and _in_app; none of
     * them carries the job offer or its id.
     */
    public static AnalyticsEvent clickFinalApplyJobOfferEvent() {
        return new AnalyticsEvent("click_apply_job_offer_send");
    }

    public static AnalyticsEvent clickFinalApplyJobOfferRedirectEvent() {
        return new AnalyticsEvent("click_apply_job_offer_redirect");
    }

    public static AnalyticsEvent clickFinalApplyJobOfferWithElrelioEvent() {
        return new AnalyticsEvent("click_apply_job_offer_in_app");
    }

    public static AnalyticsEvent clickMyAccount() {
        return new AnalyticsEvent("click_my_account");
    }

    /**
     * The rate-app pop-in follows the same pattern as the delete-account one: one event per
     * answer, with displayPopinNotationEvent marking its display.
     */
    public static AnalyticsEvent clickOnNoPopinNotationEvent() {
        return new AnalyticsEvent("click_rate_app_popin_no");
    }

    public static AnalyticsEvent clickOnYesPopinNotationEvent() {
        return new AnalyticsEvent("click_rate_app_popin_yes");
    }

    public static AnalyticsEvent clickPasswordUpdated() {
        return new AnalyticsEvent("click_password_updated");
    }

    public static AnalyticsEvent clickPublishEvent(final String screenName) {
        return new AnalyticsEvent("click_publish", params(KEY_SCREEN_NAME, screenName));
    }

    public static AnalyticsEvent clickRateCompanyEvent(final String screenName) {
        return new AnalyticsEvent("click_rate_company", params(KEY_SCREEN_NAME, screenName));
    }

    /**
     * Uses the key category, not department_category as the job offer events do.
     */
    public static AnalyticsEvent clickRateNextSectorEvent(final String category) {
        return new AnalyticsEvent("click_rate_next_category", params("category", category));
    }

    public static AnalyticsEvent clickReasonNextButton() {
        return new AnalyticsEvent("click_delete_account_reason_next");
    }

    public static AnalyticsEvent clickRecentSearchResultEvent() {
        return new AnalyticsEvent("click_recent_search_result");
    }

    /**
     * The status is sent under the key status, the same key clickRegisterStatusEvent uses, taken
     * as given.
     */
    public static AnalyticsEvent clickRegisterFinishRegistrationEvent(final String status) {
        return new AnalyticsEvent("click_register_finish", params("status", status));
    }

    public static AnalyticsEvent clickRegisterIdEvent() {
        return new AnalyticsEvent("click_register_identifiers");
    }

    public static AnalyticsEvent clickRegisterInfosEvent() {
        return new AnalyticsEvent("click_register_infos");
    }

    public static AnalyticsEvent clickRegisterReceiveSmsEvent() {
        return new AnalyticsEvent("click_register_receive_sms");
    }

    public static AnalyticsEvent clickRegisterSmsValidationEvent() {
        return new AnalyticsEvent("click_register_sms_validation");
    }

    public static AnalyticsEvent clickRegisterStatusEvent(final String status) {
        return new AnalyticsEvent("click_register_status", params("status", status));
    }

    /**
     * result_type is sent as given; the same key is used for typed and suggested search results,
     * which differ only by event name.
     */
    public static AnalyticsEvent clickSearchResultEvent(final String resultType) {
        return new AnalyticsEvent("click_search_result", params("result_type", resultType));
    }

    public static AnalyticsEvent clickSeeFilteredJobOfferEvent() {
        return new AnalyticsEvent("click_see_filtered_job_offers");
    }

    public static AnalyticsEvent clickSuggestedSearchResultEvent(final String resultType) {
        return new AnalyticsEvent("click_suggested_search_result", params("result_type", resultType));
    }

    /**
     * Four password events with close names, click_update_password, click_validate_password,
     * click_validate_password_update and click_password_updated, are each their own event.
     */
    public static AnalyticsEvent clickUpdatePassword() {
        return new AnalyticsEvent("click_update_password");
    }

    public static AnalyticsEvent clickValidatePassword() {
        return new AnalyticsEvent("click_validate_password");
    }

    public static AnalyticsEvent clickValidatePasswordUpdate() {
        return new AnalyticsEvent("click_validate_password_update");
    }

    public static AnalyticsEvent commentCompanyEvent(final String screenName) {
        return new AnalyticsEvent("comment_company", params(KEY_SCREEN_NAME, screenName));
    }

    public static AnalyticsEvent commentNotationEvent() {
        return new AnalyticsEvent("comment_app_rating");
    }

    public static AnalyticsEvent companySectorSelectedEvent(final String sector) {
        return new AnalyticsEvent("company_sector_selected", params("sector", sector));
    }

    public static AnalyticsEvent declineAskContactEvent(final String screenName) {
        return new AnalyticsEvent("decline_contact_request", params(KEY_SCREEN_NAME, screenName));
    }

    public static AnalyticsEvent deleteContactEvent(final String screenName) {
        return new AnalyticsEvent("delete_contact", params(KEY_SCREEN_NAME, screenName));
    }

    public static AnalyticsEvent deleteConversationEvent(final String screenName) {
        return new AnalyticsEvent("delete_conversation", params(KEY_SCREEN_NAME, screenName));
    }

    public static AnalyticsEvent disconnectEvent() {
        return new AnalyticsEvent("disconnect");
    }

    /**
     * The job offer screen; the offer may still be unknown (null), then only the screen is sent.
     */
    public static AnalyticsEvent displayJobOfferScreen(final String screenName, final JobOfferBean jobOffer) {
        // Unlike the other factories, the map from params is kept and extended, which relies on
        // params returning a mutable HashMap.
        final HashMap<String, String> params = params(KEY_SCREEN_NAME, screenName);
        // With a null offer the event still goes out, with screen_name as its only parameter.
        if (jobOffer != null) {
            // The job id goes in as returned by getJobId, with no check for null.
            params.put("job_id", jobOffer.getJobId());
            // String.valueOf turns the category into text to fit the string-only map; if it is an
            // object and null, the text sent is "null" rather than no entry.
            params.put("department_category", String.valueOf(jobOffer.getDepartmentCategory()));
        }
        return new AnalyticsEvent("job_offer_screen", params);
    }

    public static AnalyticsEvent displayPopinNotationEvent() {
        return new AnalyticsEvent("display_rate_app_popin");
    }

    public static AnalyticsEvent followCompanyEvent(final String source, final String screenName) {
        return new AnalyticsEvent("follow_company", params("source", source, KEY_SCREEN_NAME, screenName));
    }

    public static AnalyticsEvent hideSuggestedContactEvent(final String screenName) {
        return new AnalyticsEvent("hide_suggested_contact", params(KEY_SCREEN_NAME, screenName));
    }

    /**
     * The newsfeed_ events repeat actions found elsewhere under a newsfeed_ prefix, e.g.
     * newsfeed_follow_company next to follow_company; which one is sent depends only on the
     * factory called, and unlike followCompanyEvent they carry no source.
     */
    public static AnalyticsEvent newsfeedCommentNewsEvent(final String screenName) {
        return new AnalyticsEvent("newsfeed_comment_news", params(KEY_SCREEN_NAME, screenName));
    }

    public static AnalyticsEvent newsfeedFollowCompanyEvent(final String screenName) {
        return new AnalyticsEvent("newsfeed_follow_company", params(KEY_SCREEN_NAME, screenName));
    }

    public static AnalyticsEvent newsfeedHideSuggestedContactEvent(final String screenName) {
        return new AnalyticsEvent("newsfeed_hide_suggested_contact", params(KEY_SCREEN_NAME, screenName));
    }

    public static AnalyticsEvent newsfeedLikeNewsEvent(final String screenName) {
        return new AnalyticsEvent("newsfeed_like_news", params(KEY_SCREEN_NAME, screenName));
    }

    public static AnalyticsEvent newsfeedShareNewsEvent(final String screenName) {
        return new AnalyticsEvent("newsfeed_share_news", params(KEY_SCREEN_NAME, screenName));
    }

    public static AnalyticsEvent publishNewsEvent(final String screenName) {
        return new AnalyticsEvent("publish_news", params(KEY_SCREEN_NAME, screenName));
    }

    /**
     * Arguments map in order, campaign to utm_campaign, source to utm_source and medium to
     * utm_medium; since all three are strings, swapping arguments at a call site swaps the values
     * with no error.
     */
    public static AnalyticsEvent pushNotifEvent(final String campaign, final String source, final String medium) {
        return new AnalyticsEvent("push_notification_open", params("utm_campaign", campaign, "utm_source", source, "utm_medium", medium));
    }

    public static AnalyticsEvent rateAppEvent() {
        return new AnalyticsEvent("rate_app");
    }

    /**
     * The Ryc2 methods send names without that suffix, e.g. rateCompanyCareerRyc2 sends
     * rate_company_career; none of them has parameters.
     */
    public static AnalyticsEvent rateCompanyCareerRyc2() {
        return new AnalyticsEvent("rate_company_career");
    }

    public static AnalyticsEvent rateCompanyCultureRyc2() {
        return new AnalyticsEvent("rate_company_culture");
    }

    /**
     * rateCompanyEvent sends rate_company_question, not rate_company, which is the name
     * rateCompanyRyc2 sends.
     */
    public static AnalyticsEvent rateCompanyEvent(final String screenName) {
        return new AnalyticsEvent("rate_company_question", params(KEY_SCREEN_NAME, screenName));
    }

    public static AnalyticsEvent rateCompanyGeneralRyc2() {
        return new AnalyticsEvent("rate_company_general");
    }

    public static AnalyticsEvent rateCompanyManagementRyc2() {
        return new AnalyticsEvent("rate_company_management");
    }

    public static AnalyticsEvent rateCompanyReviewRyc2() {
        return new AnalyticsEvent("rate_company_review");
    }

    public static AnalyticsEvent rateCompanyRyc2() {
        return new AnalyticsEvent("rate_company");
    }

    public static AnalyticsEvent rateCompanyWorkingRyc2() {
        return new AnalyticsEvent("rate_company_working_conditions");
    }

    /**
     * A conversation opened; recruiter tells whether its first participant is a recruiter.
     */
    public static AnalyticsEvent readUnreadConversationEvent(final boolean recruiter) {
        // String.valueOf(boolean) sends the text "true" or "false".
        return new AnalyticsEvent("read_unread_conversation", params("recruiter", String.valueOf(recruiter)));
    }

    public static AnalyticsEvent recoverPasswordEvent() {
        return new AnalyticsEvent("recover_password");
    }

    public static AnalyticsEvent reportContactEvent(final String screenName) {
        return new AnalyticsEvent("report_contact", params(KEY_SCREEN_NAME, screenName));
    }

    public static AnalyticsEvent seeCompanyReviewEvent() {
        return new AnalyticsEvent("see_company_review");
    }

    public static AnalyticsEvent selectSignInEvent() {
        return new AnalyticsEvent("select_sign_in");
    }

    public static AnalyticsEvent sendAskContactEvent(final String screenName) {
        return new AnalyticsEvent("send_contact_request", params(KEY_SCREEN_NAME, screenName));
    }

    /**
     * Keyed by conversation_id, the same key setMessengerScreen uses, so both events carry the id
     * under one name.
     */
    public static AnalyticsEvent sendMessageEvent(final String conversationId) {
        return new AnalyticsEvent("send_message", params("conversation_id", conversationId));
    }

    public static AnalyticsEvent sendSearchRequestEvent() {
        return new AnalyticsEvent("send_search_request");
    }

    /**
     * Pairs in the order screen_name, sector, screen_detail; the sector key is also used by
     * companySectorSelectedEvent.
     */
    public static AnalyticsEvent setCompanyScreen(final String screenName, final String sector, final String screenDetail) {
        return new AnalyticsEvent("company_screen", params(KEY_SCREEN_NAME, screenName, "sector", sector, "screen_detail", screenDetail));
    }

    public static AnalyticsEvent setEditProfileScreen(final String screenName, final String section) {
        return new AnalyticsEvent("edit_profile_screen", params(KEY_SCREEN_NAME, screenName, "section", section));
    }

    /**
     * The boolean becomes "true" or "false", as in readUnreadConversationEvent.
     */
    public static AnalyticsEvent setMessengerScreen(final String screenName, final boolean recruiter, final String conversationId) {
        return new AnalyticsEvent("messenger_screen",
                params(KEY_SCREEN_NAME, screenName, "recruiter", String.valueOf(recruiter), "conversation_id", conversationId));
    }

    public static AnalyticsEvent setNetworkScreen(final String screenName, final String screenDetail) {
        return new AnalyticsEvent("network_screen", params(KEY_SCREEN_NAME, screenName, "screen_detail", screenDetail));
    }

    public static AnalyticsEvent setNewsfeedScreen(final String screenName) {
        return new AnalyticsEvent("newsfeed_screen", params(KEY_SCREEN_NAME, screenName));
    }

    /**
     * The int results is sent as text, so 0 becomes "0" and 12 becomes "12"; the three search
     * screens share this shape and differ only by event name.
     */
    public static AnalyticsEvent setSearchCompanyScreen(final String screenName, final int results) {
        return new AnalyticsEvent("search_company_screen", params(KEY_SCREEN_NAME, screenName, "results", String.valueOf(results)));
    }

    public static AnalyticsEvent setSearchJobScreen(final String screenName, final int results) {
        return new AnalyticsEvent("search_job_screen", params(KEY_SCREEN_NAME, screenName, "results", String.valueOf(results)));
    }

    public static AnalyticsEvent setSearchPeopleScreen(final String screenName, final int results) {
        return new AnalyticsEvent("search_people_screen", params(KEY_SCREEN_NAME, screenName, "results", String.valueOf(results)));
    }

    public static AnalyticsEvent setSettingsScreen(final String screenName) {
        return new AnalyticsEvent("settings_screen", params(KEY_SCREEN_NAME, screenName));
    }

    public static AnalyticsEvent setSignInScreen(final String screenName) {
        return new AnalyticsEvent("sign_in_screen", params(KEY_SCREEN_NAME, screenName));
    }

    public static AnalyticsEvent setSignUpScreen(final String screenName, final String screenDetail) {
        return new AnalyticsEvent("sign_up_screen", params(KEY_SCREEN_NAME, screenName, "screen_detail", screenDetail));
    }

    public static AnalyticsEvent setWelcomeScreen(final String screenName) {
        return new AnalyticsEvent("welcome_screen", params(KEY_SCREEN_NAME, screenName));
    }

    public static AnalyticsEvent sharePersonalProfileEvent() {
        return new AnalyticsEvent("share_personal_profile");
    }

    public static AnalyticsEvent shareUserProfileEvent() {
        return new AnalyticsEvent("share_user_profile");
    }

    /**
     * sign_in is a separate event from select_sign_in, which selectSignInEvent builds.
     */
    public static AnalyticsEvent signInEvent() {
        return new AnalyticsEvent("sign_in");
    }

    /**
     * Like the other screen-name events, the screen is the only parameter; the visited profile
     * itself is not sent.
     */
    public static AnalyticsEvent visitProfileEvent(final String screenName) {
        return new AnalyticsEvent("visit_profile", params(KEY_SCREEN_NAME, screenName));
    }
}
