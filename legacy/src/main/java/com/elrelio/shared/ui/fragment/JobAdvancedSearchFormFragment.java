/*
 * Builds a job search query from a form of free-text fields and list-backed fields, then opens the
 * result screen with it. Countries load first on a background task. Once they arrive and one is
 * preselected, a second task loads the job reference lists for that country: regions, categories,
 * contract types and experience levels. Choosing another country repeats that second load. While
 * it runs, the list-backed fields are blanked, disabled and show spinners; when it finishes, the
 * lists are filled, any query passed in by the launching intent is applied, and the fields are
 * re-enabled. Dialog choices are stored in the *Seleted lists, which makeRequest turns into the
 * JSON that send passes to the result screen.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CheckedKeyValueBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.JobSearchResultActivity;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.JsonUtils;
import com.elrelio.shared.util.LocaleUtils;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobAdvancedSearchFormFragment extends BaseSaveMenuItemFragment implements View.OnClickListener, TextView.OnEditorActionListener, SingleChoiceDialogFragment.SingleChoiceDialogFragmentListener, MultiChoiceDialogFragment.MultiChoiceDialogFragmentListener {

    /**
     * A JSON query from the launching intent, used to prefill the form after the first successful
     * reference load and then reset to "" so later country changes do not reapply it.
     */
    protected String preQueryJson = "";
    /**
     * Sent as the page name to EventLogger and as the "extra_context" extra when opening results.
     */
    public static String ANALYTICS_CONTEXT = "job_advanced_search";
    /**
     * Set to true after a reference load succeeds; nothing in this class sets it back to false.
     */
    protected boolean dataRefLoaded = false;

    protected EditText nameEditText;
    protected TextView countryTextView;
    protected TextView regionTextView;
    protected TextView contractTypeTextView;
    protected TextView levelTextView;
    protected TextView industryTextView;
    protected EditText companyEditText;

    private ProgressBar industryProgressBar;
    private ProgressBar levelProgressBar;
    private ProgressBar contractTypeProgressBar;
    private ProgressBar regionProgressBar;

    /**
     * Full reference lists that the choice dialogs show; the four lists other than countries are
     * replaced on each successful reference load.
     */
    protected ArrayList<CheckedKeyValueBean> regionArrayList = new ArrayList<>();
    protected ArrayList<CheckedKeyValueBean> contractTypeArrayList = new ArrayList<>();
    protected ArrayList<CheckedKeyValueBean> levelArrayList = new ArrayList<>();
    protected ArrayList<CheckedKeyValueBean> industryArrayList = new ArrayList<>();
    protected ArrayList<CheckedKeyValueBean> countryArrayList = new ArrayList<>();

    /**
     * Current user selections for each list-backed field; makeRequest sends only the non-empty
     * ones as ID arrays.
     */
    protected ArrayList<CheckedKeyValueBean> regionSeletedArrayList = new ArrayList<>();
    protected ArrayList<CheckedKeyValueBean> contractTypeSeletedArrayList = new ArrayList<>();
    protected ArrayList<CheckedKeyValueBean> levelSeletedArrayList = new ArrayList<>();
    protected ArrayList<CheckedKeyValueBean> industrySeletedArrayList = new ArrayList<>();
    /**
     * Indexes into regionArrayList and countryArrayList, passed to the single-choice dialogs as
     * the preselected row; both start at 0.
     */
    int regionSelectedPosition;
    int countrySelectedPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_job_advanced_search_form, null, false);

        nameEditText = (EditText) root.findViewById(R.id.job_advance_search_name);
        countryTextView = (TextView) root.findViewById(R.id.job_advance_search_country);
        regionTextView = (TextView) root.findViewById(R.id.job_advance_search_region);
        contractTypeTextView = (TextView) root.findViewById(R.id.job_advance_search_contract_type);
        levelTextView = (TextView) root.findViewById(R.id.job_advance_search_level);
        industryTextView = (TextView) root.findViewById(R.id.job_advance_search_industry);
        companyEditText = (EditText) root.findViewById(R.id.job_advance_search_company);
        // Only the company field listens for editor actions, so the keyboard's search key submits
        // from there.
        companyEditText.setOnEditorActionListener(this);

        industryProgressBar = (ProgressBar) root.findViewById(R.id.industry_progressBar);
        levelProgressBar = (ProgressBar) root.findViewById(R.id.level_progressBar);
        contractTypeProgressBar = (ProgressBar) root.findViewById(R.id.contract_type_progressBar);
        regionProgressBar = (ProgressBar) root.findViewById(R.id.region_progressBar);

        return root;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // When action items are shown, the save item is relabelled as the search-send action and
        // given no icon.
        if (!ActionBarManager.getInstance(context).isHideActionItem()) {
            setCustomSaveMenuItemDefaultText(context.getString(R.string.advanced_search_send));
            setCustomSaveMenuItemDefaultIcon(0);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The previous analytics context comes from the activity intent first, falling back to the
        // fragment arguments when the intent has none.
        String analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
        if (analyticsPrevContext == null && getArguments() != null) {
            analyticsPrevContext = getArguments().getString("extra_context");
        }
        EventLogger.onPageEvent(getActivity(), ANALYTICS_CONTEXT, analyticsPrevContext);

        // May be null when the intent carries no query; loadReferenceData and preFillForm both
        // test for empty before parsing it.
        preQueryJson = getActivity().getIntent().getStringExtra("extra_job_search_query_json");

        // Starts the country load, which in turn starts the reference-data load; the click
        // listeners below are attached without waiting for either.
        getCountries();

        regionTextView.setOnClickListener(this);
        countryTextView.setOnClickListener(this);
        industryTextView.setOnClickListener(this);
        contractTypeTextView.setOnClickListener(this);
        levelTextView.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_job_search));
    }

    /**
     * Blanks each reference-backed field, clears its selection and shows its spinner while the
     * lists reload.
     */
    private void disableViews() {
        // Selections are cleared because they refer to entries in the old country's lists, which
        // are about to be replaced.
        regionSeletedArrayList.clear();
        contractTypeSeletedArrayList.clear();
        levelSeletedArrayList.clear();
        industrySeletedArrayList.clear();

        contractTypeTextView.setEnabled(false);
        contractTypeTextView.setText("");
        contractTypeProgressBar.setVisibility(View.VISIBLE);

        levelTextView.setEnabled(false);
        levelTextView.setText("");
        levelProgressBar.setVisibility(View.VISIBLE);

        industryTextView.setEnabled(false);
        industryTextView.setText("");
        industryProgressBar.setVisibility(View.VISIBLE);

        regionTextView.setEnabled(false);
        regionTextView.setText("");
        regionProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Re-enables only the fields whose reference list is non-empty; every spinner is hidden either
     * way, so a field with no entries stays disabled without a spinner.
     */
    private void enableViews() {
        if (!contractTypeArrayList.isEmpty()) {
            contractTypeTextView.setEnabled(true);
        }
        contractTypeProgressBar.setVisibility(View.GONE);

        if (!levelArrayList.isEmpty()) {
            levelTextView.setEnabled(true);
        }
        levelProgressBar.setVisibility(View.GONE);

        if (!industryArrayList.isEmpty()) {
            industryTextView.setEnabled(true);
        }
        industryProgressBar.setVisibility(View.GONE);

        if (!regionArrayList.isEmpty()) {
            regionTextView.setEnabled(true);
        }
        regionProgressBar.setVisibility(View.GONE);
    }


    /**
     * Called only after the reference lists are filled, because each list-backed field is matched
     * by key against those lists. A missing or null key clears that field's selection and text;
     * the country field is left as it is instead. If parsing fails, the fields already set keep
     * their values.
     */
    protected void preFillForm(String jsonQuery) {
        boolean empty = StringUtils.isEmpty(jsonQuery);
        if (!empty) {
            try {
                JSONObject jsonObject = new JSONObject(jsonQuery);

                if (!jsonObject.isNull("keywords")) {
                    // Only the first keyword is shown, matching makeRequest, which writes the name
                    // field as a one-element array.
                    nameEditText.setText(jsonObject.getJSONArray("keywords").getString(0));
                } else {
                    nameEditText.setText("");
                }

                if (!jsonObject.isNull("companyName")) {
                    companyEditText.setText(jsonObject.getString("companyName"));
                } else {
                    companyEditText.setText("");
                }

                // If the query's country key is not in the list, position stays 0 and the first
                // country is selected. For example, with keys [a, b, c] and country "z", the field
                // shows a.
                if (!jsonObject.isNull("country") && countryArrayList.size() > 0) {
                    int position = 0;
                    for (int i = 0; i < countryArrayList.size(); i++) {
                        if (countryArrayList.get(i).getKey().equals(jsonObject.getString("country"))) {
                            position = i;
                            break;
                        }
                    }
                    countrySelectedPosition = position;
                    countryTextView.setText(countryArrayList.get(position).getValue());
                    countryTextView.setTag(countryArrayList.get(position).getKey());
                }

                // Only the first ID in "countyIDs" is matched, because the region field holds a
                // single choice; an unmatched ID falls back to position 0, like the country field.
                if (!jsonObject.isNull("countyIDs") && regionArrayList.size() > 0) {
                    int position = 0;
                    for (int i = 0; i < regionArrayList.size(); i++) {
                        if (regionArrayList.get(i).getKey().equals(jsonObject.getJSONArray("countyIDs").getString(0))) {
                            position = i;
                            break;
                        }
                    }
                    regionSelectedPosition = position;
                    regionSeletedArrayList.clear();
                    regionSeletedArrayList.add(regionArrayList.get(position));
                    regionTextView.setText(regionArrayList.get(position).getValue());
                } else {
                    regionSeletedArrayList.clear();
                    regionTextView.setText("");
                }

                // The outer loop walks the reference list, so selected items keep reference-list
                // order, not the order in the query. If the query repeats an ID, that item is
                // added once for each copy.
                if (!jsonObject.isNull("contractTypeIDs") && contractTypeArrayList.size() > 0) {

                    ArrayList<CheckedKeyValueBean> seleceItems = new ArrayList<>();
                    for (int i = 0; i < contractTypeArrayList.size(); i++) {
                        JSONArray contractTypeArray = jsonObject.getJSONArray("contractTypeIDs");
                        for (int y = 0; y < contractTypeArray.length(); y++) {

                            Log.d("ELRELIO", "contractTypeArrayList.get(" + i + ").getKey() = " + contractTypeArrayList.get(i).getKey() + " VS " + contractTypeArray.getString(y), context);
                            if (contractTypeArrayList.get(i).getKey().equals(contractTypeArray.getString(y))) {
                                seleceItems.add(contractTypeArrayList.get(i));
                            }
                        }
                    }

                    contractTypeSeletedArrayList.clear();
                    contractTypeSeletedArrayList.addAll(seleceItems);
                    // For example, selected values "Full time" and "Part time" show as "Full
                    // time;Part time".
                    contractTypeTextView.setText(buildStringList(seleceItems));
                } else {
                    contractTypeSeletedArrayList.clear();
                    contractTypeTextView.setText("");
                }


                // Same matching as contract types, using the experience-level list and IDs.
                if (!jsonObject.isNull("experienceLevelIDs") && levelArrayList.size() > 0) {

                    ArrayList<CheckedKeyValueBean> seleceItems = new ArrayList<>();
                    for (int i = 0; i < levelArrayList.size(); i++) {
                        JSONArray levelArray = jsonObject.getJSONArray("experienceLevelIDs");
                        for (int y = 0; y < levelArray.length(); y++) {
                            Log.d("ELRELIO", "levelArrayList.get(" + i + ").getKey() = " + levelArrayList.get(i).getKey() + " VS " + levelArray.getString(y), context);
                            if (levelArrayList.get(i).getKey().equals(levelArray.getString(y))) {
                                seleceItems.add(levelArrayList.get(i));
                            }
                        }
                    }
                    levelSeletedArrayList.clear();
                    levelSeletedArrayList.addAll(seleceItems);
                    levelTextView.setText(buildStringList(seleceItems));
                } else {
                    levelSeletedArrayList.clear();
                    levelTextView.setText("");
                }

                // Same matching as contract types, using the category list and IDs, without the
                // debug logging.
                if (!jsonObject.isNull("categoryIDs") && industryArrayList.size() > 0) {

                    ArrayList<CheckedKeyValueBean> seleceItems = new ArrayList<>();
                    for (int i = 0; i < industryArrayList.size(); i++) {
                        JSONArray industryArray = jsonObject.getJSONArray("categoryIDs");
                        for (int y = 0; y < industryArray.length(); y++) {
                            if (industryArrayList.get(i).getKey().equals(industryArray.getString(y))) {
                                seleceItems.add(industryArrayList.get(i));
                            }
                        }
                    }
                    industrySeletedArrayList.clear();
                    industrySeletedArrayList.addAll(seleceItems);
                    industryTextView.setText(buildStringList(seleceItems));
                } else {
                    industrySeletedArrayList.clear();
                    industryTextView.setText("");
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Builds the query from the current form state. A key is written only when its field has a
     * value, and "sortBy" is always "RELEVANCY". For example, an empty form with country tag "FR"
     * gives {"country":"FR","sortBy":"RELEVANCY"}.
     */
    protected JSONObject makeRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!StringUtils.isEmpty(companyEditText.getText().toString())) {
                jsonObject.put("companyName", companyEditText.getText().toString());
            }
            if (!StringUtils.isEmpty(nameEditText.getText().toString())) {
                ArrayList<String> tmp = new ArrayList<String>();
                tmp.add(nameEditText.getText().toString());
                jsonObject.put("keywords", new JSONArray(tmp));
            }
            if (!regionSeletedArrayList.isEmpty()) {
                jsonObject.put("countyIDs", JsonUtils.getJsonArrayFromArrayList(regionSeletedArrayList));
            }
            if (!industrySeletedArrayList.isEmpty()) {
                jsonObject.put("categoryIDs", JsonUtils.getJsonArrayFromArrayList(industrySeletedArrayList));
            }
            if (!contractTypeSeletedArrayList.isEmpty()) {
                jsonObject.put("contractTypeIDs", JsonUtils.getJsonArrayFromArrayList(contractTypeSeletedArrayList));
            }
            if (!levelSeletedArrayList.isEmpty()) {
                jsonObject.put("experienceLevelIDs", JsonUtils.getJsonArrayFromArrayList(levelSeletedArrayList));
            }
            // The country is read from the view tag, which holds the key, not from the displayed
            // text, which holds the name.
            if (countryTextView.getTag() != null && !StringUtils.isEmpty(countryTextView.getTag().toString())) {
                jsonObject.put("country", countryTextView.getTag().toString());
            }
            jsonObject.put("sortBy", "RELEVANCY");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }


    /**
     * Passes the query as a JSON string extra, with this screen's analytics context, to the search
     * result activity.
     */
    private void launchSearch(JSONObject jsonObject) {

        if (!StringUtils.isEmpty(jsonObject.toString())) {
            Intent ite = new Intent(getActivity(), JobSearchResultActivity.class);
            ite.putExtra("extra_job_search_query_json", jsonObject.toString());
            ite.putExtra("extra_context", ANALYTICS_CONTEXT);

            startActivity(ite);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. Each dialog receives a tag that names the request key, and that
        // tag comes back in the callbacks below to select the field to update.
        if (v.getId() == countryTextView.getId()) {
            SingleChoiceDialogFragment.showSingleChoiceDialog(getActivity(), countryArrayList, R.string.jobs_advanced_country, this, countrySelectedPosition, "country");
        } else if (v.getId() == regionTextView.getId()) {
            SingleChoiceDialogFragment.showSingleChoiceDialog(getActivity(), regionArrayList, R.string.jobs_advanced_county, this, regionSelectedPosition, "countyIDs");
        } else if (v.getId() == industryTextView.getId()) {
            MultiChoiceDialogFragment.showMultiChoiceDialog(getActivity(), industryArrayList, R.string.jobs_advanced_search_occupation, this, "categoryIDs");
        } else if (v.getId() == contractTypeTextView.getId()) {
            MultiChoiceDialogFragment.showMultiChoiceDialog(getActivity(), contractTypeArrayList, R.string.jobs_advanced_contract_type, this, "contractTypeIDs");
        } else if (v.getId() == levelTextView.getId()) {
            MultiChoiceDialogFragment.showMultiChoiceDialog(getActivity(), levelArrayList, R.string.jobs_advanced_expleve, this, "experienceLevelIDs");

        }

    }

    /**
     * Hides the soft keyboard using the window token of the given view; any exception is ignored,
     * so a failure never blocks the search.
     */
    private void hideKeyboard(View v) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception ex) {
        }
    }

    /**
     * Country list is built on a background thread. On a non-empty result the list is replaced,
     * the user's stored country code is preselected if it is found, and the reference load starts.
     * On a null or empty result the country field stays disabled and no reference load happens.
     */
    protected void getCountries() {
        AsyncTask<Void, Void, ArrayList<CheckedKeyValueBean>> task = new AsyncTask<Void, Void, ArrayList<CheckedKeyValueBean>>() {

            @Override
            protected void onPreExecute() {
                countryTextView.setEnabled(false);
            }

            @Override
            protected ArrayList<CheckedKeyValueBean> doInBackground(Void... voids) {
                return LocaleUtils.getCountriesKeyValue();
            }

            @Override
            protected void onPostExecute(ArrayList<CheckedKeyValueBean> result) {
                if (result != null && result.size() > 0) {
                    countryArrayList.clear();
                    countryArrayList.addAll(result);

                    String isoCode = SettingsManager.getInstance(context).getMeCountryCode();
                    if (!StringUtils.isEmpty(isoCode)) {
                        for (int i = 0; i < countryArrayList.size(); i++) {
                            if (countryArrayList.get(i).getKey().equals(isoCode)) {
                                countrySelectedPosition = i;
                                break;
                            }
                        }
                    }

                    // If the stored code is empty or not found, countrySelectedPosition keeps its
                    // current value, which is 0 on first load, so the first country is used.
                    countryArrayList.get(countrySelectedPosition).setChecked(true);
                    countryTextView.setText(countryArrayList.get(countrySelectedPosition).getValue());
                    countryTextView.setTag(countryArrayList.get(countrySelectedPosition).getKey());

                    countryTextView.setEnabled(true);
                    loadReferenceData();
                }
            }
        };
        // From API level 11, a plain execute runs tasks one at a time. The thread-pool executor
        // lets this task run beside other AsyncTasks; the same pattern is used for the reference
        // load.
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    /**
     * Loads the reference lists for the country in the country field's tag. Each call blanks the
     * dependent fields first and refills them only if the result still matches the selected
     * country.
     */
    private void loadReferenceData() {
        AsyncTask<Void, Void, HashMap<String, ArrayList<CheckedKeyValueBean>>> task = new AsyncTask<Void, Void, HashMap<String, ArrayList<CheckedKeyValueBean>>>() {
            // Captured on the UI thread before the background work starts, so the request and the
            // stale-result check in onPostExecute use the same country.
            private String requestedCountry;

            @Override
            protected void onPreExecute() {
                disableViews();
                // A pending prefill query overrides the tag with its own country, so its region
                // and other IDs are matched against that country's lists. If the query has no
                // "country", getString throws and the tag is left unchanged.
                if (!TextUtils.isEmpty(preQueryJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(preQueryJson);
                        String countryCode = jsonObject.getString(
                                "country");
                        countryTextView.setTag(countryCode);
                    } catch (JSONException e) {
                    }
                }
                requestedCountry = (String) countryTextView.getTag();
            }

            // Any of the listed exceptions is logged and turns into a null result, which
            // onPostExecute ignores. The fields then stay disabled with spinners showing until
            // another load succeeds.
            @Override
            protected HashMap<String, ArrayList<CheckedKeyValueBean>> doInBackground(Void... voids) {
                Bundle bundle = new Bundle();
                bundle.putString("language", LocaleUtils.getLanguageCode(context));
                bundle.putString("country", requestedCountry);
                try {
                    return ContentManager.getInstance(context).getJobReferenceData(bundle);
                } catch (NoInternetConnectionException e) {
                    e.printStackTrace();
                } catch (UnauthorizedException e) {
                    e.printStackTrace();
                } catch (ApiException e) {
                    e.printStackTrace();
                } catch (NoMoreDataException e) {
                    e.printStackTrace();
                } catch (NoDataException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(HashMap<String, ArrayList<CheckedKeyValueBean>> result) {
                // The four keys read below must all be present in a non-empty result. A result for
                // a country that is no longer the selected one is dropped.
                if (result != null && result.size() > 0 && TextUtils.equals(requestedCountry, (String) countryTextView.getTag())) {
                    regionArrayList.clear();
                    regionArrayList.addAll(result.get("countyIDs"));

                    industryArrayList.clear();
                    industryArrayList.addAll(result.get("categoryIDs"));

                    contractTypeArrayList.clear();
                    contractTypeArrayList.addAll(result.get("contractTypeIDs"));

                    levelArrayList.clear();
                    levelArrayList.addAll(result.get("experienceLevelIDs"));

                    // Prefill runs only after the lists are filled, so its key matching can
                    // succeed.
                    preFillForm(preQueryJson);
                    preQueryJson = "";

                    enableViews();
                    dataRefLoaded = true;
                    // Called after every successful load, not only the first.
                    onDataRefLoaded();
                }
            }
        };

        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    /**
     * Empty hook here; it is public and non-final, so subclasses can react once the reference
     * lists and prefill are in place.
     */
    public void onDataRefLoaded() {

    }

    @Override
    public void send() {
        hideKeyboard(nameEditText);
        launchSearch(makeRequest());
    }

    @Override
    public boolean allFieldsIsValid() {
        return true;
    }

    @Override
    protected String getAnalyticsContext() {
        return "advanced_search";
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            send();
            result = true;
        }
        return result;
    }

    @Override
    public void onSingleChoiceItemClick(String tag, View view, int position, long id) {
        // Picking the same region again is ignored unless the selection is empty. This happens
        // after disableViews has cleared it, for example, and the same row then has to count as a
        // new pick.
        if (tag.equals("countyIDs") && (regionSelectedPosition != position || regionSeletedArrayList.isEmpty())) {
            regionSelectedPosition = position;
            regionSeletedArrayList.clear();
            regionSeletedArrayList.add(regionArrayList.get(position));
            regionTextView.setText(regionArrayList.get(position).getValue());
        } else if (tag.equals("country") && countrySelectedPosition != position) {
            countrySelectedPosition = position;
            countryTextView.setText(countryArrayList.get(position).getValue());
            countryTextView.setTag(countryArrayList.get(position).getKey());
            loadReferenceData();
        }
    }

    /**
     * Joins the display values with ";" and removes the trailing separator. For example, values
     * "A" and "B" give "A;B", and an empty list gives "".
     */
    private String buildStringList(ArrayList<CheckedKeyValueBean> seleceItems) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < seleceItems.size(); i++) {
            sb.append(seleceItems.get(i).getValue());
            sb.append(";");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    public void onPositiveButtonClick(String tag, ArrayList<CheckedKeyValueBean> seleceItems) {
        String text = buildStringList(seleceItems);
        if (tag.equals("contractTypeIDs")) {
            contractTypeSeletedArrayList.clear();
            contractTypeSeletedArrayList.addAll(seleceItems);
            contractTypeTextView.setText(text);
        } else if (tag.equals("experienceLevelIDs")) {
            levelSeletedArrayList.clear();
            levelSeletedArrayList.addAll(seleceItems);
            levelTextView.setText(text);
        } else if (tag.equals("categoryIDs")) {
            industrySeletedArrayList.clear();
            industrySeletedArrayList.addAll(seleceItems);
            industryTextView.setText(text);
        }
    }
}
