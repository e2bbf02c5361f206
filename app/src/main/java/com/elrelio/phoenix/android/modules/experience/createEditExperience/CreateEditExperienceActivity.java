/*
 * Lets a user create or edit one professional experience of a member, with a presenter behind
 * CreateEditExperienceContract holding the form data and doing the loading, saving and deleting. A
 * non-null experience id in the intent selects edit mode: the form stays hidden behind a loader
 * until onExperienceRetrieved fills it, and only then are the field listeners attached. In create
 * mode the listeners are attached at once. After that, date pickers, checkboxes and text watchers
 * push each edit to the presenter, and the save button checks the required fields before the
 * presenter saves and exits. Load or request failures arrive through the show*Error callbacks,
 * either as a full-screen error view with retry or as a snackbar.
 */
package com.elrelio.phoenix.android.modules.experience.createEditExperience;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.CompanySectorBean;
import com.elrelio.phoenix.android.domain.bean.ExperienceBean;
import com.elrelio.phoenix.android.domain.bean.OccupationBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.DateUtils;
import com.elrelio.phoenix.android.utils.ViewUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.AndroidInjection;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Create and edit experience activity
 */
public class CreateEditExperienceActivity extends BaseActivity implements CreateEditExperienceContract.View {

    public static final String MONTH_EDIT_FORMAT = "MMMM";
    public static final String MONTH_SEND_FORMAT = "MM";
    public static final String YEAR_FORMAT = "yyyy";

    /**
     * Intent extra keys read in onCreate. A present expId selects edit mode, and an absent one
     * selects create mode.
     */
    public static final String EXTRA_MEMBER_ID = "memberId";
    public static final String EXTRA_EXP_ID = "expId";

    @BindView(R.id.root_view)
    public ConstraintLayout mRootView;

    @BindView(R.id.edit_experience_function)
    public AutoCompleteTextView mEditExperienceFunction;

    @BindView(R.id.edit_experience_enterprise)
    public AutoCompleteTextView mEditExperienceEnterprise;

    @BindView(R.id.edit_experience_start_enterprise)
    public AppCompatEditText mEditExperienceStartEnterprise;

    @BindView(R.id.edit_experience_end_enterprise)
    public AppCompatEditText mEditExperienceEndEnterprise;

    @BindView(R.id.edit_experience_description)
    public AppCompatEditText mEditExperienceDescription;

    @BindView(R.id.edit_occupation_type)
    public AppCompatEditText mEditOccupationType;

    @BindView(R.id.edit_sector)
    public AppCompatEditText mEditSector;

    @BindView(R.id.add_edit_experience)
    public TextView mAddEditExperience;

    @BindView(R.id.delete_experience)
    public TextView mDeleteExperience;

    @BindView(R.id.end_date_linear_layout)
    public LinearLayout mLinearLayoutEndDatePosition;

    @BindView(R.id.end_date_empty_error)
    public TextView mEndDateEmtpyError;

    @BindView(R.id.start_date_empty_error)
    public TextView mStartDateEmtpyError;

    @BindView(R.id.function_input_layout)
    public TextInputLayout mFunctionTextInputLayout;

    @BindView(R.id.function_empty_error)
    public TextView mFunctionError;

    @BindView(R.id.enterprise_empty_error)
    public TextView mEnterpriseError;

    @BindView(R.id.enterprise_input_layout)
    public TextInputLayout mEnterpriseTextInputLayout;

    @BindView(R.id.is_manager)
    public CheckBox mIsManager;

    @BindView(R.id.loader)
    public LottieAnimationView mLoader;

    @BindView(R.id.error_fallback)
    public ElrelioErrorView mErrorFallback;

    @BindView(R.id.layout_content)
    public ConstraintLayout mLayoutContent;

    @BindView(R.id.sector_empty_error)
    public TextView mSectorError;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.occupation_type_empty_error)
    public TextView mOccupationError;

    @BindView(R.id.still_working)
    public CheckBox mStillWorking;


    // Date calendar
    public Calendar mCalendar = Calendar.getInstance();

    // String temp
    public String mUpdateGetEndMonth;
    /**
     * Together with mUpdateGetEndMonth, this caches the last end month and year, taken from a
     * picked date or from the loaded experience. Unchecking "still working" can then send them to
     * the presenter again after the checkbox sent an end year of "0".
     */
    public String mUpdateGetEndYear;

    // Presenter connection
    @Inject
    public CreateEditExperienceContract.Presenter mPresenter;
    /**
     * Date-set callbacks, built in setupListener and null until it runs. Both write into the
     * single shared mCalendar, so each picker opens on whichever date, start or end, was picked
     * last.
     */
    public DatePickerDialog.OnDateSetListener mStartDateListener, mEndDateListener;
    public String mMemberId;
    public String mExpId;
    public CurrentScreen mCurrentScreen;
    /**
     * Stays false in create mode, where setupListener is called directly. In edit mode it becomes
     * true on the first onExperienceRetrieved, so the listeners are attached only once.
     */
    private boolean mListenersAttached;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_experience);

        // Views are bound before injection. mPresenter is only usable after
        // AndroidInjection.inject, so subscribe and every later presenter call must follow it.
        ButterKnife.bind(this);

        AndroidInjection.inject(this);

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_edit_experience), null);

        // Paired with unsubscribe in onDestroy.
        mPresenter.subscribe(this);

        mMemberId = getIntent().getStringExtra(EXTRA_MEMBER_ID);
        mExpId = getIntent().getStringExtra(EXTRA_EXP_ID);

        mLoader.pauseAnimation();
        mLoader.setVisibility(View.GONE);

        // Edit mode. The content is made INVISIBLE, which keeps its layout space, and the loader
        // runs until onExperienceRetrieved or an error callback replaces it.
        if (mExpId != null) {
            mSwipeRefresh.setVisibility(View.GONE);
            mLoader.playAnimation();
            mLoader.setVisibility(View.VISIBLE);
            mLayoutContent.setVisibility(View.INVISIBLE);
            // Load infos from WS to pre-fill fields
            mPresenter.getExperienceInformation(mMemberId, mExpId);
            mDeleteExperience.setVisibility(View.VISIBLE);
            // Retry from the full-screen error view. It is set only in edit mode, the only mode
            // that loads data.
            mErrorFallback.setOnClickListener(v -> {
                mLoader.playAnimation();
                mLoader.setVisibility(View.VISIBLE);
                mErrorFallback.setVisibility(View.GONE);
                mSwipeRefresh.setVisibility(View.GONE);
                mPresenter.getExperienceInformation(mMemberId, mExpId);
            });

            // Pull-to-refresh reloads the experience. The refreshing indicator is stopped by
            // onExperienceRetrieved or showError.
            mSwipeRefresh.setOnRefreshListener(
                    () -> {
                        mLoader.pauseAnimation();
                        mLoader.setVisibility(View.GONE);
                        mErrorFallback.setVisibility(View.GONE);
                        mLayoutContent.setVisibility(View.INVISIBLE);
                        mPresenter.getExperienceInformation(mMemberId, mExpId);
                    }
            );

        } else {
            // Create mode has nothing to reload, so pull-to-refresh is disabled and the listeners
            // are attached immediately.
            mSwipeRefresh.setEnabled(false);
            setupListener();
        }
        //set manager boolean to false by default
        mPresenter.updateIsManager(false);

        // Keeps the soft keyboard closed when the screen opens, even though the first field can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Set up touch listener for non-text field views to hide keyboard.
        ViewUtils.setupUI(mRootView, this);

        // Called after every startup update, including updateIsManager(false) just above.
        mPresenter.initHasBeenModified();

        // Refresh color scheme
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.saiyen_god));
    }

    @OnClick(R.id.edit_occupation_type)
    public void onOcuppationTypeClicked() {
        mPresenter.setOccupationType();
    }

    @OnClick(R.id.edit_sector)
    public void onSectorClicked() {
        mPresenter.setSector();
    }

    // Date Experience
    @OnClick(R.id.edit_experience_start_enterprise)
    public void setStartDateEnterprise() {
        // DatePickerDialog and Calendar.MONTH both use zero-based months, so mCalendar values pass
        // through without conversion.
        new DatePickerDialog(this, mStartDateListener, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.edit_experience_end_enterprise)
    public void setEndDateEnterprise() {
        new DatePickerDialog(this, mEndDateListener, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The day is stored even though the labels show only month and year. It affects only the date
     * the next picker opens on.
     */
    private void initCalendar(int year, int month, int dayOfMonth) {
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, month);
        mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    }

    /**
     * Setup Listener for text field and checkbox.
     */
    private void setupListener() {

        // mCalendar is set before the label update because both label methods format mCalendar.
        mStartDateListener = (view, year, month, dayOfMonth) -> {
            initCalendar(year, month, dayOfMonth);
            updateStartLabel();
        };

        mEndDateListener = (view, year, month, dayOfMonth) -> {
            initCalendar(year, month, dayOfMonth);
            updateEndLabel();
        };

        mStillWorking.setOnCheckedChangeListener((buttonView, isChecked)
                -> {
            // Checked: the end-date row is hidden and an end year of "0" is sent, the same 0 that
            // onExperienceRetrieved reads as still in position. Unchecked: the cached end date is
            // sent again, but only if the end field has text.
            if (mStillWorking.isChecked()) {
                mLinearLayoutEndDatePosition.setVisibility(View.INVISIBLE);
                // Need to update the end year to 0
                mPresenter.updateEndYear("0");

            } else {
                mLinearLayoutEndDatePosition.setVisibility(View.VISIBLE);
                if (!mEditExperienceEndEnterprise.getText().toString().matches("")) {
                    mPresenter.updateEndMonth(mUpdateGetEndMonth);
                    mPresenter.updateEndYear(mUpdateGetEndYear);
                }
            }
            // Sent on both branches, after any end-date updates.
            mPresenter.updateStillInPosition(mStillWorking.isChecked());
        });
        mIsManager.setOnCheckedChangeListener((buttonView, isChecked)
                -> mPresenter.updateIsManager(mIsManager.isChecked()));

        JobSuggestionsAdapter jobSuggestionAdapter;
        // Both suggestion adapters receive the presenter, and their dropdown entries come through
        // it.
        jobSuggestionAdapter = new JobSuggestionsAdapter(this, android.R.layout.simple_dropdown_item_1line, mPresenter);
        mEditExperienceFunction.setAdapter(jobSuggestionAdapter);
        // One watcher per field. Each watcher dispatches on its field's id in afterTextChanged.
        mEditExperienceFunction.addTextChangedListener(new ExperienceTextWatcher(mEditExperienceFunction));
        mEditExperienceDescription.addTextChangedListener(new ExperienceTextWatcher(mEditExperienceDescription));

        // Update autocompetetext with companies results
        CompanyAutocompleteAdapter companyAdapter = new CompanyAutocompleteAdapter(this, android.R.layout.simple_dropdown_item_1line, mPresenter);
        mEditExperienceEnterprise.setAdapter(companyAdapter);

        // Save data from textwatcher
        mEditExperienceEnterprise.addTextChangedListener(new ExperienceTextWatcher(mEditExperienceEnterprise));
        // The date fields hit the default branch of the watcher switch, so they only change the
        // font and show the save button. Their values reach the presenter through the pickers
        // instead.
        mEditExperienceStartEnterprise.addTextChangedListener(new ExperienceTextWatcher(mEditExperienceStartEnterprise));
        mEditExperienceEndEnterprise.addTextChangedListener(new ExperienceTextWatcher(mEditExperienceEndEnterprise));

        // Initialize
        mPresenter.initHasBeenModified();
    }

    /**
     * Shows the selected start date as "MMMM yyyy" and passes its month and year to the presenter
     */
    private void updateStartLabel() {
        // French-locale formats. A picker month of 2 (zero-based) gives the French month name plus
        // the four-digit year in the label, and "03" as the month sent to the presenter.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.FRANCE);
        SimpleDateFormat sdfMonth = new SimpleDateFormat(MONTH_SEND_FORMAT, Locale.FRANCE);
        SimpleDateFormat sdfYear = new SimpleDateFormat(YEAR_FORMAT, Locale.FRANCE);

        mEditExperienceStartEnterprise.setText(sdf.format(mCalendar.getTime()));
        if (mStartDateEmtpyError.getVisibility() == View.VISIBLE) {
            mStartDateEmtpyError.setVisibility(View.GONE);
        }

        // Save start month and year for the update data
        mPresenter.updateStartMonth(sdfMonth.format(mCalendar.getTime()));
        mPresenter.updateStartYear(sdfYear.format(mCalendar.getTime()));
    }

    /**
     * Shows the selected end date as "MMMM yyyy" and passes its month and year to the presenter
     */
    private void updateEndLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.FRANCE);
        SimpleDateFormat sdfMonth = new SimpleDateFormat(MONTH_SEND_FORMAT, Locale.FRANCE);
        SimpleDateFormat sdfYear = new SimpleDateFormat(YEAR_FORMAT, Locale.FRANCE);

        // The end date is cached before it is sent, so the still-working checkbox can send it
        // again after unchecking.
        mUpdateGetEndMonth = sdfMonth.format(mCalendar.getTime());
        mUpdateGetEndYear = sdfYear.format(mCalendar.getTime());

        mEditExperienceEndEnterprise.setText(sdf.format(mCalendar.getTime()));
        if (mEndDateEmtpyError.getVisibility() == View.VISIBLE) {
            mEndDateEmtpyError.setVisibility(View.GONE);
        }

        // Save end month and year for the update data
        mPresenter.updateEndMonth(sdfMonth.format(mCalendar.getTime()));
        mPresenter.updateEndYear(sdfYear.format(mCalendar.getTime()));
    }

    /**
     * Leave the screen, asking for confirmation when there are unsaved changes
     */
    @OnClick(R.id.back_experience)
    public void goToExperienceListWithoutSave() {
        // With no changes recorded by the presenter, the screen is left directly, without a
        // dialog.
        if (!mPresenter.hasBeenModified()) {
            CreateEditExperienceActivity.super.onBackPressed();
            return;
        }

        // Has been modified, ask if we exit the activity
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.AlertDialogTheme);
        builder.setTitle(R.string.create_edit_experience_ignore_popup_title);
        builder.setMessage(R.string.create_edit_experience_ignore_popup_message);

        // A null listener makes "No" only close the dialog, so the user stays on the screen.
        builder.setNegativeButton(R.string.button_no, null);

        builder.setPositiveButton(R.string.button_yes,
                (dialog, which) -> mPresenter.exitWithoutChanges());
        builder.show();
    }

    /**
     * Validate the fields, then save the experience and exit
     */
    @OnClick(R.id.add_edit_experience)
    public void goToExperienceListWithSaveInformations() {
        // Every check runs with no early return, so all missing fields show their errors at once.
        boolean infosValid = true;

        // Check that every required field is filled
        if (mEditExperienceFunction.getText().length() < 2) {
            mFunctionError.setVisibility(View.VISIBLE);
            infosValid = false;
        }
        if (mEditExperienceEnterprise.getText().length() < 2) {
            mEnterpriseError.setVisibility(View.VISIBLE);
            infosValid = false;
        }
        if (mEditSector.getText().length() < 2) {
            mSectorError.setVisibility(View.VISIBLE);
            infosValid = false;
        }
        if (mEditOccupationType.getText().length() < 2) {
            mOccupationError.setVisibility(View.VISIBLE);
            infosValid = false;
        }
        if (mEditExperienceStartEnterprise.getText().length() < 1) {
            mStartDateEmtpyError.setVisibility(View.VISIBLE);
            infosValid = false;
        }
        // An end date is required only when "still working" is unchecked.
        if (!mStillWorking.isChecked() && mEditExperienceEndEnterprise.getText().length() < 1) {
            mEndDateEmtpyError.setVisibility(View.VISIBLE);
            infosValid = false;
        }
        // Exit with the new informations
        if (infosValid) {
            mPresenter.saveExperienceAndExit(mMemberId, mExpId);
        }
    }


    /**
     * Delete the existing Experience
     */
    @OnClick(R.id.delete_experience)
    public void deleteExperience() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.AlertDialogTheme);
        builder.setTitle(R.string.delete_experience_popup_title);
        builder.setMessage(R.string.delete_experience_popup_message);

        builder.setNegativeButton(R.string.delete_experience_cancel, null);

        // Deletion goes to the presenter only after confirmation, with both the member id and the
        // experience id.
        builder.setPositiveButton(R.string.delete_experience_delete,
                (dialog, which) -> mPresenter.deleteExperience(mMemberId, mExpId));
        builder.show();
    }

    /**
     * Fill the fields with the retrieved experience
     */
    @Override
    public void onExperienceRetrieved(ExperienceBean experienceBean) {
        // Leaves the loading state: the form is shown, and the loader, the error view and the
        // refresh indicator are all cleared.
        mSwipeRefresh.setVisibility(View.VISIBLE);
        mSwipeRefresh.setRefreshing(false);
        mErrorFallback.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.VISIBLE);
        mLoader.pauseAnimation();
        mLoader.setVisibility(View.GONE);

        mEditExperienceFunction.setText(experienceBean.getTitle());
        // The company name is also sent to the presenter directly, because no text watcher is
        // attached on the first load.
        mEditExperienceEnterprise.setText(experienceBean.getCompany().getName());
        mPresenter.updateEnterpriseText(experienceBean.getCompany().getName());
        mPresenter.updateCompanyUuid(experienceBean.getCompany().getUuid());

        if (experienceBean.getDescription() != null) {
            mEditExperienceDescription.setText(experienceBean.getDescription());
        }

        // The end date is cached before the null handling below, for the still-working checkbox to
        // send again later.
        mUpdateGetEndMonth = String.valueOf(experienceBean.getEndMonth());
        mUpdateGetEndYear = String.valueOf(experienceBean.getEndYear());

        // A missing end year is normalised to 0, with month 0. The check below then treats it as
        // still in position: the box is checked, the end text is cleared and the end row is
        // hidden.
        if (experienceBean.getEndYear() == null) {
            experienceBean.setEndYear(0);
            experienceBean.setEndMonth(0);
            mEditExperienceEndEnterprise.setText(DateUtils.longMonthConvertToString(this, 0, 0));
        } else {
            mEditExperienceEndEnterprise.setText(DateUtils.longMonthConvertToString(this, experienceBean.getEndMonth(), experienceBean.getEndYear()));
        }

        if (experienceBean.getEndYear() == 0) {
            mStillWorking.setChecked(true);
            mEditExperienceEndEnterprise.setText("");
            mLinearLayoutEndDatePosition.setVisibility(View.INVISIBLE);
        } else {
            mStillWorking.setChecked(false);
        }
        // A begin year of 0 clears the start field, unchecks "still working" and shows the end row
        // again, overriding the branch above.
        if (experienceBean.getBeginYear() != 0) {
            mEditExperienceStartEnterprise.setText(DateUtils.longMonthConvertToString(this, experienceBean.getBeginMonth(), experienceBean.getBeginYear()));
        } else {
            mStillWorking.setChecked(false);
            mEditExperienceStartEnterprise.setText("");
            mLinearLayoutEndDatePosition.setVisibility(View.VISIBLE);
        }
        if (experienceBean.getOccupationLabel() != null) {
            mEditOccupationType.setText(experienceBean.getOccupationLabel());
        }
        if (experienceBean.getSectorLabel() != null) {
            mEditSector.setText(experienceBean.getSectorLabel());
        }
        // On the first load no checked-change listener exists yet. The presenter is not told about
        // this value then; it keeps the false set in onCreate.
        mIsManager.setChecked(experienceBean.isManager());
        // The listeners are attached once, after the fields are first filled. On the first load the
        // setText and setChecked calls above therefore fire no watcher and send no presenter
        // updates. In create mode they are attached straight away in onCreate.
        if (mListenersAttached) {
            // On later reloads the listeners already exist, so the setText and setChecked calls
            // above went through them to the presenter. initHasBeenModified is then called, as
            // after the first setup.
            mPresenter.initHasBeenModified();
        } else {
            mListenersAttached = true;
            setupListener();
        }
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

    /**
     * Display Save button
     */
    public void displaySaveButton() {
        // Also called by onActivityResult after an occupation or sector is picked, since those
        // fields have no watcher attached.
        mAddEditExperience.setVisibility(View.VISIBLE);
    }

    /**
     * Text watcher for autocomplete, in order to change the font style
     */
    public class ExperienceTextWatcher implements TextWatcher {

        /**
         * Watched input field
         */
        public EditText mInputText;

        public ExperienceTextWatcher(EditText inputText) {
            mInputText = inputText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any change in a watched field switches it to the semi-bold asset font.
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-SemiBold.ttf");
            mInputText.setTypeface(font, Typeface.NORMAL);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The enterprise text is forwarded only when it is longer than one character: "A" is
            // not sent and "AB" is. The description case falls through into default.
            switch (mInputText.getId()) {
                case R.id.edit_experience_function:
                    mPresenter.updateFunctionText(s.toString());
                    mFunctionError.setVisibility(View.GONE);
                    break;
                case R.id.edit_experience_enterprise:
                    mEnterpriseError.setVisibility(View.GONE);
                    if (s.toString().length() > 1) {
                        mPresenter.updateEnterpriseText(s.toString());
                    }
                    break;
                case R.id.edit_occupation_type:
                    mOccupationError.setVisibility(View.GONE);
                    break;
                case R.id.edit_sector:
                    mSectorError.setVisibility(View.GONE);
                    break;
                case R.id.edit_experience_description:
                    mPresenter.updateDescriptionText(s.toString());
                default:
                    break;
            }
            // Update Add Button display
            mAddEditExperience.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Method to overwite for the intern
     * global error management
     * (snackbar or error fallback mode)
     */
    @Override
    public void showGenericError(boolean fallbackMode) {
        // Fallback mode replaces the screen with the error view, which retries on click in edit
        // mode. Otherwise the form stays and a short snackbar appears.
        if (fallbackMode) {
            showError(ElrelioErrorView.GENERIC);
        } else {
            ElrelioSnackbar.make(mRootView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNoConnectionError(boolean fallbackMode) {
        if (fallbackMode) {
            showError(ElrelioErrorView.NO_CONNECTION);
        } else {
            ElrelioSnackbar.make(mRootView, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showServerError(boolean fallbackMode) {
        if (fallbackMode) {
            showError(ElrelioErrorView.SERVER);
        } else {
            ElrelioSnackbar.make(mRootView, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNotExistingError(boolean fallbackMode) {
        if (fallbackMode) {
            showError(ElrelioErrorView.NOT_EXISTING);
        } else {
            ElrelioSnackbar.make(mRootView, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDateError() {
        ElrelioSnackbar.make(mRootView, R.string.error_setting_date_experience, ElrelioSnackbar.LENGTH_LONG).show();
    }

    /**
     * Shared by every fallback-mode error. It hides the refresh layout and the loader, stops
     * refreshing and shows the error view with the given kind.
     */
    private void showError(int error) {
        mSwipeRefresh.setVisibility(View.GONE);
        mSwipeRefresh.setRefreshing(false);
        mErrorFallback.setVisibility(View.VISIBLE);
        mErrorFallback.setError(error);
        mLoader.pauseAnimation();
        mLoader.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles results of screens the presenter opens from setOccupationType() and setSector().
        // Only RESULT_OK updates the field, using the label read back from the presenter, and any
        // other result code leaves the field unchanged.
        if (requestCode == CreateEditExperienceContract.OCCUPATION_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                mPresenter.setOccupationType((OccupationBean) data.getParcelableExtra("occupation_type_result"));
                mEditOccupationType.setText(mPresenter.getOccupationTypeLabel());
                displaySaveButton();
            }
        } else if (requestCode == CreateEditExperienceContract.SECTOR_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                mPresenter.setSector((CompanySectorBean) data.getParcelableExtra("occupation_type_result"));
                mEditSector.setText(mPresenter.getSectorLabel());
                displaySaveButton();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
