/*
 * Collects the registering user's current job and passes it to the shared registration presenter:
 * function, company, occupation type, sector and start month. Typed fields push their text through
 * one shared text watcher. The two selector fields start choosers through the presenter and get
 * their results in onActivityResult. The start month comes from a date picker whose listener
 * stores month and year in the presenter. Values the presenter already holds are written back into
 * the fields when the view is built, and save either flags each problem or registers a worker or
 * an entrepreneur, according to the event label in the arguments.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.CompanySectorBean;
import com.elrelio.phoenix.android.domain.bean.OccupationBean;
import com.elrelio.phoenix.android.modules.register.RegisterContract;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.ViewUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import dagger.android.support.AndroidSupportInjection;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The view of the User Situation (working at) step of the registration process.
 */
public class RegisterUserSituationWorkingAtFragment extends RegisterFragment {
    /**
     * Argument key read in onCreate; in save and onResume the label "en poste" selects the worker
     * flow and any other label the entrepreneur flow.
     */
    public static final String EXTRA_EVENT_LABEL = "eventLabel";
    /**
     * Milliseconds of the picked start date, set only by the picker listener; it stays null when
     * the date text was restored from the presenter, and then save skips the future-date check.
     */
    public Long mTime;
    public String mEventLabel;

    @BindView(R.id.register_working_at_function_error)
    public TextView mFunctionError;

    @BindView(R.id.register_working_at_enterprise_error)
    public TextView mEnterpriseError;

    @BindView(R.id.register_working_at_date_error)
    public TextView mDateError;

    @BindView(R.id.register_working_at_sector_error)
    public TextView mSectorError;

    @BindView(R.id.register_working_at_occupation_error)
    public TextView mOccupationError;

    //Edit texts
    @BindView(R.id.register_working_at_function_input)
    public AutoCompleteTextView mFunction;

    @BindView(R.id.register_working_at_enterprise_input)
    public AutoCompleteTextView mEnterprise;

    @BindView(R.id.register_working_at_date_input)
    public AppCompatEditText mDate;

    @BindView(R.id.register_working_at_occupation_input)
    public AppCompatEditText mEditOccupationType;

    @BindView(R.id.register_working_at_sector_input)
    public AppCompatEditText mEditSector;

    //Date pickers
    public static final String MONTH_TEXT_FORMAT = "MMMM";
    /**
     * Two-digit month as sent to the presenter, so the third month goes as "03"; the text format
     * above spells the month out in French instead.
     */
    public static final String MONTH_SEND_FORMAT = "MM";
    public static final String YEAR_FORMAT = "yyyy";
    /**
     * Created in onCreateView before restored dates are formatted with it; updateStartLabel reuses
     * it for picked dates.
     */
    public SimpleDateFormat mMonthYearFormat;
    /**
     * Starts at the moment of creation and then keeps the last picked date, so the picker reopens
     * on that date; its time of day is never changed.
     */
    public Calendar mCalendar = Calendar.getInstance();
    public DatePickerDialog.OnDateSetListener mStartDateListener;

    @SuppressWarnings("WeakerAccess") //Cannot be private, used by dagger
    @Inject
    public RegisterContract.Presenter mPresenter;

    @BindView(R.id.scroll_view)
    public ScrollView mScrollView;

    @BindView(R.id.register_user_situation_working_at_button_next)
    public Button mNextBtn;

    @BindView(R.id.main_layout)
    public View mMainLayout;

    /**
     * Reads the event label once; without arguments it stays null, which makes onResume skip
     * analytics.
     */
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        if (getArguments() != null) {
            mEventLabel = getArguments().getString(EXTRA_EVENT_LABEL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first because every later step calls mPresenter.
        AndroidSupportInjection.inject(this);
        View view = inflater.inflate(R.layout.fragment_register_user_situation_working_at, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        ViewUtils.setupUI(view, getActivity());

        // The picker listener is created here, before any click can open the picker with it.
        setupListener();

        hideNextBtnOnKeyboardOpens(mScrollView, mNextBtn);

        final PositionAutoCompleteAdapter adapterPositionAutoComplete =
                new PositionAutoCompleteAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, mPresenter);
        mFunction.setAdapter(adapterPositionAutoComplete);
        // Watchers are attached before restored values are set below, so restoring also hides
        // errors and sends function and company back to the presenter.
        mFunction.addTextChangedListener(new FieldValidatorTextWatcher(mFunction));

        final CompanyAutoCompleteAdapter adapterCompanyAutoComplete =
                new CompanyAutoCompleteAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, mPresenter);
        mEnterprise.setAdapter(adapterCompanyAutoComplete);
        mEnterprise.addTextChangedListener(new FieldValidatorTextWatcher(mEnterprise));

        mDate.addTextChangedListener(new FieldValidatorTextWatcher(mDate));
        mEditSector.addTextChangedListener(new FieldValidatorTextWatcher(mEditSector));
        mEditOccupationType.addTextChangedListener(new FieldValidatorTextWatcher(mEditOccupationType));

        mMonthYearFormat = new SimpleDateFormat(MONTH_TEXT_FORMAT + " " + YEAR_FORMAT, Locale.FRANCE);

        if (!StringUtils.isBlank(mPresenter.getFunction())) {
            mFunction.setText(mPresenter.getFunction());
        }
        if (!StringUtils.isBlank(mPresenter.getCompany())) {
            mEnterprise.setText(mPresenter.getCompany());
        }
        // Both parts must be positive; a missing month or year leaves the date field empty.
        if (mPresenter.getExperienceStartMonth() > 0 && mPresenter.getExperienceStartYear() > 0) {
            final GregorianCalendar calendar = new GregorianCalendar();
            // Calendar.MONTH is zero-based while the presenter stores months as 1 to 12, so a
            // stored 3 (March) becomes 2 here. The day is set to the first so the month never rolls
            // over; the time stays that of now.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set((Calendar.MONTH), (mPresenter.getExperienceStartMonth() - 1));
            calendar.set((Calendar.YEAR), mPresenter.getExperienceStartYear());
            mDate.setText(mMonthYearFormat.format(calendar.getTime()));
        }
        if (!StringUtils.isBlank(mPresenter.getExperienceOccupation())) {
            mEditOccupationType.setText(mPresenter.getExperienceOccupation());
        }
        if (!StringUtils.isBlank(mPresenter.getExperienceSector())) {
            mEditSector.setText(mPresenter.getExperienceSector());
        }

        return view;
    }

    /**
     * Listener call when occupation type selector is touched
     */
    @OnClick(R.id.register_working_at_occupation_input)
    public void onOcuppationTypeClicked() {
        // The presenter gets this fragment so the chosen occupation comes back through
        // onActivityResult; focus then moves on to the enterprise field.
        mPresenter.setOccupationType(this);
        mEnterprise.requestFocus();
    }

    /**
     * Listener call when company sector selector is touched
     */
    @OnClick(R.id.register_working_at_sector_input)
    public void onCompanySectorClicked() {
        // Same pattern for the sector chooser, after which focus moves on to the date field.
        mPresenter.setSector(this);
        mDate.requestFocus();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /*
         * Listeners on view elements
         */
        mFunction.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                mEditOccupationType.requestFocus();
                return true;
            }
            return false;
        });
        // Next on the enterprise field closes the keyboard because the sector field is filled by a
        // chooser, not by typing.
        mEnterprise.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (getActivity() != null) {
                    ViewUtils.hideSoftKeyboard(getActivity());
                }
                mEditSector.requestFocus();
                return true;
            }
            return false;
        });
    }

    /**
     * The button stays usable at all times; save does the checking instead.
     */
    @Override
    public void enableNextButton() {
        //Nothing to do
    }

    /**
     * Open the DatePickers to choose the Start Date
     */
    @OnClick(R.id.register_working_at_date_input)
    public void openDatePicker() {
        if (getContext() != null) {
            // The picker opens on mCalendar; its month, like the listener's, is zero-based, so no
            // conversion is needed.
            final DatePickerDialog pDialog = new DatePickerDialog(getContext(), mStartDateListener,
                    mCalendar.get(Calendar.YEAR),
                    mCalendar.get(Calendar.MONTH),
                    mCalendar.get(Calendar.DAY_OF_MONTH));
            pDialog.show();
        }
    }

    /**
     * Set up the start date listener
     */
    private void setupListener() {
        mStartDateListener =
                (datePicker, year, month, dayOfMonth) -> {
                    // The calendar is updated first so the label and the presenter receive the
                    // newly picked date.
                    initCalendar(year, month, dayOfMonth);
                    updateStartLabel();
                    mNextBtn.requestFocus();
                };
    }

    private void initCalendar(int year, int month, int dayOfMonth) {
        // Only year, month and day change; the time of creation stays, so picking today yields a
        // moment that save never finds later than now.
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, month);
        mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        mTime = mCalendar.getTimeInMillis();
    }

    private void updateStartLabel() {
        final SimpleDateFormat mMonthSendFormat = new SimpleDateFormat(MONTH_SEND_FORMAT, Locale.FRANCE);
        final SimpleDateFormat mYearSendFormat = new SimpleDateFormat(YEAR_FORMAT, Locale.FRANCE);
        // Setting the text fires the date watcher, which hides any date error; month and year then
        // go to the presenter as separate strings, the third month as "03" and the year as four
        // digits.
        mDate.setText(mMonthYearFormat.format(mCalendar.getTime()));
        mPresenter.updateStartMonth(mMonthSendFormat.format(mCalendar.getTime()));
        mPresenter.updateStartYear(mYearSendFormat.format(mCalendar.getTime()));
        mNextBtn.requestFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These request codes must match the ones the presenter uses to start the choosers. Any
        // other code goes to the parent class.
        if (requestCode == RegisterContract.OCCUPATION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a successful result is read, so a cancelled chooser leaves field and
                // presenter as they were; the bean is stored and its label shown, and that text
                // change hides the occupation error.
                final OccupationBean occupationType = data.getParcelableExtra("occupation_type_result");
                mPresenter.setOccupationType(occupationType);
                mEditOccupationType.setText(occupationType.getLabel());
            }
        } else if (requestCode == RegisterContract.SECTOR_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Same handling for the sector chooser: store the bean in the presenter, then show
                // its label.
                final CompanySectorBean sector = data.getParcelableExtra("occupation_type_result");
                mPresenter.setSector(sector);
                mEditSector.setText(sector.getLabel());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Check the fields and register the user's situation when they are all filled
     */
    @OnClick(R.id.register_user_situation_working_at_button_next)
    public void save() {
        final Long mNow = System.currentTimeMillis();
        final String function = mFunction.getText().toString();
        final String enterprise = mEnterprise.getText().toString();
        final String date = mDate.getText().toString();
        final String sector = mEditSector.getText().toString();
        final String occupation = mEditOccupationType.getText().toString();
        // Each empty field shows its own error, so every missing field is flagged in a single tap.
        if (function.isEmpty()) {
            mFunctionError.setVisibility(View.VISIBLE);
        }
        if (enterprise.isEmpty()) {
            mEnterpriseError.setVisibility(View.VISIBLE);
        }
        if (date.isEmpty()) {
            mDateError.setVisibility(View.VISIBLE);
        }
        if (sector.isEmpty()) {
            mSectorError.setVisibility(View.VISIBLE);
        }
        if (occupation.isEmpty()) {
            mOccupationError.setVisibility(View.VISIBLE);
        }
        // A future start date shows the date error and swaps in its own message, and it also
        // stops the registration below.
        if (mTime != null && mTime > mNow && getContext() != null) {
            mDateError.setVisibility(View.VISIBLE);
            mDateError.setText(getContext().getResources().getString(R.string.signup_user_situation_working_at_error));
        }
        // Registration runs only when all five fields have text and the date is unset or not later
        // than now; the context check above affects only the message.
        if (!function.isEmpty() && !enterprise.isEmpty() && !date.isEmpty() && !sector.isEmpty() && !occupation.isEmpty()
                && (mTime == null || mTime <= mNow)) {
            // Any label other than "en poste" takes the entrepreneur path.
            if (mEventLabel.equals("en poste")) {
                mPresenter.registerWorkingAt();
            } else {
                mPresenter.registerEntrepreneur();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics screen name follows the same label choice as save.
        if (getActivity() != null && mEventLabel != null) {
            final CurrentScreen currentScreen = new CurrentScreen(getActivity(),
                    getString((mEventLabel.equals("en poste"))
                            ? R.string.analytics_register_working
                            : R.string.analytics_register_entrepreneur), null);
            mPresenter.onViewAppeared(currentScreen);
        }
    }

    /**
     * Hides the error of an edit text while it is edited
     */
    public class FieldValidatorTextWatcher implements TextWatcher {
        public final EditText mToValidateField;

        public FieldValidatorTextWatcher(final EditText toValidate) {
            super();
            mToValidateField = toValidate;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            //Do nothing
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            //Do nothing
        }

        @Override
        public void afterTextChanged(Editable editable) {
            switch (mToValidateField.getId()) {
                case R.id.register_working_at_function_input:
                    mFunctionError.setVisibility(View.GONE);
                    mPresenter.setFunction(editable.toString());
                    break;
                case R.id.register_working_at_enterprise_input:
                    mEnterpriseError.setVisibility(View.GONE);
                    // The company reaches the presenter only from two characters up, so clearing
                    // the field to one or zero characters leaves the last longer value there.
                    if (editable.toString().length() > 1) {
                        mPresenter.setCompany(editable.toString());
                    }
                    break;
                // Date, sector and occupation values reach the presenter through the picker and
                // chooser results, so here only the error is hidden.
                case R.id.register_working_at_date_input:
                    mDateError.setVisibility(View.GONE);
                    break;
                case R.id.register_working_at_sector_input:
                    mSectorError.setVisibility(View.GONE);
                    break;
                case R.id.register_working_at_occupation_input:
                    mOccupationError.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

        }
    }
}
