/*
 * Shows and edits the user's private zone preferences: contact by email or phone, disability
 * status, job positions, contract types, prior notice, salaries and mobility cities. The activity
 * is a passive view: onCreate subscribes it to the injected presenter, restores state and asks the
 * presenter for the data, and the presenter answers through onPrivateZoneInfoRetrieve or one of
 * the show...Error callbacks. Each widget takes its first value from the presenter and reports
 * user changes back to it. The presenter therefore holds the edited state that save, back
 * navigation and saved instance state depend on. The Lottie loader, the swipe-refresh container
 * and the error view are switched so that one of them is on screen while the others are hidden.
 */
package com.elrelio.phoenix.android.modules.privateZone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.GoogleLocationBean;
import com.elrelio.phoenix.android.domain.bean.PrivateZoneEmailBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityContract;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.ViewUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PrivateZoneActivity extends BaseActivity
        implements PrivateZoneContract.View {

    /**
     * Owns the screen's data and edits; it must be injected before the subscribe call and the
     * getters used in onCreate.
     */
    @Inject
    public PrivateZoneContract.Presenter mPresenter;

    @Inject
    public Logger mLogger;

    /**
     * Analytics screen descriptor built once in onCreate and handed to the presenter on every
     * onResume.
     */
    public CurrentScreen mCurrentScreen;

    /**
     * Set to true each time the email spinner is filled so the first onItemSelected, fired by
     * setting up the selection, is not passed to the presenter as a user choice.
     */
    public boolean mIsFirstCall;
    /**
     * Same skip flag as mIsFirstCall, but for the prior notice spinner; initThirdBlock sets it
     * right after the spinner's selection is applied.
     */
    public boolean mIsFirstCallForPrior;

    @BindView(R.id.private_zone_root)                   public ConstraintLayout mPrivateZoneScreen;
    @BindView(R.id.swipe_refresh)                       public SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.activity_swipe_refresh_loader)       public LottieAnimationView mLoader;
    @BindView(R.id.activity_swipe_refresh_error)        public ElrelioErrorView mErrorFallback;
    @BindView(R.id.private_zone_email)                  public Spinner mMailSpinner;
    @BindView(R.id.private_zone_email_activate)         public SwitchCompat mContactEmailSwitch;
    @BindView(R.id.private_zone_phone)                  public SwitchCompat mContactPhoneSwitch;
    @BindView(R.id.private_zone_phone_layout)           public ConstraintLayout mPhoneLayout;
    @BindView(R.id.private_zone_second_block_scroll)    public NestedScrollView mScrollView;
    @BindView(R.id.private_zone_phone_number)           public TextView mPhoneNumber;
    @BindView(R.id.private_zone_secondBlock_emailLayout) public LinearLayout mEmailLayout;
    @BindView(R.id.private_zone_activity_save)          public TextView mSave;
    @BindView(R.id.private_zone_disability)             public SwitchCompat mHandicapSwitch;
    @BindView(R.id.private_zone_city)                   public TextView mTown;
    @BindView(R.id.private_zone_salaries)               public RecyclerView mSalaries;
    @BindView(R.id.private_zone_mobilities)             public RecyclerView mMobilities;
    @BindView(R.id.private_zone_prior_notice)           public Spinner mPriorNotice;
    @BindView(R.id.activity_preference_jobPosition_layout) public RecyclerView mJobPositionRecyclerView;
    @BindView(R.id.activity_preference_edit_job)        public AutoCompleteTextView mEditJob;
    @BindView(R.id.activity_preference_request_layout)  public RecyclerView mTypeOfContractsRecyclerView;

    /**
     * Kept as a field because addJob pushes typed positions into it; a new adapter replaces it on
     * every successful load.
     */
    public PrivateZoneJobPositionAdapter mJobPositionAdapter;

    /**
     * Kept as a field so onActivityResult can refresh the list after a city has been added.
     */
    public PrivateZoneMobilitiesAdapter mMobilitiesAdapter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference);
        // Views are bound before anything below touches them.
        ButterKnife.bind(this);
        // Fills mPresenter and mLogger; this has to run before the subscribe call on the next
        // lines, which dereferences the presenter.
        AndroidInjection.inject(this);
        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_my_preferences), null);
        mPresenter.subscribe(this);
        // Restores presenter state from the bundle, which is null on a first launch, before the
        // fetch at the end of onCreate reads it.
        mPresenter.onRestore(savedInstanceState);
        ViewUtils.setupUI(mPrivateZoneScreen, this);
        // Set up SwipeRefreshLayout
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.saiyen_god));
        // Hidden until data arrives; onPrivateZoneInfoRetrieve makes it visible again.
        mSwipeRefresh.setVisibility(View.GONE);
        // Set up ErrorView
        mErrorFallback.setOnClickListener(v -> {
            // Retrying from the error view goes back to the full-screen loader state used on first
            // launch, then fetches again.
            mLoader.playAnimation();
            mLoader.setVisibility(View.VISIBLE);
            mErrorFallback.setVisibility(View.GONE);
            mSwipeRefresh.setVisibility(View.GONE);
            mPresenter.getPrivateZoneInformations();
        });
        // Launch request
        mLoader.playAnimation();
        mLoader.setVisibility(View.VISIBLE);
        initRefreshBehavior();
        mPresenter.getPrivateZoneInformations();
    }

    /**
     * Swipe to refresh fetches the private zone information again.
     */
    private void initRefreshBehavior() {
        // Unlike the error retry, the swipe container stays visible and shows its own spinner, so
        // the Lottie loader is stopped and hidden instead.
        mSwipeRefresh.setOnRefreshListener(() -> {
            mLoader.pauseAnimation();
            mLoader.setVisibility(View.GONE);
            mErrorFallback.setVisibility(View.GONE);
            mPresenter.getPrivateZoneInformations();
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the presenter write its edited state so that onRestore can read it back in the next
        // onCreate.
        mPresenter.onSave(outState);
    }

    @OnClick(R.id.private_zone_quit)
    public void goToProfile() {
        // Goes through the overridden onBackPressed so unsaved changes still raise the
        // confirmation dialog.
        onBackPressed();
    }

    @OnClick(R.id.private_zone_activity_save)
    public void goToProfileFinishPreferences() {
        // The phone field has no change listener, so its text reaches the presenter only here,
        // just before saving.
        mPresenter.setPhoneNumber(mPhoneNumber.getText().toString());
        mPresenter.savePrivateZoneInformationAndExit();
        // Disabled to block a second save while the request runs; each show...Error callback
        // enables it again.
        mSave.setEnabled(false);
    }

    @Override
    public void onPrivateZoneInfoRetrieve() {
        mSwipeRefresh.setVisibility(View.VISIBLE);
        mSwipeRefresh.setRefreshing(false);
        mScrollView.setVisibility(View.VISIBLE);
        mErrorFallback.setVisibility(View.GONE);
        mLoader.pauseAnimation();
        mLoader.setVisibility(View.GONE);
        // Fills the contact block; its switches and spinner get their listeners only after their
        // first values are set.
        initInformations();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        mJobPositionRecyclerView.setLayoutManager(layoutManager);
        // A second manager is created because one layout manager cannot be attached to two
        // RecyclerViews at once.
        layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        mTypeOfContractsRecyclerView.setLayoutManager(layoutManager);
        final PrivateZoneTypeOfContractAdapter typeOfContractAdapter = new PrivateZoneTypeOfContractAdapter(this, mPresenter);
        mTypeOfContractsRecyclerView.setAdapter(typeOfContractAdapter);
        mJobPositionAdapter = new PrivateZoneJobPositionAdapter(mPresenter);
        mJobPositionRecyclerView.setAdapter(mJobPositionAdapter);
        // setHandicap is an onClick handler, so this programmatic setChecked is not reported back
        // to the presenter.
        mHandicapSwitch.setChecked(mPresenter.hasDisability());
        // Job suggestions for the autocomplete field are supplied by the presenter through this
        // adapter.
        final JobSuggestionsAdapter jobSuggestionsAdapter = new JobSuggestionsAdapter(getApplicationContext(),
                R.layout.spinner_item,
                mPresenter);
        mEditJob.setAdapter(jobSuggestionsAdapter);
        initThirdBlock();
    }

    /**
     * Sets up prior notice, salaries and mobilities. Prior notice keys are replaced by their labels.
     */
    private void initThirdBlock() {
        // Copied so that labels can replace keys without touching the presenter's list, which is
        // still needed below to find the selected index.
        final List<String> priorNoticeDurations = new ArrayList<>(mPresenter.getPriorNoticeDurations());
        String priorDuration;
        for (int i = 0; i < priorNoticeDurations.size(); i++) {
            priorDuration = priorNoticeDurations.get(i);
            // Each known key is replaced in place by its label, and unknown keys stay as raw text.
            // Example: [NONE, ONE_MONTH] becomes [NONE label, ONE_MONTH label], so position 1
            // still stands for ONE_MONTH.
            switch (priorDuration) {
                case "UNKNOWN":
                    // Removing and then inserting at i keeps the size and order, so the loop index
                    // stays valid.
                    priorNoticeDurations.remove(i);
                    priorNoticeDurations.add(i, getString(R.string.private_zone_prior_notice_UNKNOWN_label));
                    break;
                case "NONE":
                    priorNoticeDurations.remove(i);
                    priorNoticeDurations.add(i, getString(R.string.private_zone_prior_notice_NONE_label));
                    break;
                case "NEGOTIABLE":
                    priorNoticeDurations.remove(i);
                    priorNoticeDurations.add(i, getString(R.string.private_zone_prior_notice_NEGOTIABLE_label));
                    break;
                case "ONE_MONTH":
                    priorNoticeDurations.remove(i);
                    priorNoticeDurations.add(i, getString(R.string.private_zone_prior_notice_ONE_MONTH_label));
                    break;
                case "TWO_MONTHS":
                    priorNoticeDurations.remove(i);
                    priorNoticeDurations.add(i, getString(R.string.private_zone_prior_notice_TWO_MONTHS_label));
                    break;
                case "THREE_MONTHS":
                    priorNoticeDurations.remove(i);
                    priorNoticeDurations.add(i, getString(R.string.private_zone_prior_notice_THREE_MONTHS_label));
                    break;
                case "MORE_THAN_THREE_MONTHS":
                    priorNoticeDurations.remove(i);
                    priorNoticeDurations.add(i, getString(R.string.private_zone_prior_notice_MORE_THAN_THREE_MONTHS_label));
                    break;
            }
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, priorNoticeDurations);
        mPriorNotice.setAdapter(adapter);
        // The index is looked up in the raw key list, because the spinner now holds labels;
        // positions match because replacement was done in place.
        mPriorNotice.setSelection(mPresenter.getPriorNoticeDurations().indexOf(mPresenter.getPriorNoticeDuration()));
        mIsFirstCallForPrior = true;
        mPriorNotice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips the call raised by setSelection above; this flag is set again each time
                // the spinner is filled.
                if (mIsFirstCallForPrior) {
                    mIsFirstCallForPrior = false;
                } else {
                    // Sends the position rather than the label; it lines up with the presenter's
                    // key order because of the in-place replacement above.
                    mPresenter.setPriorNoticeDuration(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        final PrivateZoneSalaryAdapter salaryAdapter = new PrivateZoneSalaryAdapter(this, mPresenter);
        mSalaries.setAdapter(salaryAdapter);
        // Salary chips flow in rows and wrap onto new lines when a row is full.
        mSalaries.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP));

        mMobilitiesAdapter = new PrivateZoneMobilitiesAdapter(this, mPresenter);
        mMobilities.setAdapter(mMobilitiesAdapter);
        mMobilities.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP));
    }

    @Override
    public void onBackPressed() {
        // With no pending edits the activity closes right away; otherwise a dialog asks before the
        // edits are discarded.
        if (!mPresenter.hasBeenModified()) {
            try {
                super.onBackPressed();
            } catch (NullPointerException e) {
                // Repeated calls may throw here; log instead of crashing
                mLogger.error(PrivateZoneActivity.class.getSimpleName(),
                        "Multiple call of onBackPressed()",
                        e);
            }
        } else {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            alertDialog.setTitle(R.string.private_zone_ignore_updates_popup_title_label);
            alertDialog.setMessage(R.string.private_zone_ignore_updates_popup_description_label);
            // A null listener just dismisses the dialog, leaving the user on the screen with the
            // edits intact.
            alertDialog.setNegativeButton(R.string.private_zone_ignore_updates_popup_no_button, null);
            alertDialog.setPositiveButton(R.string.private_zone_ignore_updates_popup_yes_button,
                    (dialog, which) -> super.onBackPressed());
            alertDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen view each time the activity comes to the foreground, including after
        // returning from the city picker.
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    /**
     * Sets the contact block from presenter state and only then attaches listeners, so the first
     * values are not reported as user edits; the spinner's own first selection event is skipped
     * through mIsFirstCall.
     */
    private void initInformations() {
        final ArrayAdapter<PrivateZoneEmailBean> adapter = new ArrayAdapter<>(this,
                R.layout.spinner_item, mPresenter.getValidEmails());
        mMailSpinner.setAdapter(adapter);
        mIsFirstCall = true;
        // Email
        if (mPresenter.getAllowedEmailContact() == null) {
            mContactEmailSwitch.setChecked(false);
            mEmailLayout.setVisibility(View.GONE);
        } else {
            mContactEmailSwitch.setChecked(true);
            mEmailLayout.setVisibility(View.VISIBLE);
            // getPosition matches the allowed email against the valid emails list by equals.
            mMailSpinner.setSelection(adapter.getPosition(mPresenter.getAllowedEmailContact()));
        }
        // Phone
        mContactPhoneSwitch.setChecked(mPresenter.getAllowContactByPhone());
        if (mPresenter.getAllowContactByPhone()) {
            mPhoneLayout.setVisibility(View.VISIBLE);
        } else {
            mPhoneLayout.setVisibility(View.GONE);
        }
        mPhoneNumber.setText(mPresenter.getMobilePhoneNumber());
        // Set listeners
        mContactPhoneSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            if (isChecked) {
                mPhoneLayout.setVisibility(View.VISIBLE);
            } else {
                mPhoneLayout.setVisibility(View.GONE);
            }
            // Runs only on user toggles, because the setChecked above happened before this
            // listener was attached.
            mPresenter.allowContactByPhone(isChecked, true);
        });
        mMailSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mIsFirstCall) {
                    mIsFirstCall = false;
                } else if (mEmailLayout.getVisibility() == View.VISIBLE) {
                    mPresenter.allowContactByEmail((PrivateZoneEmailBean) mMailSpinner.getSelectedItem(), true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Nothing to do
            }
        });
        mContactEmailSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            if (isChecked) {
                mEmailLayout.setVisibility(View.VISIBLE);
                // With an empty email list there is no selected item, so switching on reports
                // nothing until an email is picked.
                if (mMailSpinner.getSelectedItem() != null) {
                    mPresenter.allowContactByEmail((PrivateZoneEmailBean) mMailSpinner.getSelectedItem(), true);
                }
            } else {
                mEmailLayout.setVisibility(View.GONE);
                // Null tells the presenter that email contact is off, the same convention the null
                // check above reads.
                mPresenter.allowContactByEmail(null, true);
            }
        });
    }

    @OnClick(R.id.private_zone_disability)
    public void setHandicap() {
        // The click has already toggled the switch, so isChecked gives the new state.
        mPresenter.changeStatusHandicap(mHandicapSwitch.isChecked());
    }

    @OnClick(R.id.private_zone_jobPosition_add)
    public void addJob() {
        // Entries must be at least two characters long. The field is cleared only when the adapter
        // accepts the job, so a rejected entry stays there for editing.
        if (mEditJob.length() > 1 && mJobPositionAdapter.addJob(mEditJob.getText().toString())) {
            mEditJob.setText("");
        }
    }

    @OnClick(R.id.private_zone_city)
    public void addCity() {
        // The presenter opens the city picker; the chosen place comes back through
        // onActivityResult.
        mPresenter.goToAutoCompleteCity();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // The city picker's result; the chosen place comes in the "google_location" extra.
        if (requestCode == AutoCompleteCityContract.ACTIVITY_GOOGLE_LOCATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The presenter stores the picked place, then the adapter, which reads presenter data,
            // is told to redraw.
            mPresenter.addMobility((GoogleLocationBean) data.getParcelableExtra("google_location"));
            mMobilitiesAdapter.notifyDataSetChanged();
            // Scrolling is delayed by 100 ms so the list can lay out the new item before the view
            // jumps to the bottom.
            new Handler().postDelayed(() ->
                    mScrollView.fullScroll(View.FOCUS_DOWN),
                    100);
        }
    }

    @Override
    public void showGenericError(boolean shouldDisplayErrorFallback) {
        mSave.setEnabled(true);
        if (shouldDisplayErrorFallback) {
            showErrorFallback(ElrelioErrorView.GENERIC);
        } else {
            ElrelioSnackbar.make(mPrivateZoneScreen, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNotExistingError(boolean shouldDisplayErrorFallback) {
        mSave.setEnabled(true);
        if (shouldDisplayErrorFallback) {
            showErrorFallback(ElrelioErrorView.NOT_EXISTING);
        } else {
            ElrelioSnackbar.make(mPrivateZoneScreen, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNoConnectionError(boolean shouldDisplayErrorFallback) {
        mSave.setEnabled(true);
        if (shouldDisplayErrorFallback) {
            showErrorFallback(ElrelioErrorView.NO_CONNECTION);
        } else {
            ElrelioSnackbar.make(mPrivateZoneScreen, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showServerError(boolean shouldDisplayErrorFallback) {
        mSave.setEnabled(true);
        if (shouldDisplayErrorFallback) {
            showErrorFallback(ElrelioErrorView.SERVER);
        } else {
            ElrelioSnackbar.make(mPrivateZoneScreen, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops the loader, ends any refresh spinner and hides the form, leaving only the error view;
     * tapping it retries through the listener set in onCreate.
     */
    private void showErrorFallback(final int errorType) {
        mSwipeRefresh.setVisibility(View.GONE);
        mLoader.pauseAnimation();
        mLoader.setVisibility(View.GONE);
        mSwipeRefresh.setRefreshing(false);
        mErrorFallback.setVisibility(View.VISIBLE);
        mErrorFallback.setError(errorType);
        mScrollView.setVisibility(View.GONE);
    }
}
