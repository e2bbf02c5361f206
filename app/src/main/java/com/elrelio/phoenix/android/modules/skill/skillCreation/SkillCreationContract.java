package com.elrelio.phoenix.android.modules.skill.skillCreation;

import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.List;

/**
 * Contract of the skill editor: the member's skills, added from suggestions or removed, then saved
 * as a whole.
 */
public interface SkillCreationContract {

    String EXTRA_USER_ID = "userid";

    interface View extends BaseContract.View {

        void onSkillsRetrieved();

        void displaySaveButton();

        /**
         * When the flag is true the loading failed and a full-screen error shows; otherwise a
         * snackbar does.
         */
        void showGenericError(boolean fromRetrieveRequest);

        void showNoConnectionError(boolean fromRetrieveRequest);

        void showServerError(boolean fromRetrieveRequest);

        void showNotExistingError(boolean fromRetrieveRequest);
    }

    interface Presenter extends BaseContract.Presenter {

        void retrieveAllSkills(String userId);

        List<SkillBean> getSkills();

        int getSkillsCount();

        /**
         * Returns false when the name is blank or already among the skills.
         */
        boolean addSkill(String name);

        void removeSkill(int position);

        /**
         * Blocking: the suggestions adapter calls it off the main thread.
         */
        List<SkillBean> getSkillSuggestion(String input);

        boolean getHasModified();

        void save();

        void cancel();
    }

    interface Router extends BaseContract.Router {

        void exit(View view);

        void cancel(View view);
    }
}
