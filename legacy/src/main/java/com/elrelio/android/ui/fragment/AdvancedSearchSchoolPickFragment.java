/*
 * Lets the user pick one school name for an advanced search, reusing the autocomplete field,
 * suggestion list and adapter of the education editor it extends. The field's tag holds the last
 * accepted name: the starting value, a picked suggestion, or the first suggestion taken with
 * Done/Enter. Save accepts the text only when it is empty or equal to that tag, so free text that
 * matches no suggestion is refused. A placeholder bean is offered as the only suggestion when none
 * match, and picking it changes nothing. The accepted name goes back through two bus events on
 * tablets, or as an activity result with a "school" extra on phones.
 */
package com.elrelio.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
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

import com.elrelio.android.R;
import com.elrelio.android.adapter.SchoolsAdapter;
import com.elrelio.android.event.SchoolPickedUpEvent;
import com.elrelio.core.bean.LocationBean;
import com.elrelio.core.bean.SchoolBean;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

public class AdvancedSearchSchoolPickFragment extends ProfileEditEducationFragment {

    /**
     * The "school" argument is only a fallback, read when the host intent has no "school" extra.
     */
    public static AdvancedSearchSchoolPickFragment newInstance(String school) {
        AdvancedSearchSchoolPickFragment f = new AdvancedSearchSchoolPickFragment();

        Bundle args = new Bundle();
        args.putString("school", school);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        byPassOnActivityCreated = true;
        // Inflated without a parent, so full-size layout params are set on the root by hand.
        View root = inflater.inflate(R.layout.fragment_advanced_search_school, null, false);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        root.setLayoutParams(params);

        schoolNameEditText = (AutoCompleteTextView) root
                .findViewById(R.id.schoolname_editText);
        searchSchoolProgressBar = (ProgressBar) root
                .findViewById(R.id.searchschool_progressBar);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The intent extra wins over the fragment argument; either may be null, which leaves the
        // field empty.
        String schoolName = getActivity().getIntent().getStringExtra("school");
        if (schoolName == null && getArguments() != null) {
            schoolName = getArguments().getString("school");
        }
        // Text and tag are set to the same value so the starting name passes allFieldsIsValid
        // without being picked again.
        schoolNameEditText.setText(schoolName);
        schoolNameEditText.setTag(schoolName);

        inflateCustomSaveMenuItem();

        schools = new ArrayList<>();
        schoolsAdapter = new SchoolsAdapter(context,
                R.layout.list_item_school, schools);
        schoolNameEditText.setAdapter(schoolsAdapter);
        // Suggestions are requested only once two characters are typed.
        schoolNameEditText.setThreshold(2);

        schoolNameEditText.setOnEditorActionListener(this);
        schoolNameEditText.setOnItemClickListener(this);
        schoolNameEditText.addTextChangedListener(this);

        // toString returns the temp name so the dropdown shows the "incorrect school" message; it
        // is later found by identity, not by equality.
        notFoundSchool = new SchoolBean() {
            @Override
            public String toString() {
                return getTempSchoolName();
            };
        };
        notFoundSchool.setTempSchoolName(context.getString(R.string.advanced_search_incorrect_school));
        notFoundSchool.setName(notFoundSchool.getTempSchoolName());

        // Given an empty-city location and zero members so it carries the same fields as a real
        // school result.
        LocationBean fakeLocation = new LocationBean();
        fakeLocation.setCity("");
        notFoundSchool.setLocation(fakeLocation);
        notFoundSchool.setMemberCount(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (view == null) {
            schoolsAdapter.getDropDownView(position, null, null);
        }

        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(
                schoolNameEditText.getWindowToken(), 0);
        // Choosing the placeholder leaves both text and tag untouched, so the typed text stays
        // unaccepted unless it already matched the tag.
        SchoolBean selectedSchool = schools.get(position);
        if (selectedSchool != notFoundSchool) {
            schoolNameEditText.setText(selectedSchool.getName());
            schoolNameEditText.setTag(selectedSchool.getName());
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done, or an Enter key-down, with more than one character and at least one suggestion
        // takes the first suggestion; returning true consumes the action even when nothing is
        // chosen.
        if (((actionId == EditorInfo.IME_ACTION_DONE)
                || (event != null && (event.getAction() == KeyEvent.ACTION_DOWN) && (event
                .getKeyCode() == KeyEvent.KEYCODE_ENTER)))
                && (schoolNameEditText.getText().length() > 1) && !schools.isEmpty()) {
            if (schools.get(0) != notFoundSchool) {
                SchoolBean selectedSchool = schools.get(0);
                schoolNameEditText.setText(selectedSchool.getName());
                schoolNameEditText.setTag(selectedSchool.getName());
                schoolNameEditText.clearFocus();
            }
        }
        return true;
    }

    @Override
    public void send() {
        // Invalid text does nothing, so the screen stays open until the text is cleared or a
        // suggestion is taken.
        if (allFieldsIsValid()) {
            goBack(false);
        }
    }

    @Override
    protected void goBack(boolean isDelete) {
        // The tablet path posts the picked name and then the close event on the bus; the phone
        // path returns it in a "school" extra and finishes the activity. An empty field returns
        // "".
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

    @Override
    protected void inflateCustomSaveMenuItem() {
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        View customNav = mInflater.inflate(R.layout.actionbar_item_save, null);
        ((TextView) customNav.findViewById(R.id.item_save_textView)).setText(R.string.ok);
        customNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });

        // On tablets the OK view is inflated but never attached, so this menu item offers no send
        // there.
        if (!Utils.isTablet(context)) {
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);

            ((AppCompatActivity) getActivity()).getSupportActionBar()
                    .setCustomView(customNav, layoutParams);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
        }
    }

    @Override
    public boolean allFieldsIsValid() {
        // Empty text is valid; otherwise the text must equal the tag exactly. For example, a
        // picked "ABC" then edited to "AB" no longer matches and is refused.
        return StringUtils.isEmpty(schoolNameEditText.getText().toString())
                || (schoolNameEditText.getTag() != null && ((String) schoolNameEditText.getTag())
                .equals(schoolNameEditText.getText().toString()));
    }

    @Override
    protected void addLastItem(ArrayList<SchoolBean> schools) {
        // The placeholder is added only when no school matched, so it is then the lone suggestion;
        // before onActivityCreated it is null and nothing is added.
        if (schools.isEmpty() && notFoundSchool != null)
            schools.add(notFoundSchool);
    }
}
