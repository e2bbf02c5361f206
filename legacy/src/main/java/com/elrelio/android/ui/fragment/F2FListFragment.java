/*
 * Shows a paged list of face-to-face entries: the user's own entries when no query argument is
 * given, or the search results for a query. It overrides BaseListFragment's hooks: init builds the
 * empty view and, for searches, a hidden header. getData fetches one page and records the server's
 * total count, which onGetDataFinished shows in that header. Tapping a row opens the registered
 * screen if the user is applicant or recruiter on that entry, and the unregistered screen
 * otherwise. A subscription event received on the bus closes the list.
 */
package com.elrelio.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.ListF2FAdapter;
import com.elrelio.android.adapter.tablet.ListF2FTabletAdapter;
import com.elrelio.android.ui.phone.F2FUnregisteredActivity;
import com.elrelio.android.ui.tablet.NavigationFragment;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.request.f2f.F2FList;
import com.elrelio.core.bean.request.f2f.FaceToFaceBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.F2FSubscriptionEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

public class F2FListFragment extends BaseListFragment {

    /**
     * Passed as extra_context to the screens opened from a row.
     */
    public static final String ANALYTICS_CONTEXT = "f2f_search_results_list";

    /**
     * Argument key whose presence selects search mode for analytics; query being non-empty selects
     * it everywhere else.
     */
    public static final String QUERY_PARAM = "query_param";

    private TextView countResult;

    private static final String TAG_NB_RESULT = "tag_nb_result";

    private String query;

    /**
     * Total count reported by the server, not the size of itemsList; saved and restored across
     * recreation.
     */
    private int nbResults;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A key that is present with a null value logs the search page event, yet query stays
        // empty, so every other method behaves as in the own-entries list.
        if (getArguments() == null || !getArguments().containsKey(QUERY_PARAM)) {
            EventLoggerElrelio.onPageEvent(context, "f2f_my_professions_list");
        } else {
            query = getArguments().getString(QUERY_PARAM);
            // The page source defaults to "f2f_search" when the caller gives none.
            String from = getArguments().getString("extra_context", "f2f_search");
            EventLoggerElrelio.onPageEvent(context, ANALYTICS_CONTEXT, from);
        }

        if (savedInstanceState != null) {
            nbResults = savedInstanceState.getInt(TAG_NB_RESULT);
        }
    }

    /**
     * The count header exists only in search mode and stays hidden until onGetDataFinished fills
     * it.
     */
    @Override
    protected void init() {

        emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key_light, null, false);
        ((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_empty_f2f);
        TextView textView = (TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1);
        textView.setText(getEmptyResultString());
        textView.setTextColor(ContextCompat.getColor(context, R.color.f2f_not_available));

        if (!TextUtils.isEmpty(query)) {
            countResult = (TextView) inflater.inflate(R.layout.list_item_header, null);
            countResult.setVisibility(View.GONE);

            headerView = countResult;
        }
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return null;
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        // Both adapters receive the same itemsList, so getData results reach whichever one is
        // used.
        return Utils.isTablet(context) ? new ListF2FTabletAdapter(context, itemsList) : new ListF2FAdapter(context, itemsList);
    }

    /**
     * start is always "0" and only page varies between requests. Every failure sets expectionType,
     * stops paging, and in most cases sets the empty-view message; a null response or a caught
     * failure yields an empty list.
     */
    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode refreshMode) {
        Bundle params = new Bundle();

        params.putString("start", "0");
        params.putString("limit", String.valueOf(BaseListFragment.LIMIT));
        params.putString("page", String.valueOf(page));

        // In own-entries mode both roles are requested, so entries where the user is recruiter or
        // applicant are returned.
        if(TextUtils.isEmpty(query)) {
            params.putString("recruiter", "true");
            params.putString("applicant", "true");
        }

        try {
            F2FList listOfF2F = ContentManager.getInstance(context).getListOfF2F(null, query, params);
            if (listOfF2F != null) {
                nbResults = listOfF2F.getCount();
                return listOfF2F.getData();
            }
        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
            hasMoreData = false;
        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreData = false;
            emptyString = disconnectedString;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
            emptyString = context.getString(R.string.error_no_connection);
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
            emptyString = getEmptyResultString();
        } catch (NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            // NoMoreDataException still carries the last page, which is returned with its count
            // instead of being dropped.
            F2FList list = (F2FList) e.getCommonRequest();
            nbResults = list.getCount();
            return list.getData();
        }

        return new ArrayList<>();
    }

    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
        // countResult is only created when query is non-empty, so this guard also prevents a null
        // dereference.
        if (!TextUtils.isEmpty(query)) {
            String countText;
            // Counts of 0 and 1 use the singular string, e.g. 1 gives the singular text and 5 the
            // plural.
            if (nbResults < 2) {
                countText = context.getString(R.string.f2f_search_suggestions_sing, nbResults);
            } else {
                countText = context.getString(R.string.f2f_search_suggestions_plural, nbResults);
            }

            countResult.setText(countText);
            countResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String getEmptyResultString() {
        return context.getString(R.string.f2f_no_f2f_found);
    }

    @Override
    protected String getAnalyticsContext() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int pos, long id) {

        // The header occupies list position 0, e.g. a tap at position 1 maps to itemsList index 0.
        if (headerView != null) {
            pos--;
        }

        FaceToFaceBean faceToFaceBean = (FaceToFaceBean) itemsList.get(pos);
        if (faceToFaceBean.isApplicant() || faceToFaceBean.isRecruiter()) {
            LaunchScreens.f2fRegistered(context, faceToFaceBean.getId(), ANALYTICS_CONTEXT);
        } else {
            Intent intent = new Intent(context, F2FUnregisteredActivity.class);
            intent.putExtra("f2f_bean_id", faceToFaceBean.getId());
            intent.putExtra("f2f_bean_title", faceToFaceBean.getLabel());
            // Department comes from the entry's category label, which this line assumes is
            // present.
            intent.putExtra("f2f_bean_department", faceToFaceBean.getCategory().getLabel());
            intent.putExtra("extra_context", ANALYTICS_CONTEXT);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (TextUtils.isEmpty(query)) {
            ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_my_f2f));
        } else {
            ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_f2f_search));
        }

        // Registered on each resume; events are received until onDestroy unregisters the fragment.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered, e.g. when the fragment is destroyed without having resumed.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException ignored) {
        }
        super.onDestroy();
    }

    /**
     * On tablets it pops all sliding fragment transactions instead of finishing the shared
     * activity; on phones it finishes the activity.
     */
    @Subscribe
    public void onSubscribe(F2FSubscriptionEvent event) {
        if (Utils.isTablet(context)) {
            NavigationFragment.popAllSlidingFragmentTransactionAndBackStack(((FragmentActivity) context).getSupportFragmentManager());
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TAG_NB_RESULT, nbResults);
    }
}
