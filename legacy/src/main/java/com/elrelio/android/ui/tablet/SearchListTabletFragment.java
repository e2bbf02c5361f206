/*
 * Sets up the shared search list for the tablet by filling the parent SearchListFragment's fields
 * in init, using a FindContactMenuBean argument and a header flag.
 */
package com.elrelio.android.ui.tablet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.SearchListFragment;
import com.elrelio.core.bean.FindContactMenuBean;

public class SearchListTabletFragment extends SearchListFragment {

    public static final String HAS_HEADER = "has_header";
    /**
     * Built from the clock when the class is first loaded, so it stays the same for the life of
     * the process.
     */
    public static final String TAG =  System.currentTimeMillis() +"_tag_SearchListTabletFragment";

    private FindContactMenuBean findContactMenuBean;

    public static SearchListTabletFragment newInstance(final FindContactMenuBean bean, final boolean hasHeader) {
        final SearchListTabletFragment f = new SearchListTabletFragment();

        final Bundle args = new Bundle();
        args.putBoolean(HAS_HEADER, hasHeader);
        args.putParcelable("extra_find_contact_menu_bean", bean);
        f.setArguments(args);

        return f;
    }

    @Override
    protected void init() {

        if (getArguments() != null && getArguments().containsKey("extra_find_contact_menu_bean")) {
            findContactMenuBean = (FindContactMenuBean) getArguments().getParcelable("extra_find_contact_menu_bean");
            titleString = findContactMenuBean.getKeyword();
            // Type 1 turns the keyword into a company query and type 2 into a school query; any
            // other type sets neither.
            if(findContactMenuBean.getType() == 1) {
                queryCompany = titleString;
            } else if(findContactMenuBean.getType() == 2){
                querySchool = titleString;
            }
        }

        // The header is added when there are no arguments, or when HAS_HEADER is true or absent;
        // SearchFilterListFragment passes false because it shows its own title.
        if(getArguments() == null || (getArguments() != null && getArguments().getBoolean(HAS_HEADER, true))){
            View v = View.inflate(context, R.layout.list_item_header_search_result, null);
            titleTextView = (TextView) v.findViewById(R.id.listTitle_textView);
            headerViewContainer = ((LinearLayout) v.findViewById(R.id.container));
            headerView = v;
        }
        isLongClickable = true;
        // The empty-result view reuses the empty-state layout with its button relabelled; clicks
        // go to this fragment's onClick.
        emptyResultNoDataView = View.inflate(context, R.layout.list_item_empty_key_btn, null);
        modifySearchButton = (Button) emptyResultNoDataView.findViewById(R.id.featureButton);
        modifySearchButton.setText(R.string.find_addressbook_popup_title);
        modifySearchButton.setOnClickListener(this);
    }
}
