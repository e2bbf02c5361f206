/*
 * Edits one education entry of a user profile, or adds a new one, and saves it through
 * ContentManager. onActivityCreated reads the user bean and an optional education ID from the host
 * Intent or the fragment arguments, wires the month-year date pickers, fills the form when a
 * matching entry exists, and sets up the school-name autocomplete. Typing three or more characters
 * searches school organizations. Picking one loads its departments into the spinner, and picking
 * the trailing not-found item opens a create-school screen whose result returns through
 * onActivityResult. send and delete first update the in-memory UserBean and close the screen
 * through goBack, then run the API call on a background AsyncTask and report the outcome with a
 * toast.
 */
package com.elrelio.shared.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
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
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.library.mydatepicker.MonthYearDatePickerDialog;
import com.elrelio.shared.R;
import com.elrelio.shared.adapter.SchoolsAdapter;
import com.elrelio.shared.bean.EducationBean;
import com.elrelio.shared.bean.LocationBean;
import com.elrelio.shared.bean.SchoolBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.shared.event.ProfileUpdatedEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.ProfileEditEducationCreateSchoolActivity;
import com.elrelio.shared.ui.tablet.popin.ProfileEditEducationCreateSchoolPopinFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The fragment is itself the text watcher, editor-action listener and suggestion-click listener of
 * the school name field, so those callbacks share the schools list and the notFoundSchool item.
 */
public class ProfileEditEducationFragment extends BaseSaveMenuItemFragment implements
        TextWatcher,
        TextView.OnEditorActionListener,
        AdapterView.OnItemClickListener {

    /**
     * The two argument keys match the Intent extra keys read in onActivityCreated, so the same
     * data can come from the Intent on phone or from these arguments. A null educationId puts the
     * form in add mode.
     */
    public static ProfileEditEducationFragment newInstance(UserBean userBean, String educationId) {
        ProfileEditEducationFragment fragment = new ProfileEditEducationFragment();

        Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", userBean);
        args.putString("extra_education_id", educationId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Holds the existing entry being edited, or stays null when adding. Nearly every branch below
     * switches between edit and add mode on whether this is null.
     */
    private EducationBean educationBean;
    private UserBean userBean;

    /**
     * Start and end months in the API format produced by DateUtils, set by the pickers or by
     * fillForm. An empty endDate stands for an entry that is still in training.
     */
    private String startDate = null, endDate = null;

    /**
     * Picker positions with 1-based months; -1 means not yet set. buildUIdatePickers replaces -1
     * with the current month, and each picker writes back the month the user chose, so it reopens
     * there.
     */
    private int fromCurrentYear = -1, fromCurrentMonth = -1;
    private int toCurrentYear = -1, toCurrentMonth = -1;

    // View.
    private TextView titleTextView;
    private Button deleteButton;
    private TextView schoolNameTextView;
    protected AutoCompleteTextView schoolNameEditText;
    protected ProgressBar searchSchoolProgressBar;
    private TextView schoolDepartmentTextView;
    private EditText schoolDepartmentEditText;
    private Spinner schoolDepartmentSpinner;
    private EditText degreeEditText;
    private Button fromButton;
    private Button toButton;
    private CheckBox stillInTrainingCheckBox;

    // Sources.
    protected ArrayList<SchoolBean> schools;
    /**
     * schools is the same list object passed to schoolsAdapter, so clearing and refilling it in
     * getSchoolOrganizations changes what the dropdown shows.
     */
    protected SchoolsAdapter schoolsAdapter;
    /**
     * Each running task is kept so that a newer request can cancel the previous one before it
     * delivers stale results.
     */
    private AsyncTask<String, Void, ArrayList<SchoolBean>> getSchoolAsyncTask;
    private AsyncTask<String, Void, ArrayList<SchoolBean>> searchSchoolAsyncTask;

    /**
     * Set only from a create-school result. When present, send uses it as school_id in place of
     * the department spinner's selection.
     */
    private String createdSchoolId;

    /**
     * When true, onActivityCreated stops right after super, so none of the data loading or
     * listener setup below runs.
     */
    protected boolean byPassOnActivityCreated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        // Inflating with a null parent drops the root's layout parameters, so full-size parameters
        // are set by hand on the next line.
        View v = inflater.inflate(R.layout.fragment_profile_edit_education, null, false);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        titleTextView = (TextView) v.findViewById(R.id.listTitle_textView);
        deleteButton = (Button) v.findViewById(R.id.delete_button);
        schoolNameTextView = (TextView) v.findViewById(R.id.schoolname_textView);
        schoolNameEditText = (AutoCompleteTextView) v.findViewById(R.id.schoolname_editText);
        searchSchoolProgressBar = (ProgressBar) v.findViewById(R.id.searchschool_progressBar);
        schoolDepartmentTextView = (TextView) v.findViewById(R.id.schooldepartment_textView);
        schoolDepartmentEditText = (EditText) v.findViewById(R.id.schooldepartment_editText);
        schoolDepartmentSpinner = (Spinner) v.findViewById(R.id.schooldepartment_spinner);
        degreeEditText = (EditText) v.findViewById(R.id.degree_editText);
        fromButton = (Button) v.findViewById(R.id.from_button);
        toButton = (Button) v.findViewById(R.id.to_button);
        stillInTrainingCheckBox = (CheckBox) v.findViewById(R.id.still_in_training_checkBox);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Everything below depends on userBean and the views, so skipping here leaves the form
        // unwired.
        if (byPassOnActivityCreated) return;

        // Intent extras take priority, and the fragment arguments are the fallback when the host
        // activity was not started with them.
        Intent intent = getActivity().getIntent();

        // Get user bean.
        this.userBean = intent.getParcelableExtra("extra_user_bean");

        // If Intent has none, check Fragment arguments.
        if (userBean == null) {
            this.userBean = getArguments().getParcelable("extra_user_bean");
        }

        // Get education identifier.
        String degreeId = intent.getStringExtra("extra_education_id");
        if (degreeId == null) {
            degreeId = getArguments().getString("extra_education_id");
        }

        // Finds the entry by a linear scan of the user's education list, comparing education IDs.
        // The first match wins.
        if (degreeId != null) {

            // Search matching bean from ID.
            for (int i = 0; i < userBean.getEducation().size(); i++) {
                if (degreeId.equals(userBean.getEducation().get(i).getEducationId())) {
                    educationBean = userBean.getEducation().get(i);
                    break;
                }
            }

            // Set title with school name.
            titleTextView.setText(getString(R.string.profile_edit_modify_school) + " : "
                    + educationBean.getSchoolName());

        } else {

            // Set default title.
            titleTextView.setText(getString(R.string.profile_edit_add_school));

        }

        // Deleting is offered only for an existing entry, since a new one has nothing on the
        // server yet.
        if (educationBean != null) {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                    // setCancelable(false) keeps the back key from dismissing the dialog, so it
                    // closes only through OK, which runs delete, or No.
                    builder.setMessage(getString(R.string.message_delete_school_confirm))
                            .setCancelable(false)
                            .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();

                                    delete();
                                }
                            })
                            .setNegativeButton(getString(android.R.string.no), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            }).show();
                }

            });
        }

        // The checkbox listener must be installed before fillForm, because fillForm's setChecked
        // call fires it whenever the state changes. fillForm then overwrites the default picker
        // positions with the entry's own dates.
        buildUIdatePickers();

        fillForm();

        // create item "not found school in autocomplete list
        notFoundSchool = new SchoolBean() {
            @Override
            public String toString() {
                return getTempSchoolName();
            }
        };
        notFoundSchool.setSchoolName(context.getString(R.string.profile_edit_school_not_found));

        LocationBean fakeLocation = new LocationBean();
        fakeLocation.setCity(context.getString(R.string.profile_edit_add_school));
        notFoundSchool.setLocation(fakeLocation);
        notFoundSchool.setMemberCount(0);

        schools = new ArrayList<>();
        // Suggestions appear after two typed characters, but onTextChanged only starts a search
        // from three, so the two-character dropdown shows whatever list is left over.
        schoolsAdapter = new SchoolsAdapter(
                context,
                R.layout.list_item_school,
                schools);
        schoolNameEditText.setAdapter(schoolsAdapter);
        schoolNameEditText.setThreshold(2);
        schoolNameEditText.setOnEditorActionListener(this);
        schoolNameEditText.setOnItemClickListener(this);
        // The watcher is attached after fillForm, so filling in an existing school name triggers
        // no search.
        schoolNameEditText.addTextChangedListener(this);

        // Stays disabled until getSchools has loaded at least one department.
        schoolDepartmentSpinner.setEnabled(false);
    }

    protected SchoolBean notFoundSchool;

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the title is restored when returning from the create-school
        // screen or a dialog.
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_edit_profile));
    }

    private void buildUIdatePickers() {
        // close the date button if to date is now
        stillInTrainingCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking sets endDate to an empty string, which allFieldsIsValid and goBack read
                // as ongoing. It also points the end picker at the current month, so unchecking
                // reopens it there.
                if (isChecked) {
                    toButton.setEnabled(false);
                    toButton.setText(context.getString(R.string.today));
                    endDate = "";

                    Calendar calendar = Calendar.getInstance();
                    toCurrentYear = calendar.get(Calendar.YEAR);
                    // Calendar months run from 0, so adding 1 gives the 1-based month the picker
                    // uses. In March, Calendar.MONTH is 2 and the stored month is 3.
                    toCurrentMonth = calendar.get(Calendar.MONTH) + 1;
                } else {
                    toButton.setText(context.getString(R.string.profile_edit_end_date));
                    toButton.setEnabled(true);
                }
            }
        });

        // Only an unset position is defaulted, so a value chosen earlier is kept if this method
        // runs again.
        if (fromCurrentYear == -1) {
            Calendar calendar = Calendar.getInstance();

            fromCurrentYear = calendar.get(Calendar.YEAR);
            fromCurrentMonth = calendar.get(Calendar.MONTH) + 1;
        }
        fromButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog opens on the last chosen or loaded month, because the fields are read
                // at click time and not when the listener is created.
                MonthYearDatePickerDialog datePickerDialog = new MonthYearDatePickerDialog(context,
                        new MonthYearDatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(int year, int monthOfYear) {
                                fromButton.setText(DateUtils.getInstance().periodDate(year,
                                        monthOfYear));
                                // The button shows a display format while startDate keeps the API
                                // format that send and allFieldsIsValid use.
                                startDate = DateUtils.getInstance().periodDateApiFormat(year,
                                        monthOfYear);
                                fromCurrentYear = year;
                                fromCurrentMonth = monthOfYear;
                            }
                        }, fromCurrentYear, fromCurrentMonth);
                datePickerDialog.show();
            }
        });

        if (toCurrentYear == -1) {
            Calendar calendar = Calendar.getInstance();

            toCurrentYear = calendar.get(Calendar.YEAR);
            toCurrentMonth = calendar.get(Calendar.MONTH) + 1;
        }
        toButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MonthYearDatePickerDialog datePickerDialog = new MonthYearDatePickerDialog(context,
                        new MonthYearDatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(int year, int monthOfYear) {

                                toButton.setText(DateUtils.getInstance().periodDate(year,
                                        monthOfYear));

                                endDate = DateUtils.getInstance().periodDateApiFormat(year,
                                        monthOfYear);

                                toCurrentYear = year;
                                toCurrentMonth = monthOfYear;
                            }
                        }, toCurrentYear, toCurrentMonth);
                datePickerDialog.show();
            }
        });
    }

    private void fillForm() {
        // In edit mode the school cannot change, so its label, field and department spinner are
        // hidden. The name is still written into the hidden field because goBack copies it into
        // the local entry.
        if (educationBean != null) {
            schoolNameTextView.setVisibility(View.GONE);
            schoolNameEditText.setVisibility(View.GONE);
            schoolDepartmentSpinner.setVisibility(View.GONE);
            schoolDepartmentTextView.setVisibility(View.GONE);

            schoolNameEditText.setText(educationBean.getSchoolName());
            degreeEditText.setText(educationBean.getDegree());

            // The begin date is normalized into the API month-year format and also split into year
            // and month so the from picker opens on it.
            startDate = DateUtils.getInstance().getMonthYearApi(educationBean.getBeginDate());
            fromButton.setText(DateUtils.getInstance().getDisplayMonthYear(
                    educationBean.getBeginDate()));
            fromCurrentYear = DateUtils.getInstance().getYear(educationBean.getBeginDate());
            fromCurrentMonth = DateUtils.getInstance().getMonth(educationBean.getBeginDate());

            // A missing or empty end date means the training is ongoing; the local copy saved by goBack
            // stores an empty one.
            if (StringUtils.isEmpty(educationBean.getEndDate())) {
                // In edit mode this is the only place endDate gets its empty value when the entry
                // has none. The listener sets it too if setChecked changes the state.
                stillInTrainingCheckBox.setChecked(true);
                toButton.setEnabled(false);
                toButton.setText(context.getString(R.string.today));
            } else {
                stillInTrainingCheckBox.setChecked(false);
                toButton.setEnabled(true);

                endDate = DateUtils.getInstance().getMonthYearApi(educationBean.getEndDate());
                toButton.setText(DateUtils.getInstance().convertApiMonthYearFormat(endDate));

                toCurrentYear = DateUtils.getInstance().getYear(educationBean.getEndDate());
                toCurrentMonth = DateUtils.getInstance().getMonth(educationBean.getEndDate());
            }
        }
    }

    @Override
    public void send() {
        // The local profile is updated and the screen closed before the request is sent. Either
        // way a refresh event then reloads the profile; a failed save shows an error toast.
        goBack(false);

        // The request runs in the background and reads the view values at that time. The views are
        // not used after goBack closes the screen except for these reads.
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                Boolean result = false;

                Bundle params = new Bundle();

                // school_id is sent only when adding, because an edit keeps the school.
                if (educationBean == null) {
                    if (schoolDepartmentSpinner.getSelectedItem() != null)
                        params.putString(
                                "school_id",
                                ((SchoolBean) schoolDepartmentSpinner.getSelectedItem()).getId());

                    // A created school takes priority: this second put replaces any spinner
                    // selection under the same key. For example, a spinner department followed by
                    // a created school sends the created school's ID.
                    if (createdSchoolId != null)
                        params.putString("school_id", createdSchoolId);
                }

                params.putString("degree",
                        degreeEditText.getText().toString());
                params.putString("still_in_training",
                        String.valueOf(stillInTrainingCheckBox.isChecked()));

                // String.valueOf turns the stored date string into the value sent as begin.
                params.putString("begin", String.valueOf(startDate));

                // end is left out of the request entirely while the entry is still in training.
                if (!stillInTrainingCheckBox.isChecked())
                    params.putString("end", String.valueOf(endDate));

                try {
                    if (educationBean != null) {
                        result = ContentManager.getInstance(context).putEducation(
                                educationBean.getEducationId(),
                                params);
                    } else {
                        result = ContentManager.getInstance(context).postEducation(params);
                    }

                } catch (ApiException e) {
                    // Any of the three failures leaves result false, so onPostExecute shows the
                    // server error toast.
                    Log.e("ELRELIO", "postEducation()", e, context);
                } catch (UnauthorizedException e) {
                    e.printStackTrace();
                } catch (NoInternetConnectionException e) {
                    e.printStackTrace();
                }

                return result;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // The refresh event is posted whether or not the save succeeded, so listeners
                // reload from the server either way.
                BusProvider.getInstance().post(new ProfileUpdatedEvent(true));
                if (result) {
                    Toast.makeText(context,
                            context.getString(R.string.edit_profile_save_change),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.error_server),
                            Toast.LENGTH_SHORT).show();
                }
            }
        };

        // From Honeycomb on, plain execute runs tasks one after another, so the thread pool lets
        // this request run alongside the search tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    private void delete() {
        // The local entry is removed and the screen closed before the server call. Unlike send, no
        // refresh event follows the result, so a failed delete only shows the error toast.
        goBack(true);

        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                Boolean result = false;

                try {
                    result = ContentManager.getInstance(context).delete(
                            educationBean.getEducationId(),
                            null);
                } catch (ApiException e) {
                    Log.e("ELRELIO", "postEducation()", e, context);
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
                    Toast.makeText(context,
                            context.getString(R.string.edit_profile_save_change),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.error_server),
                            Toast.LENGTH_SHORT).show();
                }
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    @Override
    public boolean allFieldsIsValid() {
        // Adding requires a school name of 3 to 100 characters, a start date, and an end date
        // unless the entry is still in training. Editing checks only the dates, since the name
        // cannot change.
        if (educationBean == null) {

            if (schoolNameEditText.getText().toString().length() < 3
                    || schoolNameEditText.getText().toString().length() > 100
                    || startDate == null || "".equals(startDate)
                    || (StringUtils.isEmpty(endDate) && !stillInTrainingCheckBox.isChecked())) {
                Toast.makeText(getActivity(),
                        context.getString(R.string.message_field_empty),
                        Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            if (StringUtils.isEmpty(startDate)
                    || (StringUtils.isEmpty(endDate) && !stillInTrainingCheckBox.isChecked())) {
                Toast.makeText(getActivity(),
                        context.getString(R.string.message_field_empty),
                        Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // A start after the end fails. When still in training the start is compared with now.
        // Because after is strict, equal months pass, for example start and end both in June of
        // the same year.
        if (DateUtils.getInstance().createDate(startDate)
                .after(stillInTrainingCheckBox.isChecked() ?
                        Calendar.getInstance() : DateUtils.getInstance().createDate(endDate))) {
            Toast.makeText(context, context.getString(R.string.error_start_end_date),
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    protected void goBack(boolean isDelete) {
        // Notify new profile info and finish.
        EducationBean tmpEducationBean = new EducationBean();

        // The replacement bean is built from the form, so an edited entry keeps only these fields
        // plus its ID.
        tmpEducationBean.setSchoolName(schoolNameEditText.getText().toString());
        tmpEducationBean.setDegree(degreeEditText.getText().toString());
        tmpEducationBean.setStillInTraining(stillInTrainingCheckBox.isChecked());
        tmpEducationBean.setBeginDate(startDate);
        // Still in training is stored as an empty end date, the same form fillForm reads back as
        // ongoing.
        if (!stillInTrainingCheckBox.isChecked())
            tmpEducationBean.setEndDate(endDate);
        else
            tmpEducationBean.setEndDate("");

        // A new entry is appended. An edited one is removed and its replacement appended, so it
        // moves to the end of the list. On delete only the removal happens.
        if (educationBean == null) {
            userBean.getEducation().add(tmpEducationBean);
        } else {
            tmpEducationBean.setEducationId(educationBean.getEducationId());
            userBean.getEducation().remove(educationBean);

            if (!isDelete)
                userBean.getEducation().add(tmpEducationBean);
        }

        // Listeners get the updated user bean now, before the server call that send or delete
        // starts afterwards.
        BusProvider.getInstance().post(new ProfileUpdatedEvent(userBean, false));

        // On tablet the form lives in a popin closed through the bus, and on phone the hosting
        // activity is finished.
        if (Utils.isTablet(context))
            BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
        else
            getActivity().finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        if (view == null) {
            view = schoolsAdapter.getDropDownView(position, null, null);
        }

        // The keyboard is hidden so the dropdown choice leads straight to the degree field.
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(schoolNameEditText.getWindowToken(), 0);

        // The last suggestion is the not-found item that addLastItem appends after every search,
        // so choosing it opens the create-school flow with the typed name.
        if (position == schools.size() - 1) // item "add this school"
        {
            startCreateSchool();
        } else {
            SchoolBean selectedSchool = (SchoolBean) schools.get(position);

            // setText also fires onTextChanged, which starts a new organization search for the
            // chosen name.
            schoolNameEditText.setText(selectedSchool.getSchoolName());
            schoolNameEditText.setTag(selectedSchool.getSchoolName());

            degreeEditText.requestFocus();

            // Loading departments refills the spinner that send reads school_id from.
            getSchools(selectedSchool.getId());
        }
    }

    private void startCreateSchool() {
        if (Utils.isTablet(context)) {
            ProfileEditEducationCreateSchoolFragment createSchoolFragment;
            createSchoolFragment = ProfileEditEducationCreateSchoolFragment.newInstance(schoolNameEditText
                    .getText().toString());
            // The request code 4898 is the same value onActivityResult checks on both the tablet
            // and phone paths.
            createSchoolFragment.setTargetFragment(this, 4898);

            ProfileEditEducationCreateSchoolPopinFragment newFragment = new ProfileEditEducationCreateSchoolPopinFragment(
                    createSchoolFragment);
            newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
        }
        else {
            Intent intent = new Intent(context, ProfileEditEducationCreateSchoolActivity.class);
            intent.putExtra("school_name", schoolNameEditText.getText()
                    .toString());
            // The typed name is passed along so the create-school screen can start from it.
            startActivityForResult(intent, 4898);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled create-school screen or another request code leaves the form unchanged.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 4898) {
            // The created school is locked in. Name and department are shown read-only, and the
            // department appears as text in place of the spinner.
            createdSchoolId = data.getStringExtra("created_school_id");
            schoolNameEditText.setText(data.getStringExtra("school_name"));
            schoolNameEditText.setEnabled(false);

            schoolDepartmentEditText.setText(data
                    .getStringExtra("school_dep"));
            schoolDepartmentEditText.setEnabled(false);
            schoolDepartmentEditText.setVisibility(View.VISIBLE);
            schoolDepartmentSpinner.setVisibility(View.GONE);

            degreeEditText.requestFocus();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Acts on Done or on an Enter key-down, and only when at least two characters were typed.
        if ((actionId == EditorInfo.IME_ACTION_DONE ||
                event != null &&
                event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) &&
                schoolNameEditText.getText().length() > 1) {

            // If only 1 suggestion, automatically propose to create new school
            if (schools.size() == 1) {
                // When the list holds one item, that item is the appended not-found entry, so no
                // real school matched and creating one is offered.
                startCreateSchool();
            } else {
                // Otherwise the first suggestion is taken as if clicked. With an empty list,
                // before any search has finished, nothing happens.
                if (!schools.isEmpty()) {
                    SchoolBean selectedSchool = (SchoolBean) schools.get(0);

                    schoolNameEditText.setText(selectedSchool.getSchoolName());
                    schoolNameEditText.setTag(selectedSchool.getSchoolName());

                    degreeEditText.requestFocus();

                    getSchools(selectedSchool.getId());
                }
            }
        }

        // Returning false lets the default editor action run as well.
        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
            int count) {
        // Keeps the not-found item's label equal to the current text. It is null until
        // onActivityCreated creates it.
        if (notFoundSchool != null) {
            notFoundSchool.setTempSchoolName(s.toString());
        }

        // Searches start from three characters; each keystroke after that starts a new search that
        // cancels the previous one.
        if (s.length() > 2) {
            getSchoolOrganizations(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Appended last on purpose, because onItemClick detects the create-school choice by its last
     * position.
     */
    protected void addLastItem(ArrayList<SchoolBean> schools) {
        // add last item create school
        if (notFoundSchool != null)
            schools.add(notFoundSchool);
    }

    protected void getSchoolOrganizations(String keyWords) {
        // A task cancelled with cancel(true) never reaches onPostExecute, so only the newest
        // search fills the list.
        if (searchSchoolAsyncTask != null) {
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
                    params.putString("keyword",
                            keyword[0]);

                    // Failures are swallowed and leave list null, which onPostExecute treats as no
                    // results.
                    list = ContentManager.getInstance(context).getSchoolOrganizations(params);
                } catch (ApiException | UnauthorizedException
                        | NoInternetConnectionException e) {
                    // do nothing
                }

                return list;
            }

            @Override
            protected void onPostExecute(ArrayList<SchoolBean> result) {
                searchSchoolProgressBar.setVisibility(View.GONE);

                // The list is always rebuilt, so after a failed or empty search it holds only the
                // not-found item, if one exists.
                schools.clear();

                if (result != null) {
                    schools.addAll(result);
                }

                addLastItem(schools);

                schoolsAdapter.setItems(schools);
                schoolsAdapter.notifyDataSetChanged();
            }

        };

        // The keyword is passed as the task argument and read as keyword[0] in doInBackground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            searchSchoolAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    keyWords.toString());
        } else {
            searchSchoolAsyncTask.execute(keyWords.toString());
        }
    }

    private void getSchools(String schoolOrganizationId) {
        // Cancelling avoids a slower earlier response filling the spinner with another
        // organization's departments.
        if (getSchoolAsyncTask != null) {
            getSchoolAsyncTask.cancel(true);
        }

        getSchoolAsyncTask = new AsyncTask<String, Void, ArrayList<SchoolBean>>() {

            @Override
            protected void onPreExecute() {
                // The spinner is emptied before the request, so a stale selection cannot be sent
                // while the new list loads.
                schoolDepartmentSpinner.setEnabled(false);
                schoolDepartmentSpinner.setAdapter(null);
            }

            @Override
            protected ArrayList<SchoolBean> doInBackground(String... nothing) {
                ArrayList<SchoolBean> list = null;

                try {
                    Bundle params = new Bundle();
                    // Requests up to 50 departments for the organization.
                    params.putString("limit", "50");

                    list = ContentManager.getInstance(getActivity()).getSchools(
                            schoolOrganizationId,
                            params);
                } catch (ApiException | UnauthorizedException
                        | NoInternetConnectionException e) {
                }

                return list;
            }

            @Override
            protected void onPostExecute(ArrayList<SchoolBean> result) {
                // The spinner stays disabled and empty when the organization has no departments or
                // the call fails, so no department of a previously picked organization is sent.
                if (result != null && result.size() > 0) {
                    ArrayAdapter<SchoolBean> departmentAdapter = new ArrayAdapter<SchoolBean>(
                            context,
                            R.layout.simple_spinner_item,
                            result);
                    departmentAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

                    schoolDepartmentSpinner.setAdapter(departmentAdapter);

                    schoolDepartmentSpinner.setEnabled(true);
                }
            }

        };

        // Same executor choice as the other tasks, letting this load run in parallel with a
        // running search.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getSchoolAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            getSchoolAsyncTask.execute(schoolOrganizationId);
        }
    }

    @Override
    protected String getAnalyticsContext() {
        // Returns null, giving no analytics context for this screen.
        return null;
    }

}
