/*
 * Shows a form for creating a school, then hands the new school's id, name and department back to
 * whoever opened it. The school name is pre-filled from the host activity's intent, or else from
 * the fragment arguments. The country list loads on a background task, and the country spinner
 * stays disabled until the list arrives. Because validation requires an enabled spinner, saving is
 * blocked until then. The save view in the action bar validates the fields and posts the school on
 * a second background task. On success, tablets deliver the result to the target fragment and
 * close the popin through the bus, while phones set the activity result and finish.
 */
package com.elrelio.shared.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CountryBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.LocaleUtils;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class ProfileEditEducationCreateSchoolFragment extends Fragment {

    /**
     * Extra key for the school name, used for the incoming name (intent extra or argument) and
     * again for the name in the result intent.
     */
    public final static String SCHOOL_NAME = "school_name";
    /**
     * Result-intent key for the department text; it is only written on success and never read
     * here.
     */
    public final static String SCHOOL_DEP = "school_dep";

    public final static int REQ_CODE = 4898;
    /**
     * Result-intent key for the id returned by the server for the new school.
     */
    public static final String CREATED_SCHOOL_ID = "created_school_id";

    private Context context;
    /**
     * Built in onActivityCreated, shown before the post request and dismissed when it returns,
     * whatever the outcome.
     */
    private ProgressDialog progressDialog;

    private EditText schoolNameEditText;
    private EditText schoolDepartmentEditText;
    private EditText cityEditText;
    private Spinner countrySpinner;

    /**
     * Stores the name in the arguments; onActivityCreated uses it only when the host activity's
     * intent has no SCHOOL_NAME extra.
     */
    public static ProfileEditEducationCreateSchoolFragment newInstance(String schoolName) {
        ProfileEditEducationCreateSchoolFragment fragment = new ProfileEditEducationCreateSchoolFragment();
        Bundle args = new Bundle();
        args.putString(SCHOOL_NAME, schoolName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, so its layout params are set by hand; -1 is
        // MATCH_PARENT for both width and height.
        View contentView = inflater.inflate(R.layout.fragment_profile_edit_education_create_school, null, false);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        schoolNameEditText = (EditText) contentView.findViewById(R.id.schoolName_editText);
        schoolDepartmentEditText = (EditText) contentView.findViewById(R.id.schoolDepartment_editText);
        cityEditText = (EditText) contentView.findViewById(R.id.city_editText);
        countrySpinner = (Spinner) contentView.findViewById(R.id.country_spinner);

        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // context is first assigned here, so onResume, the save click handler and both tasks rely
        // on this method having run.
        context = getActivity();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading_in_progress));

        // The intent extra wins over the argument. For example, with no extra and an argument
        // "Central High", the name field shows "Central High" and focus moves to the department
        // field.
        String schoolName = getActivity().getIntent().getStringExtra(SCHOOL_NAME);
        if (schoolName == null) {
            schoolName = getArguments().getString(SCHOOL_NAME);
        }
        if (schoolName != null) {
            schoolNameEditText.setText(schoolName);
            schoolDepartmentEditText.requestFocus();
        }

        inflateCustomSaveMenuItem();

        // The task's onPostExecute is posted to this same main thread, so the disable on the next
        // line always runs before the task can re-enable the spinner.
        getCountries();
        countrySpinner.setEnabled(false);
    }

    @Override public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_edit_profile));
    }

    /**
     * Builds the save view and its click handler, which shows a toast instead of sending when
     * validation fails. The view is attached to the action bar only on non-tablet devices, and
     * that path requires the host to be an ActionBarActivity.
     */
    private void inflateCustomSaveMenuItem() {
        final View actionBarItem = LayoutInflater.from(getActivity()).inflate(R.layout.actionbar_item_save, null);
        actionBarItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allFieldsIsValid()) {
                    send();
                } else {
                    Toast.makeText(getActivity(), context.getString(R.string.message_field_empty), Toast.LENGTH_SHORT).show();
                }
            }
        });

        if (!Utils.isTablet(context)) {
            final ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            ((ActionBarActivity) getActivity()).getSupportActionBar().setCustomView(actionBarItem, layoutParams);
            ((ActionBarActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
        }
    }

    public void send() {
        final AsyncTask<Void, Void, String> sendTask = new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                progressDialog.show();
            }

            @Override
            protected String doInBackground(Void... params) {
                // schoolId stays null when any of the three caught exceptions occurs, so
                // onPostExecute only dismisses the dialog and no message reaches the user.
                String schoolId = null;
                try {
                    // The field texts are read when the task runs, not when save is tapped.
                    Bundle queryBundle = new Bundle();
                    queryBundle.putString("name", schoolNameEditText.getText().toString());
                    queryBundle.putString("field_of_expertise", schoolDepartmentEditText.getText().toString());
                    queryBundle.putString("city", cityEditText.getText().toString());
                    // The country code is sent only when the spinner has a selection; before the
                    // adapter is set, getSelectedItem returns null.
                    if ((CountryBean) countrySpinner.getSelectedItem() != null) {
                        queryBundle.putString("country", ((CountryBean) countrySpinner.getSelectedItem()).getCode());
                    }
                    schoolId = ContentManager.getInstance(context).postSchool(queryBundle);
                } catch (ApiException e) {
                    Log.e("ELRELIO", "postSchool()", e, context);
                } catch (UnauthorizedException e) {
                    Log.e("ELRELIO", "postSchool()", e, context);
                } catch (NoInternetConnectionException e) {
                    Log.e("ELRELIO", "postSchool()", e, context);
                }
                return schoolId;
            }

            @Override
            protected void onPostExecute(String schoolId) {
                progressDialog.dismiss();
                // Both a null id and an empty id count as failure; in either case the form stays
                // open with no feedback.
                if (schoolId != null && !schoolId.equals("")) {
                    try {
                        final Intent resultIntent = new Intent();
                        resultIntent.putExtra(CREATED_SCHOOL_ID, schoolId);
                        resultIntent.putExtra(SCHOOL_NAME, schoolNameEditText.getText().toString());
                        resultIntent.putExtra(SCHOOL_DEP, schoolDepartmentEditText.getText().toString());

                        if (Utils.isTablet(context)) {
                            // On tablets the result goes straight to the target fragment's
                            // onActivityResult, using the request code set on this fragment. The
                            // popin is then closed by an event carrying its string id.
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, resultIntent);
                            BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent("profile_edit_education_create_school_popin_id"));
                        } else {
                            getActivity().setResult(Activity.RESULT_OK, resultIntent);
                            getActivity().finish();
                        }
                    } catch (NullPointerException e) {
                        return;
                    }
                }
            }
        };

        // From Honeycomb on, execute() runs tasks one at a time, so the thread pool is used to let
        // this task run in parallel with others.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            sendTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            sendTask.execute();
    }

    /**
     * Requires the spinner to be enabled (countries loaded) and each of name, department and city
     * to be 3 to 100 characters long. For example, a two-letter department such as "IT" fails.
     */
    public boolean allFieldsIsValid() {
        return (countrySpinner.isEnabled() && schoolNameEditText.getText().toString().length() >= 3 && schoolNameEditText.getText().toString().length() <= 100
                && schoolDepartmentEditText.getText().toString().length() >= 3 && schoolDepartmentEditText.getText().toString().length() <= 100
                && cityEditText.getText().toString().length() >= 3 && cityEditText.getText().toString().length() <= 100);
    }

    private void getCountries() {
        final AsyncTask<Void, Void, ArrayList<CountryBean>> getCountriesTask = new AsyncTask<Void, Void, ArrayList<CountryBean>>() {
            @Override
            protected ArrayList<CountryBean> doInBackground(Void... params) {
                return LocaleUtils.getCountries();
            }

            @Override
            protected void onPostExecute(ArrayList<CountryBean> countries) {
                // A null or empty list leaves the spinner disabled, so allFieldsIsValid stays
                // false for the life of the view.
                if (countries != null && countries.size() > 0) {
                    ArrayAdapter<CountryBean> adapter = new ArrayAdapter<CountryBean>(context, R.layout.simple_spinner_item, countries);
                    adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                    countrySpinner.setAdapter(adapter);
                    int position = 0;
                    for (int i = 0; i < countries.size(); i++) {
                        // The device country code is compared with country codes; when nothing
                        // matches, the first country stays selected.
                        if (countries.get(i).getCode().equalsIgnoreCase(Locale.getDefault().getCountry())) {
                            position = i;
                            break;
                        }
                    }
                    // The selection is applied after the adapter is set, because setSelection
                    // needs the adapter's items to select from.
                    countrySpinner.setSelection(position);
                    // Enabling the spinner is the step that lets allFieldsIsValid return true.
                    countrySpinner.setEnabled(true);
                }
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            getCountriesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            getCountriesTask.execute();
    }
}
