/*
 * Edits the user's profile header: first and last name, headline, city, country, birthdate and
 * gender. The user bean comes from the host intent, else from the arguments, else from a
 * background fetch of the local user's full profile, and updateFormValues fills the form from it.
 * The date picker and the radio group record birthdate and gender in fields that are sent only
 * when set. send first applies the edits locally (settings, bean, bus event) and closes the
 * screen, then puts the profile on a background task and reports the outcome in a toast. The
 * countries load asynchronously, and the user's country code picks the initial spinner item.
 */
package com.elrelio.shared.ui.fragment;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CountryBean;
import com.elrelio.shared.bean.LocationBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.shared.event.ProfileUpdatedEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.view.DatePickerFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.LocaleUtils;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

import org.json.JSONException;

public class ProfileEditHeaderFragment extends BaseSaveMenuItemFragment {

    /**
     * Source of the form values and target of the local edits in goBack; the birthdate click
     * handler and send both dereference it, so it must be set before either runs.
     */
    private UserBean userBean;

    private EditText firstnameEditText;
    private EditText lastnameEditText;
    private EditText headlineEditText;
    private EditText cityEditText;
    private Spinner countrySpinner;
    /**
     * A button, despite the name, whose text shows the birthdate for display only; the value that
     * is sent is kept in birthdate.
     */
    private Button birthdateEditText;
    private RadioGroup genderRadioGroup;
    /**
     * API-format birthdate; it stays null until the picker sets it and is sent only when non-null.
     */
    private String birthdate;
    /**
     * "M" or "F" as set by the radio listener; it stays null until that listener fires, and is
     * sent only when non-null.
     */
    private String gender;

    public static ProfileEditHeaderFragment newInstance(UserBean userBean) {
        ProfileEditHeaderFragment fragment = new ProfileEditHeaderFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", userBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_profile_edit_header, null, false);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        firstnameEditText = (EditText) contentView.findViewById(R.id.firstname_editText);
        lastnameEditText = (EditText) contentView.findViewById(R.id.lastname_editText);
        headlineEditText = (EditText) contentView.findViewById(R.id.headline_editText);
        cityEditText = (EditText) contentView.findViewById(R.id.city_editText);
        countrySpinner = (Spinner) contentView.findViewById(R.id.country_spinner);
        birthdateEditText = (Button) contentView.findViewById(R.id.birthdate_editText);
        genderRadioGroup = (RadioGroup) contentView.findViewById(R.id.gender_radioGroup);

        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The intent extra wins over the argument under the same key.
        userBean = (UserBean) getActivity().getIntent().getParcelableExtra("extra_user_bean");
        if (userBean == null) {
            userBean = (UserBean) getArguments().getParcelable("extra_user_bean");
        }
        if (userBean != null) {
            updateFormValues();
        } else {
            // With no bean, the form stays empty and userBean stays null until requestData's task
            // delivers a profile for the locally stored user id.
            requestData(ContentManager.getInstance(context).getLocalMe().getId());
        }

        birthdateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DatePickerFragment datePickerFragment = new DatePickerFragment(context) {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // The same picked date is stored twice: formatted for display on the
                        // button, and in API format in birthdate.
                        birthdateEditText.setText(DateUtils.getInstance().periodDate(year, month, day));
                        birthdate = DateUtils.getInstance().periodDateApiFormat(year, month, day);
                    }
                };

                // The picker starts at the full stored birthdate when one is non-empty, else at
                // the birth year alone, else at its own default.
                if (userBean.getBirthdate() != null && !userBean.getBirthdate().equals("")) {
                    datePickerFragment.setDate(DateUtils.getInstance().parseAPIDate(userBean.getBirthdate()));
                } else if (userBean.getBirthYear() != 0) {
                    datePickerFragment.setYear(userBean.getBirthYear());
                }
                datePickerFragment.show(getActivity().getSupportFragmentManager(), "timePicker");
            }
        });

        // This listener is registered after the synchronous updateFormValues call, so a gender
        // pre-checked from a passed-in bean does not set gender. When the profile arrives later
        // through requestData, the check() calls in updateFormValues do fire this listener.
        genderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves gender unchanged.
                if (checkedId == R.id.gender_m_radioButton) gender = "M";
                if (checkedId == R.id.gender_f_radioButton) gender = "F";
            }
        });
    }

    @Override public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_edit_profile));
    }

    @Override
    protected String getAnalyticsContext() {
        return null;
    }

    /**
     * Starts the country load first; its callback reads userBean's location to pick the selection.
     * The birthdate text uses the long date format when a full date exists, else the bare year,
     * for example birthYear 1985 shows "1985".
     */
    private void updateFormValues() {
        getCountries();

        firstnameEditText.setText(userBean.getFirstName());
        lastnameEditText.setText(userBean.getLastName());
        headlineEditText.setText(userBean.getHeadline());

        if (userBean.getLocation() != null) {
            cityEditText.setText(userBean.getLocation().getCity());
        }

        // A gender other than "F" or "M", including null, leaves no radio button checked.
        if ("F".equals(userBean.getGender()))
            genderRadioGroup.check(R.id.gender_f_radioButton);

        if ("M".equals(userBean.getGender()))
            genderRadioGroup.check(R.id.gender_m_radioButton);

        if (userBean.getBirthdate() != null && !userBean.getBirthdate().equals("")) {
            birthdateEditText.setText(DateUtils.getInstance().formatDayLongMonthYear(DateUtils.getInstance().parseAPIDate(userBean.getBirthdate())));
        } else if (userBean.getBirthYear() != 0) {
            birthdateEditText.setText(String.valueOf(userBean.getBirthYear()));
        }
    }

    private void requestData(final String profileId) {
        final AsyncTask<Void, Void, UserBean> getProfileTask = new AsyncTask<Void, Void, UserBean>() {
            @Override
            protected UserBean doInBackground(Void... params) {
                UserBean userBean = null;
                Bundle queryBundle = new Bundle();
                // Requests the full profile detail level.
                queryBundle.putString("user_detail", "full");

                try {
                    userBean = ContentManager.getInstance(context).getProfile(profileId, queryBundle, null);
                } catch (ApiException e) {
                    Log.e("ELRELIO", "getProfile", e, context);
                } catch (UnauthorizedException | NoInternetConnectionException | JSONException e) {
                }
                return userBean;
            }

            @Override
            protected void onPostExecute(UserBean userBean) {
                // A failed fetch leaves the form empty and userBean null.
                if (userBean == null) return;
                // Qualified with the outer class because the callback parameter shadows the field.
                ProfileEditHeaderFragment.this.userBean = userBean;
                updateFormValues();
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            getProfileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            getProfileTask.execute();
    }

    @Override
    public void send() {
        // goBack updates local state and closes the screen before the request is made, so a server
        // failure is reported only by a toast and the local changes stay applied.
        goBack();

        final AsyncTask<Void, Void, Boolean> sendTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                // Every caught exception leaves saved false, so the failure message is shown.
                Boolean saved = false;
                Bundle queryBundle = new Bundle();
                queryBundle.putString("first_name", firstnameEditText.getText().toString());
                queryBundle.putString("last_name", lastnameEditText.getText().toString());
                queryBundle.putString("headline", headlineEditText.getText().toString());
                queryBundle.putString("city", cityEditText.getText().toString());
                // The country code is added only when the spinner has a selection.
                if ((CountryBean) countrySpinner.getSelectedItem() != null) {
                    queryBundle.putString("country", ((CountryBean) countrySpinner.getSelectedItem()).getCode());
                }
                // Birthdate and gender are included only when set in this session through the
                // picker or the radio listener, so the server keeps its values otherwise.
                if (birthdate != null) {
                    queryBundle.putString("birthdate", birthdate);
                }
                if (gender != null) {
                    queryBundle.putString("gender", gender);
                }
                try {
                    // Any of the three caught exceptions leaves saved false, which leads to the
                    // server-error toast.
                    saved = ContentManager.getInstance(context).putProfile(userBean.getId(), queryBundle, "edited_profile_info");
                } catch (ApiException e) {
                    Log.e("ELRELIO", "postMessage()", e, context);
                } catch (UnauthorizedException e) {
                    e.printStackTrace();
                } catch (NoInternetConnectionException e) {
                    e.printStackTrace();
                }
                return saved;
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

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            sendTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            sendTask.execute();
    }

    /**
     * First and last name must be 2 to 60 characters, headline 3 to 80, and city at most 30; the
     * city's lower bound of 0 means an empty city passes. For example, a headline of "PM" fails.
     */
    @Override
    public boolean allFieldsIsValid() {
        return (firstnameEditText.getText().toString().length() >= 2 && firstnameEditText.getText().toString().length() <= 60
                && lastnameEditText.getText().toString().length() >= 2 && lastnameEditText.getText().toString().length() <= 60
                && headlineEditText.getText().toString().length() >= 3 && headlineEditText.getText().toString().length() <= 80
                && cityEditText.getText().toString().length() >= 0 && cityEditText.getText().toString().length() <= 30);
    }

    private void goBack() {
        SettingsManager.getInstance(context).setMeName(firstnameEditText.getText().toString() + " " + lastnameEditText.getText().toString());
        SettingsManager.getInstance(context).setMeFirstName(firstnameEditText.getText().toString());
        SettingsManager.getInstance(context).setMeLastName(lastnameEditText.getText().toString());
        SettingsManager.getInstance(context).setMeHeadline(headlineEditText.getText().toString());

        userBean.setFirstName(firstnameEditText.getText().toString());
        userBean.setLastName(lastnameEditText.getText().toString());
        userBean.setName(firstnameEditText.getText().toString() + " " + lastnameEditText.getText().toString());
        userBean.setHeadline(headlineEditText.getText().toString());
        // A location is created when absent so the city can be set on it.
        if (userBean.getLocation() == null) userBean.setLocation(new LocationBean());
        userBean.getLocation().setCity(cityEditText.getText().toString());
        if ((CountryBean) countrySpinner.getSelectedItem() != null) {
            // The local bean stores the country's display name, while send puts the country code
            // in the request.
            userBean.getLocation().setCountry(((CountryBean) countrySpinner.getSelectedItem()).getName());
        }

        // Subscribers receive the edited bean before any server response.
        BusProvider.getInstance().post(new ProfileUpdatedEvent(userBean, false));

        // Tablets close the popin through the bus with the no-argument event; phones finish the
        // host activity.
        if (Utils.isTablet(context)) {
            BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
        } else {
            getActivity().finish();
        }
    }

    private void getCountries() {
        final AsyncTask<Void, Void, ArrayList<CountryBean>> getCountriesTask = new AsyncTask<Void, Void, ArrayList<CountryBean>>() {
            @Override
            protected void onPreExecute() {
                // The spinner is disabled while the list loads and re-enabled only when a
                // non-empty list arrives.
                countrySpinner.setEnabled(false);
            }

            @Override
            protected ArrayList<CountryBean> doInBackground(Void... params) {
                return LocaleUtils.getCountries();
            }

            @Override
            protected void onPostExecute(ArrayList<CountryBean> countries) {
                if (countries != null && countries.size() > 0) {
                    ArrayAdapter<CountryBean> adapter = new ArrayAdapter<CountryBean>(context, R.layout.simple_spinner_item, countries);
                    adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                    countrySpinner.setAdapter(adapter);
                    int position = 0;
                    // The country code is matched case-sensitively against the user's location
                    // code; with no location or no match, the first country stays selected.
                    if (userBean.getLocation() != null) {
                        for (int i = 0; i < countries.size(); i++) {
                            if (countries.get(i).getCode().equals(userBean.getLocation().getCountryCode())) {
                                position = i;
                                break;
                            }
                        }
                    }
                    countrySpinner.setSelection(position);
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
