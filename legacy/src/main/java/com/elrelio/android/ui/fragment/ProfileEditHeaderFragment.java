/*
 * Edits the current user's profile header: names, headline, city, country, birthdate and gender.
 * The user bean is taken from the activity intent, then from the arguments, and otherwise fetched
 * in the background by the local user's id. The form is filled from that bean, and the country
 * list is loaded to preselect the user's country. Birthdate and gender live in fields that only
 * the date picker and the radio group set, and each is sent only once set. send first applies the
 * edits locally and closes the screen, then queues a Volley PUT request with the form values.
 */
package com.elrelio.android.ui.fragment;

import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.elrelio.android.R;
import com.elrelio.core.bean.CountryBean;
import com.elrelio.core.bean.LocationBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.event.ProfileUpdatedEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.network.base.VolleyManager;
import com.elrelio.core.network.listener.PutUserListener;
import com.elrelio.core.network.listener.PutUserListenerError;
import com.elrelio.core.network.user.PutUserRequest;
import com.elrelio.core.ui.fragment.DatePickerFragment;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.LocaleUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements OnDateSetListener so the date picker's choice arrives in onDateSet. context and the
 * save flow come from BaseSaveMenuItemFragment.
 */
public class ProfileEditHeaderFragment extends BaseSaveMenuItemFragment implements DatePickerDialog.OnDateSetListener {

    private EditText mFirstnameEditText;
    private EditText mLastnameEditText;
    private EditText mHeadlineEditText;
    private EditText mCityEditText;
    private Spinner mCountrySpinner;
    private Button mBirthdateEditText;
    private RadioGroup mGenderRadioGroup;

    /**
     * API-format birthdate set only by onDateSet. While it is null, no birthdate is sent and the
     * bean keeps its old one.
     */
    private String mBirthdate;
    /**
     * Set only by the radio group listener, with "M" or "F". While it is null, no gender is sent.
     */
    private String mGender;

    private UserBean userBean;

    public static ProfileEditHeaderFragment newInstance(UserBean currentUserBean) {
        final ProfileEditHeaderFragment fragment = new ProfileEditHeaderFragment();
        final Bundle arguments = new Bundle();
        // The same key is also looked up on the activity intent, which takes precedence over this
        // argument.
        arguments.putParcelable("extra_user_bean", currentUserBean);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = null;

        view = inflater.inflate(R.layout.fragment_profile_edit_header, null, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mFirstnameEditText = (EditText) view.findViewById(R.id.firstname_editText);
        mLastnameEditText = (EditText) view.findViewById(R.id.lastname_editText);
        mHeadlineEditText = (EditText) view.findViewById(R.id.headline_editText);
        mCityEditText = (EditText) view.findViewById(R.id.city_editText);
        mCountrySpinner = (Spinner) view.findViewById(R.id.country_spinner);
        mBirthdateEditText = (Button) view.findViewById(R.id.birthdate_editText);
        mGenderRadioGroup = (RadioGroup) view.findViewById(R.id.gender_radioGroup);

        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        userBean = getActivity().getIntent().getParcelableExtra("extra_user_bean");
        if (userBean == null) {
            userBean = getArguments().getParcelable("extra_user_bean");
        }

        if (userBean != null) {
            updateFormValues();
        } else {
            // With no bean available, the full profile is fetched, and the form stays empty until
            // it returns.
            requestData(ContentManager.getInstance(context).getLocalMe().getId());
        }

        mBirthdateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The initial date is the parsed birthdate, else January 1 of the birth year, else
                // today. For example, a birth year of 1985 with no birthdate opens on 1985-01-01
                // (Calendar month 0 is January).
                Calendar initialDate = Calendar.getInstance();
                if (!TextUtils.isEmpty(userBean.getBirthdate())) {
                    Date parsedAPIDate = DateUtils.getInstance().parseAPIDate(userBean.getBirthdate());
                    if (parsedAPIDate != null) {
                        initialDate.setTime(parsedAPIDate);
                    }
                } else if (userBean.getBirthYear() != 0) {
                    initialDate.set(userBean.getBirthYear(), 0, 1);
                }
                final DatePickerFragment newFragment = DatePickerFragment.getInstance(false, initialDate);
                newFragment.setOnDateSetListener(ProfileEditHeaderFragment.this);
                // The tag must match the lookup used below to reattach the listener after
                // recreation.
                newFragment.show(getChildFragmentManager(), "DatePickerFragment");
            }
        });

        // When the form was filled earlier in this method, this listener was not yet attached, so
        // the pre-checked gender leaves mGender null. A form filled later by requestData does set
        // it.
        mGenderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup group, final int checkedId) {
                if (checkedId == R.id.gender_m_radioButton) {
                    mGender = "M";
                }
                if (checkedId == R.id.gender_f_radioButton) {
                    mGender = "F";
                }
            }
        });

        // A picker restored by the child fragment manager has lost its listener, so it is
        // reattached here.
        if(savedInstanceState != null) {
            final DatePickerFragment datePickerFragment = (DatePickerFragment) getChildFragmentManager().findFragmentByTag("DatePickerFragment");
            if(datePickerFragment != null) {
                datePickerFragment.setOnDateSetListener(ProfileEditHeaderFragment.this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_edit_profile));
    }


    /**
     * Starts the country load first. Its callback reads userBean to pick the selected country.
     */
    private void updateFormValues() {
        getCountries();
        mFirstnameEditText.setText(userBean.getFirstName());
        mLastnameEditText.setText(userBean.getLastName());
        mHeadlineEditText.setText(userBean.getHeadline());
        if (userBean.getLocation() != null) {
            mCityEditText.setText(userBean.getLocation().getCity());
        }
        // gender
        if ("F".equals(userBean.getGender())) {
            mGenderRadioGroup.check(R.id.gender_f_radioButton);
        }
        if ("M".equals(userBean.getGender())) {
            mGenderRadioGroup.check(R.id.gender_m_radioButton);
        }
        // birthdate
        if (!TextUtils.isEmpty(userBean.getBirthdate())) {
            // The API date is parsed and then reformatted with the day and the month's long name
            // for display.
            mBirthdateEditText.setText(DateUtils.getInstance().formatDayLongMonthYear(DateUtils
                    .getInstance().parseAPIDate(userBean.getBirthdate())));
        } else if (userBean.getBirthYear() != 0) {
            // When only the birth year is known, the button shows just the year.
            mBirthdateEditText.setText(String.valueOf(userBean.getBirthYear()));
        }
    }

    /**
     * Fetches the full profile of the given user in the background. Any of the caught exceptions
     * leaves the result null, and a null result changes nothing.
     */
    private void requestData(final String profileId) {
        final AsyncTask<Void, Void, UserBean> task = new AsyncTask<Void, Void, UserBean>() {

            @Override
            protected UserBean doInBackground(final Void... voids) {
                UserBean profile = null;

                final Bundle params = new Bundle();
                params.putString("user_detail", "full");

                try {
                    profile = ContentManager.getInstance(context).getProfile(profileId, params, null);
                } catch (final ApiException e) {
                    VLog.e("ELRELIO", "getProfile", e);
                } catch (final UnauthorizedException e) {
                } catch (final NoInternetConnectionException e) {
                } catch (final JSONException e) {
                }

                return profile;
            }

            @Override
            protected void onPostExecute(final UserBean result) {
                if (result != null) {
                    userBean = result;
                    updateFormValues();
                }
            }
        };

        // Runs on the thread pool executor with no API-level check, unlike the school fragment.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Saves the changes locally and sends them to the API
     */
    @Override
    public void send() {
        // Local settings, the bean and the bus event are all updated, and the screen is closed,
        // before the request below is built and queued.
        goBack();
        /**
         * Volley Request
         */
        final Map<String, String> params = new HashMap<String, String>();
        params.put("first_name", mFirstnameEditText.getText().toString());
        params.put("last_name", mLastnameEditText.getText().toString());
        params.put("headline", mHeadlineEditText.getText().toString());
        params.put("city", mCityEditText.getText().toString());
        // The country code is sent only when the spinner has a selection.
        if(mCountrySpinner.getSelectedItem() != null){
            params.put("country", ((CountryBean) mCountrySpinner.getSelectedItem()).getCode());
        }
        if (mBirthdate != null) {
            params.put("birthdate", mBirthdate);
        }
        if (mGender != null) {
            params.put("gender", mGender);
        }

        final PutUserListener responseListener = new PutUserListener(getActivity(), "edited_profile_info");
        final PutUserListenerError errorListener = new PutUserListenerError(getActivity());
        final PutUserRequest request = new PutUserRequest(getActivity(), responseListener, errorListener, params);
        // Volley runs the request asynchronously, and its outcome is handled only by the two
        // listeners.
        VolleyManager.getRequestQueue(getActivity()).add(request);
    }

    @Override
    public boolean allFieldsIsValid() {
        // First and last names must be 2 to 60 characters and the headline 3 to 80. The city may
        // be empty and holds at most 30. For example, a first name of "Al" passes.
        if (mFirstnameEditText.getText().toString().length() >= 2
                && mFirstnameEditText.getText().toString().length() <= 60
                && mLastnameEditText.getText().toString().length() >= 2
                && mLastnameEditText.getText().toString().length() <= 60
                && mHeadlineEditText.getText().toString().length() >= 3
                && mHeadlineEditText.getText().toString().length() <= 80
                && mCityEditText.getText().toString().length() >= 0
                && mCityEditText.getText().toString().length() <= 30) {
            return true;
        }
        return false;
    }

    /**
     * Writes the edited values into the stored settings and the user bean, posts them on the bus,
     * then closes the popin or the activity.
     */
    private void goBack() {
        // The full name joins the first and last names with one space, so "Ada" and "Lovelace"
        // become "Ada Lovelace".
        SettingsManager.getInstance(context).setMeName(
                mFirstnameEditText.getText().toString() + " " + mLastnameEditText.getText().toString());
        SettingsManager.getInstance(context).setMeFirstName(mFirstnameEditText.getText().toString());
        SettingsManager.getInstance(context).setMeLastName(mLastnameEditText.getText().toString());
        SettingsManager.getInstance(context).setMeHeadline(mHeadlineEditText.getText().toString());

        /**
         * Updating user bean and send it to the user detail
         */
        userBean.setFirstName(mFirstnameEditText.getText().toString());
        userBean.setLastName(mLastnameEditText.getText().toString());
        userBean.setName(mFirstnameEditText.getText().toString() + " " + mLastnameEditText.getText().toString());
        userBean.setHeadline(mHeadlineEditText.getText().toString());
        // A missing location is created so the city can be stored on it.
        if (userBean.getLocation() == null) {
            userBean.setLocation(new LocationBean());
        }

        userBean.getLocation().setCity(mCityEditText.getText().toString());
        if (mCountrySpinner.getSelectedItem() != null) {
            // The bean stores the country name, while the request sends the country code.
            userBean.getLocation().setCountry(((CountryBean) mCountrySpinner.getSelectedItem()).getName());
        }
        // The birthdate is replaced only when one was picked in this session.
        if (!TextUtils.isEmpty(mBirthdate)) {
            userBean.setBirthdate(mBirthdate);
        }

        BusProvider.getInstance().post(new ProfileUpdatedEvent(userBean, false));
        // A tablet closes the popin through the bus, and a phone finishes the activity.
        if (Utils.isTablet(context)) {
            BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
        } else {
            getActivity().finish();
        }
    }

    private void getCountries() {
        final AsyncTask<Void, Void, ArrayList<CountryBean>> task = new AsyncTask<Void, Void, ArrayList<CountryBean>>() {
            @Override
            protected void onPreExecute() {
                // The spinner is disabled while the list loads and re-enabled only when a
                // non-empty list arrives.
                mCountrySpinner.setEnabled(false);
            }

            @Override
            protected ArrayList<CountryBean> doInBackground(final Void... enabled) {
                return LocaleUtils.getCountries();
            }

            @Override
            protected void onPostExecute(final ArrayList<CountryBean> countries) {
                if (countries != null && countries.size() > 0) {
                    final ArrayAdapter<CountryBean> adapter = new ArrayAdapter<>(context, R.layout.simple_spinner_item, countries);
                    adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                    mCountrySpinner.setAdapter(adapter);
                    int lastCountryPos = 0;

                    // Matching is an exact, case-sensitive comparison with the user's country
                    // code. If there is no location or no match, the first country is selected.
                    if (userBean.getLocation() != null) {
                        for (int i = 0; i < countries.size(); i++) {
                            if (countries.get(i).getCode().equals(userBean.getLocation().getCountryCode())) {
                                lastCountryPos = i;
                                break;
                            }
                        }
                    }

                    mCountrySpinner.setSelection(lastCountryPos);
                    mCountrySpinner.setEnabled(true);

                }
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected String getAnalyticsContext() {
        return null;
    }

    @Override
    public void onDateSet(final DatePicker datePicker, final int year, final int month, final int day) {
        mBirthdateEditText.setText(DateUtils.getInstance().periodDate(year, month, day));
        mBirthdate = DateUtils.getInstance().periodDateApiFormat(year, month, day);
    }
}
