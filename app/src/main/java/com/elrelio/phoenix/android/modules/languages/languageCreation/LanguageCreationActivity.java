/*
 * Shows a user's languages in a list and lets them add one by typing or picking a suggestion, set
 * its level in a dialog, and save. onCreate binds the views, injects the presenter, subscribes to
 * it and starts two fetches. The presenter answers through the View callbacks, which switch
 * between a loader, the content layout and a fullscreen error view. The adapter and the level
 * dialog work on the presenter's language list, so this class only tells the adapter which rows
 * changed. While the presenter reports unsaved changes, leaving the screen needs confirmation.
 */
package com.elrelio.phoenix.android.modules.languages.languageCreation;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.LanguageBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.languages.LanguageLevelDialog;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

public class LanguageCreationActivity extends BaseActivity implements LanguageCreationContract.View {

    public AutoCompleteTextView mEditLanguage;

    public RecyclerView mRecyclerView;

    public TextView mSaveLanguages;

    public ElrelioErrorView mErrorFallback;

    public LottieAnimationView mLoader;

    public ConstraintLayout mContentLayout;

    /**
     * Assigned by the members injector during AndroidInjection.inject and null before that call.
     */
    public LanguageCreationContract.Presenter mPresenter;

    public LanguagesAdapter mAdapter;

    /**
     * Built in onCreate and handed to the presenter on every onResume, which always runs after
     * onCreate.
     */
    public CurrentScreen mCurrentScreen;

    //--------------------------------------------------------------------------------------------
    //  LIFECYCLE
    //--------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout
        setContentView(R.layout.activity_language_creation);

        // View binding
        ButterKnife.bind(this);

        // Dependency injection
        AndroidInjection.inject(this);

        // Needs both the bound views and the injected presenter, so it must stay after bind and
        // inject; onDestroy undoes it with unsubscribe.
        mPresenter.subscribe(this);

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_add_language), null);

        // User id
        final String userId = getIntent().getStringExtra(LanguageCreationContract.EXTRA_USER_ID);

        // Retrieve languages
        if (userId != null)
            mPresenter.retrieveAllLanguages(userId);

        // Content stays hidden until onLanguagesRetrieved runs; when the intent carries no user
        // id, no retrieval is started here.
        mContentLayout.setVisibility(View.GONE);

        // Retry path: restarts the loader, hides the error view and content, and repeats the fetch
        // with the user id captured from the intent.
        mErrorFallback.setOnClickListener(v -> {
            mLoader.playAnimation();
            mLoader.setVisibility(View.VISIBLE);
            mErrorFallback.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.GONE);
            mPresenter.retrieveAllLanguages(userId);
        });

        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mAdapter = new LanguagesAdapter(this, mPresenter);
        mRecyclerView.setAdapter(mAdapter);

        // Any editor action adds the typed text, and returning true consumes it so the default
        // keyboard handling does not also run.
        mEditLanguage.setOnEditorActionListener((v, actionId, event) -> {
            addLanguage();
            return true;
        });

        // Retrieve all known languages
        mPresenter.retrieveAllKnownLanguages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Override
    public void onBackPressed() {
        // With no unsaved changes the screen closes normally; otherwise No only dismisses the
        // dialog and Yes leaves through presenter.cancel instead of super.onBackPressed.
        if (!mPresenter.getHasModified()) {
            super.onBackPressed();
        }
        else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle(R.string.create_edit_experience_ignore_popup_title);
            builder.setMessage(R.string.create_edit_experience_ignore_popup_message);
            builder.setNegativeButton(R.string.button_no, null);
            builder.setPositiveButton(R.string.button_yes, (dialog, which) -> mPresenter.cancel());
            builder.show();
        }
    }

    //--------------------------------------------------------------------------------------------
    //  MAIN METHODS
    //--------------------------------------------------------------------------------------------

    public void addLanguage() {
        // Empty text never reaches the presenter, and the presenter can refuse a name by returning
        // false, leaving the field and list untouched. On success the new entry sits at index 0,
        // so a list of three becomes four with the new row on top and scrolled into view.
        if (!mEditLanguage.getText().toString().isEmpty()
                && mPresenter.addLanguage(mEditLanguage.getText().toString())) {
            mEditLanguage.setText("");
            mAdapter.notifyItemInserted(0);
            mRecyclerView.scrollToPosition(0);

            // First item inserted is the item added
            showLevelDialog(mPresenter.getLanguages().get(0));

            mSaveLanguages.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each level selection refreshes row 0, which is the language just added when this is called
     * from addLanguage.
     */
    private void showLevelDialog(final LanguageBean LanguageBean) {
        final LanguageLevelDialog dialog = new LanguageLevelDialog(this, LanguageBean, mPresenter);
        dialog.addOnSelectionChangeListener(selectedId -> mAdapter.notifyItemChanged(0));
        dialog.show();
    }

    public void save() {
        mPresenter.save();
    }

    /**
     * Goes through onBackPressed so the unsaved-changes prompt also covers the back button.
     */
    public void backToProfile() {
        onBackPressed();
    }

    //--------------------------------------------------------------------------------------------
    //  INTERFACE METHODS
    //--------------------------------------------------------------------------------------------

    @Override
    public void onLanguagesRetrieved() {
        // Success path of retrieveAllLanguages; every row is redrawn because the whole list may
        // have changed.
        mContentLayout.setVisibility(View.VISIBLE);
        mLoader.pauseAnimation();
        mLoader.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void displaySaveButtonOnRemoveLanguages() {
        mSaveLanguages.setVisibility(View.VISIBLE);
    }

    @Override
    public void displaySaveButtonOnLevelUpdated() {
        mSaveLanguages.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to this screen, not only the first display.
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void showGenericError(boolean fullscreen) {
        // The flag picks the display: true replaces the content with the retryable error view,
        // false shows a short snackbar over the list and keeps the content. The next three methods
        // follow the same pattern with their own code and message.
        if (fullscreen)
            showError(ElrelioErrorView.GENERIC);
        else
            ElrelioSnackbar.make(mRecyclerView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNoConnectionError(boolean fullscreen) {
        if (fullscreen)
            showError(ElrelioErrorView.NO_CONNECTION);
        else
            ElrelioSnackbar.make(mRecyclerView, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showServerError(boolean fullscreen) {
        if (fullscreen)
            showError(ElrelioErrorView.SERVER);
        else
            ElrelioSnackbar.make(mRecyclerView, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNotExistingError(boolean fullscreen) {
        if (fullscreen)
            showError(ElrelioErrorView.NOT_EXISTING);
        else
            ElrelioSnackbar.make(mRecyclerView, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void notifyKnownLanguagesRetrieved(List<LanguageBean> languages) {
        // Only names reach the dropdown, and an empty list gives no suggestions; picking a
        // suggestion just fills the field, and adding still goes through addLanguage.
        final List<String> languagesNames = new ArrayList<>();

        for (LanguageBean languageBean : languages) {
            languagesNames.add(languageBean.getName());
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line, languagesNames);

        mEditLanguage.setAdapter(adapter);
    }

    /**
     * Leaves the error view as the only visible state until its click listener from onCreate
     * reverses this.
     */
    public void showError(final int error) {
        mLoader.pauseAnimation();
        mLoader.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.VISIBLE);
        mErrorFallback.setError(error);
    }
}
