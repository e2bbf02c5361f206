/*
 * Collects a new school's name, department, city and country, posts it to the server on a
 * background thread, and hands the created school's id back to the caller. The school name is
 * prefilled from the host activity's intent, or else from the fragment arguments. The country
 * spinner stays disabled until the country list has loaded in the background. Validation refuses
 * to send while the spinner is disabled, so a save can only happen after the countries arrive. On
 * success the result goes to the target fragment on tablets, or becomes the activity result on
 * phones.
 */
package com.elrelio.android.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.core.bean.CountryBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.LocaleUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;
import java.util.Locale;

public class ProfileEditEducationCreateSchoolFragment extends Fragment {

    /**
     * Key under which the server-assigned id of the new school is put in the result intent.
     */
    public final static String CREATED_SCHOOL_ID = "created_school_id";
    /**
     * Used both as the input key for a prefilled name (intent extra or argument) and as the result
     * key for the name that was entered.
     */
    public final static String SCHOOL_NAME = "school_name";
    public final static String SCHOOL_DEP = "school_dep";

    public final static int REQ_CODE = 4898;

    private EditText schoolNameEditText;
    private EditText schoolDepartmentEditText;
    private EditText cityEditText;
    private Spinner countrySpinner;
    private Context context;
    private ProgressDialog progressDialog;

    public ProfileEditEducationCreateSchoolFragment() {
        super();
    }

    /**
     * Stores the name in the arguments. onActivityCreated reads it only when the activity intent
     * has no SCHOOL_NAME extra.
     */
    public static ProfileEditEducationCreateSchoolFragment newInstance(String schoolName) {
        ProfileEditEducationCreateSchoolFragment fragment = new ProfileEditEducationCreateSchoolFragment();

        Bundle args = new Bundle();
        args.putString(SCHOOL_NAME, schoolName);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = null;
        // Inflating with a null root drops the layout params of the XML root, so full-size params
        // are set explicitly on the next line.
        view = inflater.inflate(R.layout.fragment_profile_edit_education_create_school, null, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        schoolNameEditText = (EditText) view.findViewById(R.id.schoolName_editText);
        schoolDepartmentEditText = (EditText) view.findViewById(R.id.schoolDepartment_editText);
        cityEditText = (EditText) view.findViewById(R.id.city_editText);
        countrySpinner = (Spinner) view.findViewById(R.id.country_spinner);

        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity is cached here because the click listener and the AsyncTask callbacks all
        // read it through this field.
        context = getActivity();

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading_in_progress));

        // An intent extra takes precedence over the argument passed to newInstance.
        String schoolName = getActivity().getIntent().getStringExtra(SCHOOL_NAME);
        if (schoolName == null) {
            schoolName = getArguments().getString(SCHOOL_NAME);
        }

        if (schoolName != null) {
            schoolNameEditText.setText(schoolName);
            // Once the name is prefilled, focus moves straight to the department field.
            schoolDepartmentEditText.requestFocus();
        }

        inflateCustomSaveMenuItem();
        getCountries();
        // The loading task re-enables the spinner from onPostExecute. That callback runs on the
        // main thread after this method has returned, so this disable always comes first.
        countrySpinner.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_edit_profile));
    }

    /**
     * Builds the save button as a custom action bar view. On tablets the view is created with its
     * listener but is not attached to the action bar.
     */
    private void inflateCustomSaveMenuItem() {
        View item = LayoutInflater.from(getActivity()).inflate(R.layout.actionbar_item_save, null);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Failed validation shows a toast and sends nothing.
                if (allFieldsIsValid()) {
                    send();
                } else {
                    Toast.makeText(getActivity(), context.getString(R.string.message_field_empty), Toast.LENGTH_SHORT).show();
                }
            }
        });

        if (!Utils.isTablet(context)) {
            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setCustomView(item, layout);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
        }
    }

    /**
     * Posts the form on a background thread while the progress dialog is shown. The dialog is
     * dismissed when the task completes.
     */
    public void send() {
        final AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
                progressDialog.show();
            }

            @Override
            protected String doInBackground(final Void... arg0) {
                String schoolId;

                try {
                    final Bundle params = new Bundle();
                    params.putString("name", schoolNameEditText.getText().toString());
                    params.putString("field_of_expertise", schoolDepartmentEditText.getText().toString());
                    params.putString("city", cityEditText.getText().toString());
                    // The country code is added only when a spinner item is selected.
                    if (((CountryBean) countrySpinner.getSelectedItem()) != null) {
                        params.putString("country", ((CountryBean) countrySpinner.getSelectedItem()).getCode());
                    }
                    // If an ApiException, UnauthorizedException or NoInternetConnectionException
                    // is thrown, it is logged and the id becomes null.
                    schoolId = ContentManager.getInstance(context).postSchool(params);
                } catch (final ApiException e) {
                    VLog.e("ELRELIO", "postSchool()", e);
                    schoolId = null;
                } catch (final UnauthorizedException e) {
                    VLog.e("ELRELIO", "postSchool()", e);
                    schoolId = null;
                } catch (final NoInternetConnectionException e) {
                    VLog.e("ELRELIO", "postSchool()", e);
                    schoolId = null;
                }
                return schoolId;
            }

            @Override
            protected void onPostExecute(final String schoolId) {
                progressDialog.dismiss();
                // A null or empty id only dismisses the dialog, so the form stays open with its
                // values for another attempt.
                if (schoolId != null && !schoolId.equals("")) {
                    try {
                        final Intent returnIntent = new Intent();
                        returnIntent.putExtra(ProfileEditEducationCreateSchoolFragment.CREATED_SCHOOL_ID, schoolId);
                        returnIntent.putExtra(ProfileEditEducationCreateSchoolFragment.SCHOOL_NAME, schoolNameEditText.getText().toString());
                        returnIntent.putExtra(ProfileEditEducationCreateSchoolFragment.SCHOOL_DEP, schoolDepartmentEditText.getText().toString());
                        if (Utils.isTablet(context)) {
                            // Delivers the result straight to the target fragment, using the
                            // request code it registered, and then posts an event to close the
                            // popin with this id.
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, returnIntent);
                            BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent("profile_edit_education_create_school_popin_id"));
                        } else {
                            // On phones the caller receives the extras through its
                            // onActivityResult.
                            getActivity().setResult(Activity.RESULT_OK, returnIntent);
                            getActivity().finish();
                        }
                    } catch (final NullPointerException exception) {
                    }
                }
            }
        };

        // From Honeycomb on, the thread pool executor lets this task run in parallel instead of
        // queuing behind other AsyncTasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    /**
     * The spinner must be enabled, and name, department and city must each be 3 to 100 characters
     * long. For example "MIT" (3) passes as a name, while "IT" (2) fails.
     */
    public boolean allFieldsIsValid() {
        if (countrySpinner.isEnabled() && schoolNameEditText.getText().toString().length() >= 3
                && schoolNameEditText.getText().toString().length() <= 100
                && schoolDepartmentEditText.getText().toString().length() >= 3
                && schoolDepartmentEditText.getText().toString().length() <= 100
                && cityEditText.getText().toString().length() >= 3
                && cityEditText.getText().toString().length() <= 100) {
            return true;
        }
        return false;
    }

    /**
     * Loads the country list off the main thread, then fills the spinner and preselects the
     * device's country.
     */
    private void getCountries() {
        final AsyncTask<Void, Void, ArrayList<CountryBean>> task = new AsyncTask<Void, Void, ArrayList<CountryBean>>() {
            @Override
            protected ArrayList<CountryBean> doInBackground(final Void... enabled) {
                return LocaleUtils.getCountries();
            }

            @Override
            protected void onPostExecute(final ArrayList<CountryBean> countries) {
                // With a null or empty list the spinner stays disabled, so every save attempt
                // shows the empty-field toast.
                if (countries != null && countries.size() > 0) {
                    final ArrayAdapter<CountryBean> adapter = new ArrayAdapter<>(context, R.layout.simple_spinner_item, countries);
                    adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                    countrySpinner.setAdapter(adapter);
                    int lastCountryPos = 0;

                    for (int i = 0; i < countries.size(); i++) {
                        // Country codes are compared with the device country code, such as "FR"
                        // from a French locale. When nothing matches, the first entry is selected.
                        if (countries.get(i).getCode().equalsIgnoreCase(Locale.getDefault().getCountry())) {
                            lastCountryPos = i;
                            break;
                        }
                    }

                    countrySpinner.setSelection(lastCountryPos);
                    countrySpinner.setEnabled(true);
                }
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }
}
