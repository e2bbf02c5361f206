/*
 * Shows a member's skill list loaded by the presenter. load(), onSkillsRetrieved and showError
 * switch between loader, list and error view so that only one of them is visible. The member id
 * comes from the launching intent. Edit and back go through the presenter, and mResult carries the
 * editor's outcome out when the user leaves. The presenter's state is saved and restored along
 * with the activity's instance state.
 */
package com.elrelio.phoenix.android.modules.skill.skillsList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Lists a member's skills; its edit button opens the skill editor, and back hands the profile the
 * editor's result so it reloads after a change.
 */
public class SkillsListActivity extends BaseActivity implements SkillsListContract.View {

    @Inject
    public SkillsListContract.Presenter mPresenter;

    @BindView(R.id.skills_list_recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.skills_list_loader)
    public View mLoader;
    @BindView(R.id.skills_list_error)
    public ElrelioErrorView mErrorFallback;

    public SkillsListAdapter mAdapter;
    public CurrentScreen mCurrentScreen;
    public String mMemberId;
    public int mResult;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skills_list);
        AndroidInjection.inject(this);
        // Binding needs the content view set above, and injection has already filled mPresenter
        // before subscribe is called on it.
        ButterKnife.bind(this);
        mPresenter.subscribe(this);

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_skill_list), null);
        // A missing extra leaves mMemberId null, and retrieveAllSkills then receives that null.
        mMemberId = getIntent().getStringExtra(SkillsListContract.EXTRA_USER_ID);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new SkillsListAdapter(mPresenter);
        mRecyclerView.setAdapter(mAdapter);

        // Stays cancelled unless the editor returns another result.
        mResult = Activity.RESULT_CANCELED;

        // Tapping the error view retries the whole load, which resets the three views first.
        mErrorFallback.setOnClickListener(v -> load());

        load();
    }

    /**
     * Hides the list and the error view and shows the loader before the request, so a retry does
     * not show old rows while it runs.
     */
    public void load() {
        mLoader.setVisibility(View.VISIBLE);
        mErrorFallback.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mPresenter.retrieveAllSkills(mMemberId);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop this activity, so results that arrive later are not delivered to
        // it.
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Override
    public void onBackPressed() {
        // Both the hardware back key and the on-screen back button end here, and the presenter
        // receives mResult instead of the activity finishing itself.
        mPresenter.goBack(mResult);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == SkillsListContract.EDIT_SKILLS_REQUEST) {
            // A cancelled editor never overwrites an earlier result. After one save and then a
            // cancel, mResult is still RESULT_OK.
            if (resultCode != Activity.RESULT_CANCELED) {
                mResult = resultCode;
            }
            // Saved skills are shown at once.
            if (resultCode == Activity.RESULT_OK) {
                load();
            }
        } else {
            // Results for other request codes go to the base class unchanged.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.skills_list_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.skills_list_edit)
    public void modify() {
        mPresenter.modify();
    }

    @Override
    public void onSkillsRetrieved() {
        mLoader.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGenericError() {
        showError(ElrelioErrorView.GENERIC);
    }

    @Override
    public void showNoConnectionError() {
        showError(ElrelioErrorView.NO_CONNECTION);
    }

    @Override
    public void showServerError() {
        showError(ElrelioErrorView.SERVER);
    }

    @Override
    public void showNotExistingError() {
        showError(ElrelioErrorView.NOT_EXISTING);
    }

    /**
     * Shared by the four error methods: hides the loader and the list, then passes the error kind
     * to the fallback view.
     */
    public void showError(final int errorType) {
        mLoader.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.VISIBLE);
        mErrorFallback.setError(errorType);
    }
}
