/*
 * Shows member search results with an add-contact button on each row. A query comes from the
 * "query" argument or from setters that reset the list to page 1. getData turns the name, company
 * and school queries into one ContentManager.getUserSearch call, 10 results per page. A name
 * search that finds nothing is retried once as a keyword search. The title, empty message and
 * analytics label follow the last non-empty query checked. A bus subscription keeps each row's
 * add-contact state in step with AddContactButtonChangeEvent.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.adapter.ContactsAdapterAddContactButton;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.SearchBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.AddContactButtonChangeEvent;
import com.elrelio.shared.event.SwitchTabEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.QuickSearchActivity;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.ContactMenuFactory;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class SearchListFragment extends BaseListFragment implements View.OnClickListener {

    /**
     * Analytics label for the current kind of search; getData changes it, and it is pushed to the
     * adapter.
     */
    private String ANALYTICS_CONTEXT = "search_members_by_name_list";

    /**
     * True while a name query is being retried as a keyword query; onPause and onGetDataFinished
     * reset it, so each new load starts with a name search.
     */
    private boolean isUseKeyword;

    protected String queryName;

    protected String queryCompany;

    protected String querySchool;

    protected TextView titleTextView;

    protected String titleString;

    protected ContactsAdapterAddContactButton adapt;

    protected Button modifySearchButton;

    protected SearchBean searchBean;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Register the first time to catch events
        BusProvider.getInstance().register(this);

        // The "query" argument is taken as the name query and, when present, as the title.
        if (getArguments() != null) {
            queryName = getArguments().getString("query");
            if (queryName != null) {
                titleString = queryName;
            }
        }
        if (titleString != null) {
            titleTextView.setText(titleString);
        }
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return new ContactMenuFactory((ActionBarActivity) getActivity(), getAnalyticsContext());
    }

    @Override
    public void onResume() {
        // Also registers in onResume, before super.onResume, so that events are received while the
        // screen is shown.
        BusProvider.getInstance().register(this);
        super.onResume();

        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_find_contacts));
    }

    @Override
    public void onPause() {
        isUseKeyword = false;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Otto's unregister throws IllegalArgumentException for an object it does not hold;
        // ignoring it lets onDestroy always reach super.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
        }
        super.onDestroy();
    }

    @Subscribe
    public void onAddContactButtonChange(AddContactButtonChangeEvent event) {
        // Scans by user id and copies the new add-contact state into the first matching row,
        // refreshes the adapter and stops. The inherited userBean field serves as the loop
        // variable, so it ends on the last bean checked.
        for (int i = 0; i < itemsList.size(); i++) {
            userBean = (UserBean) itemsList.get(i);

            if (userBean.getId().equals(event.getUserBean().getId())) {
                userBean.setAddContactState(event.getUserBean().getAddContactState());
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void init() {
        // Long clicks are turned off for this list.
        isLongClickable = false;

        // Inflates the header that holds the result title and stores it in the inherited header
        // fields.
        View v = View.inflate(context, R.layout.list_item_header_search_result, null);
        titleTextView = (TextView) v.findViewById(R.id.listTitle_textView);
        headerViewContainer = (LinearLayout) v.findViewById(R.id.container);
        headerView = v;

        // The empty view carries a button that sends the user back to the search form through
        // onClick.
        emptyResultNoDataView = View.inflate(context, R.layout.list_item_empty_key_btn, null);
        modifySearchButton = (Button) emptyResultNoDataView.findViewById(R.id.featureButton);
        modifySearchButton.setText(R.string.find_addressbook_popup_title);
        modifySearchButton.setOnClickListener(this);
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        // Phones and tablets differ only in the row layout; both rows use the add-contact button
        // adapter.
        if (!Utils.isTablet(context)) {
            adapt = new ContactsAdapterAddContactButton(getActivity(), R.layout.list_item_member_add_contact_button, itemsList);
        } else {
            adapt = new ContactsAdapterAddContactButton(getActivity(), R.layout.list_item_member_add_contact_button_one_column, itemsList);
        }
        adapt.setAnalyticsContext(getAnalyticsContext());

        return adapt;
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {

        // Arguments are read again on every load, so a "query" argument overrides any name set
        // through setQueryName.
        if (getArguments() != null) {
            queryName = getArguments().getString("query");
            titleString = queryName;
        }

        Bundle options = new Bundle();
        // Name, company and school are checked in that order. Each non-empty one adds its own
        // options, and each later one overwrites the title, empty message and analytics label.
        // With name "Ann" and company "Acme", both go into the request, but the title is "Acme".
        if (!StringUtils.isEmpty(queryName)) {
            ANALYTICS_CONTEXT = "search_members_by_name_list";

            if (!isUseKeyword) {
                options.putString("name", queryName);
            } else {
                options.putString("keyword", queryName);
            }

            titleString = queryName;
            // The title is inserted by getString and the result is formatted a second time, so
            // percent signs are doubled first. A query of "50%" is inserted as "50%%", which the
            // outer format turns back into "50%".
            emptyString = String.format(context.getString(R.string.result_empty_search, titleString.replaceAll("%", "%%")));
        }

        if (!StringUtils.isEmpty(queryCompany)) {
            ANALYTICS_CONTEXT = "search_members_by_company_list";
            options.putString("company", queryCompany);
            options.putString("company_option", "strict");
            titleString = queryCompany;
            emptyString = String.format(context.getString(R.string.find_my_contact_colleague_already_member_none, titleString.replaceAll("%", "%%")));
        }

        if (!StringUtils.isEmpty(querySchool)) {
            ANALYTICS_CONTEXT = "search_members_by_school_list";
            options.putString("school", querySchool);
            options.putString("school_option", "strict");
            titleString = querySchool;
            emptyString = String.format(context.getString(R.string.find_my_contact_comrade_already_member_none, titleString.replaceAll("%", "%%")));
        }

        if (adapt != null) {
            adapt.setAnalyticsContext(getAnalyticsContext());
        }

        options.putString("user_detail", "partial");
        // Fixed page size of 10; page is the inherited counter, and setQuery resets it to 1.
        options.putString("limit", String.valueOf(10));
        options.putString("page", String.valueOf(page));
        try {
            searchBean = ContentManager.getInstance(getActivity()).getUserSearch(options, null, false);
            return searchBean.getResults();
        } catch (NoMoreDataException e) {
            // The exception carries the last partial page, which is returned while paging stops.
            Log.w("ELRELIO", "No more data for potential contacts", context);
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            return e.getData();
        } catch (NoDataException e) {
            // Only a name search that has not yet switched is retried, as a keyword search by
            // calling getData again. The retry has isUseKeyword set, so a second miss falls
            // through, and there is at most one retry.
            if (queryName != null && !isUseKeyword) {
                Log.d("ELRELIO", "NoDataException", context);
                isUseKeyword = true;
                return getData(null);
            }
            Log.w("ELRELIO", "No data for potential contacts", context);
            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
        } catch (ApiException e) {
            Log.e("ELRELIO", "getPotentialContacts " + e.getMessage(), context);
            expectionType = ResultType.API_ERROR;
            hasMoreData = false;
        } catch (UnauthorizedException e) {
            // disconnectedString is the inherited message for a lost session.
            emptyString = disconnectedString;
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreData = false;
        } catch (NoInternetConnectionException e) {
            emptyString = context.getString(R.string.error_no_connection);
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
        }
        // Every error path ends here with an empty list; expectionType records which error
        // occurred.
        return new ArrayList<>();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same id-based lookup as in the list; on tablets the profile opens as a slide instead of
        // a new activity.
        if (Utils.isTablet(context)) {
            // Show profile slide
            new BaseContainerSlidingFragment<>(ProfileFragment.newInstance((UserBean) itemsList.get((int) id))).addSlide(getActivity());
        } else {
            startProfileActivity((UserBean) itemsList.get((int) id));
        }
    }

    public void setQuery() {
        // Until the views exist (loadingView is null), only the query is stored. Otherwise the
        // loading view is shown, the list is emptied and paging restarts at page 1. No load is
        // started here.
        if (null != loadingView) {
            loadingView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);

            itemsList.clear();
            page = 1;
        }
    }

    public void setQueryName(String queryKeyword) {
        this.queryName = queryKeyword;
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
     * Resets all three queries without reloading or clearing the list.
     */
    public void clearQuery() {
        queryName = "";
        queryCompany = "";
        querySchool = "";
    }

    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
        // Applies the title and empty message chosen in getData, and resets the keyword flag for
        // the next search.
        isUseKeyword = false;
        titleTextView.setText(titleString);

        ((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(emptyString);
    }

    @Override
    protected String getAnalyticsContext() {
        return ANALYTICS_CONTEXT;
    }

    @Override
    protected String getEmptyResultString() {
        // Null here, because the empty text is set from emptyString in onGetDataFinished instead.
        return null;
    }

    @Override
    public void onClick(View v) {
        // On tablets a SwitchTabEvent is posted on the bus to change tabs; on phones
        // QuickSearchActivity is started.
        if (v.getId() == modifySearchButton.getId()) {
            if (Utils.isTablet(context)) {
                BusProvider.getInstance().post(new SwitchTabEvent(3));
            } else {
                startActivity(new Intent(getActivity(), QuickSearchActivity.class));
            }
        }
    }

    /**
     * Exposes the title chosen by the last load.
     */
    public String getTitleString() {
        return titleString;
    }
}
