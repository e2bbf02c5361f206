/*
 * Edits a member's skill list. onCreate reads the user id from the intent and wires a list adapter
 * and a suggestion dropdown, both backed by the injected presenter, then calls load, which shows
 * the loader and asks the presenter for the skills. The presenter answers through
 * onSkillsRetrieved or a show*Error method. Its flag chooses between a full-screen error that
 * retries load on tap and a snackbar that re-enables Save. Adding a skill reveals Save, leaving
 * with changes asks for confirmation, and the presenter's state follows the activity's instance
 * state.
 */
package com.elrelio.phoenix.android.modules.skill.skillCreation;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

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
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Skill editor: the member's skills, with a field that suggests skills as one types; a skill is
 * added from the field or removed from its row, and the list is saved whole.
 */
public class SkillCreationActivity extends BaseActivity implements SkillCreationContract.View {

    @Inject
    public SkillCreationContract.Presenter mPresenter;

    @BindView(R.id.skill_creation_edit)
    public AutoCompleteTextView mEditSkill;
    @BindView(R.id.skill_creation_recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.skill_creation_save)
    public TextView mSaveButton;
    @BindView(R.id.skill_creation_content)
    public View mContentLayout;
    @BindView(R.id.skill_creation_loader)
    public View mLoader;
    @BindView(R.id.skill_creation_error)
    public ElrelioErrorView mErrorFallback;

    /**
     * Reads the skills straight from the presenter, so each notify call here must follow a change
     * the presenter has already made.
     */
    public SkillCreationAdapter mAdapter;
    public CurrentScreen mCurrentScreen;
    /**
     * Passed to every retrieveAllSkills call. It comes from EXTRA_USER_ID and is null if that
     * extra is absent.
     */
    public String mUserId;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_creation);
        // Injection and binding both come before subscribe, so mPresenter and the views exist when
        // the presenter gets this view and when the adapters are built.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.subscribe(this);

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_add_skill), null);
        mUserId = getIntent().getStringExtra(SkillCreationContract.EXTRA_USER_ID);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new SkillCreationAdapter(mPresenter);
        mRecyclerView.setAdapter(mAdapter);

        mEditSkill.setAdapter(new SkillSuggestionsAdapter(this, android.R.layout.simple_dropdown_item_1line, mPresenter));
        // A picked suggestion or any editor action adds the typed skill.
        mEditSkill.setOnItemClickListener((parent, view, position, id) -> addSkill());
        // Returning true marks every editor action as handled, so the keyboard's default action
        // for it does not run.
        mEditSkill.setOnEditorActionListener((v, actionId, event) -> {
            addSkill();
            return true;
        });

        // Hidden until the first successful add calls displaySaveButton.
        mSaveButton.setVisibility(View.GONE);
        mErrorFallback.setOnClickListener(v -> load());

        load();
    }

    /**
     * Switches to the loading state. The presenter's answer leaves it through onSkillsRetrieved or
     * showError, and a tap on the error view comes back here.
     */
    public void load() {
        mLoader.setVisibility(View.VISIBLE);
        mErrorFallback.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.GONE);
        mPresenter.retrieveAllSkills(mUserId);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The presenter reads back what onSave stored in the same bundle.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Override
    public void onBackPressed() {
        // Unsaved changes are confirmed before leaving.
        if (!mPresenter.getHasModified()) {
            // With no changes, the presenter's cancel runs at once. Otherwise it runs only after
            // the user taps Yes, and No keeps the screen open.
            mPresenter.cancel();
        } else {
            new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setTitle(R.string.create_edit_experience_ignore_popup_title)
                    .setMessage(R.string.create_edit_experience_ignore_popup_message)
                    .setNegativeButton(R.string.button_no, null)
                    .setPositiveButton(R.string.button_yes, (dialog, which) -> mPresenter.cancel())
                    .show();
        }
    }

    @OnClick(R.id.skill_creation_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.skill_creation_save)
    public void save() {
        // Disabled so a second tap cannot start another save. A failed save re-enables it in
        // showError's non-fullscreen branch.
        mSaveButton.setEnabled(false);
        mPresenter.save();
    }

    public void addSkill() {
        // The presenter decides whether the text is accepted, and the field and list are updated
        // only if it is. For example, with 3 skills the new one goes in at position 3 (count 4
        // minus 1), and the list scrolls to it.
        if (mPresenter.addSkill(mEditSkill.getText().toString())) {
            mEditSkill.setText("");
            // New skills go to the end of the list.
            final int position = mPresenter.getSkillsCount() - 1;
            mAdapter.notifyItemInserted(position);
            mRecyclerView.scrollToPosition(position);
            displaySaveButton();
        }
    }

    @Override
    public void onSkillsRetrieved() {
        mLoader.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.VISIBLE);
        // The whole list is redrawn, because the load can bring any number of skills.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void displaySaveButton() {
        mSaveButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGenericError(final boolean fromRetrieveRequest) {
        showError(ElrelioErrorView.GENERIC, R.string.generic_error_message, fromRetrieveRequest);
    }

    @Override
    public void showNoConnectionError(final boolean fromRetrieveRequest) {
        showError(ElrelioErrorView.NO_CONNECTION, R.string.no_connection_error_message, fromRetrieveRequest);
    }

    @Override
    public void showServerError(final boolean fromRetrieveRequest) {
        showError(ElrelioErrorView.SERVER, R.string.server_error_message, fromRetrieveRequest);
    }

    @Override
    public void showNotExistingError(final boolean fromRetrieveRequest) {
        showError(ElrelioErrorView.NOT_EXISTING, R.string.not_existing_error_message, fromRetrieveRequest);
    }

    /**
     * A failed load shows the full-screen error; a failed save shows a snackbar and lets the
     * member try again.
     */
    public void showError(final int errorType, final int messageRes, final boolean fullscreen) {
        // fullscreen is the presenter's flag telling whether the failure came from the load
        // request, as opposed to a save.
        if (fullscreen) {
            mLoader.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.GONE);
            mErrorFallback.setVisibility(View.VISIBLE);
            mErrorFallback.setError(errorType);
        } else {
            mSaveButton.setEnabled(true);
            ElrelioSnackbar.make(mRecyclerView, messageRes, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }
}
