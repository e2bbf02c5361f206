/*
 * Lets the user enter one education entry (school, speciality, start and end month), either as a
 * step of the onboarding workflow or inside a popin that adds or updates an entry. The mode
 * depends on whether mPopinAddMode is null, true or false. Typing in the school field runs a
 * cancellable background search whose results, plus a trailing not-found item, fill the
 * autocomplete; picking a real school loads its departments for the speciality picker, while free
 * typing or picking the trailing item switches to creating a new school with city and country.
 * When the owner calls saveScreen, a new school is posted first if needed, then the education is
 * posted or updated, stored as JSON in the settings, and the outcome is passed on through
 * managerButtons or as events on the Otto bus. Fields describing the current state are kept across
 * recreation with @InstanceState, and the progress dialog and its flag are shared statically
 * between instances.
 */
package com.elrelio.android.ui.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.SchoolsAdapter;
import com.elrelio.android.util.CommonOnBoarding;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.adapter.PlacesAutoCompleteAdapter;
import com.elrelio.core.bean.CountryBean;
import com.elrelio.core.bean.EducationBean;
import com.elrelio.core.bean.LocationBean;
import com.elrelio.core.bean.SchoolBean;
import com.elrelio.core.bean.request.social.SocialEducation;
import com.elrelio.core.bean.request.social.SocialUser;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.event.ItemSelectedListViewPopinEvent;
import com.elrelio.core.event.SignupProfileEditEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.ui.fragment.DatePickerFragment;
import com.elrelio.core.ui.fragment.ListViewPopinFragment;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.LocaleUtils;
import com.elrelio.core.util.common.LocationUtils;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.Touch;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "school_form_sign_up_fragment")
public class SchoolFormSignupFragment extends Fragment implements
		CommonOnBoarding, View.OnFocusChangeListener,
		AdapterView.OnItemClickListener, TextWatcher, DatePickerDialog.OnDateSetListener {
	
	/**
	 * Autocomplete fed by schoolsAdapter; what is typed here drives the organization search and
	 * the choice between picking an existing school and creating one.
	 */
	@ViewById
	AutoCompleteTextView schoolName;
	
	@ViewById
	EditText speciality;

	@ViewById
	EditText startDate;
	
	@ViewById
	ProgressBar searchschoolProgressBar;
	
	/**
	 * Calendar of the last start date set; it is also what the picker is given when either date
	 * field is clicked.
	 */
	@InstanceState
	Calendar startDateCalendar;
	
	@InstanceState
	Calendar endDateCalendar;
	
	/**
	 * Start month in the API format from DateUtils; save sends it as begin, and validation needs
	 * it non-empty.
	 */
	@InstanceState
	String startDateValue;
	
	/**
	 * End month in the same format; after recreation an empty value is taken to mean the entry is
	 * current, so the checkbox is ticked and the end field hidden.
	 */
	@InstanceState
	String endDateValue;
	
	/**
	 * Id sent as school_id when a new education is posted. It is set from the picked organization
	 * or from the id returned by postSchool, and cleared whenever the form switches to creating a
	 * school.
	 */
	@InstanceState
	String selectedSchoolId;
	
    @ViewById
    AutoCompleteTextView city;
    
    @ViewById
    Spinner country;
    
    @ViewById
    EditText endDate;
	
	@ViewById
	Button deleteSchool;
	
	@ViewById
	TextView title;
	
	@ViewById
	TextView schoolError;
	
	@ViewById
    CheckBox currentExperience;
	
	@ViewById
    ImageView userPicture;
	
	@ViewById
    SwitchCompat internshipSwitch;
	
	/**
	 * Entry being edited, if any. When set, save updates it through putEducation without a
	 * school_id, and delete removes it by its education id.
	 */
	@FragmentArg(EDUCATION_BEAN)
	@InstanceState
	EducationBean mEducationBean;
	
	/**
	 * Position handed back unchanged in SignupProfileEditEvent so the receiver knows which entry
	 * changed.
	 */
	@FragmentArg(RANG_TO_UPDATE)
	@InstanceState
	int mRangToUpdate;
	
	/**
	 * Null in the onboarding workflow, true in the popin that adds an entry, false in the popin
	 * that updates one; the update popin locks school and speciality and shows the delete button.
	 */
	@FragmentArg(POPIN_ADD_MODE)
	@InstanceState
    Boolean mPopinAddMode;
	
	/**
	 * Educations from the social profile; when non-empty, the first touch on the school field
	 * offers them in a picker popin.
	 */
	@InstanceState
	ArrayList<SocialEducation> mSocialEducations;
	
	// The dialog and its flag are static: a save still running when a turn makes the form again
	// closes the dialog that the new form shows, and clears the flag that the new form saves.
	@InstanceState
	static boolean progressDialogVisible;
	
	/**
	 * True when the school is to be created. saveScreen then posts the school first, validation
	 * also requires city and country, and the speciality picker is not offered.
	 */
	@InstanceState
    boolean modeCreatingSchool;

	/**
	 * Trailing dropdown item meaning the school is not listed; its name follows the typed text.
	 */
	private SchoolBean notFoundSchool;
	
	private static ProgressDialog mProgressDialog;
	
	private Context context;
	
	/**
	 * Backing list of schoolsAdapter. After each finished search it holds the results followed by
	 * notFoundSchool, so its last index is the sentinel.
	 */
	private ArrayList<SchoolBean> schools;

	/**
	 * Departments of the picked organization, offered as choices for the speciality.
	 */
	private ArrayList<SchoolBean> schoolDepartmentBeans = new ArrayList<SchoolBean>();
	
	private SchoolsAdapter schoolsAdapter;
	
	private OnBoardingFragment.ManagerButtons managerButtons;
	
	/**
	 * Latest organization search, kept so a newer keystroke can cancel it before starting its own.
	 */
	private AsyncTask<String, Void, ArrayList<SchoolBean>> searchSchoolAsyncTask;
	
	/**
	 * Chooses which field setDate writes to; every caller sets it just before setDate or before
	 * opening the picker.
	 */
	@InstanceState
	boolean updatingStartDate;
	
	/**
	 * Latest department load, cancelled when another school is picked.
	 */
	private AsyncTask<String, Void, ArrayList<SchoolBean>> getSchoolAsyncTask;
	
	/**
	 * Set by a dropdown click so the text change caused by filling in the picked name is not taken
	 * as free typing; afterTextChanged resets it after every change.
	 */
	private boolean schoolClicked;
	
    /**
     * Held so the item-click handler can dismiss the dialog it belongs to.
     */
    private AlertDialog specialityDialog;
    
    /**
     * Argument keys read into mEducationBean, mPopinAddMode and mRangToUpdate.
     */
    public static final String EDUCATION_BEAN = "education_bean";
    public static final String POPIN_ADD_MODE = "popin_add_mode";
    public static final String RANG_TO_UPDATE = "rang_to_update";
    
    /**
     * Wires the form once views exist. context is set first because initSchoolAutocomplete and
     * later steps read it. Watchers on speciality, start date and city go on before any prefill,
     * but school name's watcher and focus listener are added last, so filling the name here starts
     * no search and does not switch to creating a school.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	
    	context = this.getActivity();
    	
        initSchoolAutocomplete();
        
        speciality.addTextChangedListener(this);
        speciality.setOnFocusChangeListener(this);
        
        startDate.addTextChangedListener(this);
        city.addTextChangedListener(this);
        
        country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (managerButtons != null) {
                    // Changing the country can change whether the form is complete, so the next
                    // button is refreshed.
                    managerButtons.displayNextButton(allFieldsAreValid());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        
        // Only takes effect if setManagerButtons was called before this point.
        updateWorkflow();
        
    	if (mPopinAddMode == null) { // for workflow onboarding school
			title.setTypeface(FontLoader.getInstance(context).getOpenSansRegular());
		}else { // for popin update or create school
		    // Update popin: the school and speciality of the existing entry stay locked, and the
		    // delete button is offered.
		    if (!mPopinAddMode) {
	            deleteSchool.setVisibility(View.VISIBLE);
	            schoolName.setEnabled(false);

	            speciality.setEnabled(false);
	            
	        }
		    
			// Both popin modes show the end date unticked and hide the title and internship
			// switch, so the internship branch of save cannot be reached in popin modes.
			endDate.setVisibility(View.VISIBLE);
	        currentExperience.setChecked(false);
			title.setVisibility(View.GONE);
			internshipSwitch.setVisibility(View.GONE);
		}
		
    	EventLoggerElrelio.onPageEvent(context, "onboard_school");
    	
    	ImageManager.getInstance(context).loadImageResource(R.drawable.img_school_circle, userPicture); 
    	
    	// After recreation, the picker found by its tag is pointed at this new instance, and the
    	// end field state is rebuilt from endDateValue.
    	if (savedInstanceState != null) {
    		final DatePickerFragment datePickerFragment = (DatePickerFragment) getChildFragmentManager().findFragmentByTag(DatePickerFragment.class.getSimpleName());
    		if (datePickerFragment != null) {
    			datePickerFragment.setOnDateSetListener(this);
    		}
    		
    		if (StringUtils.isEmpty(endDateValue)) {
    			currentExperience.setChecked(true);
    			endDate.setVisibility(View.GONE);
    		}
    	} else if (mPopinAddMode == null) {
    		// Fresh onboarding: a single social education fills the form directly, while several
    		// are left for the picker opened by touching the school field.
    		final SocialUser meSocialProfile = SettingsManager.getInstance(context).getMeSocialProfile();
        	if (meSocialProfile != null && CollectionUtils.isNotEmpty(meSocialProfile.getEducation())) {
        		mSocialEducations = meSocialProfile.getEducation();
        		if (mSocialEducations.size() == 1) {
        			fillEducationWithSocial(mSocialEducations.get(0));
        		}
        	}
    	} else if (mEducationBean != null) {
    		// Fresh update popin: the form starts from the edited entry.
    		fillWithEducationBean();
    	}
    	
    	// With no social educations, the generated touch listener is removed so touches never open
    	// the picker.
    	if (CollectionUtils.isEmpty(mSocialEducations)) {
    		schoolName.setOnTouchListener(null);
    	}
    	
    	// A save or delete was still running when the previous instance went away, so the dialog
    	// is shown again here.
    	if (progressDialogVisible) {
    	    mProgressDialog = ProgressDialog.show(context, "", context.getString(R.string.loading_in_progress), true);
    	}
    	
    	// City suggestions; afterTextChanged keeps only the part before the first comma of
    	// whatever is entered.
    	city.setAdapter(new PlacesAutoCompleteAdapter(context, R.layout.list_item_default_signle_choice));
        
        schoolName.setOnFocusChangeListener(this);
        schoolName.addTextChangedListener(this);
    }
    
    /**
     * Loads mEducationBean into the form, which needs a begin date. updatingStartDate is set
     * before each setDate so begin and end go to their own fields, and a missing end date means
     * the entry is current.
     */
    private void fillWithEducationBean() {
    	modeCreatingSchool = false;
    	schoolName.setText(mEducationBean.getSchoolName());
    	schoolName.clearFocus();
    	speciality.setText(mEducationBean.getSchoolDepartment());
    	updatingStartDate = true;
		setDate(mEducationBean.getBeginDate().get(Calendar.YEAR), mEducationBean.getBeginDate().get(Calendar.MONTH), mEducationBean.getBeginDate().get(Calendar.DAY_OF_MONTH));
		if (mEducationBean.getEndDate() != null) {
			updatingStartDate = false;
			setDate(mEducationBean.getEndDate().get(Calendar.YEAR), mEducationBean.getEndDate().get(Calendar.MONTH), mEducationBean.getEndDate().get(Calendar.DAY_OF_MONTH));
		} else {
	        endDate.setVisibility(View.GONE);
	        currentExperience.setChecked(true);
		}
    }
	
	@Override
	public void onDestroy() {
		// Otto throws IllegalArgumentException when unregistering an object that was never
		// registered, as happens if the fragment is destroyed before its first resume.
		try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {};
		// The progress dialog belongs to the activity: it goes with this fragment, so none stays
		// up after the popin closes or the activity is gone when the save ends.
		if (mProgressDialog != null) {
		    mProgressDialog.dismiss();
		}
		
        super.onDestroy();
	}
	
	@Override
    public void onResume() {
        // Bus events are received from the first resume until onDestroy, including while paused.
        BusProvider.getInstance().register(this);
        super.onResume();
    }
	
	/**
	 * Receives the choice from the social education picker; other item types posted on the bus are
	 * ignored.
	 */
	@Subscribe
	public void onItemSelectedOnWorkPopin(ItemSelectedListViewPopinEvent event) {
		if (event.getItemSelected() instanceof SocialEducation) {
			SocialEducation socialEducation = (SocialEducation) event.getItemSelected();
			fillEducationWithSocial(socialEducation);
		}
	}

	/**
	 * Copies a social education into the form. Focus goes to the school field before its text is
	 * set, so once the watcher is attached the change counts as typing: it can start a search,
	 * renames the sentinel and switches to creating a school until a dropdown item is picked.
	 */
	private void fillEducationWithSocial(SocialEducation socialEducation) {
		if (StringUtils.isNotEmpty(socialEducation.getDegree())) { 
			speciality.setText(socialEducation.getDegree());
		}		
		if (socialEducation.getStartYear() != null) {
			updatingStartDate = true;
			setDate(socialEducation.getStartYear().get(Calendar.YEAR), socialEducation.getStartYear().get(Calendar.MONTH), socialEducation.getStartYear().get(Calendar.DAY_OF_MONTH));
		}
		schoolName.requestFocus();
		schoolName.setText(socialEducation.getSchool());
		schoolName.showDropDown();
	}
    
	/**
	 * Builds the dropdown over the shared schools list. The view's own threshold of 2 governs its
	 * dropdown, while the network search in onTextChanged starts only from 3 characters.
	 */
	private void initSchoolAutocomplete() {
        schools = new ArrayList<SchoolBean>();
        schoolsAdapter = new SchoolsAdapter(context, R.layout.list_item_school, schools);
        schoolName.setAdapter(schoolsAdapter);
        schoolName.setThreshold(2);
        schoolName.setOnItemClickListener(this);
        
        // toString is overridden so the sentinel is shown by its name; location and member count
        // are filled so the adapter row has values to show.
        notFoundSchool = new SchoolBean() {

			@Override
			public String toString() {
				return getName();
			}
        	
        };
        notFoundSchool.setName(context.getString(R.string.profile_edit_school_not_found));
        LocationBean fakeLocation = new LocationBean();
        fakeLocation.setCity(context.getString(R.string.profile_edit_add_school));
        notFoundSchool.setLocation(fakeLocation);
        notFoundSchool.setMemberCount(0);
	}

	/**
	 * Hides the keyboard, then handles the pick. With three results the list holds four items:
	 * positions 0 to 2 select a school, and 3 is notFoundSchool, which switches to creating a
	 * school. For a real school, schoolClicked is raised before setText so afterTextChanged keeps
	 * the selection; the id is then stored and the departments loaded. A position of -1 is treated
	 * as the first item.
	 */
	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View view, int position, final long id) {
	    final InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(schoolName.getWindowToken(), 0);
        
		if (position == schools.size() - 1) { // the school is not in the list
			changeModeCreatingSchool(true);
		} else {
			schoolClicked = true;
			position = position == -1 ? 0 : position;
			SchoolBean selectedSchool = schools.get(position);
			selectedSchoolId = selectedSchool.getId();
			schoolName.setText(selectedSchool.getName());
			schoolName.setTag(selectedSchool.getName());
			changeModeCreatingSchool(false);
			getSchools(selectedSchool.getId());
		}
	}
	
	/**
	 * Switches between picking and creating a school. Creating clears the picked id and shows
	 * city, plus the country spinner once countries are loaded; picking hides both.
	 */
	private void changeModeCreatingSchool(boolean isCreating) {
		if (isCreating) {
			modeCreatingSchool = true;
			city.setVisibility(View.VISIBLE);
			selectedSchoolId = null;
			getCountries();
		} else {
			modeCreatingSchool = false;
			city.setVisibility(View.GONE);
			country.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Searches organizations by keyword off the main thread. Cancelling the previous task means
	 * its onPostExecute is never called, so only the latest search replaces the list. Any API,
	 * auth or connection failure yields null, leaving only notFoundSchool in the list.
	 */
	private void getSchoolOrganizations(final String keyword) {
		if (searchSchoolAsyncTask != null) {
			searchSchoolAsyncTask.cancel(true);
		}
		
		searchSchoolAsyncTask = new AsyncTask<String, Void, ArrayList<SchoolBean>>() {
			
			@Override
			protected void onPreExecute() {
				searchschoolProgressBar.setVisibility(View.VISIBLE);
			}

			@Override
			protected ArrayList<SchoolBean> doInBackground(String... keyword) {
				// Local list shadowing the field; onPostExecute below works on the field itself.
				ArrayList<SchoolBean> schools = null;
				try {
					final Bundle params = new Bundle();
					params.putString("keyword", keyword[0]);
					schools = ContentManager.getInstance(context).getSchoolOrganizations(params);
				} catch (ApiException e) {
				} catch (UnauthorizedException e) {
				} catch (NoInternetConnectionException e) {
				}
				
				return schools;
			}
			
			@Override
			protected void onPostExecute(ArrayList<SchoolBean> result) {
				searchschoolProgressBar.setVisibility(View.GONE);
				// Clears and refills the same list the adapter holds, always ending with the
				// sentinel so the last-position check in onItemClick holds.
				schools.clear();
				if (result != null) {
				    schools.addAll(result);
				}
				schools.add(notFoundSchool);
				schoolsAdapter.setItems(schools);
				schoolsAdapter.notifyDataSetChanged();
			}
			
		};
		
		searchSchoolAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, keyword);
	}
	
	/**
	 * Shows the departments as a single-choice list with nothing checked; does nothing until a
	 * department load has filled schoolDepartmentBeans.
	 */
	private void showSpecialityPopin() {
		
        if(CollectionUtils.isNotEmpty(schoolDepartmentBeans)){
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            final ArrayAdapter<SchoolBean> adapter = new ArrayAdapter<SchoolBean>(context,
                    R.layout.item_advanced_search_industry,
                    schoolDepartmentBeans);
            builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog,
                        final int which) {

                    // The chosen department's toString becomes the speciality text.
                    speciality.setText(schoolDepartmentBeans.get(which).toString());
                    specialityDialog.dismiss();
                }
            });
            specialityDialog = builder.create();
            specialityDialog.show();
        }
	}
	
	/**
	 * Loads up to 50 departments of the picked organization. A failed or empty load switches to
	 * creating a school instead.
	 */
	private void getSchools(final String schoolOrganizationId) {
		if (getSchoolAsyncTask != null) {
			getSchoolAsyncTask.cancel(true);
		}
		
		getSchoolAsyncTask = new AsyncTask<String, Void, ArrayList<SchoolBean>>() {
			
			@Override
			protected ArrayList<SchoolBean> doInBackground(String... nothing) {
				ArrayList<SchoolBean> schools = null;
				try {
					final Bundle params = new Bundle();
					params.putString("limit", "50");
					schools = ContentManager.getInstance(getActivity()).getSchools(schoolOrganizationId, params);
				} catch (ApiException e) {
				} catch (UnauthorizedException e) {
				} catch (NoInternetConnectionException e) {
				}
				
				return schools;
			}
			
			@Override
			protected void onPostExecute(ArrayList<SchoolBean> result) {
				if (result != null && result.size() > 0) {
					schoolDepartmentBeans.clear();
					schoolDepartmentBeans.addAll(result);
				} else {
					changeModeCreatingSchool(true);
				}
			}
			
		};
		
		getSchoolAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		
	}
	
	/**
	 * Fills the country spinner once. While it has no adapter, a background load builds it; later
	 * calls only show it again in creating mode. The default selection is the country whose code
	 * equals the most accurate ISO code from LocationUtils, else the first entry.
	 */
	private void getCountries() {
        if (country != null && country.getAdapter() == null) {
    
            final AsyncTask<Void, Void, ArrayList<CountryBean>> task = new AsyncTask<Void, Void, ArrayList<CountryBean>>() {
                @Override
                protected ArrayList<CountryBean> doInBackground(Void... voids) {
                    return LocaleUtils.getCountries();
                }
    
                @Override
                protected void onPostExecute(ArrayList<CountryBean> result) {
                    if (result != null && result.size() > 0) {
    
                        List<CountryBean> countryList = new ArrayList<CountryBean>();
                        countryList.clear();
                        countryList.addAll(result);
    
                        final ArrayAdapter<CountryBean> adapter = new ArrayAdapter<CountryBean>(context,
                                R.layout.singup_spinner_item, countryList);
                        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                        country.setAdapter(adapter);
                        int selectedPosition = 0;
                        final String isoCode = LocationUtils.getMostAccurateISOCountry(context);
                        if (!StringUtils.isEmpty(isoCode)) {
                            // Linear search; the first code equal to isoCode wins, and no match
                            // leaves position 0.
                            for (int i = 0; i < countryList.size(); i++) {
                                if (countryList.get(i).getCode().equals(isoCode)) {
                                    selectedPosition = i;
                                    break;
                                }
                            }
                        }
                        // The mode is checked again when loading ends, since the user may have
                        // picked a school meanwhile.
                        if (modeCreatingSchool) {
                            country.setSelection(selectedPosition);
                            country.setVisibility(View.VISIBLE);
                        }
                    }
                }
            };
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else if (country != null && modeCreatingSchool) {
            country.setVisibility(View.VISIBLE);
        }
    }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	/**
	 * Shared by all four watched fields, so s is whichever field changed; the school-only steps
	 * are gated on school name having focus.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Speciality is editable once a school name exists, except in the update popin where
		// mPopinAddMode is false; null and true both allow it.
		speciality.setEnabled(!TextUtils.isEmpty(schoolName.getText().toString()) && !Boolean.FALSE.equals(mPopinAddMode));
		// Here the error is only cleared; it is raised in onFocusChange when a field loses focus.
		if (validateSchoolName()) {
		    schoolError.setVisibility(View.INVISIBLE);
		    schoolName.setBackgroundResource(R.drawable.edit_text_style_holo_light_onboarding);
		}
		
		if (schoolName.hasFocus()) {
			// Keeps the sentinel row showing the typed text.
			notFoundSchool.setName(s.toString());
		}
		
		// Searches from three characters: two typed characters do nothing, and the third starts a
		// search.
		if (schoolName.hasFocus() && s.length() > 2) {
			getSchoolOrganizations(s.toString());
		}
		
		// setBackgroundResource can replace the view's padding with the drawable's, so a 2 dp
		// padding is set again after each change.
		int padding = Utils.convertDpToPx(context, 2);
		schoolName.setPadding(padding, padding, padding, padding);
	}

	/**
	 * Typing in the school field, unless it came from a dropdown click, drops any picked school
	 * and switches to creating one. The next button then tracks validity, and a city value such as
	 * "A, B" is cut to "A".
	 */
	@Override
	public void afterTextChanged(Editable s) {
		if (schoolName.hasFocus() && ! schoolClicked) {
			selectedSchoolId = null;
			changeModeCreatingSchool(true);
		}
		
		schoolClicked = false;

        if (managerButtons != null) {
            managerButtons.displayNextButton(allFieldsAreValid());
        }
        
        final String cityValue = city.getText().toString();
        if (cityValue.contains(",")) {
            city.setText(cityValue.split(",")[0]);
        }
	}
	
	/**
	 * Opens the social education picker on the first touch only, since the listener removes itself
	 * afterwards.
	 */
	@Touch(resName = "schoolName")
	void touchSchoolName() {
		if (CollectionUtils.isNotEmpty(mSocialEducations)) {
			final ListViewPopinFragment listViewPopinFragment = ListViewPopinFragment.getInstance(mSocialEducations, context.getString(R.string.social_login_select_school));
			listViewPopinFragment.show(getChildFragmentManager(), "EducationDialog");
		}
		schoolName.setOnTouchListener(null);
	}
	
	/**
	 * Ticked means the entry is current: the end field is hidden and save leaves out the end date.
	 */
	@Click(resName = "currentExperience")
	void clickCurrentExperience() {
	    if (currentExperience.isChecked()) {
            endDate.setVisibility(View.GONE);
        } else {
            endDate.setVisibility(View.VISIBLE);
        }
    }
	
	/**
	 * Asks for confirmation before delete; the button is made visible only in the update popin.
	 */
	@Click(resName = "deleteSchool")
	void clickOnDeleteSchool() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	    builder.setMessage(getString(R.string.message_delete_school_confirm))
	           .setCancelable(false)
	           .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
	               public void onClick(final DialogInterface dialog, final int id) {
	                    dialog.cancel();
	                    delete();
	               }
	           })
	           .setNegativeButton(getString(android.R.string.no), new DialogInterface.OnClickListener() {
	               public void onClick(final DialogInterface dialog, final int id) {
	                    dialog.cancel();
	               }
	           }).show();
	}
	
	/**
	 * Marks the start field as the target of the next setDate.
	 */
	@Click
	void startDate() {
		updatingStartDate = true;
		showDatePicker();
	}
	
	@Click
	void endDate() {
		updatingStartDate = false;
		showDatePicker();
	}
	
	/**
	 * Opens the picker under a fixed tag so onActivityCreated can find it after recreation;
	 * startDateCalendar is passed whichever field is being edited.
	 */
	private void showDatePicker() {
		final DatePickerFragment datePickerFragment = DatePickerFragment.getInstance(false, startDateCalendar);
		datePickerFragment.setOnDateSetListener(this);
		datePickerFragment.show(getChildFragmentManager(), DatePickerFragment.class.getSimpleName());
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		setDate(year, monthOfYear, dayOfMonth);
	}

	/**
	 * Builds a Calendar for the picked day, keeping the current time of day, and formats it for
	 * the API. It then stores both with the field's text for the target chosen by
	 * updatingStartDate. Setting an end date also unticks currentExperience.
	 */
	private void setDate(int year, int monthOfYear, int dayOfMonth) {
		final Calendar cal = Calendar.getInstance();
		cal.set(year, monthOfYear, dayOfMonth);
		final String dateValue = DateUtils.getInstance().getMonthYearApi(cal);
		TextView textViewToUpdate;
		if (updatingStartDate) {
			textViewToUpdate = startDate;
			startDateCalendar = cal;
			startDateValue = dateValue;
		} else {
			textViewToUpdate = endDate;
			endDateCalendar = cal;
			endDateValue = dateValue;
			currentExperience.setChecked(false);
		}
		updateTextView(textViewToUpdate, year, monthOfYear);
	}
	
	/**
	 * Shows the month as two digits, converting from the 0-based Calendar month: index 2 gives 03
	 * and index 10 gives 11, followed by " / " and the year.
	 */
	private void updateTextView(TextView textView, int year, int monthOfYear) {
		monthOfYear++;
		String monthValue = monthOfYear < 10 ? "0" + monthOfYear : String.valueOf(monthOfYear);
		textView.setText(monthValue + " / " + year);
	}
	
	/**
	 * Posts a new school from the name, speciality, city and, if one is selected, the country
	 * code. A non-empty returned id becomes selectedSchoolId and chains into launchSaveSchool; a
	 * failure is shown with retry only when managerButtons is set.
	 */
	private void launchCreateSchool() {
		
		final AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {

			private String errorValue;

			@Override
			protected String doInBackground(Void... voids) {
				try {
					final Bundle params = new Bundle();
					params.putString("name", schoolName.getText().toString());
					params.putString("field_of_expertise", speciality.getText().toString());
					params.putString("city", city.getText().toString());
					if (country.getSelectedItem() != null) {
					    params.putString("country", ((CountryBean)country.getSelectedItem()).getCode());
					}
					return ContentManager.getInstance(context).postSchool(params);
				} catch (ApiException e) {
					errorValue = context.getString(R.string.error_connection_server);
				} catch (UnauthorizedException e) {
					errorValue = context.getString(R.string.error_connection_server);
				} catch (NoInternetConnectionException e) {
					errorValue = context.getString(R.string.error_no_connection);
				}
				
				// This runs on the background thread; on failure null is returned and the error is
				// kept for onPostExecute to show.
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				if (! TextUtils.isEmpty(result)) {
					selectedSchoolId = result;
					launchSaveSchool();
				} else if (! TextUtils.isEmpty(errorValue) && managerButtons != null) {
					showErrorWithRetry(errorValue);
				}
			}
		};
		
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	/**
	 * Builds the saved education from the form, with dates in API format and the end date only
	 * when the entry is not current. It stores the result as JSON in SettingsManager and returns
	 * it for the edit event.
	 */
	private EducationBean storeSchoolInformations(String educationId) {
		final EducationBean educationBean = new EducationBean();
		educationBean.setEducationId(educationId);
		educationBean.setSchoolName(schoolName.getText().toString());
		educationBean.setSchoolDepartment(speciality.getText().toString());
		educationBean.setBeginDate(startDateValue);
	    if (!currentExperience.isChecked()) {
	        educationBean.setEndDate(endDateValue);
	    }
		final Gson gson = new Gson();
		SettingsManager.getInstance(context).setMeSchoolInformations(gson.toJson(educationBean));
		return educationBean;
	}
	
	/**
	 * Posts a new education or updates mEducationBean, then moves on. Fields are disabled for the
	 * call; popin modes show the shared dialog, while onboarding relies on the workflow's loader.
	 */
	private void launchSaveSchool() {
	    
		final AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {

		    @Override
            protected void onPreExecute() {
                schoolName.setEnabled(false);
                speciality.setEnabled(false);

                startDate.setEnabled(false);
                endDate.setEnabled(false);

                city.setEnabled(false);
                
                if (mPopinAddMode != null) {
                    mProgressDialog = ProgressDialog.show(context, "", context.getString(R.string.loading_in_progress), true);
                    progressDialogVisible = true;
                }
            }
			
			@Override
			protected String doInBackground(Void... voids) {
				
				final Bundle params = new Bundle();
				// Only a new education names its school; an update keeps the school of the edited
				// entry.
				if (mEducationBean == null) {
					params.putString("school_id", selectedSchoolId);
				}
				params.putString("field_of_expertise", speciality.getText().toString());
				params.putString("begin", String.valueOf(startDateValue));
				params.putString("still_in_training", String.valueOf(currentExperience.isChecked()));
				
				if (!currentExperience.isChecked()) {
				    params.putString("end", String.valueOf(endDateValue));
				}
				
				// The result is either an education id or one of three error tokens, which
				// onPostExecute tells apart by string equality.
				String educationReturn = "auth_error";
				try {
					if (mEducationBean != null) {
						ContentManager.getInstance(context).putEducation(mEducationBean.getEducationId(), params);
						educationReturn = mEducationBean.getEducationId();
					} else {
						educationReturn = ContentManager.getInstance(context).postEducation(params);
					}
				} catch (ApiException e) {
					VLog.e("ELRELIO", "postCareer()", e);
					educationReturn = "connection_error";
				} catch (UnauthorizedException e) {
					educationReturn = "auth_error";
				} catch (NoInternetConnectionException e) {
					educationReturn = "no_internet_connection_error";
				}
				
				return educationReturn;
			}
			
			@Override
			protected void onPostExecute(final String educationId) {
				// Anything other than the three tokens is taken as the education id.
				if (! "connection_error".equals(educationId)
						&& ! "auth_error".equals(educationId) 
						&& ! "no_internet_connection_error".equals(educationId)) {
				    
				    final EducationBean educationBean = storeSchoolInformations(educationId);
				    final Bundle flurryParams = new Bundle();
				    flurryParams.putString("student_internship", internshipSwitch.isChecked() ? "true" : "false");
				    EventLoggerElrelio.onActionEvent(context, "edited_onboard_school", "onboard_school", flurryParams);
				    
					// Internship ticked in onboarding: continue straight to the company form,
					// without an end date, using the same managerButtons.
					if (internshipSwitch.getVisibility() == View.VISIBLE && internshipSwitch.isChecked()) {
						final Bundle args = new Bundle();
						args.putBoolean("force_hide_previous", true);
						args.putBoolean("show_end_date", false);
						final CompanyFormSignupFragment_ companyFormSignupFragment = new CompanyFormSignupFragment_();
						companyFormSignupFragment.setManagerButtons(managerButtons);
						companyFormSignupFragment.setArguments(args);
						
						managerButtons.validateChangeFragment(companyFormSignupFragment);
					} else {
					    // Onboarding moves to the next step; a popin closes its dialog and reports
					    // the saved entry with its position and mode over the bus.
					    if (mPopinAddMode == null) {
					        managerButtons.validateChangeFragment("onboard_school");
					    } else {
                            mProgressDialog.dismiss();
                            progressDialogVisible = false;
                            
                            BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
                            BusProvider.getInstance().post(new SignupProfileEditEvent(educationBean, mRangToUpdate, mPopinAddMode));
						}
					}
				} else {
					// Maps the token to a message, defaulting to the no-connection text.
					String errorValue = context.getString(R.string.error_no_connection);
					if ("auth_error".equals(educationId)) {
						errorValue = context.getString(R.string.error_connection_server);
					}  else if ("connection_error".equals(educationId)) {
						errorValue = context.getString(R.string.error_connection_server);
					} else if ("no_internet_connection_error".equals(educationId)) {
						errorValue = context.getString(R.string.error_no_connection);
					}
					
					// Onboarding offers retry through the workflow; otherwise a toast is shown and
					// the popin's dialog closed.
					if (managerButtons != null) {
						showErrorWithRetry(errorValue);
					} else {
						Toast.makeText(context, errorValue, Toast.LENGTH_SHORT).show();
						
						mProgressDialog.dismiss();
						progressDialogVisible = false;
					}
				}
				
				// Fields are re-enabled whatever the outcome.
				schoolName.setEnabled(true);

				speciality.setEnabled(true);
				startDate.setEnabled(true);
				endDate.setEnabled(true);

				city.setEnabled(true);
			}
		};
		
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	// Stops the loader and shows the error, with a retry that clicks next again.
	private void showErrorWithRetry(String errorValue) {
		managerButtons.stopLoader();
		managerButtons.showErrorMessage(errorValue, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				managerButtons.forceClickNext();
			}
		});
	}


	/**
	 * Deletes mEducationBean after confirmation, and any failure is logged and returns false.
	 * Success closes the popin and posts a SignupProfileEditEvent flagged as a deletion; failure
	 * shows a toast and re-enables the start date and city.
	 */
	private void delete() {
	    AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
	        @Override
	        protected void onPreExecute() {
	            schoolName.setEnabled(false);

	            speciality.setEnabled(false);
	            startDate.setEnabled(false);

	            city.setEnabled(false);
	            
	            if (mPopinAddMode != null) {
	                mProgressDialog = ProgressDialog.show(context, "", context.getString(R.string.loading_in_progress), true);
	                progressDialogVisible = true;
	            }
	        }
	        
            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    return ContentManager.getInstance(context).delete(mEducationBean.getEducationId(), null);
                } catch (ApiException e) {
                    VLog.e("ELRELIO", e.toString());
                } catch (UnauthorizedException e) {
                    VLog.e("ELRELIO", e.toString());
                } catch (NoInternetConnectionException e) {
                    VLog.e("ELRELIO", e.toString());
                }
                return false;
            }
            
            @Override
            protected void onPostExecute(Boolean success) {
                // The dialog shown in onPreExecute exists here because delete is reachable only
                // from the update popin, where mPopinAddMode is non-null.
                mProgressDialog.dismiss();
                progressDialogVisible = false;

                if (success) {
                    BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
                    BusProvider.getInstance().post(new SignupProfileEditEvent(mEducationBean, mRangToUpdate, mPopinAddMode, true));
                } else {
                    Toast.makeText(context, context.getString(R.string.error_connection_server), Toast.LENGTH_SHORT).show();

                    startDate.setEnabled(true);
                    city.setEnabled(true);
                }
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	/**
	 * Must be called before onActivityCreated for updateWorkflow to set up the buttons; left null,
	 * the null-checked workflow calls in this class are skipped.
	 */
	@Override
	public void setManagerButtons(OnBoardingFragment.ManagerButtons managerButtons) {
		this.managerButtons = managerButtons;
	}

	/**
	 * Next stays hidden until afterTextChanged or the country listener finds every field valid.
	 */
	private void updateWorkflow() {
		if (managerButtons != null) {
			managerButtons.setSkipButtonToNext();
			managerButtons.displayNextButton(false);
			managerButtons.displayPreviousButton(true);
		}
	}

	/**
	 * Entry point used by the owner to save: creating mode posts the school first, which then
	 * chains into launchSaveSchool.
	 */
	@Override
	public void saveScreen() {
		if (modeCreatingSchool) {
			launchCreateSchool();
		} else {
			launchSaveSchool();
		}
	}
	
	/**
	 * Requires a school name of 3 to 100 characters, a speciality and a start date. Creating mode
	 * also needs a city and, when a country is selected, a non-empty country code, so having no
	 * selection does not block. The end date is not checked.
	 */
	@Override
	public boolean allFieldsAreValid() {
	    boolean allFieldsAreValid = true;
	    
	    allFieldsAreValid &= !TextUtils.isEmpty(schoolName.getText().toString());
	    allFieldsAreValid &= validateSchoolName();
	    allFieldsAreValid &= ! TextUtils.isEmpty(speciality.getText().toString());
	    allFieldsAreValid &= ! TextUtils.isEmpty(startDateValue);
	    if (modeCreatingSchool) {
	        allFieldsAreValid &= ! TextUtils.isEmpty(city.getText().toString());
	        if (country != null && country.getSelectedItem() != null) {
	            allFieldsAreValid &= !TextUtils.isEmpty(((CountryBean)country.getSelectedItem()).getCode());
	        }
	    }
	    return allFieldsAreValid;
	}

	@Override
	public boolean needDecrementBackStackIndex() {
		return false;
	}

	@Override
	public boolean needLoader() {
		return true;
	}
	
	/**
	 * Inclusive bounds: "ab" fails, "abc" passes, and 101 characters fail.
	 */
	private boolean validateSchoolName() {
	    final String schoolNameValue = schoolName.getText().toString();
        return schoolNameValue.length() >= 3 && schoolNameValue.length() <= 100;
	}

	/**
	 * Registered on school name and speciality, so leaving either field rechecks the school name
	 * and shows or clears its error. Focusing speciality while picking an existing school opens
	 * the department list, which appears only once departments are loaded.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	    if (! hasFocus) {
	        if (validateSchoolName()) {
	            schoolError.setVisibility(View.INVISIBLE);
	            schoolName.setBackgroundResource(R.drawable.edit_text_style_holo_light_onboarding);
	        } else {
	            schoolError.setVisibility(View.VISIBLE);
	            schoolName.setBackgroundResource(R.drawable.textfield_error_onboarding);
	        }
	    }
	    if (hasFocus && v.getId() == speciality.getId()) {
	        if (! modeCreatingSchool) {
	            showSpecialityPopin();
	        }
        }
	}
}
