/*
 * Declares the profile screen's contract between presenter, view and router, along with shared
 * constants. The view forwards user actions to Presenter and reads the profile data from it. The
 * presenter reports results back through View callbacks and delegates navigation to Router. The
 * request codes mark the results of the screens the router opens.
 */
package com.elrelio.phoenix.android.modules.profile;

import com.elrelio.phoenix.android.domain.bean.EducationBean;
import com.elrelio.phoenix.android.domain.bean.ExperienceBean;
import com.elrelio.phoenix.android.domain.bean.LanguageBean;
import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BaseFragment;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;
import java.util.List;

public interface ProfileContract {
    /**
     * Context label for skills.
     */
    String CONTEXT_SKILLS = "skills";

    /**
     * Called by the screen and its tab fragments. Methods that take a BaseFragment sender let the
     * router start the next screen from that fragment.
     */
    interface Presenter extends BaseContract.Presenter {

        String getMemberName();

        boolean isInMyContacts();

        boolean isMe();

        void setUuid(String uuid);

        boolean isResumeReady();

        boolean isProfileReported();

        void goToProfilePictureEdit();

        boolean isProfileReady();

        void showBigPicture();

        void goToSetting();

        boolean hasNewVisits();

        void goToProfileVisits();

        void goToProfileContacts();

        void delete();

        void goToMainInformation();

        void addContact();

        void sendMessage();

        void goToProfilePreferences();

        UserBean getUserProfile();

        /**
         * Profile loading status codes. NO_ERROR is -1, so it cannot clash with the positive error
         * codes 1 to 4.
         */
        int NO_ERROR = -1;
        int CONNECTION_ERROR = 1;
        int SERVER_ERROR = 2;
        int GENERIC_ERROR = 3;
        int EXISTENCE_ERROR = 4;

        /**
         * The sender is the tab fragment that asked for the action, so its result comes back to
         * that fragment.
         */
        void addExperience(BaseFragment sender);

        /**
         * Unlike the activity's no-argument click handler, this takes the new checked state of the
         * visibility switch.
         */
        void setVisibilityToRecruiters(boolean isChecked);

        void editLanguages(BaseFragment sender);

        void addEducation(BaseFragment sender);

        void goToEducation(BaseFragment sender, String eventId);

        void fetchUserInfos();

        void addLanguage(BaseFragment sender);

        void addSkill(BaseFragment sender);

        void editSkills(BaseFragment sender);

        void addHobby(BaseFragment sender);

        void confirmSkill(SkillBean skillBean);

        boolean userHasRecommendedSkill(SkillBean skill);

        void shareProfile();

        void setScreenNames(String screenClass, String screenName);

        /**
         * experienceIndex is the chosen experience's position in the member's experience list.
         */
        void goToExperience(BaseFragment sender, String experienceId,
                            String companyId, int experienceIndex);

        void notifyVisit();

        List<ExperienceBean> getExperiences();

        List<EducationBean> getEducations();

        List<LanguageBean> getLanguages();

        List<SkillBean> getSkills();

        List<String> getHobbies();

        void onSubscreenAppeared(CurrentScreen screen);

        int getNbSkills();

        void getAllSkills();
    }

    /**
     * Callbacks the presenter uses to update the profile screen after loads, contact changes and
     * errors.
     */
    interface View extends BaseContract.View {

        void notifyIsMe(boolean b);

        void updatePicture(String url);

        void notifyProfileReported();

        void notifyVisitsSeen();

        void notifyContactAdded();

        void displayNonPremiumPopUp();

        void notifyContactDeleted();

        void onContactAccepted();

        /**
         * Gets a status code when the profile load ends; the show*Error methods cover the
         * individual failure cases.
         */
        void notifyProfileRetrieved(int code);

        void showNoConnectionError();

        void showGenericError();

        void showNotExistingError();

        void showServerError();

        void notifyResumeRetrieved(int status);

        void showAllSkills();
    }

    /**
     * Navigation targets. Most take a shared View for transitions, and fragment-based ones take
     * the sender so results come back to it.
     */
    interface Router extends BaseContract.Router {

        void goToEditSkills(BaseFragment sender, String targetMemberId);

        void goToAddSkill(BaseFragment sender, String targetMemberId);

        void showBigPicture(View sharedView, String pictureUrl, String title);

        void goToProfilePictureEdit(View sharedView, String currentId, String mUrlPicture, boolean hasPhoto);

        void goToOtherMemberExperience(View sharedView, String currentId, int index);

        void goToProfileVisits(View sharedView, int visitNumber);

        void goToProfileContacts(View sharedView, int contactNumber);

        void goToEditMainInformation(View sharedView);

        void addExperience(View sharedView, BaseFragment fragment, String currentId);

        void goToEditLanguages(BaseFragment sender, String targetMemberId);

        void goToAddEducation(View sharedView, BaseFragment fragment, String currentId);

        void goToEducation(View sharedView, BaseFragment fragment, String currentId, String educationId);

        void goToAddLanguage(BaseFragment sender, String targetMemberId);

        void goToProfilePreferences(View sharedView);

        void goToAddHobbies(BaseFragment sender, String targetMemberId);

        void goToSendMessageToUser(View sharedView, String target);

        /**
         * Needs both an experience id and a company id, while goToOtherMemberExperience picks the
         * experience by index.
         */
        void goToExperience(View sharedView, BaseFragment sender, String targetMemberId, String experienceId, String
                companyId);

        void shareProfile(View sharedView, String targetMemberId);

        void goToSetting(View sharedView);

        /**
         * An overload of goToSendMessageToUser that sends to a list of recipient ids with a
         * display name, instead of a single target.
         */
        void goToSendMessageToUser(View sharedView, ArrayList<String> targetId, String targetName);
    }

    // request to internal activities
    int CREATE_EXPERIENCE_REQUEST = 38258;
    /**
     * All eight request codes are different, so a returned result can be matched to exactly one
     * request.
     */
    int CREATE_EDUCATION_REQUEST = 9494;
    int CREATE_LANGUAGE_REQUEST = 410;
    int CREATE_SKILL_REQUEST = 1507;
    int MODIFY_EXPERIENCE_REQUEST = 2702;
    int MODIFY_EDUCATION_REQUEST = 9333;
    int EDIT_PROFILE_INFORMATION_REQUEST = 1337;
    int CREATE_HOBBIES_REQUEST = 2911;
}
