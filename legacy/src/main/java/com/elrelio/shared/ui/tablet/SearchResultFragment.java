/*
 * Shows the result list for one of three search kinds in a child container, chosen by the type
 * carried in a BundleBean. setActiveResultList maps type 1 to member results, 3 to company results
 * and 2 to job results. setContentView then either creates the matching result fragment or, if one
 * with the same tag exists, gives it the new query and refreshes it. The bean arrives first
 * through the arguments and later through OnDualPaneDetailChanged, which repeats the same two
 * steps. Job results always get an action bar menu holding the query; newly created member and
 * company results clear the bar's items.
 */
package com.elrelio.shared.ui.tablet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.BundleBean;
import com.elrelio.shared.ui.fragment.CompanySearchResultFragment;
import com.elrelio.shared.ui.fragment.JobSearchResultFragment;
import com.elrelio.shared.ui.tablet.actionbar.CustomActionBarMenuSearchResult;
import com.elrelio.shared.ui.view.CustomActionBarView;

/**
 * Displays search results:
 *  - Member search result
 *  - Company search result
 *  - Job Offer search result
 */
public class SearchResultFragment extends Fragment implements OnDualPaneDetailChangedListener {

    /**
     * Built once, when the class is initialized, with that time as a prefix. They stay the same
     * for the life of the process, so lookups by tag keep finding fragments added earlier.
     */
    public static final String[] TAGS = { System.currentTimeMillis()+"_tag_member_search_list",
                                          System.currentTimeMillis()+"_tag_company_search_list", 
                                          System.currentTimeMillis()+"_tag_job_search_list" };

    /**
     * Index into TAGS: 0 member, 1 company, 2 job.
     */
    private int mActivePosition  = 0;
	private BundleBean bundleBean;
    private CustomActionBarView actionBarView;
    private CustomActionBarMenuSearchResult customActionBarMenuSearchResult;

    private Fragment currentSearchResultFragment;

    public static SearchResultFragment newInstance(BundleBean bean){
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("extra_bundle_bean", bean);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_advenced_search_result, null, false);
        actionBarView = (CustomActionBarView) v.findViewById(R.id.custom_action_bar_view);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A bean is required here, since setActiveResultList reads its type directly.
        bundleBean = getArguments().getParcelable("extra_bundle_bean");
        setActiveResultList();

        // The title is blanked; setContentView may then install a menu on the same bar.
        if(actionBarView != null) {
            actionBarView.setTitle("");
        }

        setContentView();
    }

    private void setContentView() {
        // A fragment already attached under this tag is reused and updated rather than recreated.
        currentSearchResultFragment = getChildFragmentManager().findFragmentByTag(TAGS[mActivePosition]);
        if(currentSearchResultFragment == null){
            switch (mActivePosition) {
                case 0:
                    // Member results take the full query bundle, while company and job results
                    // take the query string.
                    currentSearchResultFragment = AdvancedSearchResultListTabletFragment.newInstance(bundleBean.getBundle());
                    actionBarView.removeAllItems();
                    break;
                case 1:
                    currentSearchResultFragment = CompanySearchResultFragment.newInstance(bundleBean.getBundleString());
                    actionBarView.removeAllItems();
                    break;
                case 2:
                    currentSearchResultFragment = JobSearchResultFragment.newInstance(bundleBean.getBundleString(), false);
                    customActionBarMenuSearchResult = new CustomActionBarMenuSearchResult(getActivity());
                    customActionBarMenuSearchResult.setQuery(bundleBean.getBundleString());
                    actionBarView.setMenu(customActionBarMenuSearchResult, "");
                    break;
                // Not reached while setActiveResultList keeps the position within 0 to 2; this
                // branch leaves the action bar as it is.
                default:
                    currentSearchResultFragment = AdvancedSearchResultListTabletFragment.newInstance(bundleBean.getBundle());
                    break;
            }
        }else{
            // type 1: member search, 3: company search, 2: job search
            if(bundleBean != null && bundleBean.getType() == 1){
                ((AdvancedSearchResultListTabletFragment)currentSearchResultFragment).setQueryParams(bundleBean.getBundle());
                ((AdvancedSearchResultListTabletFragment)currentSearchResultFragment).requestData(null);
            }else if(bundleBean != null && bundleBean.getType() == 3){
                ((CompanySearchResultFragment)currentSearchResultFragment).setQueryKeyword(bundleBean.getBundleString());
            }else if(bundleBean != null && bundleBean.getType() == 2){
    	    	// The job fragment's inner list may not exist yet. Only when it does is it given
    	    	// the new query and asked to reload; the action bar menu below is refreshed either
    	    	// way.
    	    	if(((JobSearchResultFragment)currentSearchResultFragment).getAdvancedSearchResultListFragment() != null ){
	    			((JobSearchResultFragment)currentSearchResultFragment).getAdvancedSearchResultListFragment().setQueryJson(bundleBean.getBundleString());
	    			((JobSearchResultFragment)currentSearchResultFragment).setQueryJson(bundleBean.getBundleString());
	    			((JobSearchResultFragment)currentSearchResultFragment).getAdvancedSearchResultListFragment().setQuery();
	    			((JobSearchResultFragment)currentSearchResultFragment).getAdvancedSearchResultListFragment().requestData(null);
    	    	}
    	    	// A fresh menu is built so that it carries the current query string.
    	    	customActionBarMenuSearchResult = new CustomActionBarMenuSearchResult(getActivity());
    	    	customActionBarMenuSearchResult.setQuery(bundleBean.getBundleString());
    	    	 actionBarView.setMenu(customActionBarMenuSearchResult, "");
            }
        }
        // replace runs for new and reused fragments alike, so the container always shows the
        // fragment for the current position.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.content_layout, currentSearchResultFragment, TAGS[mActivePosition])
                .commit();
    }

	/**
	 * Types other than 1, 2 or 3 keep the previous position.
	 */
	private void setActiveResultList() {
        if(bundleBean.getType() == 1){
            mActivePosition = 0;
        }else if(bundleBean.getType() == 3){
            mActivePosition = 1;
        }else if(bundleBean.getType() == 2){
            mActivePosition = 2;
        }
    }

    @Override
    public void OnDualPaneDetailChanged(BaseBean baseBean) {
        // The cast requires the detail pane to send a BundleBean; any other BaseBean throws
        // ClassCastException.
        bundleBean = (BundleBean)baseBean;
        setActiveResultList();
        setContentView();
    }
}
