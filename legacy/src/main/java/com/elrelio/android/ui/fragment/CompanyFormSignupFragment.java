package com.elrelio.android.ui.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.CompaniesAutoCompleteAdapter;
import com.elrelio.android.util.CommonOnBoarding;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.CareerBean;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.bean.request.onboarding.Company;
import com.elrelio.core.bean.request.social.SocialUser;
import com.elrelio.core.bean.request.social.SocialWork;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.event.ItemSelectedListViewPopinEvent;
import com.elrelio.core.event.SignupProfileEditEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.ui.fragment.DatePickerFragment;
import com.elrelio.core.ui.fragment.ListViewPopinFragment;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;
import java.util.Calendar;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.Touch;
import org.androidannotations.annotations.ViewById;

/**
 * Onboarding form to enter a work experience (company, position and dates).
 */
@EFragment(resName = "company_form_sign_up_fragment")
public class CompanyFormSignupFragment extends Fragment implements CommonOnBoarding, TextWatcher,
        DatePickerDialog.OnDateSetListener, View.OnFocusChangeListener {

    /**
     * Argument key for the index of the experience to update.
     */
    public static final String RANG_TO_UPDATE = "rang_to_update";

    // widget description
    /* package */@ViewById AutoCompleteTextView company;

    @ViewById CheckBox currentExperience;

    @ViewById EditText endDate;

    @ViewById TextView title;

    @ViewById TextView companyError;

    @ViewById ImageView borderCompany;

    @ViewById ImageView companyPicture;

    @ViewById EditText position;

    @ViewById TextView positionError;

    @ViewById EditText startDate;

    // Calendar for date management
    private Calendar startDateCalendar;

    private Calendar endDateCalendar;

    /**
     * Date of the beginning of the experience.
     */
    @InstanceState
    /* package */String startDateValue;

    /**
     * Date of the end of the experience.
     */
    @InstanceState
    /* package */String endDateValue;

    /**
     * True if the start date is being updated, false for the end date.
     */
    @InstanceState
    /* package */boolean updatingStartDate;

    /**
     * Argument key telling whether the end date is shown.
     */
    public static final String SHOW_END_DATE = "show_end_date";

    @FragmentArg(SHOW_END_DATE)
    boolean showEndDate = false;

    /**
     * Argument key for the popin add mode.
     */
    public static final String POPIN_ADD_MODE = "popin_add_mode";

    @FragmentArg(POPIN_ADD_MODE)
    @InstanceState
    Boolean mPopinAddMode = null;

    /**
     * Argument key to force hiding the previous button.
     */
    public static final String FORCE_HIDE_PREVIOUS = "force_hide_previous";

    @FragmentArg(FORCE_HIDE_PREVIOUS)
    boolean forceHidePrevious = false;

    /**
     * Argument key for the career to edit.
     */
    public static final String CAREER_BEAN = "career_bean";

    @FragmentArg(CAREER_BEAN)
    @InstanceState
    /* package */CareerBean mCareerBean = null;

    /**
     * Index to update.
     */
    @FragmentArg(RANG_TO_UPDATE)
    @InstanceState
    /* package */int mRangToUpdate;

    @InstanceState
    /* package */String companyLogo;

    @InstanceState
    /* package */ArrayList<SocialWork> mSocialWorks = null;

    /**
     * Adapter for company auto completion.
     */
    private CompaniesAutoCompleteAdapter adapter;

    // The dialog and its flag are static: a save still running when a turn makes the form again
    // closes the dialog that the new form shows, and clears the flag that the new form saves.
    @InstanceState
    /* package */static boolean progressDialogVisible = false;

    private static ProgressDialog mProgressDialog = null;

    /**
     * Workflow buttons manager.
     */
    private OnBoardingFragment.ManagerButtons managerButtons;

    private Context context;

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();

        // Add editTextWatchers
        position.addTextChangedListener(this);
        startDate.addTextChangedListener(this);
        endDate.addTextChangedListener(this);

        // Add FocusListeners
        position.setOnFocusChangeListener(this);

        // Initialize the adapter
        adapter = new CompaniesAutoCompleteAdapter(context, R.layout.list_item_default_signle_choice);
        company.setAdapter(adapter);
        company.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Company item = adapter.getItem(position);
                company.setText(item.getName());
                changeCompanyPicture(item.getLogo());
            }
        });
        company.addTextChangedListener(this);
        company.setOnFocusChangeListener(this);

        // A null mPopinAddMode means the onboarding workflow. Any non-null value, true or false,
        // means editing from the profile popin, where the end date is shown by default.
        if (mPopinAddMode == null) {
            if (showEndDate) {
                endDate.setVisibility(View.VISIBLE);
                title.setText(context.getResources().getString(R.string.onboard_add_past_experience_title));
                currentExperience.setChecked(false);
            } else {
                title.setText(context.getResources().getString(R.string.onboard_add_experience_title));
            }
        } else {
            // we are in profile edition mode so we need to display the endDate
            // field by default
            endDate.setVisibility(View.VISIBLE);
            currentExperience.setChecked(false);
            showEndDate = true;
            title.setVisibility(View.GONE);
        }

        if (managerButtons != null) {
            updateWorkflow();
        }

        title.setTypeface(FontLoader.getInstance(context).getOpenSansRegular());

        EventLoggerElrelio.onPageEvent(context, "onboard_company");

        // init border picture
        ImageManager.getInstance(context).loadImageResource(R.drawable.img_addcompany, borderCompany);

        // Retrieve the DatePickerDialog fragment if exists
        if (savedInstanceState != null) {
            // The date picker dialog outlives a configuration change, but its listener does not,
            // so it is reattached to this new instance.
            DatePickerFragment datePickerFragment = (DatePickerFragment) getChildFragmentManager().findFragmentByTag(
                    "DatePickerFragment");
            if (datePickerFragment != null) {
                datePickerFragment.setOnDateSetListener(this);
            }

            // UI updated based on endDateValue
            if (StringUtils.isEmpty(endDateValue)) {
                currentExperience.setChecked(true);
                endDate.setVisibility(View.GONE);
                showEndDate = false;
            }
        } else {
            // Prefill with the works of the social profile
            if (mPopinAddMode == null) {
                SocialUser meSocialProfile = SettingsManager.getInstance(context)
                    .getMeSocialProfile();

                if (meSocialProfile != null && CollectionUtils.isNotEmpty(meSocialProfile.getWork())) {
                    mSocialWorks = meSocialProfile.getWork();
                    // A prefill is only done when there is exactly one social work. With several,
                    // the user chooses one through the popin opened by touchCompany.
                    if (mSocialWorks.size() == 1) {
                        fillWorkWithSocial(meSocialProfile.getWork().get(0));
                    }
                }
            } else {
                if (mCareerBean != null) {
                    fillWithCareerBean();
                }
            }
        }

        // With no social works to offer, the touch handler that would open the popin is removed.
        if (CollectionUtils.isEmpty(mSocialWorks)) {
            company.setOnTouchListener(null);
        }

        // progressDialogVisible
        if (progressDialogVisible) {
            mProgressDialog = ProgressDialog.show(context, "", context.getString(R.string.loading_in_progress), true);
        }

        // The logo URL is kept in instance state and reloaded here. This also shows the logo taken
        // from mCareerBean in fillWithCareerBean.
        if (StringUtils.isNotEmpty(companyLogo)) {
            changeCompanyPicture(companyLogo);
        }

    }

    private void fillWithCareerBean() {
        position.setText(mCareerBean.getPosition());
        company.setText(mCareerBean.getCompany().getName());
        company.clearFocus();

        companyLogo = mCareerBean.getCompany().getLogo();

        // setDate reads updatingStartDate to choose the field, so the flag must be set before each
        // call. Here it is set to true before the begin date and then to false before the end
        // date.
        updatingStartDate = true;
        setDate(
            mCareerBean.getBeginDate().get(Calendar.YEAR),
            mCareerBean.getBeginDate().get(Calendar.MONTH),
            mCareerBean.getBeginDate().get(Calendar.DAY_OF_MONTH));

        if (mCareerBean.getEndDate() != null) {
            updatingStartDate = false;
            currentExperience.setChecked(false);
            endDate.setVisibility(View.VISIBLE);
            showEndDate = true;
            setDate(
                mCareerBean.getEndDate().get(Calendar.YEAR),
                mCareerBean.getEndDate().get(Calendar.MONTH),
                mCareerBean.getEndDate().get(Calendar.DAY_OF_MONTH));
        } else {
            endDate.setVisibility(View.GONE);
            currentExperience.setChecked(true);
            showEndDate = false;
        }
    }

    private void changeCompanyPicture(final String url) {
        // An empty URL resets the picture and clears the previous companyLogo value.
        if (!TextUtils.isEmpty(url)) {
            companyLogo = url;
            ImageManager.getInstance(context).loadSimple(url, companyPicture);
            ImageManager.getInstance(context).loadImageResource(R.drawable.company_square_signup, borderCompany);
            companyPicture.setVisibility(View.VISIBLE);
        } else {
            resetCompanyPicture();
        }
    }

    private void resetCompanyPicture() {
        companyLogo = null;
        ImageManager.getInstance(context).loadImageResource(R.drawable.img_addcompany, borderCompany);
        companyPicture.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Registration happens in onResume but removal only here. The exception covers a fragment
        // that was destroyed without ever having been resumed.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException ignored) {}
        // The progress dialog belongs to the activity: it goes with this fragment, so none stays
        // up after the popin closes or the activity is gone when the save ends.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The fragment is registered before super.onResume, so ItemSelectedListViewPopinEvent from
        // the social works popin reaches onItemSelectedOnWorkPopin.
        BusProvider.getInstance().register(this);
        super.onResume();
    }

    @Subscribe
    public void onItemSelectedOnWorkPopin(final ItemSelectedListViewPopinEvent event) {
        if (event.getItemSelected() instanceof SocialWork) {
            SocialWork socialWork = (SocialWork) event.getItemSelected();
            fillWorkWithSocial(socialWork);
        }
    }

    /**
     * Update view with social work information.
     * @param socialWork the social work to display
     */
    private void fillWorkWithSocial(SocialWork socialWork) {
        company.setText(socialWork.getCompany());
        // The drop-down is shown after a delay, presumably so the adapter has time to filter on
        // the text just set.
        company.postDelayed(new Runnable() {
            @Override
            public void run() {
                company.showDropDown();
            }
        }, 500);

        if (StringUtils.isNotEmpty(socialWork.getTitle())) {
            position.setText(socialWork.getTitle());
        }

        if (socialWork.getStartDate() != null) {
            updatingStartDate = true;
            setDate(socialWork.getStartDate().get(Calendar.YEAR), socialWork.getStartDate().get(Calendar.MONTH),
                    socialWork.getStartDate().get(Calendar.DAY_OF_MONTH));
        }

        // The end date is only filled when its field is displayed
        if (endDate.getVisibility() == View.VISIBLE) {
            if (socialWork.getEndDate() != null) {
                updatingStartDate = false;
                setDate(socialWork.getEndDate().get(Calendar.YEAR), socialWork.getEndDate().get(Calendar.MONTH),
                        socialWork.getEndDate().get(Calendar.DAY_OF_MONTH));
            }
        }
    }

    /**
     * When touch companiesList.
     */
    @Touch(resName = "company")
    public void touchCompany() {
        if (CollectionUtils.isNotEmpty(mSocialWorks)) {
            final String titlePopin;
            if (showEndDate) {
                titlePopin = context.getString(R.string.social_login_select_last_exp);
            } else {
                titlePopin = context.getString(R.string.social_login_select_current_exp);
            }
            ListViewPopinFragment listViewPopinFragment = ListViewPopinFragment.getInstance(mSocialWorks, titlePopin);
            listViewPopinFragment.show(getChildFragmentManager(),
                    "WorkDialog");
        }
        // The touch handler is cleared after the first touch, so the social works popin opens at
        // most once. The company field is then typed into normally.
        company.setOnTouchListener(null);
    }

    /**
     * When touch current experience.
     */
    @Click(resName = "currentExperience")
    /* package */void clickCurrentExperience() {
        // We show or hide the end date
        if (currentExperience.isChecked()) {
            endDate.setVisibility(View.GONE);
            showEndDate = false;
        } else {
            endDate.setVisibility(View.VISIBLE);
            showEndDate = true;
        }

        // Have we to activate next button ?
        manageDisplayValidateButton();
    }

    /**
     * When touch startDate.
     */
    @Click
    /* package */void startDate() {
        // Remember which date is being edited
        updatingStartDate = true;
        showDatePicker(startDateCalendar);
    }

    /**
     * When touch endDate.
     */
    @Click
    /* package */void endDate() {
        // Remember which date is being edited
        updatingStartDate = false;
        showDatePicker(endDateCalendar);
    }

    /**
     * Show date picker. Display a dialog.
     * @param defaultValue the calendar widget default date value
     */
    private void showDatePicker(final Calendar defaultValue) {
        DatePickerFragment datePickerFragment = DatePickerFragment.getInstance(false, defaultValue);
        datePickerFragment.setOnDateSetListener(this);
        datePickerFragment.show(getChildFragmentManager(), "DatePickerFragment");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        setDate(year, monthOfYear, dayOfMonth);
    }

    /**
     * Set the start or end date, depending on updatingStartDate.
     */
    private void setDate(int year, int monthOfYear, int dayOfMonth) {
        // Update the calendar and the value
        // The MonthOfYear return a value between [0..11]
        final Calendar cal = Calendar.getInstance();
        // The year, month and day are set and the time of day is cleared, so two calendars built
        // on different calls are equal for the same date.
        cal.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // The value sent to the API and kept in instance state is built by DateUtils from this
        // calendar. The calendars themselves are not instance state, so after a restore they stay
        // null until a date is picked again.
        final String dateValue = DateUtils.getInstance().getMonthYearApi(cal);

        // Find the textfield to update
        TextView textViewToUpdate;
        if (updatingStartDate) {
            textViewToUpdate = startDate;
            startDateCalendar = cal;
            startDateValue = dateValue;
        } else {
            textViewToUpdate = endDate;
            endDateCalendar = cal;
            endDateValue = dateValue;
        }

        // Display the date in the field
        updateTextView(textViewToUpdate, year, monthOfYear);
    }

    /**
     * Display the date as "MM / yyyy".
     */
    private void updateTextView(final TextView textView, final int year, final int monthOfYear) {
        // Calendar months are 0-based, so 0 is shown as "01". For example, year 2015 and month 2
        // are displayed as "03 / 2015".
        int month = monthOfYear + 1;
        textView.setText((month < 10 ? "0" + month : String.valueOf(month)) + " / " + year);
    }

    /**
     * Return true if the startDateCalendar is smaller than the endDateCalendar.
     * @return true if the startcalendar date if before the end calendar date
     */
    private boolean isStartDateBeforeEndDate() {
        // Strict comparison, so equal start and end dates count as invalid. Both days come from
        // the day picker, even though only month and year are displayed and sent.
        return startDateCalendar.before(endDateCalendar);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing to do
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // nothing to do
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reset the logo when the company field has been cleared
        if (TextUtils.isEmpty(company.getText().toString())) {
            resetCompanyPicture();
        }

        // have we to activate next button ???
        manageDisplayValidateButton();
    }

    /**
     * Enable or disable the button.
     */
    private void manageDisplayValidateButton() {
        if (managerButtons != null) {
            boolean missingField = TextUtils.isEmpty(company.getText().toString())
                    || TextUtils.isEmpty(position.getText().toString()) || TextUtils.isEmpty(startDateValue)
                    || (showEndDate && TextUtils.isEmpty(endDateValue));
            managerButtons.displayNextButton(!missingField);
        }
    }

    /**
     * Store the company information as json in the settings.
     * @param careerId the id of the career
     */
    private CareerBean storeCompanyInformations(String careerId) {

        CareerBean careerBean = new CareerBean();
        careerBean.setBeginDate(startDateValue);
        // A current experience is stored with the still-in-position flag and no end date. A past
        // one stores the end date value.
        if (!showEndDate) {
            careerBean.setStillInPosition(true);
        } else {
            careerBean.setEndDate(endDateValue);
        }

        careerBean.setPosition(position.getText().toString());
        CompanyBean companyBean = new CompanyBean();
        companyBean.setLogo(companyLogo);
        companyBean.setName(company.getText().toString());

        careerBean.setCompany(companyBean);
        careerBean.setCareerId(careerId);

        // Transform into a json format and store it
        Gson gson = new Gson();
        SettingsManager.getInstance(context).setMeCompanyInformations(gson.toJson(careerBean));

        return careerBean;
    }

    /**
     * Validate single value, between 3 and 100 characters, and show the error state.
     * @return true if the value is valid
     */
    private boolean validateValue(final String value, final EditText text, final TextView errorMessage) {
        // The length limits are inclusive, so 3 and 100 characters are both accepted.
        boolean valid = value.length() >= 3 && value.length() <= 100;

        int padding = Utils.convertDpToPx(context, 2);
        if (valid) {
            errorMessage.setVisibility(View.INVISIBLE);
            text.setBackgroundResource(R.drawable.edit_text_style_holo_light_onboarding);
            text.setPadding(padding, padding, padding, padding);
        } else {
            errorMessage.setVisibility(View.VISIBLE);
            text.setBackgroundResource(R.drawable.textfield_error_onboarding);
            text.setPadding(padding, padding, padding, padding);
        }
        return valid;
    }

    /**
     * Validates the company or position field when it loses focus.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            if (v.getId() == company.getId()) {
                validateValue(company.getText().toString(), company, companyError);
            }
            if (v.getId() == position.getId()) {
                validateValue(position.getText().toString(), position, positionError);
            }
        }
    }

    // ************************************************************************
    // WorkFlow management
    // ************************************************************************
    @Override
    public void setManagerButtons(OnBoardingFragment.ManagerButtons managerButtons) {
        this.managerButtons = managerButtons;
    }

    /**
     * Send to the workflow management the new stats of the buttons.
     */
    private void updateWorkflow() {
        managerButtons.setSkipButtonToNext();
        // The next button starts disabled. manageDisplayValidateButton enables it once the
        // required fields are filled.
        managerButtons.displayNextButton(false);
        managerButtons.displayPreviousButton(!forceHidePrevious);
    }

    @Override
    public boolean needDecrementBackStackIndex() {
        return false;
    }

    @Override
    public boolean needLoader() {
        return true;
    }

    @Override
    public void saveScreen() {
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
                // The fields stay disabled while the request runs so the values read in
                // doInBackground cannot change mid-request. They are re-enabled in onPostExecute
                // on both success and failure.
                company.setEnabled(false);
                position.setEnabled(false);
                startDate.setEnabled(false);
                endDate.setEnabled(false);

                // The progress dialog is only shown in popin mode. In the onboarding workflow, the
                // managerButtons loader plays that role, as needLoader returns true.
                if (mPopinAddMode != null) {
                    mProgressDialog = ProgressDialog.show(context, "", context.getString(R.string.loading_in_progress),
                            true);
                    // Saved as instance state so onActivityCreated can show the dialog again after
                    // a configuration change while the request is still pending.
                    progressDialogVisible = true;
                }
            }

            @Override
            protected String doInBackground(Void... voids) {
                final Bundle params = new Bundle();
                params.putString("company", company.getText().toString());
                params.putString("position", position.getText().toString());
                params.putString("from", startDateValue);

                if (currentExperience.isChecked()) {
                    // Whether the end date is sent depends on the checkbox here, while
                    // storeCompanyInformations and the next-button check use showEndDate. The two
                    // are kept in step by clickCurrentExperience and the initial set-up.
                    params.putString("still_in_position", "true");
                } else {
                    params.putString("to", endDateValue);
                }

                // An UnauthorizedException leaves this default in place, which onPostExecute
                // reports with the server error message.
                String result = "auth_error";
                try {
                    // An existing career is updated under its own id. Otherwise a new one is
                    // created, and the server's returned id becomes the result.
                    if (mCareerBean != null) {
                        ContentManager.getInstance(context).putCareer(mCareerBean.getCareerId(), params);
                        result = mCareerBean.getCareerId();
                    } else {
                        result = ContentManager.getInstance(context).postCareer(params);
                    }
                } catch (ApiException e) {
                    VLog.e("ELRELIO", "postCareer()", e);
                    result = "connection_error";
                } catch (UnauthorizedException e) {
                    // see default value
                } catch (NoInternetConnectionException e) {
                    result = "no_internet_connection_error";
                }

                return result;
            }

            @Override
            protected void onPostExecute(String result) {

                // Any result other than the three error markers is taken as the career id. A
                // successful postCareer or putCareer never returns one of these strings, so only a
                // failed call reaches the error branch.
                if (!"connection_error".equals(result) && !"auth_error".equals(result)
                        && !"no_internet_connection_error".equals(result)) {
                    CareerBean careerBean = storeCompanyInformations(result);
                    EventLoggerElrelio.onActionEvent(context, "edited_onboard_company", "onboard_company");
                    if (mPopinAddMode == null) {
                        // In onboarding mode, managerButtons is assumed to be set, because it is
                        // dereferenced without a null check here.
                        managerButtons.validateChangeFragment("onboard_company");
                    } else {
                        // Close the dialog
                        mProgressDialog.dismiss();
                        progressDialogVisible = false;
                        BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());

                        // Post an otto event to notify that the profile was edited
                        BusProvider.getInstance().post(
                                new SignupProfileEditEvent(careerBean, mRangToUpdate, mPopinAddMode));
                    }
                } else {
                    String errorValue = context.getString(R.string.error_no_connection);
                    if ("auth_error".equals(result)) {
                        errorValue = context.getString(R.string.error_connection_server);
                    } else if ("connection_error".equals(result)) {
                        errorValue = context.getString(R.string.error_connection_server);
                    } else if ("no_internet_connection_error".equals(result)) {
                        errorValue = context.getString(R.string.error_no_connection);
                    }

                    if (managerButtons != null) {
                        managerButtons.showErrorMessage(errorValue, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                managerButtons.forceClickNext();
                            }
                        });
                    } else {
                        // With no managerButtons, the screen is in popin mode, so the progress
                        // dialog opened in onPreExecute must be closed here before the toast.
                        mProgressDialog.dismiss();
                        progressDialogVisible = false;
                        Toast.makeText(context, errorValue, Toast.LENGTH_SHORT).show();
                    }
                }

                company.setEnabled(true);
                position.setEnabled(true);
                startDate.setEnabled(true);
                endDate.setEnabled(true);

                if (managerButtons != null) {
                    managerButtons.stopLoader();
                }
            }

        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public boolean allFieldsAreValid() {
        // retrieve values
        String companyValue = company.getText().toString();
        String positionValue = position.getText().toString();

        // validate form values
        boolean valid;

        // required fields missing: the form is invalid
        if (TextUtils.isEmpty(companyValue) || TextUtils.isEmpty(positionValue) || TextUtils.isEmpty(startDateValue)) {
            valid = false;
        } else {
            // Uses the non-short-circuit & so both fields are validated and both error states are
            // shown, even when the company is already invalid.
            valid = validateValue(companyValue, company, companyError) & validateValue(positionValue, position, positionError);

            // The start and end dates are only compared when the end date is shown and both
            // calendars are set. Otherwise there is nothing to compare and no error is raised.
            if (showEndDate && startDateCalendar != null && endDateCalendar != null) {
                if (!isStartDateBeforeEndDate()) {
                    valid = false;
                    Toast.makeText(context, context.getResources().getString(R.string.error_incorrect_dates),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
        return valid;
    }

}
