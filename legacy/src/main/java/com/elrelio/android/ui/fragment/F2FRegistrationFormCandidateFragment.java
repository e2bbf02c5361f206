/*
 * Candidate version of the face-to-face registration form: it reuses the recruiter form's fields
 * and flow, but shows experience-level buttons, an anonymous-mode switch and its own description
 * limit. onActivityCreated sets the limit and button label, then buildReferenceData builds the
 * buttons and seek bar and either prefills from existing subscription details or applies defaults.
 * On submit, the fields are checked in order and the cached subscription bean is synced. A
 * background task then sends a JSON body, updating the subscription for an existing applicant and
 * posting a new candidate otherwise. The result posts a bus event, shows a toast and closes the
 * popin or activity.
 */
package com.elrelio.android.ui.fragment;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.elrelio.android.R;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.bean.KeyValueBean;
import com.elrelio.core.bean.request.f2f.FaceToFaceSubscriptionBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.F2FRefrenceManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.event.F2FSubscriptionEvent;
import com.elrelio.core.event.F2FSubscriptionUpdateEvent;
import com.elrelio.core.ui.view.BaseProgressButton;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "f2f_registration_form_candidate_fragment")
public class F2FRegistrationFormCandidateFragment extends F2FRegistrationFormRecruiterFragment {

    private static final String ANALYTICS_CONTEXT = "f2f_candidate_registration_form";

    /**
     * Candidate-only field, bound by the generated subclass; its state is sent as isAnonymous and
     * prefilled from the subscription.
     */
    @ViewById
    Switch modeAnonymeSwitch;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Both values are assigned before the superclass call, so any use of them during the
        // parent's setup sees the candidate limit and label rather than the recruiter ones.
        limitedCharDescription = MAX_COUNT_CHAR_DEC_CANDIDATE;
        submitBtnText = R.string.f2f_registration_validation_candidate;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void buildReferenceData() {
        buildFlowButtons();
        if (perimeterSeekBar != null) {
            buildDistanceSeekBar();
        }
        // Prefilling needs both a role flag on the bean and non-null subscription details. If
        // either is missing, the form falls back to the user's saved city, experience-level key
        // "2" and region key "112".
        if ((faceToFaceBean.isApplicant() || faceToFaceBean.isRecruiter()) && faceToFaceBean.getSubscriptionDetails() != null) {
            prefillData();
        } else {
            f2fRegistrationCity.setText(SettingsManager.getInstance(context).getMeCity());
            setSelectionButton("2");
            buildDefaultRegion("112");
        }
        // Runs after both branches so the autocomplete is built once the city field already holds
        // its prefilled or default text.
        buildAutoCompleteCity();
    }

    @Override
    protected void buildContextTextView() {
        if (faceToFaceBean != null) {
            contextTextView.setText(String.format(context
                    .getString(R.string.f2f_registration_candidate_context), faceToFaceBean.getLabel()));
        }
    }

    @Override
    protected void clearSelection() {
        // Every child of flowLayout is cast to Button, so the layout must contain only the buttons
        // added by createFlowButton.
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            Button btn = (Button) flowLayout.getChildAt(i);
            btn.setSelected(false);
            btn.setTextColor(ContextCompat.getColor(context, R.color.mint));
        }
    }

    @Override
    protected void buildFlowButtons() {
        // The button at position i stands for the experience level at index i. sendRequest and
        // updateDescriptionDetail rely on that by reading
        // getExperienceLevels().get(selectedTypeIndex).
        ArrayList<KeyValueBean> experience = F2FRefrenceManager.getInstance(context).getExperienceLevels();
        for (int i = 0; i < experience.size(); i++) {
            createFlowButton(i, experience.get(i).getValue());
        }
    }

    @Override
    protected void setSelectionButton(String id) {
        // Maps a level key to its list index. An unknown key selects nothing, and if a key
        // appeared twice the int overload would be called once per match.
        ArrayList<KeyValueBean> types = F2FRefrenceManager.getInstance(context).getExperienceLevels();
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getKey().equals(id)) {
                setSelectionButton(i);
            }
        }
    }

    @Override
    protected void createFlowButton(final int index, String text) {
        Button button = new Button(context);
        button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(context, R.color.mint));
        button.setBackgroundResource(R.drawable.bkg_selectable_button_candidate);
        button.setPadding(generalPaddingHalf, generalPaddingHalf, generalPaddingHalf, generalPaddingHalf);
        // The tag holds the list index, which is how the shared click handler passes the chosen
        // level to setSelectionButton(View).
        button.setTag(index);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectionButton(v);
            }
        });
        flowLayout.addView(button, flowLP);
    }

    @Override
    public void sendRequest() {
        if (allFieldIsValid()) {
            // Runs on the UI thread before the task starts, so the cached subscription bean
            // already holds the form values when the request goes out.
            updateDescriptionDetail();
            AsyncTask<Void, Void, Boolean> async = new AsyncTask<Void, Void, Boolean>() {

                @Override
                protected void onPreExecute() {
                    submitBotton.refreshState(BaseProgressButton.ProgressState.IN_PROGRESS);
                }

                // The three get(...) lookups throw if an index is out of range, and they sit
                // outside the try block; allFieldIsValid keeps an unselected experience level out.
                @Override
                protected Boolean doInBackground(Void... params) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("experienceLevelId", F2FRefrenceManager.getInstance(context)
                            .getExperienceLevels().get(selectedTypeIndex).getKey());
                    jsonObject.addProperty("message", description.getText().toString());
                    jsonObject.addProperty("country", "fr");
                    jsonObject.addProperty("countyId", F2FRefrenceManager.getInstance(context)
                            .getCounties().get(selectedRegionIndex).getKey());
                    jsonObject.addProperty("city", f2fRegistrationCity.getText().toString());
                    // The seek bar progress is used directly as an index into the distances list.
                    // For example, progress 2 sends the key of the third distance entry.
                    jsonObject.addProperty("distanceId", F2FRefrenceManager.getInstance(context)
                            .getDistances().get(perimeterSeekBar.getProgress()).getKey());
                    jsonObject.addProperty("isAnonymous", modeAnonymeSwitch.isChecked());
                    jsonObject.addProperty(PARAM_SALARY_KEY, salary.getText().toString());
                    try {
                        // Existing applicants update their subscription in place; anyone else is
                        // registered as a new candidate. Any exception from the call turns into a
                        // false result, which onPostExecute handles.
                        if (faceToFaceBean.isApplicant()) {
                            ContentManager.getInstance(context).putF2FSubscription(faceToFaceBean.getId(), jsonObject.toString(), true);
                        } else {
                            ContentManager.getInstance(context).postF2FCandidate(faceToFaceBean.getId(), jsonObject.toString());
                        }
                    } catch (Exception e) {
                        return false;
                    }
                    return true;
                }

                @Override
                protected void onPostExecute(Boolean result) {
                    // DONE is set first; on failure it is replaced by TRY so the button offers a
                    // retry.
                    submitBotton.refreshState(BaseProgressButton.ProgressState.DONE);
                    if (result) {
                        // An applicant's edit only refreshes listeners and confirms. A new
                        // registration also opens the registered screen, tagged with this form's
                        // analytics context.
                        if (faceToFaceBean.isApplicant()) {
                            BusProvider.getInstance().post(new F2FSubscriptionUpdateEvent(faceToFaceBean.getId()));
                            Toast.makeText(context, R.string.f2f_registration_edition_succeed_popup, Toast.LENGTH_SHORT).show();
                        } else {
                            BusProvider.getInstance().post(new F2FSubscriptionEvent(faceToFaceBean.getId(), true));
                            LaunchScreens.f2fRegistered(context, faceToFaceBean.getId(), ANALYTICS_CONTEXT);
                            Toast.makeText(context, R.string.f2f_registration_succeed_popup, Toast.LENGTH_SHORT).show();
                        }

                        // On tablets the form sits in a popin closed through the bus; on phones it
                        // owns the activity, which is finished.
                        if (Utils.isTablet(context)) {
                            BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
                        } else {
                            getActivity().finish();
                        }
                    } else {
                        submitBotton.refreshState(BaseProgressButton.ProgressState.TRY);
                        if (faceToFaceBean.isApplicant()) {
                            Toast.makeText(context, R.string.f2f_registration_edition_failed_popup, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, R.string.f2f_registration_failed_popup, Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            };
            async.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * The rules are checked in order and stop at the first failure, so only one error shows at a
     * time: an empty description, then a length outside 5 to limitedCharDescription (5 to 140
     * here), then an empty city, then no experience level.
     */
    private boolean allFieldIsValid() {
        boolean valid = false;
        if (StringUtils.isEmpty(description.getText().toString())) {
            setDescriptionError();
            descriptionError.setText(R.string.f2f_registration_error_message);
        } else if (description.getText().length() < 5 || description.getText().length() > limitedCharDescription) {
            decRemainingCharactersTextView.setTextColor(Color.RED);
            decRemainingCharactersTextView.setText(R.string.f2f_registration_description_candidate_characters_lenght_error);
            description.requestFocus();
        } else if (StringUtils.isEmpty(f2fRegistrationCity.getText().toString())) {
            Toast.makeText(context, R.string.f2f_registration_form_city_error_message, Toast.LENGTH_SHORT).show();
        } else if (selectedTypeIndex < 0) {
            scrollView.smoothScrollTo(0, flowLayout.getTop());
        } else {
            valid = true;
        }
        return valid;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on each resume, so bus handlers on this instance, such as
        // onReferenceDataReady in the generated subclass, can receive events.
        BusProvider.getInstance().register(this);
        ActionBarManager.getInstance(context).setTitle(getString(R.string.titlebar_f2f_registration_form));
    }

    @Override
    protected int getErrorMessage() {
        return R.string.f2f_registration_description_candidate_characters_lenght_error;
    }

    @Override
    public String getAnalyticsContext() {
        return ANALYTICS_CONTEXT;
    }

    @Override
    protected void prefillData() {
        FaceToFaceSubscriptionBean subscriptionBean = faceToFaceBean.getSubscriptionDetails();
        description.setText(subscriptionBean.getMessage());
        // Keeps the stored message apart from later edits in the description field.
        savedDescription = subscriptionBean.getMessage();
        f2fRegistrationCity.setText(subscriptionBean.getCity());
        setSelectionButton(subscriptionBean.getExperienceLevelId());
        setDefaultDistance(subscriptionBean.getDistanceId());
        buildDefaultRegion(subscriptionBean.getCountyId());
        modeAnonymeSwitch.setChecked(subscriptionBean.isAnonymous());
        salary.setText(subscriptionBean.getSalary());
        // The counter is refreshed only while the message fits, since charCount < limit + 1 means
        // charCount <= limit. With a limit of 140 and a 100-character message it reads "40 " plus
        // remainingCharacters; a longer message leaves the counter unchanged.
        int charCount = description.length();
        if (charCount < limitedCharDescription + 1) {
            decRemainingCharactersTextView.setTextColor(0xFFA2A19F);
            decRemainingCharactersTextView.setText(String.valueOf(limitedCharDescription - charCount) + " " + remainingCharacters);
        }
        // Written again as the last step, so the field ends with the subscription's city whatever
        // the earlier calls did to it.
        f2fRegistrationCity.setText(subscriptionBean.getCity());
    }

    @Override
    protected void updateDescriptionDetail() {
        // The form values are copied into the cached subscription bean, so the in-memory
        // subscription matches what sendRequest sends. The index lookups follow the same rules as
        // in doInBackground.
        FaceToFaceSubscriptionBean bean = faceToFaceBean.getSubscriptionDetails();
        // No subscription yet on a first registration
        if (bean == null) {
            return;
        }
        bean.setExperienceLevelId(F2FRefrenceManager.getInstance(context).getExperienceLevels().get(selectedTypeIndex).getKey());
        bean.setMessage(description.getText().toString());
        bean.setCountyId(F2FRefrenceManager.getInstance(context).getCounties().get(selectedRegionIndex).getKey());
        bean.setCity(f2fRegistrationCity.getText().toString());
        bean.setDistanceId(F2FRefrenceManager.getInstance(context).getDistances().get(perimeterSeekBar.getProgress()).getKey());
        bean.setAnonymous(modeAnonymeSwitch.isChecked());
        bean.setSalary(salary.getText().toString());
    }

    @Override
    public String getRegistrationStatus() {
        // A fixed status string, returned whatever the bean's role flags say.
        return "Applicant";
    }
}
