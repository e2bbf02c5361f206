/*
 * Shows one education that the presenter reads from a member id and an education id given in the
 * intent, switching between loader, content and error views as the load goes on. The presenter
 * drives the screen: it is subscribed in onCreate, given the ids and asked to load, and it answers
 * through showEducationInfo or one of the error methods. Results from the editor come back through
 * onActivityResult, where a deletion closes the screen and a saved edit reloads it. System back
 * and the on-screen back button both end in the presenter's goBack, and saved state is forwarded
 * to the presenter.
 */
package com.elrelio.phoenix.android.modules.education.displayEducationInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.EducationBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.DateUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * One education of a profile; the owner can edit it from here, and the result tells the profile
 * whether it changed or was deleted.
 */
public class DisplayEducationInfoActivity extends BaseActivity implements DisplayEducationInfoContract.View {

    /**
     * Both extras are read once in onCreate and passed to setIds; a missing extra arrives as null.
     */
    public static final String EXTRA_MEMBER_ID = "memberId";
    public static final String EXTRA_EDUCATION_ID = "educationId";

    @Inject
    public DisplayEducationInfoContract.Presenter mPresenter;

    @BindView(R.id.display_education_content)
    public View mContent;
    @BindView(R.id.display_education_title)
    public TextView mTitle;
    @BindView(R.id.display_education_school)
    public TextView mSchool;
    @BindView(R.id.display_education_period)
    public TextView mPeriod;
    @BindView(R.id.display_education_description)
    public TextView mDescription;
    @BindView(R.id.display_education_loader)
    public View mLoader;
    @BindView(R.id.display_education_error)
    public ElrelioErrorView mErrorFallback;
    @BindView(R.id.display_education_edit)
    public View mEditButton;

    public CurrentScreen mCurrentScreen;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_education_info);
        // mPresenter stays null until injection, and ButterKnife.bind needs the content view set
        // first to find the views by id.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        // Subscribing before setIds and load lets the presenter's answers reach this view.
        mPresenter.subscribe(this);

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_education_detail), null);

        mPresenter.setIds(getIntent().getStringExtra(EXTRA_MEMBER_ID), getIntent().getStringExtra(EXTRA_EDUCATION_ID));

        // Tapping the error view runs the whole load again, resetting the views first.
        mErrorFallback.setOnClickListener(v -> load());

        load();
    }

    public void load() {
        // Only the loader shows while loading; the edit button stays hidden until
        // showEducationInfo knows whether the viewer owns the education.
        mLoader.setVisibility(View.VISIBLE);
        mErrorFallback.setVisibility(View.GONE);
        mContent.setVisibility(View.GONE);
        mEditButton.setVisibility(View.GONE);
        mPresenter.getEducationInformation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, including the return from the editor.
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with subscribe in onCreate.
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // super restores the activity's own @State fields; this adds the presenter's.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Other request codes go to super so the base handling still runs.
        if (requestCode == DisplayEducationInfoContract.EDIT_EDUCATION_REQUEST_CODE) {
            if (resultCode == RESULT_DELETE) {
                // The education is gone: the profile is told so and this screen closes.
                mPresenter.goBackDeleting();
            } else if (resultCode == Activity.RESULT_OK) {
                // Only the loader is shown again: the old content stays visible beneath it until
                // showEducationInfo or an error replaces it. Any other result code, such as
                // cancelled, changes nothing.
                mPresenter.setModified();
                mLoader.setVisibility(View.VISIBLE);
                mPresenter.refresh();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter hands the profile whether the education changed.
        mPresenter.goBack();
    }

    @OnClick(R.id.display_education_back)
    public void goBack() {
        // Sends the on-screen back button down the same path as the system back key.
        onBackPressed();
    }

    @OnClick(R.id.display_education_edit)
    public void editEducation() {
        mPresenter.editEducation();
    }

    @Override
    public void showEducationInfo(final EducationBean education, final boolean isMe) {
        mLoader.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.GONE);
        mContent.setVisibility(View.VISIBLE);
        // A viewer looking at someone else's education gets no edit button.
        mEditButton.setVisibility(isMe ? View.VISIBLE : View.GONE);

        // Diploma and specialty, as the profile's list shows them.
        final StringBuilder title = new StringBuilder();
        // With diploma "Master" and specialty "Law" the title is "Master, Law"; with only one of
        // them there is no comma; with neither, the title is empty.
        if (education.getDiploma() != null && !education.getDiploma().isEmpty()) {
            title.append(education.getDiploma());
        }
        if (education.getSpecialty() != null && !education.getSpecialty().isEmpty()) {
            if (title.length() > 0) {
                title.append(", ");
            }
            title.append(education.getSpecialty());
        }
        mTitle.setText(title.toString());
        mSchool.setText(education.getSchoolName());
        mPeriod.setText(DateUtils.formatPeriod(this,
                education.getBeginMonth(),
                education.getBeginYear(),
                education.getEndMonth(),
                education.getEndYear()));
        mDescription.setText(education.getDescription());
    }

    @Override
    public void showGenericError() {
        // Each error method picks one ElrelioErrorView type and shares the view switching in
        // showError.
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
     * Error codes: 0 generic, 1 no connection, 2 server, 3 not existing.
     */
    public void showError(final int errorType) {
        // The edit button is left as it was: after the load resets it, it stays hidden, but after
        // a reload an owner still sees it while the error shows.
        mLoader.setVisibility(View.GONE);
        mContent.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.VISIBLE);
        mErrorFallback.setError(errorType);
    }
}
