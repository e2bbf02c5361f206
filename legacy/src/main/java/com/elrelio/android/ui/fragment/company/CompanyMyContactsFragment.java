/*
 * getData asks ContentManager for one page of the company's contacts at a time and turns each
 * failure into a ResultType, a stop to paging and, in most cases, an empty-list message.
 * initAdapter picks the tablet or phone adapter over the shared itemsList, and a tap hands the
 * row's UserBean to the profile screen with this screen's analytics context.
 */
package com.elrelio.android.ui.fragment.company;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.elrelio.android.R;
import com.elrelio.android.adapter.ContactsAdapterAddContactButton;
import com.elrelio.android.adapter.tablet.ContactsAdapterAddContactButtonTabletAdapter;
import com.elrelio.android.ui.fragment.BaseListFragment;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.Utils;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

import java.util.ArrayList;

/**
 * The member's contacts who work at a company, page by page; a row opens the contact's profile.
 */
@EFragment
public class CompanyMyContactsFragment extends BaseListFragment {

    /**
     * Used as the page name in onActivityCreated and as the source passed with the profile launch
     * in onItemClick.
     */
    protected static final String ANALYTICS_CONTEXT = "company_my_contacts";

    @FragmentArg("extra_company_id")
    String mCompanyId;

    @FragmentArg("extra_context")
    String mPrevContext;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mPrevContext comes from the extra_context argument and is null when it was not set.
        EventLoggerElrelio.onPageEvent(getActivity(), getAnalyticsContext(), mPrevContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title is put back after another screen changed it.
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_my_contacts));
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        // Both adapters use the same row layout and the same itemsList; only the class differs by
        // device size.
        return Utils.isTablet(context)
                ? new ContactsAdapterAddContactButtonTabletAdapter(getActivity(), R.layout.list_item_member_add_contact_button, itemsList)
                : new ContactsAdapterAddContactButton(getActivity(), R.layout.list_item_member_add_contact_button, itemsList);
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        // No long-press menu; init also turns isLongClickable off.
        return null;
    }

    @Override
    protected void init() {
        isLongClickable = false;
        emptyResultNoDataView = View.inflate(context, R.layout.list_item_empty_key, null);
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
        final Bundle params = new Bundle();
        // Both values are sent as strings: limit as the base class's LIMIT and page as its current
        // page number.
        params.putString("limit", String.valueOf(LIMIT));
        params.putString("page", String.valueOf(page));
        try {
            return ContentManager.getInstance(getActivity()).getCompanyContacts(mCompanyId, params);
        } catch (NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            return e.getData();
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
            emptyString = getEmptyResultString();
        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
            hasMoreData = false;
        } catch (UnauthorizedException e) {
            emptyString = disconnectedString;
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreData = false;
        } catch (NoInternetConnectionException e) {
            emptyString = context.getString(R.string.error_no_connection);
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
        }
        // Reached only after one of the later catches; an empty list with hasMoreData false ends
        // paging.
        return new ArrayList<>();
    }

    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
    }

    @Override
    protected String getAnalyticsContext() {
        return ANALYTICS_CONTEXT;
    }

    @Override
    protected String getEmptyResultString() {
        return context.getString(R.string.result_empty_contact_contacts);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id, cast to int, is used as the index into itemsList, so ids must match list
        // positions; a non-UserBean item there throws ClassCastException.
        LaunchScreens.profile(context, (UserBean) itemsList.get((int) id), getAnalyticsContext());
    }
}
