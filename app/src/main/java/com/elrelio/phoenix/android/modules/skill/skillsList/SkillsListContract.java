package com.elrelio.phoenix.android.modules.skill.skillsList;

import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.List;

/**
 * Contract of the screen that lists a member's skills with their recommendations.
 */
public interface SkillsListContract {

    /**
     * Request code of the skill editor started from this screen.
     */
    int EDIT_SKILLS_REQUEST = 1112;

    /**
     * Key shared by the list screen and the creation screen for the member id.
     */
    String EXTRA_USER_ID = "userid";

    interface Router extends BaseContract.Router {

        void modifySkills(View view, String memberId);

        void goBack(View view, int resultToSend);
    }

    interface Presenter extends BaseContract.Presenter {

        void retrieveAllSkills(String memberId);

        void goBack(int result);

        void modify();

        List<SkillBean> getSkills();

        int getSkillsCount();
    }

    interface View extends BaseContract.View {

        void onSkillsRetrieved();

        void showGenericError();

        void showNoConnectionError();

        void showServerError();

        void showNotExistingError();
    }
}
