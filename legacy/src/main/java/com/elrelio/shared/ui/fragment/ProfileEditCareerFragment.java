/*
 * Lets the user add, edit or delete one career entry in a user's profile. onActivityCreated
 * resolves the user and an optional career id, looks up the matching CareerBean, wires the delete
 * confirmation and both month/year pickers, then fills the form. Each date is held twice: as an
 * API-format string (startDate, endDate) and as year/month ints that seed the pickers. Saving or
 * deleting first calls goBack, which rewrites the user's in-memory career list, posts a
 * ProfileUpdatedEvent and closes the screen. An AsyncTask then sends the change to the server and
 * shows a toast with the result.
 */
package com.elrelio.shared.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.library.mydatepicker.MonthYearDatePickerDialog;
import com.elrelio.shared.R;
import com.elrelio.shared.bean.CareerBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.shared.event.ProfileUpdatedEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

import java.util.Calendar;

public class ProfileEditCareerFragment extends BaseSaveMenuItemFragment {
	
	private UserBean userBean;
	/**
	 * A null careerBean means a new entry is being added. Otherwise it is the existing entry
	 * inside userBean's career list that is being edited.
	 */
	private CareerBean careerBean;
	
	private EditText companyEditText;
	private EditText positionEditText;
	private EditText descriptionEditText;
	
	private TextView titleTextView;
	private Button fromButton;
	private Button toButton;
	private Button deleteButton;
	private CheckBox stillInPositionCheckBox;
	
	/**
	 * These stay null until a date is picked or fillForm loads one, and endDate becomes "" when
	 * the still-in-position box is checked.
	 */
	private String startDate = null;
	private String endDate = null;
	/**
	 * -1 marks a value that has not been set. Months here are 1-based (Calendar.MONTH + 1), so
	 * March is stored as 3.
	 */
	private int fromCurrentYear = -1;
	private int fromCurrentMonth = -1;
	private int toCurrentYear = -1;
	private int toCurrentMonth = -1;
	
	public static ProfileEditCareerFragment newInstance(UserBean userBean, String careerId) {
		ProfileEditCareerFragment f = new ProfileEditCareerFragment();
		
		Bundle args = new Bundle();
		args.putParcelable("extra_user_bean", userBean);
		args.putString("extra_career_id", careerId);
		f.setArguments(args);
		
		return f;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_profile_edit_career, null, false);
		// The layout is inflated without a parent, so its layout params are set explicitly to fill
		// the parent.
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		titleTextView = (TextView) root.findViewById(R.id.listTitle_textView);
		fromButton = (Button) root.findViewById(R.id.from_button);
		toButton = (Button) root.findViewById(R.id.to_button);
		deleteButton = (Button) root.findViewById(R.id.delete_button);
		stillInPositionCheckBox = (CheckBox) root.findViewById(R.id.still_in_position_checkBox);
		companyEditText = (EditText) root.findViewById(R.id.company_editText);
		positionEditText = (EditText) root.findViewById(R.id.position_editText);
		descriptionEditText = (EditText) root.findViewById(R.id.description_editText);
		
		return root;
	}
	
	@Override
	protected String getAnalyticsContext() {
		return null;
	}
		
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		
		// Get the userBean and careerId from the intent & arguments.
		Intent intent = getActivity().getIntent();
		// Intent extras take priority over fragment arguments, so this works both when the host
		// activity was started with extras and when the fragment was built by newInstance.
		userBean = intent.getParcelableExtra("extra_user_bean");
		if (userBean == null){
			userBean = getArguments().getParcelable("extra_user_bean");
		}
		String careerId = intent.getStringExtra("extra_career_id");
		if (careerId == null){
			careerId = getArguments().getString("extra_career_id");
		}
		
		// Get the current CareerBean.
		if (careerId != null){
			titleTextView.setText(context.getString(R.string.profile_edit_modify_professional_experience));
			// This scans by career id. If nothing matches, careerBean stays null and the form
			// saves as a new entry, even though the title reads as a modification.
			for (int i=0; i<userBean.getCareer().size(); i++){
				if(careerId.equals(userBean.getCareer().get(i).getCareerId())){
					careerBean = userBean.getCareer().get(i);
					break;
				}
			}
		} else {
			titleTextView.setText(context.getString(R.string.profile_edit_add_professional_experience));
		}
		
		// Manage delete button.
		if (careerBean != null){
			// Delete is offered only for an existing entry. Confirming closes the dialog and then
			// runs delete().
			deleteButton.setVisibility(View.VISIBLE);
			deleteButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	            	builder.setMessage(context.getString(R.string.message_delete_career_confirm))
	            		.setCancelable(false)
	            		.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
	            			@Override
	            			public void onClick(DialogInterface dialog, int id) {
	            				dialog.cancel();
	            				delete();
	            			}
	            		})
	            		.setNegativeButton(context.getString(android.R.string.no), new DialogInterface.OnClickListener() {
	            			@Override
	            			public void onClick(DialogInterface dialog, int id) {
	            				dialog.cancel();
	            			}
	            		}).show();
	            }
	        });
		}
		
		// buildUIdatePickers must run before fillForm. It first replaces the -1 defaults with
		// today, and fillForm then overwrites them with the stored dates. Checking the box in
		// fillForm also fires the listener wired here, which sets endDate to "".
		buildUIdatePickers();
		fillForm();
	}
	
	@Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_edit_profile));
    }
	
	
	///////////////////////////////////////////////
	//  DataPickers management
	///////////////////////////////////////////////

	/**
	 * Method that builds the Date pickers.
	 */
	private void buildUIdatePickers(){
		// Check to validate the {To date}
		stillInPositionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checking the box disables the end picker, clears endDate to "" and resets the
				// end picker to the current month. Unchecking leaves endDate as "", so
				// allFieldsIsValid rejects the form until an end date is picked.
				if (isChecked) {
					toButton.setEnabled(false);
					toButton.setText(context.getString(R.string.today));
					endDate = "";
					Calendar c = Calendar.getInstance();
					toCurrentYear = c.get(Calendar.YEAR);
					toCurrentMonth = c.get(Calendar.MONTH)+1;
				} else {
					toButton.setText(context.getString(R.string.profile_edit_end_date));
					toButton.setEnabled(true);
				}				
			}
	    });
		
		// Listens for a new choice from the button
		if (fromCurrentYear == -1){
		    Calendar c = Calendar.getInstance();
		    fromCurrentYear = c.get(Calendar.YEAR);
		    fromCurrentMonth = c.get(Calendar.MONTH)+1;
		}
		fromButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MonthYearDatePickerDialog datePickerDialog = new MonthYearDatePickerDialog(context,
					new MonthYearDatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(int year, int monthOfYear) {
							// Each pick updates the button text, the API string and the seed
							// values, so the picker reopens on the last chosen month.
							fromButton.setText(DateUtils.getInstance().periodDate(year, monthOfYear));
							startDate = DateUtils.getInstance().periodDateApiFormat(year, monthOfYear);
							fromCurrentYear = year;
							fromCurrentMonth = monthOfYear;
						}
				  }, fromCurrentYear, fromCurrentMonth);
				datePickerDialog.show();
			}
		});
		
		// Listens for a new choice from the button
		if (toCurrentYear == -1){
		    Calendar c = Calendar.getInstance();
		    toCurrentYear = c.get(Calendar.YEAR);
		    toCurrentMonth = c.get(Calendar.MONTH)+1;
		}
		toButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MonthYearDatePickerDialog datePickerDialog = new MonthYearDatePickerDialog(context, 
					new MonthYearDatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(int year, int monthOfYear) {
							toButton.setText(DateUtils.getInstance().periodDate(year, monthOfYear));
							endDate = DateUtils.getInstance().periodDateApiFormat(year, monthOfYear);
							toCurrentYear = year;
							toCurrentMonth = monthOfYear;
						}
				  }, toCurrentYear, toCurrentMonth);
				datePickerDialog.show();
			}
		});
	}
	
	/**
	 * Method that fills the form.
	 */
	private void fillForm(){
		// In add mode nothing is filled, and the fields keep their empty and -1 defaults apart
		// from the pickers' seeds.
		if (careerBean != null){
			// Company.
			companyEditText.setText(careerBean.getCompanyName());
			// Position.
			positionEditText.setText(careerBean.getPosition());
			// Description.
			descriptionEditText.setText(careerBean.getDescription());
			
			// From.
			startDate = DateUtils.getInstance().getMonthYearApi(careerBean.getBeginDate());
			fromButton.setText(DateUtils.getInstance().getDisplayMonthYear(careerBean.getBeginDate()));
			fromButton.setTextColor(context.getResources().getColor(R.color.default_edittext));
			fromCurrentYear = DateUtils.getInstance().getYear(careerBean.getBeginDate());
            fromCurrentMonth = DateUtils.getInstance().getMonth(careerBean.getBeginDate());
			
            // To & still in position
			if (StringUtils.isEmpty(careerBean.getEndDate())){
				stillInPositionCheckBox.setChecked(true);
				toButton.setEnabled(false);
				toButton.setText(context.getString(R.string.today));
			} else {
				stillInPositionCheckBox.setChecked(false);
				toButton.setEnabled(true);
				endDate = DateUtils.getInstance().getMonthYearApi(careerBean.getEndDate());
				toButton.setText(DateUtils.getInstance().getDisplayMonthYear(careerBean.getEndDate()));
				toButton.setTextColor(context.getResources().getColor(R.color.default_edittext));
				toCurrentYear = DateUtils.getInstance().getYear(careerBean.getEndDate());
	            toCurrentMonth = DateUtils.getInstance().getMonth(careerBean.getEndDate());
			}
		}
	}
	
	
	///////////////////////////////////////////////
	//	Business management.
	///////////////////////////////////////////////
		
	/**
	 * Method that manages the "SAVE" action.
	 */
	@Override
	public void send(){
		// The user bean is updated and the screen closed first; the server call then runs on its
		// own, and a failed save shows an error toast.
		goBack(false);
		// Treatment in background.
		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>(){
			@Override
			protected Boolean doInBackground(Void... params) {
				Bundle paramsBundle = new Bundle();
				paramsBundle.putString("company", companyEditText.getText().toString());
				paramsBundle.putString("description", descriptionEditText.getText().toString());
				paramsBundle.putString("position", positionEditText.getText().toString());
				// still_in_position is sent as the string "true" or "false". When it is true, "to"
				// is left out of the request.
				paramsBundle.putString("still_in_position", String.valueOf(stillInPositionCheckBox.isChecked()));
				paramsBundle.putString("from", startDate);
				if (!stillInPositionCheckBox.isChecked()){
					paramsBundle.putString("to", endDate);
				}
				
				Boolean ok = false;
				try {
					// An existing entry is updated by its id through putCareer, and a new one is
					// created through postCareer.
					if (careerBean != null){
						ok = ContentManager.getInstance(context).putCareer(careerBean.getCareerId(), paramsBundle);
					} else {
						ok = ContentManager.getInstance(context).postCareer(paramsBundle);
					}
				} catch (ApiException e) {
					Log.e("ELRELIO", "postCareer()", e, context);
				} catch (UnauthorizedException e) {
					e.printStackTrace();
				} catch (NoInternetConnectionException e) {
					e.printStackTrace();
				}
				// Any caught exception yields false, so onPostExecute shows the error toast.
				return ok;
			}
			
			@Override
			protected void onPostExecute(Boolean entry) {
				if (entry){	
					// Post profileUpdateEvent.
					BusProvider.getInstance().post(new ProfileUpdatedEvent(true));
					Toast.makeText(context, context.getString(R.string.edit_profile_save_change), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
				}
			}
		};
		
		// Run the async task.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
		    task.execute();
		}
	}
	
	private void delete(){
		// delete is reached only from the dialog shown for an existing entry, so careerBean is
		// non-null here. goBack(true) removes the entry from the local list before the server
		// call.
		goBack(true);
		// Treatment in background.
		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>(){
			@Override
			protected Boolean doInBackground(Void... arg0) {
				Boolean ok = false;
				try {
					ok = ContentManager.getInstance(context).delete(careerBean.getCareerId(), null);
				} catch (ApiException e) {
					Log.e("ELRELIO", "postEducation()", e, context);
				} catch (UnauthorizedException e) {
					e.printStackTrace();
				} catch (NoInternetConnectionException e) {
					e.printStackTrace();
				}
				return ok;
			}
			@Override
			protected void onPostExecute(Boolean entry) {
				if (entry){					
					// Display a toast.
					Toast.makeText(context, context.getString(R.string.edit_profile_save_change), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
				}
			}
		};
		
		// Run the async task.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
		    task.execute();
		}
	}
	
	/**
	 * Method that validate the form.
	 */
	@Override
	public boolean allFieldsIsValid(){
		boolean allFieldsIsValid = true;
		// The company and position must each be 3 to 100 characters inclusive. A start date is
		// required, and so is an end date unless the box is checked. For example, the company "AB"
		// has 2 characters and fails.
		if (   companyEditText.getText().toString().length() < 3 
			|| companyEditText.getText().toString().length() > 100
			|| positionEditText.getText().toString().length() < 3 
			|| positionEditText.getText().toString().length() > 100
			|| StringUtils.isEmpty(startDate)
			|| (StringUtils.isEmpty(endDate) && !stillInPositionCheckBox.isChecked())){
			Toast.makeText(context, context.getString(R.string.message_field_empty), Toast.LENGTH_SHORT).show();
			allFieldsIsValid = false;
		} else {
			// The local Calendars shadow the fields of the same name, so this.startDate and
			// this.endDate read the stored strings.
			Calendar startDate = DateUtils.getInstance().createDate(this.startDate);
			Calendar endDate;
			if (stillInPositionCheckBox.isChecked()){
				// For a current position, the start date is compared with now.
				endDate = Calendar.getInstance();
			} else {
				endDate = DateUtils.getInstance().createDate(this.endDate);
			}
			// after is strict, so a start equal to the end passes, and only a start later than the
			// end is rejected.
			if (startDate.after(endDate)){
				Toast.makeText(context, context.getString(R.string.error_start_end_date), Toast.LENGTH_SHORT).show();
				allFieldsIsValid = false;
			}
		}
		return allFieldsIsValid;
	}
	
	/**
	 * Method that return to the profile.
	 * @param delete whether the career is being deleted
	 */
	private void goBack(boolean delete){
		
		// A fresh bean is built from the form contents rather than changing careerBean in place.
		CareerBean tmpCareerBean = new CareerBean();
		tmpCareerBean.setCompanyName(companyEditText.getText().toString());
		tmpCareerBean.setDescription(descriptionEditText.getText().toString());
		tmpCareerBean.setPosition(positionEditText.getText().toString());
		tmpCareerBean.setStillInPosition(stillInPositionCheckBox.isChecked());
		tmpCareerBean.setBeginDate(startDate);
		if (!stillInPositionCheckBox.isChecked()){
			tmpCareerBean.setEndDate(endDate);
		} else {
			tmpCareerBean.setEndDate("");
		}
		// A new entry is appended without an id. An edited entry is removed and re-added at the
		// end of the list with its old id, so it moves to the end. On delete it is only removed.
		if (careerBean == null){
			userBean.getCareer().add(tmpCareerBean);
		} else {
			tmpCareerBean.setCareerId(careerBean.getCareerId());
			userBean.getCareer().remove(careerBean);
			if (!delete){
				userBean.getCareer().add(tmpCareerBean);
			}
		}
        BusProvider.getInstance().post(new ProfileUpdatedEvent(userBean, false));
        // On tablets an event asks the popin dialog to close. On phones the host activity is
        // finished.
        if(Utils.isTablet(context)){
        	BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
		} else {
			getActivity().finish();
		}
	}
}
