/*
 * Lets the user view, add and save a member's list of hobbies. On create it binds the views,
 * injects and subscribes the presenter and attaches a vertical list adapter backed by the
 * presenter. It then asks the presenter for the current list of the member whose id is in the
 * intent. The presenter answers through onHobbiesListRetrieved, which swaps the loader for the
 * content, or through one of the error methods. New entries go through the presenter, and leaving
 * with changes asks for confirmation first.
 */
package com.elrelio.phoenix.android.modules.hobbies.createHobbies;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.StringListBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class CreateHobbiesActivity extends BaseActivity implements CreateHobbiesContract.View {

    public static final String EXTRA_MEMBER_ID = "memberId";

    public CurrentScreen mCurrentScreen;
    public CreateHobbiesListAdapter mCreateHobbiesListAdapter;
    public String mMemberId;

    @Inject
    public CreateHobbiesContract.Presenter mPresenter;

    @BindView(R.id.list_hobbies)
    public RecyclerView mListHobbiesRecyclerView;

    @BindView(R.id.loading_animation)
    public LottieAnimationView mLoader;

    @BindView(R.id.content_layout)
    public ConstraintLayout mContentLayout;

    @BindView(R.id.input_hobbies)
    public EditText mHobbyInput;

    @BindView(R.id.save_button)
    public TextView mSaveHobbies;

    @BindView(R.id.error_fallback)
    public ElrelioErrorView mErrorFallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_hobbies);
        ButterKnife.bind(this);
        // View binding runs before injection here, and mPresenter can only be used after this
        // line.
        AndroidInjection.inject(this);
        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_create_hobbies), null);
        mPresenter.subscribe(this);

        mCreateHobbiesListAdapter = new CreateHobbiesListAdapter(mPresenter);
        // Fixed size tells RecyclerView that item changes won't alter its own size, so it can skip
        // a full relayout.
        mListHobbiesRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mListHobbiesRecyclerView.setLayoutManager(layoutManager);
        mListHobbiesRecyclerView.setAdapter(mCreateHobbiesListAdapter);
        // This may be null when the intent lacks the extra, and it is passed on to the presenter
        // unchanged.
        mMemberId = getIntent().getStringExtra(EXTRA_MEMBER_ID);
        mPresenter.retrieveCurrentList(mMemberId);

        // Tapping the error view retries: it brings back the loading state and repeats the same
        // request with the stored member id.
        mErrorFallback.setOnClickListener(v -> {
            mLoader.playAnimation();
            mLoader.setVisibility(View.VISIBLE);
            mErrorFallback.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.GONE);
            mPresenter.retrieveCurrentList(mMemberId);
        });

        mHobbyInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                add_hobbies();
            }
            // Returning false leaves the keyboard's default handling of the action in place.
            return false;
        });
    }

    /**
     * Empty input is ignored. Otherwise the text goes to the presenter, the whole list is redrawn,
     * the field is cleared and the save button is shown. Text made only of spaces still counts as
     * non-empty.
     */
    @OnClick(R.id.save_button)
    public void add_hobbies() {
        if (!mHobbyInput.getText().toString().isEmpty()) {
            mPresenter.addHobby(mHobbyInput.getText().toString());
            mCreateHobbiesListAdapter.notifyDataSetChanged();
            mHobbyInput.setText("");
            mSaveHobbies.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Without changes the presenter exits at once. With changes a dialog asks first, and its
        // negative button only closes the dialog, so the user stays on this screen.
        if (!mPresenter.hasBeenModified()) {
            mPresenter.exitWithoutChanges();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle(R.string.hobbies_ignore_popup_title);
            builder.setMessage(R.string.hobbies_ignore_popup_message);
            builder.setNegativeButton(R.string.hobbies_ignore_popup_no, null);
            builder.setPositiveButton(R.string.hobbies_ignore_popup_yes, (dialog, which) -> {
                mPresenter.exitWithoutChanges();
            });
            builder.show();
        }
    }

    /**
     * Asks the presenter to save the hobbies. The same save_button id is also bound to
     * add_hobbies.
     */
    @OnClick({R.id.save_button})
    public void addHobbiesToList() {
        mPresenter.saveHobbies();
    }

    @Override
    public void onHobbiesListRetrieved(StringListBean list) {
        mContentLayout.setVisibility(View.VISIBLE);
        mLoader.pauseAnimation();
        mLoader.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.GONE);
        mCreateHobbiesListAdapter.notifyDataSetChanged();
    }

    @Override
    public void displaySaveButtonOnRemoveHobby() {
        mSaveHobbies.setVisibility(View.VISIBLE);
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
    public void onResume() {
        super.onResume();
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void showGenericError(boolean showErrorFallback) {
        // true replaces the screen with the full error view of this type, and false keeps the
        // content and shows a short snackbar. The three methods below make the same choice, each
        // with its own error type and message.
        if (showErrorFallback) {
            showError(ElrelioErrorView.GENERIC);
        } else {
            ElrelioSnackbar.make(mListHobbiesRecyclerView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNoConnectionError(boolean showErrorFallback) {
        if (showErrorFallback) {
            showError(ElrelioErrorView.NO_CONNECTION);
        } else {
            ElrelioSnackbar.make(mListHobbiesRecyclerView, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showServerError(boolean showErrorFallback) {
        if (showErrorFallback) {
            showError(ElrelioErrorView.SERVER);
        } else {
            ElrelioSnackbar.make(mListHobbiesRecyclerView, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNotExistingError(boolean showErrorFallback) {
        if (showErrorFallback) {
            showError(ElrelioErrorView.NOT_EXISTING);
        } else {
            ElrelioSnackbar.make(mListHobbiesRecyclerView, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops and hides the loader and hides the content before showing the error view with the
     * given type, so only the error view stays visible. Its click listener, set in onCreate, then
     * offers a retry.
     */
    public void showError(int errorType) {
        mLoader.pauseAnimation();
        mLoader.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.VISIBLE);
        mErrorFallback.setError(errorType);
    }

}
