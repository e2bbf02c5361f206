/*
 * Turns profile screen actions into Android intents and starts the matching activities. Methods
 * that take a ProfileContract.View start from that view's activity via getActivity(view). Methods
 * that need a result start from the given BaseFragment, so the result reaches that fragment's
 * onActivityResult, where ProfileFragment reloads the profile for the request codes it handles.
 * Extras use string keys, and the receiving activities must read the same names. Screens with
 * nothing to report back, such as settings, visits, contacts, conversations and the gallery, are
 * started with plain startActivity.
 */
package com.elrelio.phoenix.android.modules.profile;

import android.content.Intent;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.contact.contactContainer.ContactActivity;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailActivity;
import com.elrelio.phoenix.android.modules.core.BaseFragment;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.education.createEditEducation.CreateEditEducationActivity;
import com.elrelio.phoenix.android.modules.education.displayEducationInfo.DisplayEducationInfoActivity;
import com.elrelio.phoenix.android.modules.experience.createEditExperience.CreateEditExperienceActivity;
import com.elrelio.phoenix.android.modules.experience.displayExperience.DisplayExperienceActivity;
import com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience.DisplayOtherMemberExperienceActivity;
import com.elrelio.phoenix.android.modules.gallery.GalleryActivity;
import com.elrelio.phoenix.android.modules.hobbies.createHobbies.CreateHobbiesActivity;
import com.elrelio.phoenix.android.modules.languages.languageCreation.LanguageCreationActivity;
import com.elrelio.phoenix.android.modules.languages.languageList.LanguagesListActivity;
import com.elrelio.phoenix.android.modules.mainInformation.MainInformationActivity;
import com.elrelio.phoenix.android.modules.options.optionsContainer.OptionsContainerActivity;
import com.elrelio.phoenix.android.modules.privateZone.PrivateZoneActivity;
import com.elrelio.phoenix.android.modules.profilePicture.ProfilePictureActivity;
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationActivity;
import com.elrelio.phoenix.android.modules.skill.skillsList.SkillsListActivity;
import com.elrelio.phoenix.android.modules.visit.VisitActivity;

import java.util.ArrayList;

/**
 * router for Profile module
 */
public class ProfileRouter extends BaseRouter implements ProfileContract.Router {

    /**
     * Opens the options screen with no extras. No result is requested, so returning from it does
     * not reload the profile.
     */
    public void goToSetting(ProfileContract.View view) {
        final Intent intent = new Intent(getActivity(view), OptionsContainerActivity.class);
        getActivity(view).startActivity(intent);
    }

    /**
     * Builds a plain-text ACTION_SEND whose text is the share-URL resource with memberId appended
     * by concat, with no separator. A null memberId would make concat throw NullPointerException.
     * createChooser shows the app picker each time, titled with the share-subject resource.
     */
    public void shareProfile(ProfileContract.View view, String memberId) {
        final Intent shareProfileIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareProfileIntent.setType("text/plain");
        shareProfileIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                getActivity(view).getString(R.string.elrelio_share_profile_url).concat(memberId));
        getActivity(view).startActivity(Intent.createChooser(shareProfileIntent, getActivity(view).getString(R.string.profile_share_subject_head_title)));
    }

    /**
     * Passes the count as an int extra under the key "visitNumber", so the visit screen must read
     * it as an int.
     */
    public void goToProfileVisits(ProfileContract.View view, int visitNumber) {
        final Intent intent = new Intent(getActivity(view), VisitActivity.class);
        intent.putExtra("visitNumber", visitNumber);
        getActivity(view).startActivity(intent);
    }

    /**
     * Same pattern as goToProfileVisits: the count goes in as an int extra under "contactNumber".
     */
    public void goToProfileContacts(ProfileContract.View view, int contactNumber) {
        final Intent intent = new Intent(getActivity(view), ContactActivity.class);
        intent.putExtra("contactNumber", contactNumber);
        getActivity(view).startActivity(intent);
    }

    /**
     * Opens the private zone screen with no extras and no result request.
     */
    public void goToProfilePreferences(ProfileContract.View view) {
        final Intent privateZoneIntent = new Intent(getActivity(view), PrivateZoneActivity.class);
        getActivity(view).startActivity(privateZoneIntent);
    }

    public void goToEditMainInformation(ProfileContract.View view) {
        final Intent mainInformationIntent = new Intent(getActivity(view), MainInformationActivity.class);
        // Started from the activity, not a fragment, so its code reaches the activity's
        // onActivityResult, not ProfileFragment's.
        getActivity(view).startActivityForResult(mainInformationIntent, ProfileContract.EDIT_PROFILE_INFORMATION_REQUEST);
    }

    /**
     * The id travels under the lowercase key "userid", the same key the add-skill and add-language
     * screens read.
     */
    public void goToEditSkills(BaseFragment fragment, String userId) {
        final Intent editSkillsIntent = new Intent(fragment.getActivity(), SkillsListActivity.class);
        editSkillsIntent.putExtra("userid", userId);
        // This code is shared with goToAddSkill; ProfileFragment reloads on RESULT_OK for either.
        fragment.startActivityForResult(editSkillsIntent, ProfileContract.CREATE_SKILL_REQUEST);
    }

    /**
     * Opens the language list with the user id under "userid", started from the fragment so its
     * result returns to ProfileFragment.
     */
    public void goToEditLanguages(BaseFragment fragment, String userId) {
        final Intent editLanguagesIntent = new Intent(fragment.getActivity(), LanguagesListActivity.class);
        editLanguagesIntent.putExtra("userid", userId);
        // This code is shared with goToAddLanguage; both lead to the same reload.
        fragment.startActivityForResult(editLanguagesIntent, ProfileContract.CREATE_LANGUAGE_REQUEST);
    }

    /**
     * The view supplies only the context for the intent. All three ids are passed as given, even
     * when null.
     */
    public void goToExperience(ProfileContract.View view, BaseFragment fragment, String memberId, String expId, String companyId) {
        final Intent intent = new Intent(getActivity(view), DisplayExperienceActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("expId", expId);
        intent.putExtra("companyId", companyId);
        // Started from the fragment so the result comes back to ProfileFragment; this code also
        // reloads on result code BaseActivity.RESULT_DELETE.
        fragment.startActivityForResult(intent, ProfileContract.MODIFY_EXPERIENCE_REQUEST);
    }

    /**
     * Started with no result request, so this screen cannot trigger a profile reload. The position
     * index travels as an int under "position".
     */
    public void goToOtherMemberExperience(ProfileContract.View view, String idUser, int index) {
        final Intent intent = new Intent(getActivity(view), DisplayOtherMemberExperienceActivity.class);
        intent.putExtra("memberId", idUser);
        intent.putExtra("position", index);
        getActivity(view).startActivity(intent);
    }

    public void addExperience(ProfileContract.View view, BaseFragment fragment, String memberId) {
        final Intent intent = new Intent(getActivity(view), CreateEditExperienceActivity.class);
        intent.putExtra("memberId", memberId);
        // ProfileFragment reloads on RESULT_OK or BaseActivity.RESULT_DELETE for this code.
        fragment.startActivityForResult(intent, ProfileContract.CREATE_EXPERIENCE_REQUEST);
    }

    public void goToEducation(ProfileContract.View view, BaseFragment fragment, String memberId, String educationId) {
        final Intent intent = new Intent(getActivity(view), DisplayEducationInfoActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("educationId", educationId);
        // ProfileFragment reloads on RESULT_OK or BaseActivity.RESULT_DELETE for this code.
        fragment.startActivityForResult(intent, ProfileContract.MODIFY_EDUCATION_REQUEST);
    }

    public void goToAddHobbies(BaseFragment fragment, String memberId) {
        final Intent intent = new Intent(fragment.getActivity(), CreateHobbiesActivity.class);
        intent.putExtra("memberId", memberId);
        // Only RESULT_OK on this code reloads the profile.
        fragment.startActivityForResult(intent, ProfileContract.CREATE_HOBBIES_REQUEST);
    }

    /**
     * Uses the fragment's own activity as context. The result code is the same as goToEditSkills,
     * so ProfileFragment cannot tell which of the two screens returned.
     */
    public void goToAddSkill(BaseFragment fragment, String userId) {
        final Intent addSkillIntent = new Intent(fragment.getActivity(), SkillCreationActivity.class);
        addSkillIntent.putExtra("userid", userId);
        fragment.startActivityForResult(addSkillIntent, ProfileContract.CREATE_SKILL_REQUEST);
    }

    /**
     * Same as goToAddSkill but for languages: the request code is shared with goToEditLanguages,
     * so either screen's RESULT_OK leads to the same reload.
     */
    public void goToAddLanguage(BaseFragment fragment, String userId) {
        final Intent addLanguageIntent = new Intent(fragment.getActivity(), LanguageCreationActivity.class);
        addLanguageIntent.putExtra("userid", userId);
        fragment.startActivityForResult(addLanguageIntent, ProfileContract.CREATE_LANGUAGE_REQUEST);
    }

    /**
     * Passes the user id, avatar URL and photo flag under "userid", "avatarurl" and "has_photo".
     * No result is requested, so a new picture is not reloaded through ProfileFragment.
     */
    public void goToProfilePictureEdit(ProfileContract.View view, final String idUser, final String urlAvatar, final boolean hasPhoto) {
        final Intent intent = new Intent(getActivity(view), ProfilePictureActivity.class);
        intent.putExtra("userid", idUser);
        intent.putExtra("avatarurl", urlAvatar);
        intent.putExtra("has_photo", hasPhoto);
        getActivity(view).startActivity(intent);
    }

    public void goToAddEducation(ProfileContract.View view, BaseFragment fragment, String memberUuid) {
        final Intent intent = new Intent(getActivity(view), CreateEditEducationActivity.class);
        intent.putExtra("memberUuid", memberUuid);
        // ProfileFragment reloads on RESULT_OK or BaseActivity.RESULT_DELETE for this code.
        fragment.startActivityForResult(intent, ProfileContract.CREATE_EDUCATION_REQUEST);
    }

    /**
     * Opens an existing conversation by its id. The other overload instead sends participants and
     * a title for a conversation to be found or started.
     */
    public void goToSendMessageToUser(ProfileContract.View view, final String conversationId) {
        final Intent intent = new Intent(getActivity(view), ConversationDetailActivity.class);
        intent.putExtra("conversationId", conversationId);
        getActivity(view).startActivity(intent);
    }

    /**
     * Always sets the boolean extra under the key "is in contacts" to true. The participant list
     * goes in through putExtra, so it is stored as a Serializable ArrayList.
     */
    public void goToSendMessageToUser(ProfileContract.View view, ArrayList<String> participantIds, String title) {
        final Intent intent = new Intent(getActivity(view), ConversationDetailActivity.class);
        intent.putExtra("participants", participantIds);
        intent.putExtra("title", title);
        intent.putExtra("is in contacts", true);
        getActivity(view).startActivity(intent);
    }

    public void showBigPicture(ProfileContract.View view, String pictureUrl, String title) {
        // A member without a photo has no picture to show: the tap opens none.
        if (pictureUrl.isEmpty()) {
            return;
        }

        // The gallery screen takes an array of URLs under "url", so a single picture is wrapped in
        // a one-element array; title goes under "title".
        final String[] urls = new String[1];
        urls[0] = pictureUrl;

        final Intent intent = new Intent(getActivity(view), GalleryActivity.class);
        intent.putExtra("url", urls);
        intent.putExtra("title", title);
        getActivity(view).startActivity(intent);
    }
}
