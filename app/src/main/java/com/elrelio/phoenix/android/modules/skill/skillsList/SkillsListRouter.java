package com.elrelio.phoenix.android.modules.skill.skillsList;

import android.content.Intent;

import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationActivity;

public class SkillsListRouter extends BaseRouter implements SkillsListContract.Router {

    @Override
    public void modifySkills(SkillsListContract.View view, String memberId) {
        // Opens the skill editor for this member. The request code comes back in
        // onActivityResult, so the receiving side must check the same value.
        final Intent intent = new Intent(getActivity(view), SkillCreationActivity.class);
        intent.putExtra("userid", memberId);
        getActivity(view).startActivityForResult(intent, SkillsListContract.EDIT_SKILLS_REQUEST);
    }

    @Override
    public void goBack(SkillsListContract.View view, int resultToSend) {
        // An empty intent is sent with the result, so the caller gets only the result code and no
        // extras.
        final Intent intent = new Intent();
        getActivity(view).setResult(resultToSend, intent);
        // Finishing right after setResult ensures the caller receives resultToSend.
        getActivity(view).finish();
    }
}
