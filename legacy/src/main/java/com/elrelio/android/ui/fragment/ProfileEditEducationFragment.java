/*
 * Lets the user add or edit one education entry of a profile, choose a school by live search, and
 * save or delete it. onActivityCreated reads the user and an optional education id, first from the
 * activity intent and then from the fragment arguments. A matching entry puts the form in edit
 * mode, which hides the school picker and shows a delete button. Typing in the school field
 * searches school organizations. Picking one loads its schools into the department spinner, and
 * picking the trailing placeholder opens school creation, whose result fills createdSchoolId. send
 * and delete first update the shared UserBean and close the screen through goBack, then call the
 * API in the background and show a toast.
 */
package com.elrelio.android.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.android.adapter.SchoolsAdapter;
import com.elrelio.android.ui.phone.ProfileEditEducationCreateSchoolActivity;
import com.elrelio.android.ui.tablet.popin.ProfileEditEducationCreateSchoolPopinFragment;
import com.elrelio.core.bean.EducationBean;
import com.elrelio.core.bean.LocationBean;
import com.elrelio.core.bean.SchoolBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.event.ProfileUpdatedEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.ui.fragment.DatePickerFragment;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The fragment is its own text watcher, editor-action listener and item-click listener for the
 * school name field, all registered in onActivityCreated.
 */
public class ProfileEditEducationFragment extends BaseSaveMenuItemFragment implements TextWatcher,
        TextView.OnEditorActionListener, AdapterView.OnItemClickListener {
    private TextView titleTextView;
    private Button deleteButton;
    /**
     * Null means a new entry is being added. Otherwise it is the matching object from the user's
     * education list, which goBack removes from that list.
     */
    private EducationBean educationBean;

    private TextView schoolNameTextView;
    protected AutoCompleteTextView schoolNameEditText;
    protected ProgressBar searchSchoolProgressBar;
    private TextView schoolDepartmentTextView;
    private EditText schoolDepartmentEditText;
    private Spinner schoolDepartmentSpinner;
    private EditText degreeEditText;

    private Button fromButton, toButton;
    private CheckBox stillInTrainingCheckBox;
    /**
     * Both stay null until a date is picked or loaded by fillForm. The picker listener always sets
     * the day of month to 1.
     */
    private Calendar startDate = null, endDate = null;

    protected SchoolsAdapter schoolsAdapter;
    /**
     * The same list instance is handed to schoolsAdapter. After each search its last element is
     * notFoundSchool, which is why onItemClick and onEditorAction treat the last position, or a
     * size of 1, as the create-school case.
     */
    protected ArrayList<SchoolBean> schools;
    private AsyncTask<String, Void, ArrayList<SchoolBean>> getSchoolAsyncTask;
    /**
     * Each task is cancelled when a new one of its kind starts, so at most one search and one
     * department load are in flight.
     */
    private AsyncTask<String, Void, ArrayList<SchoolBean>> searchSchoolAsyncTask;
    protected SchoolBean notFoundSchool;

    private UserBean userBean;
    /**
     * Set only by a successful create-school result. send writes it after the spinner selection,
     * so it takes precedence as school_id.
     */
    private String createdSchoolId;
    /**
     * A boxed Boolean whose null means no date picker has been opened yet. It is saved across
     * recreation so a still-open picker can be rebound to the right button.
     */
    private Boolean updatingStartDate;
    /**
     * When true, onActivityCreated only calls super, so none of the listeners, adapters or form
     * data are set up.
     */
    protected boolean byPassOnActivityCreated = false;

    /**
     * The arguments act only as a fallback, because intent extras with the same keys take
     * precedence in onActivityCreated. A null educationId selects add mode.
     */
    public static ProfileEditEducationFragment newInstance(UserBean userBean, String educationId) {
        ProfileEditEducationFragment f = new ProfileEditEducationFragment();

        Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", userBean);
        args.putString("extra_education_id", educationId);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, so the layout params are set explicitly on the
        // next line.
        View root = inflater.inflate(R.layout.fragment_profile_edit_education, null, false);

        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        titleTextView = (TextView) root.findViewById(R.id.listTitle_textView);
        deleteButton = (Button) root.findViewById(R.id.delete_button);

        schoolNameTextView = (TextView) root.findViewById(R.id.schoolname_textView);
        schoolNameEditText = (AutoCompleteTextView) root.findViewById(R.id.schoolname_editText);
        searchSchoolProgressBar = (ProgressBar) root.findViewById(R.id.searchschool_progressBar);

        schoolDepartmentTextView = (TextView) root.findViewById(R.id.schooldepartment_textView);
        schoolDepartmentEditText = (EditText) root.findViewById(R.id.schooldepartment_editText);
        schoolDepartmentSpinner = (Spinner) root.findViewById(R.id.schooldepartment_spinner);

        degreeEditText = (EditText) root.findViewById(R.id.degree_editText);

        fromButton = (Button) root.findViewById(R.id.from_button);
        toButton = (Button) root.findViewById(R.id.to_button);
        stillInTrainingCheckBox = (CheckBox) root.findViewById(R.id.still_in_training_checkBox);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (!byPassOnActivityCreated) {
            // Get parameters
            Intent intent = getActivity().getIntent();
            // Each value is looked up in the intent first and then in the arguments, so the
            // fragment works both hosted by an activity and created through newInstance.
            userBean = intent.getParcelableExtra("extra_user_bean");
            if (userBean == null) {
                userBean = getArguments().getParcelable("extra_user_bean");
            }

            String educationId = intent.getStringExtra("extra_education_id");
            if (educationId == null) {
                educationId = getArguments().getString("extra_education_id");
            }

            if (educationId != null) {
                // Linear search by education id; the first match wins and becomes the edited
                // entry.
                for (int i = 0; i < userBean.getEducation().size(); i++) {
                    if (educationId.equals(userBean.getEducation().get(i).getEducationId())) {
                        educationBean = userBean.getEducation().get(i);
                        break;
                    }
                }

                titleTextView.setText(getString(R.string.profile_edit_modify_school) + " : " + educationBean.getSchoolName());
            } else {
                titleTextView.setText(getString(R.string.profile_edit_add_school));
            }

            // Delete is only offered in edit mode, since a new entry has no id on the server yet.
            if (educationBean != null) {
                deleteButton.setVisibility(View.VISIBLE);
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(ProfileEditEducationFragment.this.getActivity());
                        // The dialog cannot be dismissed by back or an outside tap, so the user
                        // must choose OK, which runs delete, or No.
                        builder.setMessage(getString(R.string.message_delete_school_confirm))
                                .setCancelable(false)
                                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        delete();
                                    }
                                })
                                .setNegativeButton(ProfileEditEducationFragment.this.getString(android.R.string.no), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                }).show();
                    }
                });
            }

            // The checkbox listener is installed before fillForm, so the setChecked call inside
            // fillForm also runs it.
            buildUIdatePickers();
            fillForm();

            // A placeholder school shown as the last suggestion, named with the not-found text; its
            // toString returns the typed name, so picking it leaves that name in the field.
            notFoundSchool = new SchoolBean() {
                @Override
                public String toString() {
                    return getTempSchoolName();
                }
            };
            notFoundSchool.setName(context.getString(R.string.profile_edit_school_not_found));

            // The placeholder gets a location whose city carries the add-school text and a member
            // count of 0, so it has values to show next to real schools.
            LocationBean fakeLocation = new LocationBean();
            fakeLocation.setCity(context.getString(R.string.profile_edit_add_school));
            notFoundSchool.setLocation(fakeLocation);
            notFoundSchool.setMemberCount(0);

            schools = new ArrayList<SchoolBean>();
            schoolsAdapter = new SchoolsAdapter(context, R.layout.list_item_school, schools);
            schoolNameEditText.setAdapter(schoolsAdapter);
            // The dropdown may show from 2 characters, but onTextChanged only starts a search from
            // 3.
            schoolNameEditText.setThreshold(2);
            schoolNameEditText.setOnEditorActionListener(this);
            schoolNameEditText.setOnItemClickListener(this);
            schoolNameEditText.addTextChangedListener(this);
            // The department spinner stays disabled until getSchools returns at least one school.
            schoolDepartmentSpinner.setEnabled(false);

            if (savedInstanceState != null) {
                // Get the current date popup status if exist
                updatingStartDate = savedInstanceState.getBoolean("updatingStartDate");
                // After recreation the open picker is found by its tag and given a fresh listener
                // for the date it was editing. If the key was never saved, getBoolean yields false
                // and the end date is assumed.
                DatePickerFragment datePickerFragment = (DatePickerFragment) getChildFragmentManager().findFragmentByTag("DatePickerFragment");
                if (datePickerFragment != null) {
                    Button button;
                    if (updatingStartDate) {
                        button = fromButton;
                    } else {
                        button = toButton;
                    }

                    datePickerFragment.setOnDateSetListener(getDateListener(button, updatingStartDate));
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The value is only saved once a picker has been opened; otherwise the key is absent.
        if (updatingStartDate != null) {
            outState.putBoolean("updatingStartDate", updatingStartDate);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_edit_profile));
    }

    private void buildUIdatePickers() {
        // While checked, the end button is disabled and shows today's label. endDate is kept but
        // ignored: send omits it, and validation compares the start date with now.
        stillInTrainingCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    toButton.setEnabled(false);
                    toButton.setText(context.getString(R.string.today));
                } else {
                    toButton.setText(context.getString(R.string.profile_edit_end_date));
                    toButton.setEnabled(true);
                }
            }
        });

        fromButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDatePicker(true, fromButton);
            }
        });

        toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDatePicker(false, toButton);
            }
        });
    }

    private void initDatePicker(boolean updateStartDate, Button button) {
        // This is recorded before the picker is shown so onSaveInstanceState can store which date
        // is being edited.
        updatingStartDate = updateStartDate;

        Calendar date;
        if (updateStartDate) {
            date = startDate;
        } else {
            date = endDate;
        }

        // The current Calendar is passed as the initial date; it may be null when nothing has been
        // picked yet.
        DatePickerFragment datePickerFragment = DatePickerFragment.getInstance(false, date);
        datePickerFragment.setOnDateSetListener(getDateListener(button, updateStartDate));
        datePickerFragment.show(ProfileEditEducationFragment.this.getChildFragmentManager(), "DatePickerFragment");
    }

    private DatePickerDialog.OnDateSetListener getDateListener(final Button button, final boolean updateStartDate) {
        return new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are 0-based, so picking March 2015 gives monthOfYear 2. The
                // button shows month 3 of 2015, and the Calendar is set to index 2, day 1.
                button.setText(DateUtils.getInstance().periodDate(year, monthOfYear + 1));

                if (updateStartDate) {
                    if (startDate == null) {
                        // The Calendar is created lazily from the current time; set then replaces
                        // only year, month and day, so the time of day stays at the moment of
                        // creation.
                        startDate = Calendar.getInstance();
                    }

                    startDate.set(year, monthOfYear, 1);
                } else {
                    if (endDate == null) {
                        endDate = Calendar.getInstance();
                    }

                    endDate.set(year, monthOfYear, 1);
                }
            }
        };
    }

    /**
     * Used only in edit mode. The school cannot be changed, so the name field and spinner are
     * hidden, but the name is still set so goBack copies it into the replacement entry.
     */
    private void fillForm() {
        if (educationBean != null) {
            schoolNameTextView.setVisibility(View.GONE);
            schoolNameEditText.setVisibility(View.GONE);
            schoolDepartmentSpinner.setVisibility(View.GONE);
            schoolDepartmentTextView.setVisibility(View.GONE);

            schoolNameEditText.setText(educationBean.getSchoolName());
            degreeEditText.setText(educationBean.getDegree());

            startDate = educationBean.getBeginDate();
            fromButton.setText(DateUtils.getInstance().getDisplayMonthYear(educationBean.getBeginDate()));

            // A null end date in the stored entry means the training is still ongoing.
            if (educationBean.getEndDate() == null) {
                stillInTrainingCheckBox.setChecked(true);
                toButton.setEnabled(false);
                toButton.setText(context.getString(R.string.today));
            } else {
                stillInTrainingCheckBox.setChecked(false);
                toButton.setEnabled(true);

                endDate = educationBean.getEndDate();
                toButton.setText(DateUtils.getInstance().convertApiMonthYearFormat(DateUtils.getInstance().getMonthYearApi(endDate)));
            }
        }
    }

    @Override
    public void send() {
        // The local profile and the screen are updated before the request is sent, so the user
        // leaves at once; a refresh event then reloads the profile, and a failed save shows an
        // error toast.
        goBack(false);

        final AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                Boolean success = false;
                Bundle params = new Bundle();
                // school_id is only sent for a new entry; an edited entry keeps its school on the
                // server.
                if (educationBean == null) {
                    if (schoolDepartmentSpinner.getSelectedItem() != null) {
                        params.putString("school_id", ((SchoolBean) schoolDepartmentSpinner.getSelectedItem()).getId());
                    }
                    if (createdSchoolId != null) {
                        params.putString("school_id", createdSchoolId);
                    }
                }

                params.putString("degree", degreeEditText.getText().toString());
                params.putString("still_in_training", String.valueOf(stillInTrainingCheckBox.isChecked()));
                // Dates are sent in the API month-year form, and end is omitted while still in
                // training.
                params.putString("begin", DateUtils.getInstance().getMonthYearApi(startDate));
                if (!stillInTrainingCheckBox.isChecked()) {
                    params.putString("end", DateUtils.getInstance().getMonthYearApi(endDate));
                }

                try {
                    // Edit mode updates by education id. Add mode posts a new entry and counts as
                    // a success only when a non-empty id comes back.
                    if (educationBean != null) {
                        success = ContentManager.getInstance(context).putEducation(educationBean.getEducationId(), params);
                    } else {
                        String id = ContentManager.getInstance(context).postEducation(params);
                        success = StringUtils.isNotEmpty(id);
                    }
                } catch (ApiException e) {
                    VLog.e("ELRELIO", "postEducation()", e);
                } catch (UnauthorizedException e) {
                    e.printStackTrace();
                } catch (NoInternetConnectionException e) {
                    e.printStackTrace();
                }

                return success;
            }

            @Override
            protected void onPostExecute(Boolean result) {

                // This refresh event is posted whether or not the request succeeded, after the
                // local update event already posted by goBack.
                BusProvider.getInstance().post(new ProfileUpdatedEvent(true));
                if (result) {
                    Toast.makeText(context, context.getString(R.string.edit_profile_save_change), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The thread pool executor lets this task run in parallel with the search tasks rather
        // than queueing behind them on the serial default.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void delete() {
        // The entry is removed from the local profile and the screen is closed before the server
        // call. Unlike send, no refresh event follows.
        goBack(true);

        final AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                Boolean result = false;
                try {
                    result = ContentManager.getInstance(context).delete(educationBean.getEducationId(), null);
                } catch (ApiException e) {
                    VLog.e("ELRELIO", "postEducation()", e);
                } catch (UnauthorizedException e) {
                    e.printStackTrace();
                } catch (NoInternetConnectionException e) {
                    e.printStackTrace();
                }

                return result;
            }

            @Override
            protected void onPostExecute(Boolean result) {

                if (result) {
                    Toast.makeText(context, context.getString(R.string.edit_profile_save_change), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                }
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public boolean allFieldsIsValid() {
        // Add mode also requires a school name of 3 to 100 characters; edit mode checks only the
        // dates. Both modes need a start date and either an end date or the checkbox.
        boolean valid = false;
        if (educationBean == null) {
            if (schoolNameEditText.getText().toString().length() >= 3 && schoolNameEditText.getText().toString().length() <= 100
                    && startDate != null && (endDate != null || stillInTrainingCheckBox.isChecked())) {
                valid = true;
                // With the checkbox set, the start is compared with now, so a future start is
                // rejected. For example, a start of June 2015 and an end of March 2015 fail here
                // with the date error toast, and without the empty-field toast.
                if (startDate.after((stillInTrainingCheckBox.isChecked() ? Calendar.getInstance() : endDate))) {
                    Toast.makeText(context, context.getString(R.string.error_start_end_date), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }

        } else {
            if (startDate != null && (endDate != null || stillInTrainingCheckBox.isChecked())) {
                valid = true;
                if (startDate.after((stillInTrainingCheckBox.isChecked() ? Calendar.getInstance() : endDate))) {
                    Toast.makeText(context, context.getString(R.string.error_start_end_date), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        if (!valid) {
            Toast.makeText(getActivity(), context.getString(R.string.message_field_empty), Toast.LENGTH_SHORT).show();
        }
        return valid;
    }

    /**
     * Builds a replacement entry from the form, applies it to the shared UserBean, notifies
     * listeners, then closes either the tablet popin or the phone activity. isDelete only decides
     * whether the replacement is added back.
     */
    protected void goBack(boolean isDelete) {
        EducationBean tmpEducationBean = new EducationBean();
        tmpEducationBean.setSchoolName(schoolNameEditText.getText().toString());
        tmpEducationBean.setDegree(degreeEditText.getText().toString());
        tmpEducationBean.setStillInTraining(stillInTrainingCheckBox.isChecked());
        tmpEducationBean.setBeginDate(DateUtils.getInstance().getMonthYearApi(startDate));
        if (stillInTrainingCheckBox.isChecked() == false) {
            tmpEducationBean.setEndDate(DateUtils.getInstance().getMonthYearApi(endDate));
        } else {
            // An empty string marks a still-in-training entry locally, whereas send omits the end
            // date altogether.
            tmpEducationBean.setEndDate("");
        }

        // Add the new education, or replace / remove the old one
        if (educationBean == null) {
            // A new local entry has no education id; it only appears in the user's list until the
            // profile is reloaded.
            userBean.getEducation().add(tmpEducationBean);
        } else {
            tmpEducationBean.setEducationId(educationBean.getEducationId());
            // Removing and appending moves an edited entry to the end of the list.
            userBean.getEducation().remove(educationBean);
            if (!isDelete)
                userBean.getEducation().add(tmpEducationBean);
        }

        BusProvider.getInstance().post(new ProfileUpdatedEvent(userBean, false));

        if (Utils.isTablet(context)) {
            BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view == null) {
            view = schoolsAdapter.getDropDownView(position, null, null);
        }

        // The keyboard is hidden whichever item is picked.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(schoolNameEditText.getWindowToken(), 0);

        // The last position is the not-found placeholder appended by addLastItem, so it opens
        // school creation instead of selecting a school.
        if (position == schools.size() - 1) {
            startCreateSchool();
        } else {
            SchoolBean selectedSchool = schools.get(position);
            // setText fires onTextChanged again, so picking a school also starts a new search with
            // its full name. The tag keeps the chosen name.
            schoolNameEditText.setText(selectedSchool.getName());
            schoolNameEditText.setTag(selectedSchool.getName());
            degreeEditText.requestFocus();

            // The chosen item's id is used as an organization id to load its schools into the
            // department spinner.
            getSchools(selectedSchool.getId());
        }
    }

    private void startCreateSchool() {
        // On tablets the create form is shown in a popin, with this fragment as its target so the
        // result reaches onActivityResult. On phones a separate activity is started for a result.
        // Both receive the typed text as the initial school name.
        if (Utils.isTablet(context)) {
            ProfileEditEducationCreateSchoolFragment f = ProfileEditEducationCreateSchoolFragment.newInstance(schoolNameEditText.getText().toString());
            f.setTargetFragment(ProfileEditEducationFragment.this, ProfileEditEducationCreateSchoolFragment.REQ_CODE);
            ProfileEditEducationCreateSchoolPopinFragment newFragment = new ProfileEditEducationCreateSchoolPopinFragment(f);
            newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
        } else {
            Intent ite = new Intent(context, ProfileEditEducationCreateSchoolActivity.class);
            ite.putExtra("school_name", schoolNameEditText.getText().toString());
            startActivityForResult(ite, ProfileEditEducationCreateSchoolFragment.REQ_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The create-school REQ_CODE serves both the phone activity and the tablet popin target, so
        // only results from school creation are handled.
        if (resultCode == Activity.RESULT_OK && requestCode == ProfileEditEducationCreateSchoolFragment.REQ_CODE) {
            // A created school fixes the school: its id is kept for send, the name and department
            // fields are locked, and the department is shown as text in place of the spinner.
            createdSchoolId = data.getStringExtra("created_school_id");
            schoolNameEditText.setText(data.getStringExtra("school_name"));
            schoolNameEditText.setEnabled(false);
            schoolDepartmentEditText.setText(data.getStringExtra("school_dep"));
            schoolDepartmentEditText.setEnabled(false);
            schoolDepartmentEditText.setVisibility(View.VISIBLE);
            schoolDepartmentSpinner.setVisibility(View.GONE);
            degreeEditText.requestFocus();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // This reacts to the Done action or an Enter key press, but only once at least 2
        // characters are typed.
        if ((actionId == EditorInfo.IME_ACTION_DONE || (event != null && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)))
                && schoolNameEditText.getText().length() > 1) {
            // A list of size 1 holds only the placeholder, so Enter opens creation. Otherwise the
            // first suggestion is taken, just as if it had been clicked.
            if (schools.size() == 1) {
                startCreateSchool();
            } else if (!schools.isEmpty()) {
                SchoolBean selectedSchool = schools.get(0);
                schoolNameEditText.setText(selectedSchool.getName());
                schoolNameEditText.setTag(selectedSchool.getName());
                degreeEditText.requestFocus();

                getSchools(selectedSchool.getId());
            }
        }
        // Returning false leaves the default editor-action handling in place.
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (notFoundSchool != null) {
            // The placeholder's temp name follows every keystroke, so its toString always matches
            // the typed text.
            notFoundSchool.setTempSchoolName(s.toString());
        }

        // A search starts only from 3 characters: for example "Par" triggers one and "Pa" does
        // not.
        if (s.length() > 2) {
            getSchoolOrganizations(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected String getAnalyticsContext() {
        return null;
    }

    /**
     * The placeholder is appended only when it exists, which means only after setup in
     * onActivityCreated.
     */
    protected void addLastItem(ArrayList<SchoolBean> schools) {
        // Add last element in the list = "I can't find my school"
        if (notFoundSchool != null) {
            schools.add(notFoundSchool);
        }
    }

    protected void getSchoolOrganizations(final String keyword) {
        if (searchSchoolAsyncTask != null) {
            // cancel(true) may interrupt the old request. A cancelled AsyncTask skips
            // onPostExecute, so stale results never replace newer ones.
            searchSchoolAsyncTask.cancel(true);
        }
        searchSchoolAsyncTask = new AsyncTask<String, Void, ArrayList<SchoolBean>>() {
            @Override
            protected void onPreExecute() {
                searchSchoolProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected ArrayList<SchoolBean> doInBackground(String... keyword) {
                ArrayList<SchoolBean> list = null;
                try {
                    Bundle params = new Bundle();
                    params.putString("keyword", keyword[0]);

                    list = ContentManager.getInstance(context).getSchoolOrganizations(params);
                } catch (ApiException e) {
                } catch (UnauthorizedException e) {
                } catch (NoInternetConnectionException e) {
                }
                return list;
            }

            @Override
            protected void onPostExecute(ArrayList<SchoolBean> result) {
                searchSchoolProgressBar.setVisibility(View.GONE);

                // The shared list is refilled in place. A failed search leaves it holding only the
                // placeholder.
                schools.clear();
                if (result != null) {
                    schools.addAll(result);
                }

                addLastItem(schools);
                schoolsAdapter.setItems(schools);
                schoolsAdapter.notifyDataSetChanged();
            }
        };
        searchSchoolAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, keyword.toString());
    }

    /**
     * Loads up to 50 schools of the given organization into the department spinner, cancelling any
     * earlier load.
     */
    private void getSchools(final String schoolOrganizationId) {
        if (getSchoolAsyncTask != null) {
            getSchoolAsyncTask.cancel(true);
        }
        getSchoolAsyncTask = new AsyncTask<String, Void, ArrayList<SchoolBean>>() {
            @Override
            protected void onPreExecute() {
                schoolDepartmentSpinner.setEnabled(false);
                // Clearing the adapter while loading makes the spinner's selection null, so send
                // adds no school_id from it until the new schools arrive.
                schoolDepartmentSpinner.setAdapter(null);
            }

            @Override
            protected ArrayList<SchoolBean> doInBackground(String... nothing) {
                ArrayList<SchoolBean> list = null;
                try {
                    Bundle params = new Bundle();
                    params.putString("limit", "50");
                    list = ContentManager.getInstance(getActivity()).getSchools(schoolOrganizationId, params);
                } catch (ApiException e) {
                } catch (UnauthorizedException e) {
                } catch (NoInternetConnectionException e) {
                }
                return list;
            }

            @Override
            protected void onPostExecute(ArrayList<SchoolBean> result) {
                // An empty or failed result leaves the spinner disabled and empty, so no department
                // of a previously picked organization is sent.
                if (result != null && result.size() > 0) {
                    // Spinner labels come from each SchoolBean's toString, as with any
                    // ArrayAdapter.
                    ArrayAdapter<SchoolBean> adapter = new ArrayAdapter<SchoolBean>(context, R.layout.simple_spinner_item, result);
                    adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

                    schoolDepartmentSpinner.setAdapter(adapter);
                    schoolDepartmentSpinner.setEnabled(true);
                }
            }
        };
        getSchoolAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
