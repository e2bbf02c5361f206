/*
 * Runs one onboarding step that collects a single education entry (school, optional department,
 * degree, start and end month) and posts it to the server. Typing in the school field calls
 * getSchoolOrganizations, which fills the suggestion list. Picking a suggestion calls getSchools,
 * which loads that organisation's departments into the picker dialog. Picking the trailing "not
 * found" entry opens a create-school activity, and its result sets createdSchoolId. send posts the
 * collected values and then moves on to the next onboarding screen. onCreateView binds the views
 * that onActivityCreated and every later handler use, so it must run first.
 */
package com.elrelio.shared.ui.fragment;

import com.elrelio.android.ui.fragment.BaseSaveMenuItemFragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.library.mydatepicker.MonthYearDatePickerDialog;
import com.elrelio.shared.R;
import com.elrelio.android.adapter.SchoolsAdapter;
import com.elrelio.android.ui.fragment.ProfileEditEducationCreateSchoolFragment;
import com.elrelio.core.bean.EducationBean;
import com.elrelio.core.bean.LocationBean;
import com.elrelio.core.bean.SchoolBean;
import com.elrelio.core.data.APIManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.OnBoardAddressBookAccessActivity;
import com.elrelio.android.ui.phone.ProfileEditEducationCreateSchoolActivity;
import com.elrelio.android.ui.tablet.actionbar.CustomActionBarMenuSaveItem;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.core.util.FontLoader;
import com.elrelio.shared.util.Log;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.shared.util.facebook.FacebookManager;
import com.elrelio.shared.util.facebook.FacebookUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class OnBoardEducationFragment extends BaseSaveMenuItemFragment implements TextWatcher, TextView.OnEditorActionListener,
		AdapterView.OnItemClickListener {

	/**
	 * Intent extra key that onActivityCreated reads from the hosting activity; the value it finds
	 * is what isComeFromJob returns.
	 */
	public static String ONBOARD_COME_FROM_JOB = "onboard_come_from_job";

	private boolean comeFromJob;
	
    private AutoCompleteTextView schoolNameEditText;

    private EditText schoolDepartmentEditText;
    private EditText degreeEditText;
	protected Button fromButton;
	protected Button toButton;

    private Button schoolDepartmentSpinner;
	private AlertDialog schoolDepartmentPickerAlertDialog;
    /**
     * The department picker's ArrayAdapter is built once over this exact list, so getSchools
     * refills it in place rather than replacing it.
     */
    private ArrayList<SchoolBean> schoolDepartmentBeans = new ArrayList<SchoolBean>();
    private ProgressBar searchSchoolProgressBar;

    /**
     * Server-format month strings. They stay null until a date is picked or fillForm prefills
     * them, and allFieldsIsValid checks them.
     */
    private String startDate = null;
	private String endDate = null;
    /**
     * Id returned by the create-school activity. When it is non-null, send posts it instead of the
     * picked department.
     */
    private String createdSchoolId;
    /**
     * The -1 values mean "not yet initialised". buildUIdatePickers replaces them with the current
     * year and month, and each picked date overwrites them so the dialog reopens on the last
     * choice.
     */
    private int fromCurrentYear = -1;
    private int fromCurrentMonth = -1;
    private int toCurrentYear = -1;
    private int toCurrentMonth = -1;

	/**
	 * Suggestion list shared with schoolsAdapter. After every search it ends with notFoundSchool,
	 * so its last index always means "school not found".
	 */
	private ArrayList<SchoolBean> schools;
	private SchoolsAdapter schoolsAdapter;
	/**
	 * Sentinel suggestion whose string form is the text last typed, set in onTextChanged.
	 */
	private SchoolBean notFoundSchool;
	/**
	 * When true, validation compares the start date with now, and send posts still_in_training
	 * instead of an end date.
	 */
	protected boolean stillInTraining;
	
	/**
	 * Both tasks are kept so that each new request can cancel the one still running.
	 */
	private AsyncTask<String, Void, ArrayList<SchoolBean>> getSchoolAsyncTask;
	private AsyncTask<String, Void, ArrayList<SchoolBean>> searchSchoolAsyncTask;
	
	protected TextView titleTextView;
	
	/**
	 * Latest education from FacebookManager, or null when it has none; fillForm uses it to prefill
	 * the form.
	 */
	private EducationBean fbEducationBean;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_onboard_education, null, false);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		titleTextView = (TextView) view.findViewById(R.id.title_textView);
		schoolNameEditText = (AutoCompleteTextView) view.findViewById(R.id.schoolname_editText);
		searchSchoolProgressBar = (ProgressBar) view.findViewById(R.id.searchschool_progressBar);
		schoolDepartmentSpinner = (Button) view.findViewById(R.id.schooldepartment_spinner);
		schoolDepartmentEditText = (EditText) view.findViewById(R.id.schooldepartment_editText);
		degreeEditText = (EditText) view.findViewById(R.id.degree_editText);
		
		fromButton = (Button) view.findViewById(R.id.from_button);
		toButton = (Button) view.findViewById(R.id.to_button);


		findCustomActionBarView(view);

		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The shared context field is assigned here, before any listener or dialog below uses it.
		context = getActivity();

		titleTextView.setTypeface(FontLoader.getInstance(context).getMuseo());
		
		EventLogger.onPageEvent(context, "onboard_school");
		
		
		buildUIdatePickers();
		
		// The anonymous subclass overrides toString to return the temp name, so this entry stands
		// for whatever the user typed.
		notFoundSchool = new SchoolBean(){
			public String toString() {
				return getTempSchoolName();
			};
		};
		notFoundSchool.setName(context.getString(R.string.profile_edit_school_not_found));
		LocationBean fakeLocation = new LocationBean();
		// The location's city field carries the "add school" label, so the entry reads as an
		// action rather than a real school.
		fakeLocation.setCity(context.getString(R.string.profile_edit_add_school));
		notFoundSchool.setLocation(fakeLocation);
		notFoundSchool.setMemberCount(0);

		schools = new ArrayList<SchoolBean>();
		schoolsAdapter = new SchoolsAdapter(context,R.layout.list_item_school, schools);
		schoolNameEditText.setAdapter(schoolsAdapter);
		// The drop-down filters from 2 characters, while onTextChanged only starts a server search
		// at 3.
		schoolNameEditText.setThreshold(2);
		

		schoolNameEditText.setOnEditorActionListener(this);
		schoolNameEditText.setOnItemClickListener(this);
		schoolNameEditText.addTextChangedListener(this);

		// The department button stays hidden until getSchools returns at least one department.
		schoolDepartmentSpinner.setVisibility(View.GONE);
		
        // The dialog must exist before the button's click handler below calls show on it.
        initDepartmentPicker();

		schoolDepartmentSpinner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				schoolDepartmentPickerAlertDialog.show();
			}
		});

        if(FacebookManager.getInstance(context).hasLatestEducation()) {
            fbEducationBean = FacebookManager.getInstance(context).getLatestEducation();
        }

        // Defaults to false when the hosting intent lacks the extra.
        comeFromJob = getActivity().getIntent().getBooleanExtra(ONBOARD_COME_FROM_JOB, false);

		setCustomActionBarView(new CustomActionBarMenuSaveItem(getActivity(), OnBoardEducationFragment.this,context.getString(R.string.onboard_btn_validate).toUpperCase()),
				"");

        // Runs last, after the views, pickers and Facebook data are ready, so the prefilled values
        // overwrite the defaults.
        fillForm();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		setCustomSaveMenuItemDefaultText(context.getString(R.string.onboard_btn_validate));
		setCustomSaveMenuItemSendingText(context.getString(R.string.onboard_btn_validating));
	}
	
	private void buildUIdatePickers() {

        // The -1 check means the current date is only used the first time, so values already set
        // are kept.
        if(fromCurrentYear == -1) {
            Calendar c = Calendar.getInstance();
            fromCurrentYear = c.get(Calendar.YEAR);

            fromCurrentMonth = c.get(Calendar.MONTH);
            // Calendar.MONTH counts from 0, so March gives 2 and is stored as 3, matching the
            // 1-based months the picker hands back.
            fromCurrentMonth++;
        }

		fromButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				MonthYearDatePickerDialog datePickerDialog = new MonthYearDatePickerDialog(
                        context, new MonthYearDatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(int year, int monthOfYear) {
						// The button shows a display-format date, while startDate keeps the server
						// format used by send and allFieldsIsValid.
						fromButton.setText(DateUtils.getInstance().periodDate(year, monthOfYear));
						fromButton.setTextColor(context.getResources().getColor(R.color.default_edittext));
						startDate = DateUtils.getInstance().periodDateApiFormat(year, monthOfYear);

                        // Stores the choice so the next dialog opens on it.
                        fromCurrentYear = year;
                        fromCurrentMonth = monthOfYear;
					}
				}, fromCurrentYear, fromCurrentMonth);
				datePickerDialog.show();
			}
		});

        if(toCurrentYear == -1) {
            Calendar c = Calendar.getInstance();
            toCurrentYear = c.get(Calendar.YEAR);

            toCurrentMonth = c.get(Calendar.MONTH);
            toCurrentMonth++;
        }

		toButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				MonthYearDatePickerDialog datePickerDialog = new MonthYearDatePickerDialog(
                        context, new MonthYearDatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(int year, int monthOfYear) {
						toButton.setText(DateUtils.getInstance().periodDate(year, monthOfYear));
						toButton.setTextColor(context.getResources().getColor(R.color.default_edittext));
						endDate = DateUtils.getInstance().periodDateApiFormat(year, monthOfYear);

                        toCurrentYear = year;
                        toCurrentMonth = monthOfYear;
					}
				}, toCurrentYear, toCurrentMonth);
				datePickerDialog.show();
			}
		});
		
	}
	
	@Override
	public void send() {

		AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
			@Override
			protected void onPreExecute() {
				// Every input is locked and the save item shows its sending state until
				// onPostExecute decides the outcome.
				schoolNameEditText.setEnabled(false);
				degreeEditText.setEnabled(false);
				fromButton.setEnabled(false);
				toButton.setEnabled(false);
				schoolDepartmentSpinner.setEnabled(false);
				schoolDepartmentEditText.setEnabled(false);
				changeStateCustomSaveMenuItem(CustomSaveItemState.SENDING);
			}

			@Override
			protected String doInBackground(Void... params) {
				Bundle bundle = new Bundle();
				
				// The tag holds the SchoolBean chosen in the department dialog. getSchools clears
				// it whenever a new organisation is picked.
				if(schoolDepartmentSpinner.getTag()!=null){
					bundle.putString("school_id", ((SchoolBean)schoolDepartmentSpinner.getTag()).getId());
				}
				// a newly created school overrides the picked department
				if(createdSchoolId!=null){
					bundle.putString("school_id", createdSchoolId);
				}
				
				bundle.putString("degree", degreeEditText.getText().toString());
				bundle.putString("begin", String.valueOf(startDate));

				// Only one of still_in_training or end is sent, never both.
				if(stillInTraining){
					bundle.putString("still_in_training", "true");
				} else {
					bundle.putString("end", String.valueOf(endDate));
				}

				// Each exception type maps to an APIManager status string that onPostExecute turns
				// into a toast; only ApiException is logged.
				try {
					ContentManager.getInstance(context).postEducation(bundle);
				} catch (ApiException e) {
					Log.e("ELRELIO", "postCareer()", e, context);
					return APIManager.CONNECTION_ERROR;
				} catch (UnauthorizedException e) {
					return APIManager.AUTH_ERROR;
				} catch (NoInternetConnectionException e) {
					return APIManager.NO_INTERNET_CONNECTION_ERROR;
				}
				return APIManager.NO_ERROR;
			}

			protected void onPostExecute(String result) {
				if(APIManager.NO_ERROR.equals(result)) {
					// The fragment can be detached by the time the task finishes, so navigation
					// only happens while an activity is still attached.
					if(getActivity() != null) {
                        // If Facebook has a latest job, the job popup is shown; otherwise the
                        // address-book step opens with a slide transition.
                        if(FacebookManager.getInstance(context).hasLatestJob()) {
                            FacebookUtil.getFillFacebookJobPopup(getActivity());
                        } else {
                            OnBoardEducationFragment.this.startActivity(new Intent(OnBoardEducationFragment.this.context, OnBoardAddressBookAccessActivity.class));
                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
					}
				} else {
					// On any failure the inputs and the save item are restored so the user can
					// retry.
					changeStateCustomSaveMenuItem(CustomSaveItemState.DEFAULT);
					schoolNameEditText.setEnabled(true);
					degreeEditText.setEnabled(true);
					fromButton.setEnabled(true);
					toButton.setEnabled(true);
					schoolDepartmentSpinner.setEnabled(true);
					schoolDepartmentEditText.setEnabled(true);

					if(APIManager.AUTH_ERROR.equals(result)){
						Toast.makeText(context, context.getString(R.string.login_error_auth), Toast.LENGTH_SHORT).show();
					} else if(APIManager.CONNECTION_ERROR.equals(result)) {
						Toast.makeText(context, context.getString(R.string.error_connection_server), Toast.LENGTH_SHORT).show();
					} else if(APIManager.NO_INTERNET_CONNECTION_ERROR.equals(result)) {
						Toast.makeText(context, context.getString(R.string.error_no_connection_login), Toast.LENGTH_SHORT).show();
					}
				}
			}
		};

		// From Honeycomb on, execute() runs tasks one after another on a single thread, so the
		// thread-pool executor is chosen to keep this post from waiting behind the search tasks.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			task.execute();
		}
	}

	@Override
	public boolean allFieldsIsValid() {
		boolean isValid = true;
		
		// The school name must be 3 to 100 characters long, a start date is required, and an end
		// date is required unless stillInTraining is set. Any miss shows the empty-field toast.
		if (schoolNameEditText.getText().toString().length() < 3
				|| schoolNameEditText.getText().toString().length() > 100
				|| StringUtils.isEmpty(startDate)
				|| (StringUtils.isEmpty(endDate) && !stillInTraining)) {
			Toast.makeText(context, context.getString(R.string.message_field_empty), Toast.LENGTH_SHORT).show();
			isValid = false;

		} else if (DateUtils.getInstance().createDate(startDate).after(
				stillInTraining ? Calendar.getInstance()
						: DateUtils.getInstance().createDate(endDate))) {
			Toast.makeText(context, context.getString(R.string.error_start_end_date), Toast.LENGTH_SHORT).show();
			isValid = false;
		}
		return isValid;
	}
	
	@Override
	public void actionNotValid() {
		// Do nothing
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(view == null){
			view = schoolsAdapter.getDropDownView(position, null, null);
		}
		// Hides the keyboard so the chosen school and the next field stay visible.
		InputMethodManager imm = (InputMethodManager)  getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(schoolNameEditText.getWindowToken(), 0);

		// the last entry is the "school not found" item
		if (position == schools.size() - 1) {
			// Reached both for the "not found" entry and when a search returned nothing, since the
			// sentinel is then the only entry.
			startCreateSchool();
		} else {
			SchoolBean selectedSchool = schools.get(position); 
			schoolNameEditText.setText(selectedSchool.getName());
            // The tag keeps the confirmed school name next to the editable text.
            schoolNameEditText.setTag(selectedSchool.getName());
			degreeEditText.requestFocus();
			// Loads departments for the chosen organisation's id; a non-empty result reveals the
			// department button.
			getSchools(selectedSchool.getId());
		}
	}

	private void startCreateSchool() {

		Intent intent = new Intent(context, ProfileEditEducationCreateSchoolActivity.class);
		intent.putExtra("school_name", schoolNameEditText.getText().toString());
		startActivityForResult(intent, ProfileEditEducationCreateSchoolFragment.REQ_CODE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// REQ_CODE is the request code used by startCreateSchool; the returned school is locked in
		// and its id later overrides any picked department.
		if (resultCode == Activity.RESULT_OK && requestCode == ProfileEditEducationCreateSchoolFragment.REQ_CODE) {
			createdSchoolId = data.getStringExtra("created_school_id");
			schoolNameEditText.setText(data.getStringExtra("school_name"));
			// The school name is locked because createdSchoolId now defines the school.
			schoolNameEditText.setEnabled(false);
			schoolDepartmentEditText.setText(data.getStringExtra("school_dep"));
			schoolDepartmentEditText.setEnabled(false);
			// Department entry switches from the spinner to the read-only text filled from the
			// result.
			schoolDepartmentEditText.setVisibility(View.VISIBLE);
			schoolDepartmentSpinner.setVisibility(View.GONE);
			degreeEditText.requestFocus();
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Fires on the IME Done action or an Enter key-down, and only once more than 2 characters
		// are typed, which matches the search threshold.
		if ((actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN &&  event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
				&& schoolNameEditText.getText().length() > 2) {
			// A single entry can only be the "not found" sentinel, meaning the search found
			// nothing, so school creation starts. An empty list means no search has finished yet,
			// so nothing happens.
			if (schools.size() == 1) {
				startCreateSchool();	
			} else if(!schools.isEmpty()){
				// With real results, Enter accepts the first suggestion exactly as a tap would.
				SchoolBean selectedSchool = schools.get(0);
				schoolNameEditText.setText(selectedSchool.getName());
				schoolNameEditText.setTag(selectedSchool.getName());
				degreeEditText.requestFocus();
				getSchools(selectedSchool.getId());
			} 
		}
		// Returns false so the default editor handling still runs.
		return false;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The sentinel's name is updated on every change, so it always echoes the current text.
		notFoundSchool.setTempSchoolName(s.toString());
		// For example, "ab" only updates the sentinel, while "abc" also starts a search.
		if (s.length() > 2) {
			getSchoolOrganizations(s.toString());
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	protected String getAnalyticsContext() {
		return null;
	}

	private void getSchoolOrganizations(final String keyword) {

		// Cancelling the previous search stops it from delivering results; AsyncTask runs
		// onCancelled instead of onPostExecute for a cancelled task, so a stale keyword cannot
		// overwrite the list.
		if(searchSchoolAsyncTask!=null){
			searchSchoolAsyncTask.cancel(true);
		}

		searchSchoolAsyncTask = new AsyncTask<String, Void, ArrayList<SchoolBean>>() {
			@Override
			protected void onPreExecute() {
				searchSchoolProgressBar.setVisibility(View.VISIBLE);
			}

			@Override
			protected ArrayList<SchoolBean> doInBackground(String... keyword) {
				// API errors are swallowed and leave items null, so the list then holds only the
				// sentinel.
				ArrayList<SchoolBean> items = null;
				try {
					Bundle bundle = new Bundle();
					bundle.putString("keyword", keyword[0]);
					items = ContentManager.getInstance(context).getSchoolOrganizations(bundle);
				} catch (ApiException e) {
				} catch (UnauthorizedException e) {
				} catch (NoInternetConnectionException e) {
				}
				return items;
			}

			@Override
			protected void onPostExecute(ArrayList<SchoolBean> result) {
				searchSchoolProgressBar.setVisibility(View.GONE);
				schools.clear();
				if (result != null) {
					schools.addAll(result);
				}
				// Added after every search, whatever the result. onItemClick and onEditorAction
				// rely on the sentinel being last.
				schools.add(notFoundSchool);
				schoolsAdapter.setItems(schools);
				schoolsAdapter.notifyDataSetChanged();
			}

		};
		
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			searchSchoolAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, keyword.toString());
		} else {
			searchSchoolAsyncTask.execute(keyword.toString());
		}
	}

	private void getSchools(final String schoolOrganizationId) {

		if(getSchoolAsyncTask!=null){
			getSchoolAsyncTask.cancel(true);
		}
		getSchoolAsyncTask = new AsyncTask<String, Void, ArrayList<SchoolBean>>() {

			@Override
			protected void onPreExecute() {
				// Hides the button and clears the previous department so a stale department id is
				// never posted for the new organisation.
				schoolDepartmentSpinner.setVisibility(View.GONE);
				schoolDepartmentSpinner.setTag(null);
			}

			@Override
			protected ArrayList<SchoolBean> doInBackground(String... keyword) {
				ArrayList<SchoolBean> items = null;
				try {
					Bundle bundle = new Bundle();
					// Asks for at most 50 departments.
					bundle.putString("limit", "50");
					// The request uses the captured schoolOrganizationId rather than the task
					// parameter, so both execute branches fetch the same organisation.
					items = ContentManager.getInstance(getActivity()).getSchools(schoolOrganizationId, bundle);
				} catch (ApiException e) {
				} catch (UnauthorizedException e) {
				} catch (NoInternetConnectionException e) {
				}
				return items;
			}

			@Override
			protected void onPostExecute(ArrayList<SchoolBean> result) {
				// An empty or failed result leaves the button hidden and the old list contents in
				// place.
				if (result != null && result.size() > 0) {
					schoolDepartmentBeans.clear();
					schoolDepartmentBeans.addAll(result);
					schoolDepartmentSpinner.setVisibility(View.VISIBLE);
				}
			}
		};
		
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			getSchoolAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			getSchoolAsyncTask.execute(schoolOrganizationId);
		}
	}

    private void fillForm() {
        // Only the school name and the end date are prefilled; the start date is left for the user
        // to choose.
        if(fbEducationBean != null) {

            schoolNameEditText.setText(fbEducationBean.getSchoolName());

            // A missing Facebook end date is treated as ongoing: endDate becomes the current month
            // and the button reads "today".
            if(fbEducationBean.getEndDate() == null) {
                endDate = DateUtils.getInstance().getMonthYearApi(Calendar.getInstance());
                toButton.setText(context.getString(R.string.today));
                toButton.setTextColor(context.getResources().getColor(R.color.default_edittext));
            } else {
                endDate = DateUtils.getInstance().getMonthYearApi(fbEducationBean.getEndDate());
                toButton.setText(DateUtils.getInstance().convertApiMonthYearFormat(endDate));
                toButton.setTextColor(context.getResources().getColor(R.color.default_edittext));

                // Moves the end picker to the Facebook end date so it opens there.
                toCurrentYear = DateUtils.getInstance().getYear(fbEducationBean.getEndDate());
                toCurrentMonth = DateUtils.getInstance().getMonth(fbEducationBean.getEndDate());
            }
        }
    }

    private void initDepartmentPicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        ArrayAdapter<SchoolBean> adapter = new ArrayAdapter<SchoolBean>(context, R.layout.item_advanced_search_industry, schoolDepartmentBeans);

        // The -1 means no item is preselected. Tapping an item closes the dialog, shows the
        // department's string form on the button and stores the bean in its tag for send.
        builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (schoolDepartmentPickerAlertDialog != null) {
                    schoolDepartmentPickerAlertDialog.dismiss();
                }
                schoolDepartmentSpinner.setText(schoolDepartmentBeans.get(which).toString());
                schoolDepartmentSpinner.setTag(schoolDepartmentBeans.get(which));
            }
        });
        schoolDepartmentPickerAlertDialog = builder.create();
    }

	/**
	 * Reports whether the hosting intent carried the come-from-job extra as true.
	 */
	public boolean isComeFromJob() {
		return comeFromJob;
	}
}
