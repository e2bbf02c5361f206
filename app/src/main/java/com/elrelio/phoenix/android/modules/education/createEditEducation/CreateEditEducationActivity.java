/*
 * Lets a member create a new education entry or edit an existing one, collecting school, city,
 * speciality, diploma, description and start/end dates, and hands each value to the injected
 * presenter, which saves, deletes or exits. onCreate reads the member and education ids from the
 * intent. With an education id it shows the loader and asks the presenter for the entry;
 * onEducationRetrieved then fills the fields and only afterwards installs the listeners through
 * setupListener. Without an id the listeners are installed at once. Both date pickers share one
 * Calendar, and error callbacks either swap the content for a full error view or show a snackbar.
 */
package com.elrelio.phoenix.android.modules.education.createEditEducation;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.common.internal.Objects;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.EducationBean;
import com.elrelio.phoenix.android.domain.bean.SchoolBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.DateUtils;
import com.elrelio.phoenix.android.utils.ViewUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.TextInputAutoCompleteTextView;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.AndroidInjection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CreateEditEducationActivity extends BaseActivity implements
        CreateEditEducationContract.View {

    /**
     * Full month name for the visible date labels; it is joined with YEAR_FORMAT, so a label reads
     * like "mars 2020" under the French locale.
     */
    public static final String MONTH_EDIT_FORMAT = "MMMM";
    /**
     * Two-digit month sent to the presenter, e.g. March becomes "03".
     */
    public static final String MONTH_SEND_FORMAT = "MM";
    public static final String YEAR_FORMAT = "yyyy";
    /**
     * Intent extra keys; when EXTRA_EDUCATION_ID is absent the screen runs in create mode.
     */
    public static final String EXTRA_EDUCATION_ID = "id";
    public static final String EXTRA_USER_ID = "memberUuid";

    /**
     * Injected in onCreate, subscribed there and unsubscribed in onDestroy.
     */
    @Inject public CreateEditEducationContract.Presenter mPresenter;

    @BindView(R.id.edit_education_root_view) public ConstraintLayout mRootView;
    @BindView(R.id.edit_education_layout_content) public ConstraintLayout mLayoutContent;
    @BindView(R.id.edit_education_school) public TextInputAutoCompleteTextView mEditEducationSchool;
    @BindView(R.id.edit_education_description) public AppCompatEditText mEditEducationDescription;
    @BindView(R.id.edit_education_speciality) public TextInputAutoCompleteTextView mEditEducationSpeciality;
    @BindView(R.id.edit_education_diploma) public AppCompatEditText mEditSchoolDiploma;
    @BindView(R.id.edit_education_city) public AppCompatEditText mEditEducationSchoolCity;

    @BindView(R.id.edit_education_position) public LinearLayout mLinearLayoutEndDatePosition;
    @BindView(R.id.edit_education_school_error) public TextView mEditEducationSchoolError;
    @BindView(R.id.edit_education_city_error) public TextView mEditEducationCityError;
    /**
     * Shown by the save validation when a date is missing.
     */
    @BindView(R.id.edit_education_start_date_error) public TextView mStartDateEmtpyError;
    @BindView(R.id.edit_education_end_date_error) public TextView mEndDateEmtpyError;
    @BindView(R.id.edit_education_start) public AppCompatEditText mEditEducationStart;
    @BindView(R.id.edit_education_end) public AppCompatEditText  mEditEducationEnd;
    @BindView(R.id.edit_education_stillin) public CheckBox mStillIn;
    @BindView(R.id.edit_education_add) public TextView mAddEditEducation;
    @BindView(R.id.edit_education_delete) public TextView mDeleteEducation;

    @BindView(R.id.edit_education_error) public ElrelioErrorView mErrorFallback;
    @BindView(R.id.edit_education_loader) public LottieAnimationView mLoader;
    @BindView(R.id.edit_education_swipe_refresh) public SwipeRefreshLayout mSwipeRefresh;

    /**
     * Shared by both pickers and both listeners, so each picker opens on whichever date, start or
     * end, was chosen last.
     */
    public Calendar mCalendar = Calendar.getInstance();

    public DatePickerDialog.OnDateSetListener mEndDateListener;
    public DatePickerDialog.OnDateSetListener mStartDateListener;
    public SimpleDateFormat mMonthFormat;
    public SimpleDateFormat mYearFormat;
    /**
     * Last end month and year, picked or loaded, kept so unchecking "still in" can send them to
     * the presenter again.
     */
    public String mUpdateGetEndMonth;
    public String mUpdateGetEndYear;

    public String mMemberId;
    public String mEduId;

    /**
     * Every watcher attached by addEducationWatcher, kept so onEducationRetrieved can detach them
     * before filling the fields programmatically.
     */
    private final List<EducationTextWatcher> mEducationWatchers = new ArrayList<>();

    public CurrentScreen mCurrentScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_education);
        ButterKnife.bind(this);
        // Injection must come before the subscribe call and every later use of mPresenter.
        AndroidInjection.inject(this);

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_edit_educations), null);

        mPresenter.subscribe(this);

        mMemberId = getIntent().getStringExtra(EXTRA_USER_ID);
        mEduId = getIntent().getStringExtra(EXTRA_EDUCATION_ID);

        mPresenter.setGeocoder(new Geocoder(this, Locale.FRANCE));

        mMonthFormat = new SimpleDateFormat(MONTH_SEND_FORMAT, Locale.FRANCE);
        mYearFormat = new SimpleDateFormat(YEAR_FORMAT, Locale.FRANCE);

        // The loader starts hidden; only edit mode turns it back on.
        mLoader.pauseAnimation();
        mLoader.setVisibility(View.GONE);

        // Edit mode: content stays invisible and the loader plays until onEducationRetrieved or an
        // error callback ends this state. The delete button exists only in this mode.
        if (mEduId != null) {
            mSwipeRefresh.setVisibility(View.GONE);
            mLoader.playAnimation();
            mLoader.setVisibility(View.VISIBLE);
            mLayoutContent.setVisibility(View.INVISIBLE);
            mPresenter.getEducationInformation(mMemberId, mEduId);
            mDeleteEducation.setVisibility(View.VISIBLE);

            // Tapping the error view retries the same fetch with the loader visible again.
            mErrorFallback.setOnClickListener(v -> {
                mLoader.playAnimation();
                mLoader.setVisibility(View.VISIBLE);
                mSwipeRefresh.setVisibility(View.GONE);
                mErrorFallback.setVisibility(View.GONE);
                mPresenter.getEducationInformation(mMemberId, mEduId);
            });


            // Pull-to-refresh fetches again; the loader stays hidden because the swipe indicator
            // already shows progress.
            mSwipeRefresh.setOnRefreshListener(() -> {
                mLoader.pauseAnimation();
                mLoader.setVisibility(View.GONE);
                mErrorFallback.setVisibility(View.GONE);
                mLayoutContent.setVisibility(View.INVISIBLE);
                mPresenter.getEducationInformation(mMemberId, mEduId);
            });
        } else {
            // Create mode has nothing to refresh, and listeners go on immediately because no
            // loaded data will overwrite the fields.
            mSwipeRefresh.setEnabled(false);
            setupListener();
        }

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        ViewUtils.setupUI(mRootView, this);
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.saiyen_god));
    }


    /**
     * Relies on setupListener having set mStartDateListener; the picker opens on the shared
     * calendar's current date.
     */
    public void setStartDateSchool() {
        new DatePickerDialog(this, mStartDateListener,
            mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
            mCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void setEndDateSchool() {
        new DatePickerDialog(this, mEndDateListener,
            mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
            mCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * DatePicker months are zero-based like Calendar.MONTH, so the value passes straight through.
     */
    private void initCalendar(int year, int month, int day) {
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, month);
        mCalendar.set(Calendar.DAY_OF_MONTH, day);
    }

    private void setupListener() {
        // Each picker writes its choice into the shared calendar, then rebuilds its own label from
        // it.
        mStartDateListener = (view, year, month, day) -> {
            initCalendar(year, month, day);
            updateStartLabel();
        };
        mEndDateListener = (view, year, month, day) -> {
            initCalendar(year, month, day);
            updateEndLabel();
        };
        // Checking "still in" hides the end row and sends end year "0", the value
        // onEducationRetrieved reads as an ongoing training. Unchecking sends the cached end month
        // and year again, but only when the end field has text.
        mStillIn.setOnCheckedChangeListener((compoundButton, b) -> {
            if (mStillIn.isChecked()) {
                mLinearLayoutEndDatePosition.setVisibility(View.INVISIBLE);
                mPresenter.updateEndYear("0");
            } else {
                mLinearLayoutEndDatePosition.setVisibility(View.VISIBLE);
                if (!mEditEducationEnd.getText().toString().matches("")) {
                    mPresenter.updateEndMonth(mUpdateGetEndMonth);
                    mPresenter.updateEndYear(mUpdateGetEndYear);
                }
            }
            // Any toggle reveals the save button.
            mAddEditEducation.setVisibility(View.VISIBLE);
            mPresenter.updateStillInTraining(mStillIn.isChecked());
        });

        final SchoolAutocompleteAdapter adapter = new SchoolAutocompleteAdapter(this,
            android.R.layout.simple_dropdown_item_1line, mPresenter);
        mEditEducationSchool.setAdapter(adapter);

        addEducationWatcher(mEditEducationSchool);
        // Picking a suggested school sends its SchoolBean to the presenter, fills name and city,
        // and limits speciality suggestions to that school's own list. A picked speciality is sent
        // to the presenter as well.
        mEditEducationSchool.setOnItemClickListener((parent, view1, position, id) -> {
            mEditEducationSchool.setText("");
            final SchoolBean schoolBean = adapter.getItem(position);
            if (schoolBean != null) {
                mPresenter.updateSchool(schoolBean);
                mEditEducationSchool.setText(schoolBean.getName());
                mEditEducationSchoolCity.setText(schoolBean.getCity());
                mEditEducationSpeciality.setAdapter(new ArrayAdapter<>(this,
                    android.R.layout.simple_list_item_2, android.R.id.text1,
                    schoolBean.getSpecialities()));
                mEditEducationSpeciality.setOnItemClickListener(
                    (parent1, view2, position1, id1) -> {
                        final String speciality = (String) mEditEducationSpeciality.getAdapter()
                            .getItem(position1);
                        mPresenter.updateSpeciality(speciality);
                        mEditEducationSpeciality.setText(speciality);
                    });
            }
        });

        addEducationWatcher(mEditSchoolDiploma);
        addEducationWatcher(mEditEducationSchoolCity);
        addEducationWatcher(mEditEducationSpeciality);
        addEducationWatcher(mEditEducationStart);
        addEducationWatcher(mEditEducationEnd);
    }

    /**
     * Attaches a watcher and records it, so every watcher can later be detached.
     */
    private void addEducationWatcher(final EditText inputText) {
        final EducationTextWatcher watcher = new EducationTextWatcher(inputText);
        inputText.addTextChangedListener(watcher);
        mEducationWatchers.add(watcher);
    }

    /**
     * E.g. picking 15 March 2020 shows "mars 2020" and sends "03" and "2020"; the day is dropped.
     */
    private void updateStartLabel() {
        final SimpleDateFormat labelFormat = new SimpleDateFormat(
            MONTH_EDIT_FORMAT + " " + YEAR_FORMAT, Locale.FRANCE);
        mEditEducationStart.setText(labelFormat.format(mCalendar.getTime()));
        mPresenter.updateStartMonth(mMonthFormat.format(mCalendar.getTime()));
        mPresenter.updateStartYear(mYearFormat.format(mCalendar.getTime()));
    }

    /**
     * Same as the start label, and also caches the end values for the "still in" toggle.
     */
    private void updateEndLabel() {
        final SimpleDateFormat labelFormat = new SimpleDateFormat(
            MONTH_EDIT_FORMAT + " " + YEAR_FORMAT, Locale.FRANCE);
        mEditEducationEnd.setText(labelFormat.format(mCalendar.getTime()));
        mUpdateGetEndMonth = mMonthFormat.format(mCalendar.getTime());
        mUpdateGetEndYear = mYearFormat.format(mCalendar.getTime());
        mPresenter.updateEndMonth(mMonthFormat.format(mCalendar.getTime()));
        mPresenter.updateEndYear(mYearFormat.format(mCalendar.getTime()));
    }

    @Override
    public void onSpecialitiesRetrieved(final List<String> specialities) {
        mEditEducationSpeciality.setAdapter(new ArrayAdapter<>(this,
            android.R.layout.simple_list_item_2, android.R.id.text1, specialities));
        mEditEducationSpeciality.setOnItemClickListener((parent, view, position, id) -> {
            final String speciality = (String) mEditEducationSpeciality.getAdapter()
                .getItem(position);
            mPresenter.updateSpeciality(speciality);
            mEditEducationSpeciality.setText(speciality);
        });
    }


    //ACTIONS
    public void goToEducationListWithoutSave() {
        // With no changes it exits directly; otherwise a confirmation appears, and "no" just
        // closes it.
        if (!mPresenter.hasBeenModified()) {
            mPresenter.exitWithoutChanges();
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this,
                    R.style.AlertDialogTheme);
            builder.setTitle(R.string.create_edit_education_ignore_popup_title);
            builder.setMessage(R.string.create_edit_education_ignore_popup_message);
            builder.setNegativeButton(R.string.button_no, null);
            builder.setPositiveButton(R.string.button_yes, (dialogInterface, i) -> mPresenter.exitWithoutChanges());
            builder.show();
        }
    }

    /**
     * Each check runs, so every failing field shows its error at once. School and city need at
     * least 2 characters, the start date must be filled, and the end date is needed only when
     * "still in" is unchecked. E.g. school "A" with city "Lyon" blocks the save on the school
     * alone. On success the text fields are sent just before saveEducationAndExit, so typed
     * speciality text replaces any earlier pick.
     */
    public void goToEducationListWithSaveInformations(final View view) {
        clearFocus();
        boolean canSave = true;
        if (mEditEducationSchool.getText().length() < 2) {
            mEditEducationSchoolError.setVisibility(View.VISIBLE);
            canSave = false;
        }
        if (mEditEducationSchoolCity.getText().length() < 2) {
            mEditEducationCityError.setVisibility(View.VISIBLE);
            canSave = false;
        }
        if (mEditEducationStart.getText().length() < 1) {
            mStartDateEmtpyError.setVisibility(View.VISIBLE);
            canSave = false;
        }
        if (!mStillIn.isChecked() && mEditEducationEnd.getText().length() < 1) {
            mEndDateEmtpyError.setVisibility(View.VISIBLE);
            canSave = false;
        }
        if (canSave) {
            mPresenter.updateCity(mEditEducationSchoolCity.getText().toString());
            mPresenter.updateSchoolName(mEditEducationSchool.getText().toString());
            mPresenter.updateDescription(mEditEducationDescription.getText().toString());
            mPresenter.updateDiploma(mEditSchoolDiploma.getText().toString());
            mPresenter.updateSpeciality(mEditEducationSpeciality.getText().toString());

            mPresenter.saveEducationAndExit(mMemberId, mEduId);
        }
    }

    @Override
    public void onEducationRetrieved(final EducationBean education) {
        mSwipeRefresh.setVisibility(View.VISIBLE);
        mSwipeRefresh.setRefreshing(false);
        mErrorFallback.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.VISIBLE);

        mLoader.pauseAnimation();
        mLoader.setVisibility(View.GONE);
        // The check listener and all watchers are removed before filling, so the programmatic
        // setText calls do not reach the presenter, reveal the save button or change fonts.
        // Clearing the list also stops setupListener at the end from stacking duplicate watchers.
        mStillIn.setOnCheckedChangeListener(null);
        for (final EducationTextWatcher watcher : mEducationWatchers) {
            watcher.mInputText.removeTextChangedListener(watcher);
        }
        mEducationWatchers.clear();
        mEditSchoolDiploma.setText(education.getDiploma());
        mEditEducationSchool.setText(education.getSchool().getName());
        mEditEducationSchoolCity.setText(education.getSchool().getCity());
        mEditEducationSpeciality.setText(education.getSpecialty());
        mUpdateGetEndMonth = Objects.firstNonNull(String.valueOf(education.getEndMonth()), "");
        mUpdateGetEndYear = Objects.firstNonNull(String.valueOf(education.getEndYear()), "");

        if (education.getDescription() != null) {
            mEditEducationDescription.setText(education.getDescription());
        }

        // An end year of 0 marks an ongoing training.
        if (education.getEndYear() == 0) {
            mStillIn.setChecked(true);
            mEditEducationEnd.setText("");
            mLinearLayoutEndDatePosition.setVisibility(View.INVISIBLE);
        } else {
            mStillIn.setChecked(false);
            mLinearLayoutEndDatePosition.setVisibility(View.VISIBLE);
        }

        mEditEducationStart.setText(DateUtils.longMonthConvertToString(this,
            education.getBeginMonth(), education.getBeginYear()));

        if (education.getEndYear() == 0) {
            mEditEducationEnd.setText(DateUtils.longMonthConvertToString(this, 0, 0));
        } else {
            mEditEducationEnd.setText(
                DateUtils.longMonthConvertToString(this, education.getEndMonth(),
                    education.getEndYear()));
        }

        // The reply arrives through onSpecialitiesRetrieved.
        mPresenter.getSpecialitySuggestion();

        // Listeners go back on only after the fields hold the loaded values.
        setupListener();
    }

    public void deleteEducation() {
        // Deletion runs only after the user confirms in the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.AlertDialogTheme);
        builder.setTitle(R.string.delete_education_popup_title);
        builder.setMessage(R.string.delete_education_popup_message);
        builder.setNegativeButton(R.string.delete_education_cancel, null);
        builder.setPositiveButton(R.string.delete_education_delete,
                (dialogInterface, i) -> mPresenter.deleteEducation(mMemberId, mEduId));
        builder.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The presenter restores its own state from the bundle, and onSave writes it.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    private void clearFocus() {
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    //LOCALISATION
    public void onLocationClicked() {
        // The presenter starts the location lookup; a place result returns through
        // onActivityResult.
        mPresenter.getLocation();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A place chosen with the request code fills the city with its address and goes to the
        // presenter; other request codes go to the superclass.
        if (requestCode == CreateEditEducationContract.PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                final Place place = PlaceAutocomplete.getPlace(this, data);
                mEditEducationSchoolCity.setText(place.getAddress());
                mPresenter.getPlaceInfos(place);
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                PlaceAutocomplete.getStatus(this, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    //ERROR
    @Override
    public void showGenericError(final boolean isFallback) {
        // In each show*Error method, isFallback true swaps the content for the full error view,
        // while false keeps the form and shows a short snackbar.
        if (isFallback) {
            showError(ElrelioErrorView.GENERIC);
        } else {
            ElrelioSnackbar.make(mRootView,
                    R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNoConnectionError(final boolean isFallback) {
        if (isFallback) {
            showError(ElrelioErrorView.NO_CONNECTION);
        } else {
            ElrelioSnackbar.make(mRootView, R.string.no_connection_error_message,
                ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showServerError(final boolean isFallback) {
        if (isFallback) {
            showError(ElrelioErrorView.SERVER);
        } else {
            ElrelioSnackbar.make(mRootView,
                R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNotExistingError(final boolean isFallback) {
        if (isFallback) {
            showError(ElrelioErrorView.NOT_EXISTING);
        } else {
            ElrelioSnackbar.make(mRootView, R.string.not_existing_error_message,
                ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the content container, stops the loader and any refresh indicator, and shows the given
     * error type; in edit mode, tapping it retries.
     */
    private void showError(final int errorType) {
        mSwipeRefresh.setVisibility(View.GONE);
        mSwipeRefresh.setRefreshing(false);
        mErrorFallback.setVisibility(View.VISIBLE);
        mErrorFallback.setError(errorType);
        mLoader.pauseAnimation();
        mLoader.setVisibility(View.GONE);
    }

    @Override
    public void showDateError() {
        // Shown for 4000 ms, longer than the LENGTH_SHORT used by the other snackbars.
        ElrelioSnackbar
            .make(mRootView, R.string.error_setting_date_education,
                4000)
            .show();
    }

    /**
     * One watcher per field; it keeps its field so it can be detached from it later.
     */
    public class EducationTextWatcher implements TextWatcher {
        public EditText mInputText;

        public EducationTextWatcher(final EditText inputText) {
            mInputText = inputText;
        }

        public void beforeTextChanged(final CharSequence charSequence, final int start,
                                      final int count, final int after) {
        }

        /**
         * Each text change sets the field to the semi-bold font asset.
         */
        public void onTextChanged(final CharSequence charSequence, final int start,
                                  final int before, final int count) {
            final Typeface font = Typeface.createFromAsset(getAssets(),
                "fonts/SourceSansPro-SemiBold.ttf");
            mInputText.setTypeface(font, Typeface.NORMAL);
        }

        /**
         * Only the school and city errors are cleared here. Any edit reveals the save button.
         */
        public void afterTextChanged(final Editable editable) {
            switch (mInputText.getId()) {
                case R.id.edit_education_city:
                    mEditEducationCityError.setVisibility(View.GONE);
                    break;
                case R.id.edit_education_school:
                    mEditEducationSchoolError.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            mAddEditEducation.setVisibility(View.VISIBLE);
        }
    }
}
