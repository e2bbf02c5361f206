/*
 * Shows a keyword filter title above a nested search result list and lets the user switch keywords
 * through a single-choice dialog. The FindContactMenuBean from the arguments drives all of it:
 * initFilterPicker builds the dialog rows from its keyword list, and setTitleFliterTextView pushes
 * a changed keyword into the child SearchListTabletFragment as a company or school query and
 * reloads the list. Picks made in the dialog come back through onSingleChoiceItemClick, which
 * updates the bean and then calls setTitleFliterTextView.
 */
package com.elrelio.android.ui.tablet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.bean.CheckedKeyValueBean;
import com.elrelio.core.bean.FindContactMenuBean;
import com.elrelio.core.ui.fragment.SingleChoiceDialogFragment;

import java.util.ArrayList;

public class SearchFilterListFragment extends Fragment  implements SingleChoiceDialogFragment.SingleChoiceDialogFragmentListener {

    private TextView titleTextView;
    protected String titleString;
    /**
     * Index in the bean's keyword list of the row currently checked; set by initFilterPicker and
     * by dialog clicks.
     */
    private int selectedPosition;
    private FindContactMenuBean findContactMenuBean;
    private ArrayList<CheckedKeyValueBean> sortOptionItems;
    private SearchListTabletFragment currentSearchResultFragment;

    public static SearchFilterListFragment newInstance(final FindContactMenuBean bean) {
        SearchFilterListFragment f = new SearchFilterListFragment();

        Bundle args = new Bundle();
        args.putParcelable("extra_find_contact_menu_bean", bean);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onSingleChoiceItemClick(final String tag, final View view, final int position, final long id) {
        // Choosing the row that is already selected does nothing. Example: keywords [A, B, C] with
        // keyword B give selectedPosition 1. Picking row 2 sets the keyword to C, which differs
        // from titleString B, so the list is queried again.
        if (selectedPosition != position) {
            selectedPosition = position;
            findContactMenuBean.setKeyword(sortOptionItems.get(position).getValue());
            setTitleFliterTextView(findContactMenuBean);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_filter_result, null, false);
        titleTextView = (TextView) v.findViewById(R.id.listTitle_textView);
        return v;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without the bean argument nothing is set up: the title gets no click listener and no
        // result list is added.
        if (getArguments() != null && getArguments().containsKey("extra_find_contact_menu_bean")) {
            findContactMenuBean = (FindContactMenuBean) getArguments().getParcelable("extra_find_contact_menu_bean");
            initFilterPicker();
            titleTextView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    SingleChoiceDialogFragment.showSingleChoiceDialog(SearchFilterListFragment.this.getActivity(), sortOptionItems, SearchFilterListFragment.this);
                }
            });
            // Reuses a result fragment that the child manager already holds under the tag instead
            // of building a new one from the bean.
            currentSearchResultFragment = (SearchListTabletFragment)  getChildFragmentManager().findFragmentByTag( SearchListTabletFragment.TAG);
            if(currentSearchResultFragment == null) {
                currentSearchResultFragment  = SearchListTabletFragment.newInstance(findContactMenuBean, false);
            }
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.content_layout,  currentSearchResultFragment, SearchListTabletFragment.TAG)
                    .commit();
        }
    }

    private void initFilterPicker(){
        titleString = findContactMenuBean.getKeyword();
        titleTextView.setText(titleString);
        sortOptionItems = new ArrayList<CheckedKeyValueBean>();
        // Rebuilt from the bean each time, so the checked row is the one of its keyword; if the
        // keyword is not in the list, no row is checked and selectedPosition keeps its old value.
        for (int i = 0; i < findContactMenuBean.getKeywordList().size(); ++i) {
            if (findContactMenuBean.getKeywordList().get(i).equals(findContactMenuBean.getKeyword())) {
                selectedPosition = i;
                sortOptionItems.add(new CheckedKeyValueBean("", findContactMenuBean.getKeywordList().get(i), true));
            } else {
                sortOptionItems.add(new CheckedKeyValueBean("", findContactMenuBean.getKeywordList().get(i)));
            }
        }
    }

    /**
     * Needs onActivityCreated to have run with a bean, because it uses
     * currentSearchResultFragment. It stores the given bean and acts only when the bean's keyword
     * differs from titleString. The old query is cleared first. Type 1 then sets a company query
     * and type 2 a school query, while other types leave the query empty. The picker is rebuilt so
     * that the new keyword's row is checked, and only after that is data requested.
     */
    public void setTitleFliterTextView(FindContactMenuBean findContactMenuBean){
        this.findContactMenuBean = findContactMenuBean;
        if(!findContactMenuBean.getKeyword().equals(titleString)){
            currentSearchResultFragment.clearQuery();
            titleString = findContactMenuBean.getKeyword();
            if(findContactMenuBean.getType() == 1) {
                currentSearchResultFragment.setQueryCompany(titleString);
            } else if(findContactMenuBean.getType() == 2){
                currentSearchResultFragment.setQuerySchool(titleString);
            }
            initFilterPicker();
            currentSearchResultFragment.requestData(null);
        }
    }

    public FindContactMenuBean getFindContactMenuBean() {
        return findContactMenuBean;
    }
}
