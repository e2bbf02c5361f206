/*
 * Collects the user's latest job during onboarding (company, position, start month, and end month
 * or still-in-position) and posts it on a background AsyncTask. When Facebook has a latest job,
 * the form is prefilled from it. onActivityCreated sets context, wires the month pickers, installs
 * the validate action item and runs fillForm. send disables the form and calls postCareer. On
 * success it moves on, to a Facebook education popup or the address-book access screen; on failure
 * it re-enables the form and shows a toast. startDate and endDate hold the API-format dates, and
 * the from/to year and month fields seed the pickers.
 */
package com.elrelio.shared.ui.fragment;

import com.elrelio.android.ui.fragment.BaseSaveMenuItemFragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.library.mydatepicker.MonthYearDatePickerDialog;
import com.elrelio.shared.R;
import com.elrelio.core.bean.CareerBean;
import com.elrelio.core.data.APIManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.OnBoardAddressBookAccessActivity;
import com.elrelio.shared.ui.phone.OnBoardEducationActivity;
import com.elrelio.android.ui.tablet.actionbar.CustomActionBarMenuSaveItem;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.core.util.FontLoader;
import com.elrelio.shared.util.Log;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.shared.util.facebook.FacebookManager;
import com.elrelio.shared.util.facebook.FacebookUtil;

import java.util.Calendar;

public class OnBoardCareerFragment extends BaseSaveMenuItemFragment {

    /**
     * Boolean extra key read from the hosting activity's intent; a missing extra reads as false.
     */
    public static String ONBOARD_COME_FROM_EDUCATION = "onboard_come_from_education";
    private boolean comeFromEducation;

    protected TextView titleTextView;
    protected EditText companyEditText;
    protected EditText positionEditText;
    protected Button fromButton;
    protected Button toButton;
    protected Button noJobButton;


    /**
     * Null until picked or prefilled. allFieldsIsValid requires startDate, and requires endDate
     * unless stillInPosition is true.
     */
    private String startDate = null;
    private String endDate = null;
    /**
     * When true, send posts still_in_position instead of "to", and validation compares the start
     * date with the current date.
     */
    protected boolean stillInPosition;

    /**
     * -1 means unset; buildUIdatePickers replaces it with the current year and 1-based month.
     */
    private int fromCurrentYear = -1;
    private int fromCurrentMonth = -1;

    private int toCurrentYear = -1;
    private int toCurrentMonth = -1;


    /**
     * Stays null when FacebookManager reports no latest job, and fillForm then leaves the form
     * empty.
     */
    private CareerBean fbCareerBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's returned view is not used; this fragment inflates its own layout below.
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with no parent, so the root has no layout params; the next line sets
        // match-parent in both directions.
        View root = inflater.inflate(R.layout.fragment_onboard_career, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        titleTextView = (TextView) root.findViewById(R.id.title_textView);
        fromButton = (Button) root.findViewById(R.id.from_button);
        toButton = (Button) root.findViewById(R.id.to_button);
        noJobButton = (Button) root.findViewById(R.id.no_job_button);
        companyEditText = (EditText) root.findViewById(R.id.company_editText);
        positionEditText = (EditText) root.findViewById(R.id.position_editText);

        findCustomActionBarView(root);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The listeners, fillForm and the send task all read context, so it is assigned here
        // before they are set up.
        context = getActivity();

        titleTextView.setTypeface(FontLoader.getInstance(context).getMuseo());

        if (FacebookManager.getInstance(context).hasLatestJob())
            fbCareerBean = FacebookManager.getInstance(context).getLatestJob();

        EventLogger.onPageEvent(context, "onboard_company");

        // Exposed through isComeFromEducation; it is not used elsewhere in this class.
        comeFromEducation = getActivity().getIntent().getBooleanExtra(ONBOARD_COME_FROM_EDUCATION, false);

        buildUIdatePickers();
		setCustomActionBarView(new CustomActionBarMenuSaveItem(getActivity(), this, context.getString(R.string.onboard_btn_validate).toUpperCase()), "");
        // Runs after buildUIdatePickers, so Facebook dates overwrite the current-month picker
        // defaults. The listeners read these fields at click time, so they pick up the overwritten
        // values.
        fillForm();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Button labels for the idle and sending states that changeStateCustomSaveMenuItem
        // switches between.
        setCustomSaveMenuItemDefaultText(context.getString(R.string.onboard_btn_validate));
        setCustomSaveMenuItemSendingText(context.getString(R.string.onboard_btn_validating));
    }

    private void buildUIdatePickers() {

        // Only seeds the picker when nothing is set yet, so a rebuild keeps the last chosen month.
        // Calendar.MONTH is 0-based, so +1 maps March from 2 to 3.
        if (fromCurrentYear == -1) {
            Calendar c = Calendar.getInstance();
            fromCurrentYear = c.get(Calendar.YEAR);
            fromCurrentMonth = c.get(Calendar.MONTH) + 1;
        }

        fromButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                MonthYearDatePickerDialog datePickerDialog = new MonthYearDatePickerDialog(context,
                        new MonthYearDatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(int year, int monthOfYear) {
                                // Shows the display form, colours it as entered text and stores
                                // the API form for send. The pick becomes the next starting point
                                // for this picker.
                                fromButton.setText(DateUtils.getInstance().periodDate(year, monthOfYear));
                                fromButton.setTextColor(context.getResources().getColor(R.color.default_edittext));
                                startDate = DateUtils.getInstance().periodDateApiFormat(year, monthOfYear);

                                fromCurrentYear = year;
                                fromCurrentMonth = monthOfYear;
                            }
                        }, fromCurrentYear, fromCurrentMonth);
                datePickerDialog.show();
            }
        });


        // Opens the education step without finishing this screen, so Back returns here.
        noJobButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (getActivity() != null) {
                    getActivity().startActivity(new Intent(getActivity(), OnBoardEducationActivity.class));
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });

        if (toCurrentYear == -1) {
            Calendar c = Calendar.getInstance();
            toCurrentYear = c.get(Calendar.YEAR);
            toCurrentMonth = c.get(Calendar.MONTH) + 1;
        }

        toButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                MonthYearDatePickerDialog datePickerDialog = new MonthYearDatePickerDialog(context,
                        new MonthYearDatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(int year, int monthOfYear) {
                                toButton.setText(DateUtils.getInstance().periodDate(year, monthOfYear));
                                toButton.setTextColor(context.getResources().getColor(R.color.default_edittext));
                                // Only endDate changes; stillInPosition keeps its value, so a
                                // picked end date is ignored while it is true.
                                endDate = DateUtils.getInstance().periodDateApiFormat(year, monthOfYear);
                                toCurrentYear = year;
                                toCurrentMonth = monthOfYear;
                            }
                        }, toCurrentYear, toCurrentMonth);
                datePickerDialog.show();
            }
        });
    }

    @Override
    public void send() {

        // onPreExecute and onPostExecute run on the UI thread around the network call in
        // doInBackground. The form stays locked in between, so it cannot be edited or resubmitted.
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
                companyEditText.setEnabled(false);
                positionEditText.setEnabled(false);
                fromButton.setEnabled(false);
                toButton.setEnabled(false);
                noJobButton.setEnabled(false);
                changeStateCustomSaveMenuItem(CustomSaveItemState.SENDING);
            }

            @Override
            protected String doInBackground(Void... voids) {

                // company, position and from are always sent; exactly one of still_in_position or
                // to follows.
                Bundle params = new Bundle();

                params.putString("company", companyEditText.getText().toString());
                params.putString("position", positionEditText.getText().toString());
                params.putString("from", startDate);

                if (stillInPosition)
                    params.putString("still_in_position", "true");
                else
                    params.putString("to", endDate);

                // Each failure type maps to an APIManager status string for onPostExecute; only
                // ApiException is logged.
                try {
                    ContentManager.getInstance(context).postCareer(params);
                } catch (ApiException e) {
                    Log.e("ELRELIO", "postCareer()", e, context);
                    return APIManager.CONNECTION_ERROR;
                } catch (UnauthorizedException e) {
                    return APIManager.AUTH_ERROR;
                } catch (NoInternetConnectionException e) {
                    return APIManager.NO_INTERNET_CONNECTION_ERROR;
                }

                return APIManager.NO_ERROR;
            }

            @Override
            protected void onPostExecute(String result) {

                // On success the inputs stay disabled and the save item stays in its sending
                // state.
                if (APIManager.NO_ERROR.equals(result)) {
                    if (getActivity() != null) {
                        // If Facebook also has an education entry, a popup is shown instead of
                        // navigating. Otherwise the address-book access screen opens without
                        // finishing this one.
                        if (FacebookManager.getInstance(context).hasLatestEducation()) {

                            FacebookUtil.getFillFacebookEducationPopup(getActivity());

                        } else {
                            startActivity(new Intent(context, OnBoardAddressBookAccessActivity.class));
                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }
                } else 
				{

                    // Restores the idle label and unlocks every input so the user can correct the
                    // data and retry.
                    changeStateCustomSaveMenuItem(CustomSaveItemState.DEFAULT);
                    companyEditText.setEnabled(true);
                    positionEditText.setEnabled(true);
                    fromButton.setEnabled(true);
                    toButton.setEnabled(true);
                    noJobButton.setEnabled(true);

                    // A status matching none of the three branches re-enables the form without a
                    // toast.
                    if (APIManager.AUTH_ERROR.equals(result)) {
                        Toast.makeText(context, context.getString(R.string.login_error_auth), Toast.LENGTH_SHORT).show();
                    } else if (APIManager.CONNECTION_ERROR.equals(result)) {
                        Toast.makeText(context, context.getString(R.string.error_connection_server), Toast.LENGTH_SHORT).show();
                    } else if (APIManager.NO_INTERNET_CONNECTION_ERROR.equals(result)) {
                        Toast.makeText(context, context.getString(R.string.error_no_connection_login), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

        // From Honeycomb on, plain execute() runs tasks one at a time on a shared serial executor;
        // the thread pool lets this post run without waiting behind other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    @Override
    public boolean allFieldsIsValid() {
        // Company and position must each be 3 to 100 characters inclusive; for example "IBM"
        // passes and "HP" fails. The start date is always required, and the end date unless
        // stillInPosition is true. Every such failure shows the same generic toast.
        if (companyEditText.getText().toString().length() < 3 || companyEditText.getText().toString().length() > 100
                || positionEditText.getText().toString().length() < 3 || positionEditText.getText().toString().length() > 100
                || StringUtils.isEmpty(startDate)
                || (StringUtils.isEmpty(endDate) && !stillInPosition)) {

            Toast.makeText(context, context.getString(R.string.message_field_empty), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // With stillInPosition the end is now. Calendar.after is strict, so a start equal to
            // the end still passes.
            Calendar start = DateUtils.getInstance().createDate(startDate);
            Calendar end = stillInPosition ? Calendar.getInstance() : DateUtils.getInstance().createDate(endDate);

            if (start.after(end)) {
                Toast.makeText(context, context.getString(R.string.error_start_end_date), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
		return true;
    }

    @Override
    public void actionNotValid() {
		// nothing to do
    }

    private void fillForm() {

        // Without a Facebook job the form keeps its empty state and the picker defaults.
        if (fbCareerBean != null) {

            companyEditText.clearFocus();
            companyEditText.setText(fbCareerBean.getCompanyName());
            positionEditText.setText(fbCareerBean.getPosition());

            // The begin date is converted to the API month/year string, then back to a display
            // string, and it seeds the from-picker.
            startDate = DateUtils.getInstance().getMonthYearApi(fbCareerBean.getBeginDate());

            fromButton.setText(DateUtils.getInstance().convertApiMonthYearFormat(startDate));
            fromButton.setTextColor(context.getResources().getColor(R.color.default_edittext));
            fromCurrentYear = DateUtils.getInstance().getYear(fbCareerBean.getBeginDate());
            fromCurrentMonth = DateUtils.getInstance().getMonth(fbCareerBean.getBeginDate());

            // A null end date means the job is current. endDate becomes the current month and the
            // button shows the today label, while the to-picker keeps its current-month default.
            // stillInPosition is not changed here, so send posts this month as "to".
            if (fbCareerBean.getEndDate() == null) {

                endDate = DateUtils.getInstance().getMonthYearApi(Calendar.getInstance());

                toButton.setText(context.getString(R.string.today));
                toButton.setTextColor(context.getResources().getColor(R.color.default_edittext));

            } else {

                endDate = DateUtils.getInstance().getMonthYearApi(fbCareerBean.getEndDate());

                toButton.setText(DateUtils.getInstance().convertApiMonthYearFormat(endDate));
                toButton.setTextColor(context.getResources().getColor(R.color.default_edittext));
                toCurrentYear = DateUtils.getInstance().getYear(fbCareerBean.getEndDate());
                toCurrentMonth = DateUtils.getInstance().getMonth(fbCareerBean.getEndDate());
            }
        }
    }


    /**
     * True when the hosting activity was started with the education flag extra.
     */
    public boolean isComeFromEducation() {
        return comeFromEducation;
    }

	@Override
	protected String getAnalyticsContext() {
		return null;
	}

}
