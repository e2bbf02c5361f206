/*
 * Lists members found by a name, company or school search, loading pages through
 * ContentManager.getUserSearch with a params bundle built in getData. A name search that finds
 * nothing is retried once with the same text sent as a keyword. Later pages of that query keep the
 * keyword because params still holds it. The setQuery methods reset paging before a new load, and
 * clearQuery drops the old search keys. A private bus listener passes add-contact state changes to
 * onAddContactButtonChange, which updates the matching list row. The title and empty message
 * follow the last non-empty query applied in getData.
 */
package com.elrelio.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.ContactsAdapterAddContactButton;
import com.elrelio.android.ui.phone.QuickSearchActivity;
import com.elrelio.android.ui.tablet.NavigationFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.util.ContactMenuFactory;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.SearchBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.AddContactButtonChangeEvent;
import com.elrelio.core.event.SwitchTabEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class SearchListFragment extends BaseListFragment implements View.OnClickListener {
	protected ContactsAdapterAddContactButton adapt;
	protected String titleString;
	protected String queryCompany;
	protected String querySchool;
	/**
	 * This is true only while the keyword retry runs. onGetDataFinished and onPause set it back to
	 * false.
	 */
	private boolean isUseKeyword;
	
	protected String queryName;
	protected SearchBean searchBean;
	protected TextView titleTextView;
	/**
	 * getData rewrites this to match the query type, and the adapter is given the current value on
	 * each load.
	 */
	private String ANALYTICS_CONTEXT = "search_members_by_name_list";
	private String TAG_TITLE = "tag_title";
	
	protected Button modifySearchButton;
	/**
	 * Kept by getData here across the loads of one query (its pages and its keyword retry, which
	 * drops the name); clearQuery starts a new one, so an earlier query's keys are not sent with
	 * the next.
	 * AdvancedSearchResultListFragment rebuilds it from its criteria on each load.
	 */
	protected Bundle params = new Bundle();

	/**********************************************************************************************************************************
	 ***************************************************** INIT         ***************************************************************
	 **********************************************************************************************************************************/
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	
        // The title is saved only when it is non-empty, so a restore may leave titleString null.
        if (!StringUtils.isEmpty(titleString)) {
        	outState.putString(TAG_TITLE, titleString);
        }
    }
    
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
        BusProvider.getInstance().register(addContactListener);

        if (savedInstanceState != null) {
            titleString = savedInstanceState.getString(TAG_TITLE);
        }

        // A "query" argument overrides any title restored from the saved state.
        if( getArguments() != null) {
            queryName = getArguments().getString("query");

            if (queryName != null ){
                titleString = queryName;
            }
        }

        if( (titleTextView!=null) && !StringUtils.isEmpty(titleString)) {
        	titleTextView.setText(titleString);
        }
	}
	
    /**
     * This always builds a ContactMenuFactory, though init sets isLongClickable to false.
     */
    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return new ContactMenuFactory((AppCompatActivity) getActivity(),getAnalyticsContext());
    }
    
	@Override
    public void onResume() {
        // The listener is also registered in onActivityCreated. onDestroy is the only place it is
        // unregistered.
        BusProvider.getInstance().register(addContactListener);
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_find_contacts));
    }
	@Override
    public void onPause() {
        isUseKeyword = false;
        super.onPause();
    }

	@Override
	public void onDestroy(){
        try {
            // The bus throws IllegalArgumentException when the object is not registered. Catching
            // it lets onDestroy carry on to the parent.
            BusProvider.getInstance().unregister(addContactListener);
        } catch(IllegalArgumentException e) {
        }
		super.onDestroy();
	}

    /** Otto finds only the methods that the registered object's own class declares: the subclasses (advanced search, tablet lists) listen through this. */
    private final Object addContactListener = new Object() {
        @Subscribe
        public void onAddContactButtonChange(AddContactButtonChangeEvent event) {
            SearchListFragment.this.onAddContactButtonChange(event);
        }
    };

    /**
     * Each item in itemsList is cast to UserBean and matched by id. Only the first match takes the
     * event's add-contact state and refreshes the adapter. The loop reuses the shared userBean
     * field.
     */
    public void onAddContactButtonChange(AddContactButtonChangeEvent event) {
        for (int i=0; i < this.itemsList.size(); i++)
        {
        	userBean = (UserBean)  this.itemsList.get(i);
        	if (userBean.getId().equals(event.getUserBean().getId())){
                userBean.setAddContactState(event.getUserBean().getAddContactState());
                this.adapter.notifyDataSetChanged();
        		break;
        	}
        }
    }
    
	@Override
	protected void init(){
        isLongClickable = false;

        // This builds the list header holding the title view, and the empty-result view whose
        // button leads to a new search in onClick.
        View v = View.inflate(context, R.layout.list_item_header_search_result, null);
        titleTextView = (TextView) v.findViewById(R.id.listTitle_textView);
        headerViewContainer = (LinearLayout) v.findViewById(R.id.container);
        headerView = v;
        
        emptyResultNoDataView = View.inflate(context, R.layout.list_item_empty_key_btn, null);
        modifySearchButton = (Button) emptyResultNoDataView.findViewById(R.id.featureButton);
        modifySearchButton.setText(R.string.find_addressbook_popup_title);
        modifySearchButton.setOnClickListener(this);
	}
	
	/**********************************************************************************************************************************
 * ****************************************************** LIST  ***************************************************************
 **********************************************************************************************************************************/
	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {

        // Phones and tablets use different row layouts. Both adapters share itemsList, so changes
        // to the list show after notifyDataSetChanged.
        if( !Utils.isTablet(context) ) {
            adapt = new ContactsAdapterAddContactButton(getActivity(), R.layout.list_item_member_add_contact_button, itemsList);
        } else {
            adapt = new ContactsAdapterAddContactButton(getActivity(), R.layout.list_item_member_add_contact_button_one_column, itemsList);
        }

        adapt.setAnalyticsContext(getAnalyticsContext());
		return adapt;
	}

	@Override
	protected ArrayList<? extends BaseBean> getData(BaseListFragment.RefreshMode refreshmode) {
		// A "query" argument replaces queryName on every load, so setQueryName has no lasting
		// effect when that argument exists.
		if( getArguments() != null) {
            queryName = getArguments().getString("query");
            titleString = queryName;
        }
        if (!StringUtils.isEmpty(queryName)) {
            ANALYTICS_CONTEXT = "search_members_by_name_list";
            // For example, the first load for "Smith" sends name=Smith. If it throws
            // NoDataException, the retry removes name and sends keyword=Smith. Later pages keep
            // keyword because params contains it, even after isUseKeyword is reset.
            if(!isUseKeyword && !params.containsKey("keyword")){
                params.putString("name", queryName);
            }else{
                params.remove("name");
                params.putString("keyword", queryName);
            }

           titleString = queryName;
			// Percent signs in the query are doubled because the already formatted text passes
			// through String.format again. For example, "50%" becomes "50%%" and comes out as
			// "50%".
			emptyString = String.format(context.getString(R.string.result_empty_search, titleString.replaceAll("%", "%%")));
		}
		// Company and school keys are added next to any name key. The last non-empty query decides
		// the title, empty message and analytics context.
		if (!StringUtils.isEmpty(queryCompany)) {
			ANALYTICS_CONTEXT = "search_members_by_company_list";
			params.putString("company", queryCompany);
			params.putString("company_option", "strict");
			
			titleString = queryCompany;
			emptyString = String.format(context.getString(R.string.find_my_contact_colleague_already_member_none, titleString.replaceAll("%", "%%")));
		}
		if (!StringUtils.isEmpty(querySchool)) {
			ANALYTICS_CONTEXT = "search_members_by_school_list";
			params.putString("school", querySchool);
			params.putString("school_option", "strict");
			
			titleString = querySchool;
			emptyString = String.format(context.getString(R.string.find_my_contact_comrade_already_member_none, titleString.replaceAll("%", "%%")));
		}
		if (adapt != null) {
			adapt.setAnalyticsContext(getAnalyticsContext());
		}
		params.putString("user_detail", "partial");
        params.putString("limit", String.valueOf(LIMIT));
        // The paging values are sent as strings in the same bundle that onItemClick passes to the
        // profile slider.
        params.putString("page", String.valueOf(page));
        try {
            searchBean = ContentManager.getInstance(getActivity()).getUserSearch(params, null, false);
            return searchBean.getResults();
        } catch (NoMoreDataException e) { // normal case but log to be sure
            VLog.w("ELRELIO", "No more data for potential contacts");
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            // The final page can still carry results, so the exception's data is returned while
            // paging stops.
            return e.getData();
        } catch (NoDataException e) { //normal case but log to be sure

            // Retry once, searching the query as a keyword instead of a name
            if ((queryName != null) && ! isUseKeyword  ) {
                VLog.d("ELRELIO", "NoDataException");
                isUseKeyword = true;
                return getData(null);
            }

            VLog.w("ELRELIO", "No data for potential contacts");
            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
        } catch (ApiException e) {
        	VLog.e("ELRELIO", "getPotentialContacts " + e.getMessage());
            expectionType = ResultType.API_ERROR;
            hasMoreData = false;
        }
        catch (UnauthorizedException e) {
            emptyString = disconnectedString;
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreData = false;
        } catch (NoInternetConnectionException e) {
            emptyString = context.getString(R.string.error_no_connection);
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
        }
        // Every failure path, including no-data, ends here with an empty list. expectionType and
        // hasMoreData record the reason.
        return new ArrayList<UserBean>();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if( Utils.isTablet( context ) ) {
            // The id is cast to an int and used as the index into itemsList. Tablets open the
            // profile as a slide, and phones get the whole list plus page and params for a
            // swipeable profile view.
            BaseContainerSlidingFragment slideFragment = new BaseContainerSlidingFragment( ProfileFragment.newInstance((UserBean) itemsList.get((int) id)) );
            slideFragment.addSlide(getActivity());
        } else {
            LaunchScreens.profileSliderSearchContactList(context, itemsList, (int) id, page, params, getAnalyticsContext());
        }
	}

	public void setQuery(){
		// The reset happens only once the loading view exists. Before that, only the query field
		// changes. Page 1 and hasMoreData restart paging for the next load.
		if (loadingView!=null) {
			loadingView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			itemsList.clear();
			page = 1;
			hasMoreData = true;
		}
	}


	public void setQueryName(String queryKeyword) {
		queryName = queryKeyword;
		setQuery();
	}

	public void setQueryCompany(String queryCompany) {
		this.queryCompany = queryCompany;
		setQuery();
	}

	public void setQuerySchool(String querySchool) {
		this.querySchool = querySchool;
		setQuery();
	}
	
	/**
	 * Empty strings make getData skip each query block on the next load, and the new params
	 * drop the keys that the last query sent.
	 */
	public void clearQuery(){
		queryName = "";
		queryCompany = "";
		querySchool = "";
		params = new Bundle();
	}

	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
        // This is cleared so the next load begins with a name search, unless params already
        // carries a keyword.
        isUseKeyword = false;

        if (titleTextView!=null) {
			titleTextView.setText(titleString);
		}

        ((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(emptyString);
	}
	
	@Override
	protected String getAnalyticsContext() {
		return ANALYTICS_CONTEXT;
	}

    @Override
    protected String getEmptyResultString() {
        // The empty-result text is handled through emptyString and the empty view, not through
        // this value.
        return null;
    }  

	@Override
	public void onClick(View v) {
		// On tablets this switches to the search tab through the bus. On phones it opens the quick
		// search screen.
		if (v.getId() == modifySearchButton.getId()){
			if (Utils.isTablet(context)) {
				BusProvider.getInstance().post(new SwitchTabEvent(NavigationFragment.SEARCH_TAB_POSITION));
			} else {
		    	startActivity(new Intent(getActivity(), QuickSearchActivity.class));
		    }
		}
		
	}
	
	public String getTitleString(){
		return titleString;
	}


}
