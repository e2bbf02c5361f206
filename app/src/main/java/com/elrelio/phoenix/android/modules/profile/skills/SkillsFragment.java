/*
 * Shows the profile's skills and languages as two vertical lists, or a fallback panel when the
 * profile has neither, reading all data through the inherited presenter. Views are bound in
 * onCreateView and the two adapters are created and attached in onActivityCreated. updatePage uses
 * both adapters, so it must run only after that. Owners get add buttons and fallback actions that
 * call into the presenter, while other viewers get read-only wording with the add icons hidden.
 * The see-more button asks the presenter for every skill, and showAllSkills then lifts the
 * adapter's three-row cap and hides the button.
 */
package com.elrelio.phoenix.android.modules.profile.skills;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.profile.ProfileFragment;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

public class SkillsFragment extends ProfileFragment {

    @BindView(R.id.skills)
    public RecyclerView mSkillRv;
    @BindView(R.id.languages)
    public RecyclerView mLanguageRv;
    @BindView(R.id.error_layout)
    public ConstraintLayout mSkillFallback;
    @BindView(R.id.see_more)
    public View mSeeMoreSkills;
    @BindView(R.id.language_layout)
    public View mLanguageLayout;
    @BindView(R.id.skill_layout_display)
    public LinearLayout mSkillLayoutDisplay;
    @BindView(R.id.fall_back_header)
    public TextView mFallbackHeader;
    @BindView(R.id.fall_back_header_sub)
    public TextView mFallbackSubHeader;
    @BindView(R.id.fall_back_add_skill)
    public TextView mFallbackAddSkill;
    @BindView(R.id.fall_back_add_language)
    public TextView mFallbackAddLanguage;
    @BindView(R.id.skill_language_tv)
    public TextView mSkillLanguageTv;
    @BindView(R.id.skill_tv)
    public TextView mSkillTv;
    @BindView(R.id.add_skill_icon)
    public ImageView mAddSkillIcon;
    @BindView(R.id.add_language_icon)
    public ImageView mAddLanguageIcon;

    public CurrentScreen mCurrentScreen;
    public SkillsAdapter mSkillsAdapter;
    public LanguageAdapter mLanguagesAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_profile_skills, container, false);

        // The Unbinder returned by bind is stored in the inherited mUnbinder; the views above stay
        // null until this line runs.
        mUnbinder = ButterKnife.bind(this, view);

        mSkillRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mLanguageRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Without an activity no analytics screen is built and mCurrentScreen stays null, which
        // onPageAppeared checks before reporting.
        if (getActivity() != null) {
            mCurrentScreen = new CurrentScreen(getActivity(), getString(R.string.analytics_skill_list), null);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //list
        mSkillsAdapter = new SkillsAdapter(this, mPresenter);
        // Both adapters take this fragment and mPresenter, so the presenter must already be
        // injected here; the adapters read their data from it on each bind.
        mSkillRv.setAdapter(mSkillsAdapter);

        if (getContext() != null) {
            mSkillRv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }

        //language
        mLanguagesAdapter = new LanguageAdapter(this, mPresenter);
        mLanguageRv.setAdapter(mLanguagesAdapter);
        mLanguageRv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    @Override
    public void onPageAppeared() {
        if (mCurrentScreen != null) {
            mPresenter.onSubscreenAppeared(mCurrentScreen);
        }
    }

    @Override
    public void updatePage() {
        // There are three cases. An owner with no skills and no languages sees the fallback in
        // place of the lists. Another viewer in the same state sees only the header, naming the
        // member, with the sub-header and add actions hidden. Otherwise the lists show and both
        // adapters redraw.
        if (mPresenter.isMe() && mPresenter.getSkills().isEmpty() && mPresenter.getLanguages().isEmpty()) {
            mSkillFallback.setVisibility(View.VISIBLE);
            mSkillLayoutDisplay.setVisibility(View.GONE);
        } else if (!mPresenter.isMe() && mPresenter.getSkills().isEmpty() && mPresenter.getLanguages().isEmpty()){
            mSkillFallback.setVisibility(View.VISIBLE);
            mFallbackSubHeader.setVisibility(View.GONE);
            mFallbackAddSkill.setVisibility(View.GONE);
            mFallbackAddLanguage.setVisibility(View.GONE);
            mFallbackHeader.setText(getString(R.string.skill_fallback_header_label_other, mPresenter.getMemberName()));
        } else {
            mSkillFallback.setVisibility(View.GONE);
            mSkillLayoutDisplay.setVisibility(View.VISIBLE);
            mSkillsAdapter.notifyDataSetChanged();

            // The see-more control shows when the presenter's skill count exceeds three, matching
            // the three-row cap in SkillsAdapter.getItemCount: 4 skills show it and 3 hide it.
            if (mPresenter.getNbSkills() > 3) {
                mSeeMoreSkills.setVisibility(View.VISIBLE);
            } else {
                mSeeMoreSkills.setVisibility(View.GONE);
            }

            mLanguagesAdapter.notifyDataSetChanged();
        }

        // For other viewers the headings switch to their wording, the add icons hide, and the
        // language block hides when the language adapter reports no rows.
        if (!mPresenter.isMe()) {
            mSkillTv.setText(getContext().getResources().getString(R.string.profile_skills_add_new_skill_button_other_people));
            if (mLanguagesAdapter.getItemCount() == 0) {
                mLanguageLayout.setVisibility(View.GONE);
            } else {
                mLanguageLayout.setVisibility(View.VISIBLE);
                mSkillLanguageTv.setText(getContext().getResources().getString(R.string.profile_skills_add_language_button_other_people));
            }
            mAddSkillIcon.setVisibility(View.GONE);
            mAddLanguageIcon.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.add_new_skill)
    public void onAddSkillClicked() {
        // These add actions act only for the owner. The fallback add actions below carry no check
        // because the other-viewer fallback hides them.
        if (mPresenter.isMe()) {
            mPresenter.addSkill(this);
        }
    }

    @OnClick(R.id.see_more_button)
    public void onSeeMoreSkillsClicked() {
        // This only asks the presenter for the full list; the rows change when showAllSkills runs.
        mPresenter.getAllSkills();
    }

    @OnClick(R.id.add_language)
    public void onAddLanguageClicked() {
        if (mPresenter.isMe()) {
            mPresenter.addLanguage(this);
        }
    }

    @OnClick(R.id.fall_back_add_skill)
    public void addSkills() {
        mPresenter.addSkill(this);
    }

    @OnClick(R.id.fall_back_add_language)
    public void addLanguages() {
        mPresenter.addLanguage(this);
    }

    /**
     * Runs once the full skill list is loaded, so the rows redrawn by setSeeMore show it all.
     */
    public void showAllSkills() {
        mSkillsAdapter.setSeeMore();
        mSeeMoreSkills.setVisibility(View.GONE);
    }
}
