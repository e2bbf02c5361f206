/*
 * Builds an advanced job-search form and turns the user's choices into a JSON query that opens
 * JobSearchResultActivity. After the activity is created, getCountries loads the country list on a
 * background task and picks the profile country as the default. loadReferenceData then fetches the
 * region, industry, contract type and level lists for that country. When those arrive, any query
 * JSON passed in the intent pre-fills the form. Dialog callbacks store the picks in the
 * *SeletedArrayList fields, send turns them back into JSON through makeRequest, and each new
 * country pick reloads the reference data.
 */
package com.elrelio.android.ui.fragment;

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

import com.elrelio.android.R;
import com.elrelio.android.ui.phone.JobSearchResultActivity;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.CheckedKeyValueBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.ui.fragment.MultiChoiceDialogFragment;
import com.elrelio.core.ui.fragment.SingleChoiceDialogFragment;
import com.elrelio.core.util.common.JsonUtils;
import com.elrelio.core.util.common.LocaleUtils;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to its own views and to both choice dialogs. Each dialog reports back by a string tag
 * ("country", "countyIDs", "categoryIDs", "contractTypeIDs", "experienceLevelIDs"), and the same
 * strings are used as JSON query keys and saved-state keys.
 */
public class JobAdvancedSearchFormFragment extends BaseSaveMenuItemFragment implements
        View.OnClickListener,
        TextView.OnEditorActionListener,
        SingleChoiceDialogFragment.SingleChoiceDialogFragmentListener,
        MultiChoiceDialogFragment.MultiChoiceDialogFragmentListener {

    /**
     * Logged as this page's name, and passed as "extra_context" to the results screen as the
     * previous context.
     */
    public static String ANALYTICS_CONTEXT = "job_advanced_search";

    /**
     * The five selector TextViews open dialogs instead of taking typed input. countryTextView also
     * holds the selected country key in its tag.
     */
    protected EditText nameEditText;
    protected TextView countryTextView;
    protected TextView regionTextView;
    protected TextView contractTypeTextView;
    protected TextView levelTextView;
    protected TextView industryTextView;
    protected EditText companyEditText;

    /**
     * Spinners shown beside each reference-data field while loadReferenceData is running, and
     * hidden again by enableViews.
     */
    private ProgressBar industryProgressBar;
    private ProgressBar levelProgressBar;
    private ProgressBar contractTypeProgressBar;
    private ProgressBar regionProgressBar;
    
    //Encoded query used to pre-fill the form
    protected String preQueryJson = "";
    
    //Reference data management
    protected boolean dataRefLoaded = false;
    /**
     * Full option lists shown in the dialogs. They are filled by the background loads and saved in
     * the instance state. enableViews enables a field only when its list has entries.
     */
    protected ArrayList<CheckedKeyValueBean> regionArrayList = new ArrayList<CheckedKeyValueBean>();
    protected ArrayList<CheckedKeyValueBean> contractTypeArrayList = new ArrayList<CheckedKeyValueBean>();
    protected ArrayList<CheckedKeyValueBean> levelArrayList = new ArrayList<CheckedKeyValueBean>();
    protected ArrayList<CheckedKeyValueBean> industryArrayList = new ArrayList<CheckedKeyValueBean>();
    protected ArrayList<CheckedKeyValueBean> countryArrayList = new ArrayList<CheckedKeyValueBean>();

    /**
     * Index of the current pick in countryArrayList or regionArrayList, passed to the
     * single-choice dialog as the checked item. Both start at 0, so when no better match is found
     * the first entry is the default.
     */
    int countrySelectedPosition;
    int regionSelectedPosition;
    /**
     * The current picks for each field. makeRequest serialises these lists, not the TextView
     * labels. disableViews empties them whenever reference data reloads, because the option lists
     * are about to be replaced.
     */
    protected ArrayList<CheckedKeyValueBean> regionSeletedArrayList = new ArrayList<CheckedKeyValueBean>();
    protected ArrayList<CheckedKeyValueBean> contractTypeSeletedArrayList = new ArrayList<CheckedKeyValueBean>();
    protected ArrayList<CheckedKeyValueBean> levelSeletedArrayList = new ArrayList<CheckedKeyValueBean>();
    protected ArrayList<CheckedKeyValueBean> industrySeletedArrayList = new ArrayList<CheckedKeyValueBean>();

    // ===========================================================
    // Methods from SuperClass/Interfaces
    // ===========================================================

    //lifecycle methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with a null parent, so the layout root's params are not resolved against
        // container.
        View root = inflater.inflate(R.layout.fragment_job_advanced_search_form, null, false);

        nameEditText = (EditText) root.findViewById(R.id.job_advance_search_name);
        countryTextView = (TextView) root.findViewById(R.id.job_advance_search_country);
        regionTextView = (TextView) root.findViewById(R.id.job_advance_search_region);
        contractTypeTextView = (TextView) root.findViewById(R.id.job_advance_search_contract_type);
        levelTextView = (TextView) root.findViewById(R.id.job_advance_search_level);
        industryTextView = (TextView) root.findViewById(R.id.job_advance_search_industry);
        companyEditText = (EditText) root.findViewById(R.id.job_advance_search_company);
        // Only the company field listens for IME actions. Pressing the search key there runs send
        // through onEditorAction.
        companyEditText.setOnEditorActionListener(this);

        industryProgressBar = (ProgressBar) root.findViewById(R.id.industry_progressBar);
        levelProgressBar = (ProgressBar) root.findViewById(R.id.level_progressBar);
        contractTypeProgressBar = (ProgressBar) root.findViewById(R.id.contract_type_progressBar);
        regionProgressBar = (ProgressBar) root.findViewById(R.id.region_progressBar);

        return  root;
    }

    @Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // When the action bar hides action items, the custom send label and icon are not set.
        if(!ActionBarManager.getInstance(context).isHideActionItem()){
            setCustomSaveMenuItemDefaultText(context.getString(R.string.advanced_search_send));
            setCustomSaveMenuItemDefaultIcon(0);
        }

	}

	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

        // The previous analytics context is read from the activity intent first. The fragment
        // arguments are used only when the intent has none.
        String analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
        if (analyticsPrevContext == null && getArguments() != null) {
            analyticsPrevContext = getArguments().getString("extra_context");
        }
        EventLoggerElrelio.onPageEvent(getActivity(),ANALYTICS_CONTEXT, analyticsPrevContext);


		// Restoring the lists here makes getCountries find regionArrayList non-empty later. It
		// then calls enableViews instead of fetching reference data again.
		if (savedInstanceState != null) {
            countryArrayList = savedInstanceState.getParcelableArrayList("country");
            regionArrayList = savedInstanceState.getParcelableArrayList("countyIDs");
            industryArrayList = savedInstanceState.getParcelableArrayList("categoryIDs");
            contractTypeArrayList = savedInstanceState.getParcelableArrayList("contractTypeIDs");
            levelArrayList = savedInstanceState.getParcelableArrayList("experienceLevelIDs");
		}

        // Read before getCountries starts, so that loadReferenceData's callbacks can use it for
        // the country key and the pre-fill.
        preQueryJson = getActivity().getIntent().getStringExtra("extra_job_search_query_json");
		//Load references
		//Load country list and get default country
		getCountries();
		
		//Set dom listenser
		regionTextView.setOnClickListener(this);
		// getCountries has already disabled countryTextView, because AsyncTask runs onPreExecute
		// synchronously inside execute. An early tap on the country field therefore does nothing.
		countryTextView.setOnClickListener(this);
		industryTextView.setOnClickListener(this);
		contractTypeTextView.setOnClickListener(this);
		levelTextView.setOnClickListener(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// Each option list is stored under the same key that the query JSON and the dialog tags
		// use. The null checks skip lists that were never set.
		if (countryArrayList != null) {
			outState.putParcelableArrayList("country", countryArrayList);
		}
		
		if (regionArrayList != null) {
			outState.putParcelableArrayList("countyIDs", regionArrayList);
		}
		
		if (industryArrayList != null) {
			outState.putParcelableArrayList("categoryIDs", industryArrayList);
		}
		if (contractTypeArrayList != null) {
			outState.putParcelableArrayList("contractTypeIDs", contractTypeArrayList);
		}

		if (levelArrayList != null) {
			outState.putParcelableArrayList("experienceLevelIDs", levelArrayList);
		}
	}

    @Override
	public void onResume(){
		super.onResume();
		// The title is set on every resume, so it comes back whenever the fragment returns to the
		// foreground, for example after the results screen closes.
		ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_job_search));
	}


	/**
	 * Runs from loadReferenceData's onPreExecute on the UI thread. It empties the four dependent
	 * selections and labels and shows their spinners. The country field is left alone, so it keeps
	 * showing the newly chosen country.
	 */
	private void disableViews(){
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
	 * Hides every spinner but enables a field only when its list has entries. A country with no
	 * regions leaves the region field disabled and blank.
	 */
	private void enableViews(){
		
		if (contractTypeArrayList.isEmpty() == false) {
			contractTypeTextView.setEnabled(true);
		}
		contractTypeProgressBar.setVisibility(View.GONE);
		
		if (levelArrayList.isEmpty() == false) {
			levelTextView.setEnabled(true);
		}
		levelProgressBar.setVisibility(View.GONE);
		
		if (industryArrayList.isEmpty() == false) {
			industryTextView.setEnabled(true);
		}
		industryProgressBar.setVisibility(View.GONE);
		
		if (regionArrayList.isEmpty() == false) {
			regionTextView.setEnabled(true);
		}
		regionProgressBar.setVisibility(View.GONE);
	}

    /**
     * Maps a query JSON of the shape makeRequest builds back onto the widgets. It must run after
     * the option lists are filled, because each selector matches keys against its list and is
     * skipped when that list is empty. A JSONException stops the fill silently, so fields set
     * before the error keep their new values.
     */
    protected void preFillForm(String jsonQuery) {
        boolean empty = StringUtils.isEmpty(jsonQuery);
        try {
            if (!empty) {

                JSONObject jsonObject =  new JSONObject(jsonQuery);

                // Only the first keyword is shown. makeRequest writes at most one.
                if (jsonObject.isNull("keywords") == false) {
                    //text term
                    nameEditText.setText(jsonObject.getJSONArray("keywords").optString(0));

                }else{
                    nameEditText.setText("");
                }

                if (jsonObject.isNull("companyName") == false) {
                    //Company Matcher
                    companyEditText.setText(jsonObject.getString("companyName"));
                }else{
                    companyEditText.setText("");
                }

                // If the key is not found, position stays 0 and the first country is shown.
                // Example: the key "XX" is absent from a three-entry list, so entry 0 is selected.
                if (jsonObject.isNull("country") == false && countryArrayList.size() > 0) {
                    //Country Matcher
                    int position = 0;
                    for (int y = 0; y < countryArrayList.size(); y++) {
                        if (countryArrayList.get(y).getKey().equals(jsonObject.getString("country"))) {
                            position = y;
                            break;
                        }
                    }
                    countrySelectedPosition = position;
                    countryTextView.setText(countryArrayList.get(position).getValue());
                    countryTextView.setTag(countryArrayList.get(position).getKey());
                }

                // Region is single-choice, so only the first id in countyIDs is matched. An
                // unmatched id falls back to the first region, as with country.
                if (jsonObject.isNull("countyIDs") == false && jsonObject.getJSONArray("countyIDs").length() > 0 && regionArrayList.size() > 0) {
                    //county Matcher
                    int position = 0;
                    for (int y = 0; y < regionArrayList.size(); y++) {
                        if (regionArrayList.get(y).getKey().equals(jsonObject.getJSONArray("countyIDs").getString(0))) {
                            position = y;
                            break;
                        }
                    }

                    regionSelectedPosition =  position;

                    regionSeletedArrayList.clear();
                    regionSeletedArrayList.add(regionArrayList.get(position));
    				regionTextView.setText(regionArrayList.get(position).getValue());

                }else{
                    regionSeletedArrayList.clear();
                    regionTextView.setText("");
                }

                // The outer loop walks the option list, so the picks keep list order, not query
                // order. With list keys A, B, C and the query [C, A], the selection becomes A then
                // C. A query id with no matching option is dropped.
                if (jsonObject.isNull("categoryIDs") == false  && industryArrayList.size() > 0) {
                    //Occupations Matcher, as contract types
                    ArrayList<CheckedKeyValueBean> seleceItems = new ArrayList<CheckedKeyValueBean>();
                    for (int y = 0; y < industryArrayList.size(); y++) {
                        JSONArray industryArray = jsonObject.getJSONArray("categoryIDs");
                        for (int z = 0; z < industryArray.length(); z++) {
                            if (industryArrayList.get(y).getKey().equals(industryArray.getString(z))) {
                                seleceItems.add(industryArrayList.get(y));
                            }
                        }
                    }
                    industrySeletedArrayList.clear();
                    industrySeletedArrayList.addAll(seleceItems);
                    industryTextView.setText(buildStringList(seleceItems));
                }

                // Matching works as for categories. When the key is absent or the list is empty,
                // the selection and the label are cleared.
                if (jsonObject.isNull("contractTypeIDs") == false  && contractTypeArrayList.size() > 0) {
                    //contract type Matcher
                    ArrayList<CheckedKeyValueBean> seleceItems = new ArrayList<CheckedKeyValueBean>();
                    for (int y = 0; y < contractTypeArrayList.size(); y++) {// contract types
                        JSONArray contractTypeArray = jsonObject.getJSONArray("contractTypeIDs");
                        for (int z = 0; z < contractTypeArray.length(); z++) {// select contracts
                            VLog.d("ELRELIO", "contractTypeArrayList.get(" + y + ").getKey() = " + contractTypeArrayList.get(y).getKey() + " VS "
                                    + contractTypeArray.getString(z));
                            if (contractTypeArrayList.get(y).getKey().equals(contractTypeArray.getString(z))) {
                                seleceItems.add(contractTypeArrayList.get(y));

                            }
                        }

                    }

                    contractTypeSeletedArrayList.clear();
                    contractTypeSeletedArrayList.addAll(seleceItems);
                    contractTypeTextView.setText(buildStringList(seleceItems));

                }else{
                    contractTypeSeletedArrayList.clear();
                    contractTypeTextView.setText("");
                }

                // Experience levels follow the same matching as contract types, including the
                // clearing branch.
                if (jsonObject.isNull("experienceLevelIDs") == false  && levelArrayList.size() > 0) {
                    //Experience Levels  Matcher
                    ArrayList<CheckedKeyValueBean> seleceItems = new ArrayList<CheckedKeyValueBean>();
                    for (int y = 0; y < levelArrayList.size(); y++) {// level
                        JSONArray levelArray = jsonObject.getJSONArray("experienceLevelIDs");
                        for (int z = 0; z < levelArray.length(); z++) {// selected levels
                            VLog.d("ELRELIO", "levelArrayList.get(" + y + ").getKey() = " + levelArrayList.get(y).getKey() + " VS "
                                    + levelArray.getString(z));
                            if (levelArrayList.get(y).getKey().equals(levelArray.getString(z))) {
                                seleceItems.add(levelArrayList.get(y));

                            }
                        }
                    }
                    levelSeletedArrayList.clear();
                    levelSeletedArrayList.addAll(seleceItems);
                    levelTextView.setText(buildStringList(seleceItems));

                }else{
                    levelSeletedArrayList.clear();
                    levelTextView.setText("");
                }

            }

        } catch (JSONException  e) {

        }

    }


    /**
     * Only non-empty fields become keys, so an untouched form yields just the tagged country and
     * sortBy. Multi-selections are turned into arrays by JsonUtils.getJsonArrayFromArrayList. The
     * region array holds one element, since the region pick is single-choice.
     */
    protected JSONObject makeRequest() {
        JSONObject jsonObject = new JSONObject();;

        try {
            if (StringUtils.isEmpty(companyEditText.getText().toString()) == false) {
                // Company Matcher
                // AND
                jsonObject.put("companyName", companyEditText.getText().toString());
            }

            if (StringUtils.isEmpty(nameEditText.getText().toString()) == false) {
                // Text Mmatched
                ArrayList<String> keywords = new ArrayList<String>();
                keywords.add(nameEditText.getText().toString());
                jsonObject.put("keywords", new JSONArray(keywords));

            }

            if (regionSeletedArrayList.isEmpty() == false) {
                // Region Matcher
                // AND

                jsonObject.put("countyIDs", JsonUtils.getJsonArrayFromArrayList(regionSeletedArrayList));
            }

            if (industrySeletedArrayList.isEmpty() == false) {
                jsonObject.put("categoryIDs", JsonUtils.getJsonArrayFromArrayList(industrySeletedArrayList));

                //Multiselect
            }

            if (contractTypeSeletedArrayList.isEmpty() == false) {
                //Multiselect
                // AND
                jsonObject
                        .put("contractTypeIDs", JsonUtils.getJsonArrayFromArrayList(contractTypeSeletedArrayList));
            }

            if (levelSeletedArrayList.isEmpty() == false) {
                // Match experienceLevelIDs
                // AND
                jsonObject.put("experienceLevelIDs", JsonUtils.getJsonArrayFromArrayList(levelSeletedArrayList));
            }

            // The country comes from the view tag, not the visible text. The tag holds the key set
            // by getCountries, a dialog pick, preFillForm or loadReferenceData's query read.
            if (countryTextView.getTag() != null && StringUtils.isEmpty(countryTextView.getTag().toString()) == false ) {
                jsonObject.put("country", countryTextView.getTag().toString());
            }

            // The sort order depends only on the name field: an empty field gives START_DATE and
            // any text gives RELEVANCY.
            jsonObject.put("sortBy", StringUtils.isEmpty(nameEditText.getText().toString()) ? "START_DATE" : "RELEVANCY");


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * The query is sent under the same extra key that onActivityCreated reads to pre-fill this
     * form.
     */
    private void launchSearch(JSONObject jsonObject) {
    	if (StringUtils.isEmpty(jsonObject.toString()) == false) {
    		Intent ite = new Intent(context, JobSearchResultActivity.class);
            ite.putExtra("extra_job_search_query_json", jsonObject.toString());
            ite.putExtra("extra_context", ANALYTICS_CONTEXT);
            context.startActivity(ite);
    	}
    }

    /**
     * Dispatches by view id. The tag passed to each dialog comes back in onSingleChoiceItemClick
     * or onPositiveButtonClick and chooses which field is updated.
     */
    @Override
    public void onClick(View v) {
    	if (v.getId() == countryTextView.getId()){
    		SingleChoiceDialogFragment.showSingleChoiceDialog(getActivity(), countryArrayList, R.string.jobs_advanced_country,
    				this, countrySelectedPosition, "country");
    	} else 	if (v.getId() == regionTextView.getId()){
    		SingleChoiceDialogFragment.showSingleChoiceDialog(getActivity(), regionArrayList, R.string.jobs_advanced_county,
    				this, regionSelectedPosition, "countyIDs");

        } else  if (v.getId() == industryTextView.getId()){
    		MultiChoiceDialogFragment.showMultiChoiceDialog(getActivity(), industryArrayList, R.string.jobs_advanced_search_occupation,
            		this, "categoryIDs");

        } else  if (v.getId() == contractTypeTextView.getId()){
    		MultiChoiceDialogFragment.showMultiChoiceDialog(getActivity(), contractTypeArrayList, R.string.jobs_advanced_contract_type,
            		this, "contractTypeIDs");

        } else  if (v.getId() == levelTextView.getId()){
    		MultiChoiceDialogFragment.showMultiChoiceDialog(getActivity(), levelArrayList, R.string.jobs_advanced_expleve,
            		this, "experienceLevelIDs");

        }

    }

    /**
     * Any exception is swallowed, so a failure to hide the keyboard does not stop send from
     * launching the search.
     */
    private void hideKeyboard(View v) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }catch(Exception e){}
    }

    //Data loading

    protected void getCountries() {

    	// Country names come from LocaleUtils off the UI thread, and the country field stays
    	// disabled until they arrive. A null or empty result leaves the field disabled and does
    	// not start loadReferenceData.
    	AsyncTask<Void, Void, ArrayList<CheckedKeyValueBean>> task = new AsyncTask<Void, Void, ArrayList<CheckedKeyValueBean>>() {

			@Override
			protected void onPreExecute() {
                countryTextView.setEnabled(false);
			}

			@Override
			protected ArrayList<CheckedKeyValueBean> doInBackground(Void... params) {
				return LocaleUtils.getCountriesKeyValue();
			}

			@Override
			protected void onPostExecute(ArrayList<CheckedKeyValueBean> result) {

				if (result != null && result.size() > 0) {
					
					//Waiting countries CheckedKeyValueBean object
					countryArrayList.clear();
					countryArrayList.addAll(result);
					
					//default country selected from me profile
					
					 // Check me country
					String isoCode = SettingsManager.getInstance(context).getMeCountryCode();
					// When the profile country code is empty or not in the list,
					// countrySelectedPosition keeps its current value, which is 0 on the first
					// load. The chosen entry is then marked checked.
					if (StringUtils.isEmpty(isoCode) == false) {
						for (int i = 0; i < countryArrayList.size(); i++ ) {
                            if (countryArrayList.get(i).getKey().equals(isoCode)) {
                            	countrySelectedPosition = i;
								break;
							}
						}
					}
                    countryArrayList.get(countrySelectedPosition).setChecked(true);

                    countryTextView.setText(countryArrayList.get(countrySelectedPosition).getValue());
                    countryTextView.setTag(countryArrayList.get(countrySelectedPosition).getKey());
                    countryTextView.setEnabled(true);

                    // Launch reference load
                    if(regionArrayList.isEmpty()){
                        //Loat reference data
                        loadReferenceData();
                    }else{
                        // Lists restored from saved state are reused, so only the spinners and
                        // enabled states are updated.
                        enableViews();
                    }
				}
			}
		};
		
		// From API 11 on, plain execute runs tasks one after another. The thread-pool executor
		// lets this load run alongside other AsyncTasks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			task.execute();
		}
    }

    /**
     * Called once after the countries load and again for each new country pick. requestedCountry
     * records the country at the start, so onPostExecute can tell whether the selection changed
     * while the request was in flight.
     */
    private void loadReferenceData() {
    	
    	AsyncTask<Void, Void, HashMap<String, ArrayList<CheckedKeyValueBean>>> task = new AsyncTask<Void, Void, HashMap<String, ArrayList<CheckedKeyValueBean>>>() {
			private String requestedCountry;

			@Override
			protected void onPreExecute() {
				disableViews();

                //Try to get country code if query exist
                if(TextUtils.isEmpty(preQueryJson) == false){
                    // The pending query's country replaces the tag before the key is recorded, so
                    // the lists fetched match the query being pre-filled. If the query has no
                    // "country" key, getString throws and the tag stays as it was.
                    try {
                        JSONObject jsonObject =  new JSONObject(preQueryJson);

                        String countryCode = jsonObject.getString("country");

                        countryTextView.setTag(countryCode);

                    } catch (JSONException e) {
                    }
                }
                requestedCountry = (String) countryTextView.getTag();
			}

			@Override
			protected HashMap<String, ArrayList<CheckedKeyValueBean>> doInBackground(Void... params) {
				
				Bundle bundle = new Bundle();
				// Reference labels are requested in the language that LocaleUtils reports for this
				// context.
				String language = LocaleUtils.getLanguageCode(context);

				bundle.putString("language",  language);
				// The country key was read from the view tag in onPreExecute. Whatever was tagged
				// last, whether the profile default, the query or a dialog pick, decides which
				// region list is fetched.
				bundle.putString("country", requestedCountry);
				
				HashMap<String, ArrayList<CheckedKeyValueBean>> result = null;
				
				// Each failure is only printed. result stays null, so onPostExecute changes
				// nothing.
				try {
					result = ContentManager.getInstance(context).getJobReferenceData(bundle);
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
				return result;
			}

			@Override
			protected void onPostExecute(HashMap<String, ArrayList<CheckedKeyValueBean>> result) {
				
				// Example: the user picks country A and then B. A's load finishes while the tag
				// already holds B, so its result is dropped and B's load fills the lists instead.
				if (result != null && result.size() > 0 && TextUtils.equals(requestedCountry, (String) countryTextView.getTag())) {
					regionArrayList.clear();
					regionArrayList.addAll(result.get("countyIDs"));
					
					industryArrayList.clear();
					industryArrayList.addAll(result.get("categoryIDs"));
					
					contractTypeArrayList.clear();
					contractTypeArrayList.addAll(result.get("contractTypeIDs"));
					
					levelArrayList.clear();
					levelArrayList.addAll(result.get("experienceLevelIDs"));
					
					// The pre-fill runs only after the lists are replaced. preQueryJson is then
					// emptied, so a later country change does not apply the old query again.
					preFillForm(preQueryJson);
                    preQueryJson = "";
					
					enableViews();

                    dataRefLoaded = true;
                    // dataRefLoaded is set before the hook is called, so an override of
                    // onDataRefLoaded already sees it as true.
                    onDataRefLoaded();
				}
			}
		};
		// On API 11 and later, two loads started by quick country changes can run at once.
		// Only a load whose country is still the selected one fills the lists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			task.execute();
		}
	}

    /**
     * Get notify if ref data are completed loaded
     */
    public void onDataRefLoaded(){

    }


    // ===========================================================
	// Methods from SaveMenu Item
	// ===========================================================
	@Override
	public void send() {
		//Hide Keyboard
		hideKeyboard(nameEditText);
		//launch search
		launchSearch(makeRequest());
	}


	/**
	 * Every field in this form is optional.
	 */
	@Override
	public boolean allFieldsIsValid() {
		return true;
	}

	/**
	 * This differs from ANALYTICS_CONTEXT, which onActivityCreated uses for the page event.
	 */
	@Override
	protected String getAnalyticsContext() {
		return "advanced_search";
	}
	
	
	// ===========================================================
	// Methods from EditorAction
	// ===========================================================
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the search action triggers send. Other actions return false, so the framework's
		// default handling still runs.
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			
			send();
			handled = true;
		}
		return handled;
	}


	// ===========================================================
	// Methods from Choice Dialog management
	// ===========================================================
	@Override
	public void onSingleChoiceItemClick(String tag, View v, int position, long id) {
		//Manage only one choice for the moment
		if (tag.equals("countyIDs") && (regionSelectedPosition != position || regionSeletedArrayList.isEmpty())) {
			// Reached when a different region is picked. It is also reached for the same index
			// after disableViews emptied the selection during a reload, which restores the label.
			regionSelectedPosition = position;
			regionSeletedArrayList.clear();
			regionSeletedArrayList.add(regionArrayList.get(position));
			regionTextView.setText(regionArrayList.get(position).getValue());
		}else if (tag.equals("country") && countrySelectedPosition != position) {
			// Picking the already selected country does nothing. A new pick updates the tag first,
			// because loadReferenceData reads the country key from the tag.
			countrySelectedPosition = position;
			countryTextView.setText(countryArrayList.get(position).getValue());
			countryTextView.setTag(countryArrayList.get(position).getKey());
			
			//Launch reference data loading
			loadReferenceData();
		}

	}


    /**
     * Joins the values with ";" and drops the trailing separator. For example, [Sales, IT] becomes
     * "Sales;IT", and an empty list gives "".
     */
    private String buildStringList(ArrayList<CheckedKeyValueBean> seleceItems) {
        StringBuilder sb = new StringBuilder();
        for(int i = 0 ; i < seleceItems.size() ; i++){
            sb.append(seleceItems.get(i).getValue());
            sb.append(";");
        }

        if(sb.length() > 0){
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();

    }


    /**
     * The new picks replace the old ones completely. An empty pick clears the label and drops the
     * key from the next query. The "countyIDs" tag is not handled here, because regions use the
     * single-choice dialog.
     */
    @Override
    public void onPositiveButtonClick(String tag, ArrayList<CheckedKeyValueBean> seleceItems) {

        String text = buildStringList(seleceItems);

        if (tag.equals("contractTypeIDs") ) {
            contractTypeSeletedArrayList.clear();
            contractTypeSeletedArrayList.addAll(seleceItems);

            contractTypeTextView.setText(text);
        }else if (tag.equals("experienceLevelIDs") ) {
            levelSeletedArrayList.clear();
            levelSeletedArrayList.addAll(seleceItems);
            levelTextView.setText(text);
        }else if (tag.equals("categoryIDs") ) {
            industrySeletedArrayList.clear();
            industrySeletedArrayList.addAll(seleceItems);
            industryTextView.setText(text);
        }

    }


}
