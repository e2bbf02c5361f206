/*
 * Shows a contact search result list whose header title doubles as a keyword picker. The menu bean
 * passed through newInstance supplies the keyword list, the checked index, the current keyword and
 * a type. init turns the keyword into a company query for type 1 or a school query for type 2, and
 * builds the picker options. Tapping the title opens a single-choice dialog. Picking a different
 * entry feeds the new keyword through setTitleFliterTextView, which clears the old query, rebuilds
 * the options and requests data again.
 */
package com.elrelio.shared.ui.tablet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CheckedKeyValueBean;
import com.elrelio.shared.bean.FindContactMenuBean;
import com.elrelio.shared.ui.fragment.SearchListFragment;
import com.elrelio.shared.ui.fragment.SingleChoiceDialogFragment;

import java.util.ArrayList;

public class SearchListTabletFragment extends SearchListFragment implements SingleChoiceDialogFragment.SingleChoiceDialogFragmentListener{
	
	public static final String HAS_FLITER = "has_fliter";

	/**
	 * Holds the keyword list, the checked index, the current keyword and the query type; it is
	 * replaced whenever setTitleFliterTextView is called.
	 */
	private FindContactMenuBean findContactMenuBean;
	/**
	 * Index in sortOptionItems of the entry shown as checked; the dialog choice is compared
	 * against it so that tapping the current entry does nothing.
	 */
	private int selectedPosition;
	/**
	 * Dialog options, one per keyword in the menu bean and in the same order, so a dialog index
	 * maps straight back to a keyword.
	 */
	private ArrayList<CheckedKeyValueBean> sortOptionItems;
	
	public static SearchListTabletFragment newInstance(FindContactMenuBean findContactMenuBean) {
		SearchListTabletFragment fragment = new SearchListTabletFragment();
		Bundle args = new Bundle();
		// init builds the filter header only when the arguments hold a bean under this same key.
		args.putParcelable("extra_find_contact_menu_bean", findContactMenuBean);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
    protected void init() {
        View v;
        // With no arguments a plain result header is used; arguments that lack the menu bean key
        // leave the header fields untouched while the empty view below is still set up.
        if (getArguments() != null) {
            if(getArguments().containsKey("extra_find_contact_menu_bean")){
                findContactMenuBean = getArguments().getParcelable("extra_find_contact_menu_bean");
                titleString = findContactMenuBean.getKeyword();
                // Type 1 searches by company and type 2 by school; any other type leaves both
                // queries as they were, so only the title is set.
                if(findContactMenuBean.getType() == 1){
                    queryCompany = titleString;
                }else if(findContactMenuBean.getType() == 2){
                    querySchool = titleString;
                }
                // Must run after findContactMenuBean is assigned, since the options are built from
                // it.
                initFilterPicker();
                v = View.inflate(context, R.layout.list_item_fliter_contact_search, null);
                titleTextView = (TextView) v.findViewById(R.id.listTitle_textView);
                titleTextView.setText(titleString);
                titleTextView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Passing this fragment as the listener routes the chosen index to
                        // onSingleChoiceItemClick.
                        SingleChoiceDialogFragment.showSingleChoiceDialog(getActivity(), sortOptionItems, SearchListTabletFragment.this);
                    }
                });
                headerViewContainer = (LinearLayout)v.findViewById(R.id.container);
                headerView = v;
            }
        }else {
            v = View.inflate(context, R.layout.list_item_header_search_result, null);
            titleTextView = (TextView)v.findViewById(R.id.listTitle_textView);
            headerViewContainer = (LinearLayout)v.findViewById(R.id.container);
            headerView = v;
        }

        isLongClickable = true;
        // Shown when a search returns nothing; its button's clicks go to this fragment's own
        // onClick.
        emptyResultNoDataView = View.inflate(context, R.layout.list_item_empty_key_btn, null);
        modifySearchButton = (Button)emptyResultNoDataView.findViewById(R.id.featureButton);
        modifySearchButton.setText(R.string.find_addressbook_popup_title);
        modifySearchButton.setOnClickListener(this);
	}
	
	private void initFilterPicker() {
		sortOptionItems = new ArrayList<CheckedKeyValueBean>();
		
		// Example: keywords [A, B, C] with checked item 1 give options A, B (checked), C and
		// selectedPosition 1; if the checked index matches no entry, no option is checked and
		// selectedPosition keeps its earlier value.
		for (int i=0; i<findContactMenuBean.getKeywordList().size(); i++) {
			if(i==findContactMenuBean.getCheckedItem()){
				selectedPosition = i;
				sortOptionItems.add(new CheckedKeyValueBean("", findContactMenuBean.getKeywordList().get(i), true));
			}else{
				sortOptionItems.add(new CheckedKeyValueBean("", findContactMenuBean.getKeywordList().get(i)));
			}
		}
	}
	
	@Override
	public void onSingleChoiceItemClick(String tag, View v, int which, long id) {
		// Choosing the entry that is already selected is ignored, so no query reset or reload
		// happens.
		if(selectedPosition!=which){
			findContactMenuBean.setKeyword(sortOptionItems.get(which).getValue());
			setTitleFliterTextView(findContactMenuBean);
			// Set only now: setTitleFliterTextView rebuilds the picker through initFilterPicker,
			// which resets selectedPosition to the menu bean's checked item.
			selectedPosition = which;
			// A rebuild above checks the option at the bean's checked index, which is not updated
			// here, so every option is rewritten to check only the chosen index.
			for (int i=0; i<sortOptionItems.size(); i++) {
				sortOptionItems.set(i, new CheckedKeyValueBean("", sortOptionItems.get(i).getValue(), i==which));
			}
		}
	}
	
	public FindContactMenuBean getFindContactMenuBean(){
		return findContactMenuBean;
	}

    /**
     * Adopts the given bean. Only when its keyword differs from the current title does it clear
     * the previous query, apply the keyword as a company or school query by type, rebuild the
     * options and call requestData(null). Passing the same keyword only swaps the stored bean.
     */
    public void setTitleFliterTextView(FindContactMenuBean findContactMenuBean) {
        this.findContactMenuBean = findContactMenuBean;

        if(!findContactMenuBean.getKeyword().equals(titleString)){
            clearQuery();

            titleString = findContactMenuBean.getKeyword();
            if(findContactMenuBean.getType() == 1){
                setQueryCompany(titleString);
            }else if(findContactMenuBean.getType() == 2){
                setQuerySchool(titleString);
            }
            initFilterPicker();
            requestData(null);
        }
    }
}
