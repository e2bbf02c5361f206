/*
 * Shows a face-to-face registration form for a recruiter, with a description, contract-type
 * buttons, a county picker, a city autocomplete and a salary field, and sends the result to the
 * server. The pickers are filled from reference lists held by F2FRefrenceManager. If those lists
 * are not ready yet, the fragment requests them and builds the form when
 * F2FRegistrationReferenceEvent arrives on the bus, to which it subscribes from onResume. An
 * existing subscription is used to prefill the form, and submitting then updates it instead of
 * creating a new one. The fields selectedTypeIndex and selectedRegionIndex are positions in the
 * manager's contract-type and county lists. Validation, the JSON body and the copy back into the
 * subscription bean all read those positions.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.ui.view.F2FregistrationButton;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.adapter.PlacesAutoCompleteAdapter;
import com.elrelio.core.bean.CheckedKeyValueBean;
import com.elrelio.core.bean.KeyValueBean;
import com.elrelio.core.bean.request.f2f.FaceToFaceBean;
import com.elrelio.core.bean.request.f2f.FaceToFaceSubscriptionBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.F2FRefrenceManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.event.F2FRegistrationReferenceEvent;
import com.elrelio.core.event.F2FSubscriptionEvent;
import com.elrelio.core.event.F2FSubscriptionUpdateEvent;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.ui.fragment.SingleChoiceDialogFragment;
import com.elrelio.core.ui.view.BaseProgressButton;
import com.elrelio.core.ui.view.FlowLayout;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "f2f_registration_form_recruiter_fragment")
public class F2FRegistrationFormRecruiterFragment extends Fragment implements View.OnClickListener, SingleChoiceDialogFragment.SingleChoiceDialogFragmentListener{

    /**
     * Reported as the current page in analytics, and passed on as the previous context when the
     * registered screen is launched.
     */
    private static final String ANALYTICS_CONTEXT = "f2f_recruiter_registration_form";

    /**
     * limitedCharDescription starts at this recruiter limit of 80 characters.
     */
    protected static final int MAX_COUNT_CHAR_DEC_RECRUITER = 80;
    protected static final int MAX_COUNT_CHAR_DEC_CANDIDATE = 140;
    /**
     * Read both by the salary watcher and by allFieldIsValid.
     */
    protected static final int MAX_COUNT_CHAR_SALARY = 20;

    /**
     * Keys of the JSON body built in sendRequest's background task.
     */
    protected static final String PARAM_MSG_KEY = "message";
    protected static final String PARAM_CONTRACT_TYPE_KEY = "contractTypeId";
    protected static final String PARAM_COUNTY_KEY = "countyId";
    protected static final String PARAM_COUNTRY_KEY = "country";
    protected static final String PARAM_CITY_KEY = "city";
    protected static final String PARAM_SALARY_KEY = "salary";
    protected static final String PARAM_DISTANCE_KEY = "distanceId";
    protected static final String PARAM_EXPERIENCE_LEVEL_KEY = "experienceLevelId";
    protected static final String PARAM_IS_ANONYMOUS_KEY = "isAnonymous";

    @ViewById
    TextView f2fRegistrationRegion;
    @ViewById
    EditText description;
    @ViewById
    TextView descriptionError;
    @ViewById
    ScrollView scrollView;
    @ViewById
    F2FregistrationButton submitBotton;
    /**
     * Holds one Button per contract type in list order, so a child's index is also its position in
     * getContractTypes().
     */
    @ViewById
    FlowLayout flowLayout;
    /**
     * The seek bar and its label row are filled only by buildDistanceSeekBar.
     */
    @ViewById
    SeekBar perimeterSeekBar;
    @ViewById
    LinearLayout perimeterIndicatorLayout;
    @ViewById
    AutoCompleteTextView f2fRegistrationCity;
    @ViewById
    TextView decRemainingCharactersTextView;
    @ViewById
    TextView salaryRemainingCharactersTextView;
    @ViewById
    TextView contextTextView;
    @ViewById
    EditText salary;
    @ViewById
    LinearLayout footer_linearlayout;
    @ViewById
    ImageView regitrationBkg;

    protected Context context;
    protected FaceToFaceBean faceToFaceBean;
    /**
     * -1 means no contract type is chosen, and allFieldIsValid refuses to submit while it is
     * negative.
     */
    protected int selectedTypeIndex = -1;
    /**
     * Starts at the first county, and stays there when buildDefaultRegion finds no matching key.
     */
    protected int selectedRegionIndex = 0;
    protected FlowLayout.LayoutParams flowLP;
    protected int generalPadding;
    protected int generalPaddingHalf;
    protected String remainingCharacters;
    /**
     * Last description text that fit the limit, restored by the watcher when an edit goes over it.
     */
    protected String savedDescription;
    protected int limitedCharDescription = MAX_COUNT_CHAR_DEC_RECRUITER;
    /**
     * String resource id for the submit label of a new registration; existing registrations get
     * the edit label instead.
     */
    protected int submitBtnText = R.string.f2f_registration_validation_recruiter;

    /**
     * Previous analytics context, taken from the activity intent or else from the fragment
     * arguments.
     */
    private String analyticsPrevContext;
    /**
     * Last salary text the salary watcher accepted, used to undo an edit that reaches the limit.
     */
    private String savedSalary;

    /**
     * Bound by name to the region view, but the county dialog is opened from onClick, which
     * onActivityCreated sets as this view's listener.
     */
    @Click
    void f2fRegistrationRegion() {

    }

    @Click
    void submitBotton() {
        // The keyboard is hidden before validation, so focus moves and toasts are not covered by
        // it.
        Utils.hideKeyboard(description, context);
        sendRequest();
    }

    /**
     * Attached to the description field; scrolls the form so the field's top is in view when it
     * gains focus.
     */
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // Posted so the scroll runs on a later pass of the UI loop, after the focus change
                // has been handled.
                scrollView.post(new Runnable() {
                    public void run() {
                        scrollView.smoothScrollTo(0, description.getTop());
                    }
                });
            }
        }
    };

    // Over the limit, the text is reverted to the last accepted value
    private TextWatcher descriptionTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            // With the limit at 80, an 80-character text shows "0" remaining and is saved; typing
            // the 81st character goes to the else branch and restores the saved 80 characters.
            final int charCount = s.length();
            if (charCount <= limitedCharDescription) {
                decRemainingCharactersTextView.setTextColor(0xFFA2A19F);
                decRemainingCharactersTextView.setText(String.valueOf(limitedCharDescription - charCount) + " " + remainingCharacters);
                savedDescription = s.toString();
            } else {
                // The watcher is detached while the old text is put back, so this setText does not
                // call afterTextChanged again.
                description.removeTextChangedListener(descriptionTextWatcher);
                // One is taken from the cursor because the rejected character was just typed, and
                // Math.min below keeps the position inside the restored text.
                int cursorPosition = description.getSelectionStart() - 1;
                description.setText(savedDescription);
                description.setSelection(Math.min(description.getText().length(), cursorPosition));
                description.addTextChangedListener(descriptionTextWatcher);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit hides the empty-description error shown by setDescriptionError.
            clearDescriptionError();
        }
    };

    private TextWatcher salaryTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // The limit is compared with a strict less-than, so with a limit of 20 a 19-character
            // salary is accepted with "1" remaining, and the 20th character makes the watcher
            // restore savedSalary.
            final int charCount = s.length();

            salaryRemainingCharactersTextView.setText(String.valueOf(MAX_COUNT_CHAR_SALARY - charCount) + " " + remainingCharacters);

            if (charCount < MAX_COUNT_CHAR_SALARY) {
                salaryRemainingCharactersTextView.setTextColor(0xFFA2A19F);
                salaryRemainingCharactersTextView.setText(String.valueOf(
                        MAX_COUNT_CHAR_SALARY - charCount) + " " + remainingCharacters);
                savedSalary = s.toString();
            } else {
                // The listener is removed during the restore for the same reason as in the
                // description watcher.
                salary.removeTextChangedListener(salaryTextWatcher);
                int cursorPosition = salary.getSelectionStart() - 1;
                salary.setText(savedSalary);
                salary.setSelection(Math.min(salary.getText().length(), cursorPosition));
                salary.addTextChangedListener(salaryTextWatcher);
            }
        }
    };

    /**
     * The order matters. faceToFaceBean must be read before buildContextTextView, and
     * remainingCharacters, the paddings and flowLP must be set before buildReferenceData, because
     * the prefill and the flow buttons use them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // Falls back to the fragment arguments when the launching intent has no extra_context.
        analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
        if (analyticsPrevContext == null) {
            analyticsPrevContext = getArguments().getString("extra_context");
        }

        // The page event carries getRegistrationStatus(), so an override of that method changes
        // what is logged here.
        final Bundle flurryParams = new Bundle();
        flurryParams.putString("registration_status", getRegistrationStatus());
        EventLoggerElrelio.onPageEvent(context, getAnalyticsContext(), analyticsPrevContext, flurryParams);

        if (getArguments() != null) {
            faceToFaceBean = getArguments().getParcelable("extra_f2f_bean");
        }

        buildContextTextView();

        generalPadding = context.getResources().getDimensionPixelSize(R.dimen.general_padding);
        generalPaddingHalf = context.getResources().getDimensionPixelSize(R.dimen.general_padding_half);
        // A single LayoutParams instance is shared by every contract-type button added in
        // createFlowButton.
        flowLP = new FlowLayout.LayoutParams(generalPadding, generalPadding);

        remainingCharacters = getString(R.string.remaining_characters);
        description.setOnClickListener(this);

        decRemainingCharactersTextView.setText(limitedCharDescription + " " + remainingCharacters);

        // The salary counter and field are wired only when the layout contains these views.
        if (salaryRemainingCharactersTextView != null) {
            salaryRemainingCharactersTextView.setGravity(Gravity.CENTER_VERTICAL);
            salaryRemainingCharactersTextView.setText(MAX_COUNT_CHAR_SALARY + " " + remainingCharacters);
        }
        if (salary != null) {
            salary.addTextChangedListener(salaryTextWatcher);
        }

        // When the data is not ready, the form is built later by onReferenceDataReady, once the
        // manager posts its event on the bus.
        if (F2FRefrenceManager.getInstance(context).isReady()) {
            buildReferenceData();
        } else {
            F2FRefrenceManager.getInstance(context).requestData();
        }

        f2fRegistrationRegion.setOnClickListener(this);
        // Focus is cleared before the focus listener is attached, so the form does not scroll as
        // soon as it opens.
        description.clearFocus();
        description.setOnFocusChangeListener(onFocusChangeListener);
        // The description watcher is attached after buildReferenceData may have prefilled the
        // text, so the prefill does not pass through it; prefillData sets savedDescription itself
        // for that reason.
        description.addTextChangedListener(descriptionTextWatcher);
        // On tablets the footer is hidden; completion there closes a popin dialog instead of
        // finishing the activity.
        if (Utils.isTablet(context)){
            footer_linearlayout.setVisibility(View.GONE);
        }

        // An existing applicant or recruiter registration is being edited, so the button shows the
        // edit label.
        if (faceToFaceBean.isApplicant()  || faceToFaceBean.isRecruiter() ) {
            submitBotton.setText(R.string.f2f_registration_form_edit_btn);
        } else {
            submitBotton.setText(submitBtnText);
        }

        ImageManager.getInstance(context).loadImageResource(R.drawable.bkg_f2f_welcome_slider, regitrationBkg);

    }

    /**
     * Overridable so a subclass can log under its own page name.
     */
    public String getAnalyticsContext() {
        return ANALYTICS_CONTEXT;
    }
    public String getRegistrationStatus() {
        return "Recruiter";
    }
    /**
     * The flow buttons must exist before any setSelectionButton call, because selection looks
     * buttons up by child index. A new registration defaults to the user's city from
     * SettingsManager and to the contract type and county whose keys are "1" and "112". If either
     * key is missing from its list, that selection stays unchanged.
     */
    protected void buildReferenceData() {
        buildFlowButtons();
        if ((faceToFaceBean.isApplicant() || faceToFaceBean.isRecruiter()) && faceToFaceBean.getSubscriptionDetails() != null) {
            prefillData();
        } else {
            f2fRegistrationCity.setText(SettingsManager.getInstance(context).getMeCity());
            setSelectionButton("1");
            buildDefaultRegion("112");
        }
        buildAutoCompleteCity();
    }

    /**
     * Setting savedDescription and savedSalary here means a first edit that goes over a limit
     * reverts to the prefilled text rather than to null.
     */
    protected void prefillData() {
        FaceToFaceSubscriptionBean subscriptionBean = faceToFaceBean.getSubscriptionDetails();
        description.setText(subscriptionBean.getMessage());
        savedDescription = subscriptionBean.getMessage();

        f2fRegistrationCity.setText(subscriptionBean.getCity());
        setSelectionButton(subscriptionBean.getContractTypeId());
        buildDefaultRegion(subscriptionBean.getCountyId());


        // The salary watcher is already attached, so this setText also runs it and updates the
        // salary counter.
        salary.setText(subscriptionBean.getSalary());
        savedSalary = subscriptionBean.getSalary();

        final int charCount = description.length();
        // The condition means at most the limit: a 50-character message with a limit of 80 shows
        // "30" remaining.
        if (charCount < limitedCharDescription + 1) {
            decRemainingCharactersTextView.setTextColor(0xFFA2A19F);
            decRemainingCharactersTextView.setText(String.valueOf(limitedCharDescription - charCount) + " " + remainingCharacters);
        }

        // The city is set a second time after the other fields have been filled.
        f2fRegistrationCity.setText(subscriptionBean.getCity());
    }

    protected void buildContextTextView() {
        if (faceToFaceBean != null) {
            // The bean's label is put into the localized context template through String.format.
            contextTextView.setText(String.format(context.getString(R.string.f2f_registration_recruiter_context), faceToFaceBean.getLabel()));
        }
    }
    /**
     * Scans the counties for the given key. On a match it stores that index and shows the county's
     * value; with no match, both the index and the label are left as they were.
     */
    protected void buildDefaultRegion(String id) {
        ArrayList<CheckedKeyValueBean> regions  =   F2FRefrenceManager.getInstance(context).getCounties();
        for (int i=0; i<regions.size(); i++) {
            if (regions.get(i).getKey().equals(id)) {
                selectedRegionIndex = i;
                f2fRegistrationRegion.setText(F2FRefrenceManager.getInstance(context).getCounties().get(selectedRegionIndex).getValue());
            }
        }
    }

    /**
     * Maps a contract-type key to its list position, then selects the flow button at that same
     * position.
     */
    protected void setSelectionButton(String id) {
        ArrayList<KeyValueBean> types =   F2FRefrenceManager.getInstance(context).getContractTypes();
        for (int i=0; i<types.size(); i++) {
            if (types.get(i).getKey().equals(id)) {
                setSelectionButton(i);
            }
        }
    }

    protected void buildAutoCompleteCity() {
        // The adapter supplies place suggestions for the city field as the user types.
        f2fRegistrationCity.setAdapter(new PlacesAutoCompleteAdapter(context, R.layout.list_item_default_signle_choice));
    }

    /**
     * Buttons are created in list order, and each is tagged with its index so a click can be
     * turned back into a selection.
     */
    protected void buildFlowButtons() {
        ArrayList<KeyValueBean> experience = F2FRefrenceManager.getInstance(context).getContractTypes();
        for(int i =0 ; i < experience.size(); i++) {
            createFlowButton(i, experience.get(i).getValue());
        }
    }

    /**
     * Shows up to five distance labels, each with weight 1 so they share the row equally. The
     * maximum is size - 1 so each step lines up with a label, and the progress starts in the
     * middle: with five distances the maximum is 4 and the progress is 2.
     */
    protected void buildDistanceSeekBar() {
        final LinearLayout.LayoutParams params  = new  LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        final ArrayList<KeyValueBean> distances = F2FRefrenceManager.getInstance(context).getDistances();
        int size  = Math.min(5, distances.size());
        for (int i=0; i< size; i++) {
            TextView textView = new TextView(context);
            textView.setText(distances.get(i).getValue());
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            perimeterIndicatorLayout.addView(textView);
        }
        perimeterSeekBar.setMax(size - 1);
        perimeterSeekBar.setProgress(size/2);
    }

    /**
     * Moves the seek bar to the position of the distance with the given key; with no match the bar
     * stays where it is.
     */
    protected void setDefaultDistance(String id) {
        final ArrayList<KeyValueBean> distances = F2FRefrenceManager.getInstance(context).getDistances();
        for (int i=0;i<distances.size();i++) {
            if (distances.get(i).getKey().equals(id)) {
                perimeterSeekBar.setProgress(i);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering on resume lets a reference-data event posted after requestData reach
        // onReferenceDataReady.
        BusProvider.getInstance().register(this);
        ActionBarManager.getInstance(context).setTitle(getString(R.string.titlebar_f2f_registration_form));
    }

    @Override
    public void onDestroy() {
        // Otto throws IllegalArgumentException when unregistering an object that was never
        // registered, as happens if the fragment is destroyed before it resumes.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException ignored) {}

        super.onDestroy();
    }

    /**
     * Only the "counties" dialog is handled, and position indexes the same county list that was
     * passed to the dialog in onClick.
     */
    @Override
    public void onSingleChoiceItemClick(String tag, View view, int position, long id) {
        if (tag.equals("counties")){
            if (selectedRegionIndex != position){
                selectedRegionIndex = position;
                f2fRegistrationRegion.setText(F2FRefrenceManager.getInstance(context).getCounties().get(position).getValue());
            }
        }
    }

    /**
     * Nothing is sent unless allFieldIsValid passes. The subscription bean is then updated on the
     * main thread, and the request runs in an AsyncTask that drives the button through its
     * IN_PROGRESS, DONE and TRY states.
     */
    public void sendRequest() {
        if(allFieldIsValid()){
            updateDescriptionDetail();
            final AsyncTask<Void, Void, Boolean> async = new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    submitBotton.refreshState(BaseProgressButton.ProgressState.IN_PROGRESS);
                }
                @Override
                protected Boolean doInBackground(Void... params) {
                    final JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty(PARAM_CONTRACT_TYPE_KEY, F2FRefrenceManager.getInstance(context).getContractTypes().get(selectedTypeIndex).getKey());
                    jsonObject.addProperty(PARAM_MSG_KEY, description.getText().toString());
                    // The country is always sent as the fixed value "fr", while the county and
                    // contract type come from the selected list positions.
                    jsonObject.addProperty(PARAM_COUNTRY_KEY, "fr");
                    jsonObject.addProperty(PARAM_COUNTY_KEY, F2FRefrenceManager.getInstance(context).getCounties().get(selectedRegionIndex).getKey());
                    jsonObject.addProperty(PARAM_CITY_KEY, f2fRegistrationCity.getText().toString());
                    jsonObject.addProperty(PARAM_SALARY_KEY, salary.getText().toString());
                    try {
                        // An existing recruiter subscription is updated with a put; otherwise a
                        // new recruiter registration is posted. Any exception from either call
                        // turns into a false result.
                        if (faceToFaceBean.isRecruiter()) {
                            ContentManager.getInstance(context).putF2FSubscription(faceToFaceBean.getId(), jsonObject.toString(), false);
                        } else {
                            ContentManager.getInstance(context).postF2FRecuiter(faceToFaceBean.getId(), jsonObject.toString());
                        }
                    } catch (Exception e) {
                        return false;
                    }
                    return true;
                }
                @Override
                protected void onPostExecute(Boolean result) {
                    // The button is set to DONE first and moved to TRY only on failure, so the
                    // user can submit again.
                    submitBotton.refreshState(BaseProgressButton.ProgressState.DONE);
                    if (result) {
                        // An edit posts an update event, while a new registration posts a
                        // subscription event and opens the registered screen.
                        if (faceToFaceBean.isRecruiter()) {
                            BusProvider.getInstance().post(new F2FSubscriptionUpdateEvent(faceToFaceBean.getId()));
                            Toast.makeText(context, R.string.f2f_registration_edition_succeed_popup, Toast.LENGTH_SHORT).show();
                        } else {
                            BusProvider.getInstance().post(new F2FSubscriptionEvent(faceToFaceBean.getId(), true));
                            LaunchScreens.f2fRegistered(context, faceToFaceBean.getId(), ANALYTICS_CONTEXT);
                            Toast.makeText(context, R.string.f2f_registration_succeed_popup, Toast.LENGTH_SHORT).show();
                        }

                        // The activity is finished only if the fragment is still attached when the
                        // task completes.
                        if (Utils.isTablet(context)){
                            BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
                        } else if (getActivity() != null) {
                            getActivity().finish();
                        }
                    } else {
                        submitBotton.refreshState(BaseProgressButton.ProgressState.TRY);
                        if (faceToFaceBean.isRecruiter()) {
                            Toast.makeText(context, R.string.f2f_registration_edition_failed_popup, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, R.string.f2f_registration_failed_popup, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            };
            // Runs on the thread pool, so the request is not queued behind other AsyncTasks on the
            // default serial executor.
            async.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * The checks run in order and only the first failure is reported. For example, the description
     * "abc" is not empty but is shorter than 5 characters, so the counter turns red, focus moves
     * to the field and false is returned.
     */
    private boolean allFieldIsValid() {
        boolean valid = false;
        if (StringUtils.isEmpty(description.getText().toString())) {
            setDescriptionError();
            descriptionError.setText(R.string.f2f_registration_error_message);
        } else if (description.getText().length() < 5 || description.getText().length() > limitedCharDescription) {
            decRemainingCharactersTextView.setTextColor(Color.RED);
            decRemainingCharactersTextView.setText(R.string.f2f_registration_description_recruiter_characters_lenght_error);
            description.requestFocus();
        } else if (salary.getText() != null && salary.getText().length() > MAX_COUNT_CHAR_SALARY) {
            decRemainingCharactersTextView.setTextColor(Color.RED);
            decRemainingCharactersTextView.setText(R.string.f2f_registration_salary_characters_count_max);
            salary.requestFocus();
        } else if (StringUtils.isEmpty(f2fRegistrationCity.getText().toString())) {
            Toast.makeText(context, R.string.f2f_registration_form_city_error_message, Toast.LENGTH_SHORT).show();
        } else if (selectedTypeIndex < 0) {
            scrollView.smoothScrollTo(0, flowLayout.getTop());
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Dispatches by view id because this fragment is the click listener for both the region field
     * and the description.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == f2fRegistrationRegion.getId()) {
            SingleChoiceDialogFragment.showSingleChoiceDialog(getActivity(),
                    F2FRefrenceManager.getInstance(context).getCounties(),
                    R.string.jobs_advanced_county, this, selectedRegionIndex, "counties");
        } else if (v.getId() == description.getId()) {
            clearDescriptionError();
        }

    }

    protected int getErrorMessage() {
        return R.string.f2f_registration_description_recruiter_characters_lenght_error;
    }

    /**
     * The padding is read before the background changes and then reapplied, with the left padding
     * reused for the top and right sides.
     */
    protected void setDescriptionError() {
        int padding = description.getPaddingLeft();
        int paddingBottom = description.getPaddingBottom();
        description.setBackgroundResource(R.drawable.edit_text_error);
        description.setPadding(padding, padding, padding, paddingBottom);
        descriptionError.setVisibility(View.VISIBLE);
    }

    protected void clearDescriptionError() {
        int padding = description.getPaddingLeft();
        int paddingBottom = description.getPaddingBottom();
        description.setBackgroundResource(R.drawable.edit_text_style);
        description.setPadding(padding, padding, padding, paddingBottom);
        descriptionError.setVisibility(View.GONE);
    }

    /**
     * The tag is the Integer index set in createFlowButton.
     */
    protected void setSelectionButton(View v) {
        setSelectionButton(((Integer) v.getTag()).intValue());
    }

    /**
     * Every button is reset first so that only one stays selected. The chosen button gets the
     * f2f_selectable_btn_default colour, while clearSelection gives the others
     * f2f_selectable_btn_selected_recruiter.
     */
    protected void setSelectionButton(int index) {
        clearSelection();
        Button btn = (Button) flowLayout.getChildAt(index);
        btn.setSelected(true);
        btn.setTextColor(ContextCompat.getColor(context, R.color.f2f_selectable_btn_default));
        selectedTypeIndex = index;
    }

    protected void clearSelection() {
        for(int i=0; i< flowLayout.getChildCount();i++) {
            Button btn = (Button) flowLayout.getChildAt(i);
            btn.setSelected(false);
            btn.setTextColor(ContextCompat.getColor(context, R.color.f2f_selectable_btn_selected_recruiter));
        }
    }


    /**
     * Called through the bus when F2FRefrenceManager reports its reference data, which completes
     * the form built in onActivityCreated.
     */
    @Subscribe
    public void onReferenceDataReady(F2FRegistrationReferenceEvent event) {
        buildReferenceData();
    }

    /**
     * Uses getActivity() to create the button, so it must run while the fragment is attached.
     */
    protected void createFlowButton(int index, String text) {
        final Button button = new Button(getActivity());
        button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(context, R.color.f2f_selectable_btn_selected_recruiter));
        button.setBackgroundResource(R.drawable.bkg_selectable_button_recuiter);
        button.setPadding(generalPaddingHalf, generalPaddingHalf, generalPaddingHalf, generalPaddingHalf);
        button.setTag(index);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectionButton(v);
            }
        });
        flowLayout.addView(button, flowLP);
    }

    /**
     * Copies the validated form values into the bean's subscription details, so the caller's bean
     * reflects the edit even before the server call finishes.
     */
    protected void updateDescriptionDetail(){
        final FaceToFaceSubscriptionBean bean = faceToFaceBean.getSubscriptionDetails();
        // A first registration may have no subscription details yet
        if (bean == null) {
            return;
        }
        // The same selected positions are used here as in the JSON body, so the bean and the
        // request carry the same keys.
        bean.setContractTypeId(F2FRefrenceManager.getInstance(context).getContractTypes().get(selectedTypeIndex).getKey());
        bean.setMessage(description.getText().toString());
        bean.setCountyId(F2FRefrenceManager.getInstance(context).getCounties().get(selectedRegionIndex).getKey());
        bean.setCity(f2fRegistrationCity.getText().toString());
        bean.setSalary(salary.getText().toString());
    }
}
