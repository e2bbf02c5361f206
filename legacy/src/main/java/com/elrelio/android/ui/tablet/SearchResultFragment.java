/*
 * Shows the result list for a member, company or job search inside a child container, chosen by
 * the type of a BundleBean. setActiveResultList maps that type to mActivePosition, an index into
 * TAGS. setContentView then either creates the matching result fragment and sets up the action
 * bar, or, when a fragment already exists under that tag, pushes the new query into it and reloads
 * it. The bean comes from the arguments on creation and from OnDualPaneDetailChanged afterwards.
 */
package com.elrelio.android.ui.tablet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.CompanySearchResultFragment;
import com.elrelio.android.ui.fragment.JobSearchResultFragment;
import com.elrelio.android.ui.tablet.actionbar.CustomActionBarMenuSearchResult;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.BundleBean;
import com.elrelio.core.ui.view.CustomActionBarView;

public class SearchResultFragment extends Fragment implements OnDualPaneDetailChangedListener {
    /**
     * Each tag takes the clock when the class is initialised, so the three values are fixed for
     * the process; their suffixes keep them distinct.
     */
    public final static String TAGS[] = { System.currentTimeMillis() + "_tag_member_search_list", System.currentTimeMillis() + "_tag_company_search_list", System.currentTimeMillis() + "_tag_job_search_list" };
     private int mActivePosition = 0;
    private Fragment currentSearchResultFragment;
    private CustomActionBarView actionBarView;
    private BundleBean bundleBean;
    private CustomActionBarMenuSearchResult customActionBarMenuSearchResult;

    public static SearchResultFragment newInstance(final BundleBean bean) {
        final SearchResultFragment fragment = new SearchResultFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("extra_bundle_bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_advenced_search_result, null, false);
        actionBarView = (CustomActionBarView) root.findViewById(R.id.custom_action_bar_view);
        return root;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bundleBean = (BundleBean) getArguments().getParcelable("extra_bundle_bean");
        // The position must be set before setContentView, which looks up and creates the fragment
        // by it.
        setActiveResultList();
        if(actionBarView != null) {
            actionBarView.setTitle("");
        }

        setContentView();
    }

    private void setContentView(){
        currentSearchResultFragment = getChildFragmentManager().findFragmentByTag(TAGS[mActivePosition]);

        // Only the job list gets an action bar menu that holds its query; the member and company
        // lists clear the bar's items.
        if (currentSearchResultFragment == null) {
            switch (mActivePosition) {
            	case 0:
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
                default:
                	currentSearchResultFragment = AdvancedSearchResultListTabletFragment.newInstance(bundleBean.getBundle());
            }
        } else {
            // The casts below match because mActivePosition was derived from this same type, so
            // the fragment found under that tag is of the corresponding class.
            if(bundleBean != null) {
                if (bundleBean.getType() == BundleBean.TYPE_MEMBER) {
                    ((AdvancedSearchResultListTabletFragment) currentSearchResultFragment).setQueryParams(bundleBean.getBundle());
                    ((AdvancedSearchResultListTabletFragment) currentSearchResultFragment).requestData(null);
                } else if (bundleBean.getType() == BundleBean.TYPE_COMPANY) {
                    ((CompanySearchResultFragment) currentSearchResultFragment).setQueryKeyword(bundleBean.getBundleString());
                }else if (bundleBean.getType() == BundleBean.TYPE_JOB) {
                    // The job list's query is updated and reloaded only if its inner list fragment
                    // exists; the action bar menu is rebuilt with the new query in either case.
                    if(((JobSearchResultFragment) currentSearchResultFragment).getAdvancedSearchResultListFragment() != null) {
                        ((JobSearchResultFragment) currentSearchResultFragment).getAdvancedSearchResultListFragment().setQueryJson(bundleBean.getBundleString());
                        ((JobSearchResultFragment) currentSearchResultFragment).setQueryJson(bundleBean.getBundleString());
                        ((JobSearchResultFragment) currentSearchResultFragment).getAdvancedSearchResultListFragment().setQuery();
                        ((JobSearchResultFragment) currentSearchResultFragment).getAdvancedSearchResultListFragment().requestData(null);
                    }
                    customActionBarMenuSearchResult = new CustomActionBarMenuSearchResult(getActivity());
                    customActionBarMenuSearchResult.setQuery(bundleBean.getBundleString());
                    actionBarView.setMenu(customActionBarMenuSearchResult, "");
                }
            }
        }

        // Reattaches the chosen fragment in content_layout, removing the result list of any other
        // type shown there.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.content_layout, currentSearchResultFragment, TAGS[mActivePosition])
                .commit();
    }

    /**
     * A type outside the three leaves mActivePosition unchanged, so the previous list is reused.
     */
    private void setActiveResultList(){
        if(bundleBean.getType() == BundleBean.TYPE_MEMBER) {
            mActivePosition = 0;
        } else if(bundleBean.getType() == BundleBean.TYPE_COMPANY) {
            mActivePosition = 1;
        } else if(bundleBean.getType() == BundleBean.TYPE_JOB) {
            mActivePosition = 2;
        }
    }

    @Override
    public void OnDualPaneDetailChanged(BaseBean bean) {
        // The bean must be a BundleBean, or the cast throws. Switching from a member result to a
        // job result, for example, sets position 2 and shows the job list.
        bundleBean = (BundleBean)bean;
        setActiveResultList();
        setContentView();
    }
}
