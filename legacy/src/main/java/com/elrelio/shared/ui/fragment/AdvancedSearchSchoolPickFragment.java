/*
 * Lets the user pick a school for an advanced search and returns the chosen name. An auto-complete
 * field suggests schools, and the name goes back through the event bus on tablets or as an
 * activity result on phones. The field's tag holds the last confirmed name, and send returns only
 * when the text is empty or equals that tag. When a search finds nothing, a placeholder bean is
 * listed instead of a school and is never taken as a choice.
 */
package com.elrelio.shared.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.SchoolsAdapter;
import com.elrelio.shared.bean.LocationBean;
import com.elrelio.shared.bean.SchoolBean;
import com.elrelio.shared.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.shared.event.SchoolPickedUpEvent;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class AdvancedSearchSchoolPickFragment extends ProfileEditEducationFragment{

	/**
	 * The school passed here is used only when the activity intent carries no school extra.
	 */
	public static AdvancedSearchSchoolPickFragment newInstance(String school) {
		AdvancedSearchSchoolPickFragment f = new AdvancedSearchSchoolPickFragment();
		Bundle args = new Bundle();
		args.putString("school", school);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Set before the parent's onActivityCreated runs, for the parent class to read.
		byPassOnActivityCreated = true;

		View root = inflater.inflate(R.layout.fragment_advanced_search_school, null, false);
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		schoolNameEditText = (AutoCompleteTextView) root.findViewById(R.id.schoolname_editText);
		searchSchoolProgressBar = (ProgressBar) root.findViewById(R.id.searchschool_progressBar);

		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The prefilled name is set as both text and tag, so leaving it unchanged counts as
		// confirmed.
		String schoolName = getActivity().getIntent().getStringExtra("school");
		if(schoolName == null && getArguments() != null)
			schoolName = getArguments().getString("school");
		schoolNameEditText.setText(schoolName);
		schoolNameEditText.setTag(schoolName);
		
		inflateCustomSaveMenuItem();

		schools = new ArrayList<SchoolBean>();

		schoolsAdapter = new SchoolsAdapter(context, R.layout.list_item_school, schools);
		schoolNameEditText.setAdapter(schoolsAdapter);
		// Suggestions start once two characters are typed.
		schoolNameEditText.setThreshold(2);
		schoolNameEditText.setOnEditorActionListener(this);
		schoolNameEditText.setOnItemClickListener(this);
		schoolNameEditText.addTextChangedListener(this);

		// Compared by identity below, so it can never be selected as a real school. Its toString
		// returns getTempSchoolName(), not the name set here.
		notFoundSchool = new SchoolBean() {
			@Override
			public String toString() {
				return getTempSchoolName();
			}
		};
		notFoundSchool.setSchoolName(context.getString(R.string.advanced_search_incorrect_school));
		LocationBean fakeLocation = new LocationBean();
		fakeLocation.setCity("");
		notFoundSchool.setLocation(fakeLocation);
		notFoundSchool.setMemberCount(0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Without a view, the adapter still builds the drop-down view for that position; the
		// result is discarded.
		if (view == null)
			schoolsAdapter.getDropDownView(position, null, null);
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(schoolNameEditText.getWindowToken(), 0);

		SchoolBean selectedSchool = schools.get(position);
		// Choosing the placeholder leaves text and tag unchanged, so a typed name that matches no
		// school still fails allFieldsIsValid unless it equals the old tag.
		if (selectedSchool != notFoundSchool) {
			schoolNameEditText.setText(selectedSchool.getSchoolName());
			schoolNameEditText.setTag(selectedSchool.getSchoolName());
		}
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Both the IME Done action and a hardware Enter key press land here.
		if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			// With at least two characters typed, the first suggestion is accepted unless it is
			// the placeholder. The method returns true in every case, consuming the action.
			if (schoolNameEditText.getText().length() > 1) {
				if (!schools.isEmpty() && schools.get(0) != notFoundSchool) {
					SchoolBean selectedSchool = schools.get(0);
					schoolNameEditText.setText(selectedSchool.getSchoolName());
					schoolNameEditText.setTag(selectedSchool.getSchoolName());
					schoolNameEditText.clearFocus();
				}
			}
		}
		return true;
	}
	
	@Override
	public void send(){
		// Invalid input does nothing, and the screen stays open without a message.
		if(allFieldsIsValid())
			goBack(false);
	}

	@Override
	protected void goBack(boolean isDelete) {
		// Tablets receive the name through SchoolPickedUpEvent followed by a close event. Phones
		// finish the activity with the name in the school extra. Empty text is sent as an empty
		// string.
		if (Utils.isTablet(context)) {
			BusProvider.getInstance().post(new SchoolPickedUpEvent(schoolNameEditText.getText().toString()));
			BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
		} else {
			Intent intent = new Intent();
			intent.putExtra("school", schoolNameEditText.getText().toString());
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
		}
	}
	
	protected void inflateCustomSaveMenuItem() {
        View customNav = LayoutInflater.from(getActivity()).inflate(R.layout.actionbar_item_save, null);
        ((TextView)customNav.findViewById(R.id.item_save_textView)).setText(R.string.ok);
        customNav.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
        // The OK button is attached to the action bar only on phones; on tablets the view is built
        // but not shown.
        if(!Utils.isTablet(context)){
	        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
	        ((ActionBarActivity)getActivity()).getSupportActionBar().setCustomView(customNav, layoutParams);
	        ((ActionBarActivity)getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
        }
    }
	
	@Override
	public boolean allFieldsIsValid() {
		// Example: with tag "Alpha", the text "Alph" fails, while "Alpha" or an empty text passes.
		return StringUtils.isEmpty(schoolNameEditText.getText().toString()) || (schoolNameEditText.getTag() != null && ((String)schoolNameEditText.getTag()).equals(schoolNameEditText.getText().toString()));
	}
	
	@Override
	protected void addLastItem(ArrayList<SchoolBean> schools) {
		// notFoundSchool is null until onActivityCreated creates it, so any earlier call adds
		// nothing.
		if (schools.isEmpty() && notFoundSchool != null)
			schools.add(notFoundSchool);
	}
}
