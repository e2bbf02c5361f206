/*
 * Hosts the job search result screen around a child JobSearchResultListFragment that shows offers
 * for a JSON query. The fragment supplies that list's header title and sort button. It also owns
 * an action button that opens the advanced search form or returns to it, and a phone-only "save
 * search" item in the action bar. The query comes from the arguments or the activity intent, and
 * the query and the last face-to-face (f2f) lookup are carried across recreation in saved state.
 * After the activity is created, a background f2f lookup for the query may fill a banner whose tap
 * opens either one event or the full f2f search. An F2FSubscriptionEvent on the bus closes the
 * screen.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.JobAdvancedSearchFormActivity;
import com.elrelio.android.ui.phone.JobSearchResultActivity;
import com.elrelio.android.ui.phone.JobSearchSaveActivity;
import com.elrelio.android.ui.tablet.NavigationFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.bean.request.f2f.F2FList;
import com.elrelio.core.bean.request.f2f.FaceToFaceBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.F2FSubscriptionEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.ui.fragment.SingleChoiceDialogFragment;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.ElrelioUtils;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobSearchResultFragment extends Fragment implements View.OnClickListener {
    /**
     * This key is used only for saved instance state; arguments and intents carry the query under
     * "extra_job_search_query_json".
     */
    public static final String EXTRA_QUERY_JSON = "extra_query_json";
    public static final String EXTRA_SHOW_ACTION_BUTTON = "extra_show_action_button";
    private JobSearchResultListFragment resultListFragment;
    private String queryJson;

    private Context context;

    private String analyticsPrevContext;

    private TextView action;
    private TextView titleTextView;
    private TextView sortJobofferButton;

    private RelativeLayout f2fSearchLayout;
    private TextView f2fTextView;
    private TextView f2fDepartmentTextView;
    private TextView f2fManyResultsTextView;
    /**
     * Holds the last non-null f2f lookup result; it is saved in onSaveInstanceState and replayed
     * into the banner after recreation.
     */
    private F2FList f2FList;

    /**
     * bean is the query JSON string. Passing false for showActionButton hides the action button; a
     * missing flag counts as true.
     */
    public static JobSearchResultFragment newInstance(final String bean, final boolean showActionButton) {
        final JobSearchResultFragment fragment = new JobSearchResultFragment();

        final Bundle bundle = new Bundle();
        bundle.putString("extra_job_search_query_json", bean);
        bundle.putBoolean(EXTRA_SHOW_ACTION_BUTTON, showActionButton);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Add options menu for save item action : phone only
        if (!Utils.isTablet(getActivity()))
            setHasOptionsMenu(true);

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_job_advanced_search_result, null, false);
        action = (TextView) root.findViewById(R.id.job_search_result_action_button);
        titleTextView = (TextView) root.findViewById(R.id.listTitle_textView);
        sortJobofferButton = (TextView) root.findViewById(R.id.sort_button);

        f2fSearchLayout = (RelativeLayout) root.findViewById(R.id.f2f_search_layout);
        f2fTextView = (TextView) root.findViewById(R.id.f2f_textView);
        f2fDepartmentTextView = (TextView) root.findViewById(R.id.f2f_department_textView);
        f2fManyResultsTextView = (TextView) root.findViewById(R.id.f2f_many_results_textView);

        return root;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();
        // This value later decides both the action button's wording and what a tap on it does.
        analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");

        if (getArguments() != null) {
            queryJson = getArguments().getString("extra_job_search_query_json");
            // Check to show action button
            if (!getArguments().getBoolean(EXTRA_SHOW_ACTION_BUTTON, true)) {
                action.setVisibility(View.GONE);
            }
        } else {
            // Without arguments the fragment is assumed to be hosted directly by an activity whose
            // intent carries the query.
            queryJson = getActivity().getIntent().getStringExtra("extra_job_search_query_json");
        }

        if (queryJson == null) {
            // With no query, the previous context is forced to "job_search", so the button below
            // gets the advanced search wording.
            analyticsPrevContext = "job_search";
        }

        /* UPDATE THE BUTTON VIEW TEXT WITH RIGHT WORDING */
        if (analyticsPrevContext != null && !analyticsPrevContext.equals(JobAdvancedSearchFormFragment.ANALYTICS_CONTEXT)) {
            action.setText(R.string.jobs_advanced_search_btn);
        }

        // Init listeners
        action.setOnClickListener(this);
        sortJobofferButton.setOnClickListener(this);

        // A new list fragment is added only on first creation. After recreation the child fragment
        // manager has restored it, so it is looked up by its class-name tag instead of adding a
        // duplicate.
        if (savedInstanceState == null) {
            // Initialise job offer list
            final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            resultListFragment = JobSearchResultListFragment.newInstance(queryJson);
            fragmentTransaction.replace(R.id.fragment_job_search_advanced_list, resultListFragment, JobSearchResultListFragment.class.getName());
            fragmentTransaction.commit();
        } else {
            resultListFragment = (JobSearchResultListFragment) getChildFragmentManager().findFragmentByTag(JobSearchResultListFragment.class.getName());

            // Get the f2f list if any
            f2FList = savedInstanceState.getParcelable("extra_f2f_list");

            // Get the request query json
            queryJson = savedInstanceState.getString(EXTRA_QUERY_JSON);

            if (f2FList != null) {
                // load f2f search
                manageF2FResult(f2FList);
            }
        }
        // The lookup runs on every creation, including after a restore, so a banner restored above
        // may be filled again when the task ends.
        if (!TextUtils.isEmpty( queryJson)) {
            // check if result match f2f
            launchSearchForF2F(queryJson);
        }

        if (resultListFragment != null) {
            // The list fragment receives this fragment's title and sort views and fills them
            // itself.
            resultListFragment.initHeaderView(titleTextView, sortJobofferButton);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on each resume but removal only in onDestroy; the catch there
        // covers an instance that was never resumed.
        BusProvider.getInstance().register(this);

        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_job_search));
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // If custom menu save is not asked to be hidden we inflate some item menu
        if (!ActionBarManager.getInstance(context).isHideActionItem()) {
            inflateCustomSaveMenuItem();
        } else {
            // Hide custom menu save item
            if (!Utils.isTablet(context)) {
                // Hide save item
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(false);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void inflateCustomSaveMenuItem() {
        // Inflate the menu; this adds items to the action bar if it is present.
        final View customNav = LayoutInflater.from(getActivity()).inflate(R.layout.actionbar_item_save_search, null);

        TextView MenuTextView = (TextView) customNav.findViewById(R.id.item_save_textView);
        // The label is upper-cased at runtime.
        MenuTextView.setText(MenuTextView.getText().toString().toUpperCase());

        customNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // queryJson is read when the item is tapped, so the latest query set on this
                // fragment is the one that gets saved.
                final Intent ite = new Intent(context, JobSearchSaveActivity.class);
                ite.putExtra("extra_job_search_query_json", queryJson);
                context.startActivity(ite);
            }
        });
        // The custom view wraps its width, fills the bar height and sits vertically centred at the
        // right edge.
        final ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setCustomView(customNav, layoutParams);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
    }

    public JobSearchResultListFragment getAdvancedSearchResultListFragment() {
        return resultListFragment;
    }

    public void setQueryJson(final String queryJson) {
        this.queryJson = queryJson;
    }

    /**
     * Builds a relevancy-sorted query holding a one-item keywords array with queryKeyword and the
     * user's country code from SettingsManager. A JSONException is ignored, so whatever was put
     * before it is still stored. Neither the list nor the f2f lookup is rerun here.
     */
    public void setQueryKeyword(final String queryKeyword) {
        final JSONObject jsonObject = new JSONObject();
        try {
            final ArrayList<String> keywords = new ArrayList<>();
            keywords.add(queryKeyword);
            jsonObject.put("sortBy", "RELEVANCY");
            jsonObject.put("keywords", new JSONArray(keywords));
            jsonObject.put("country", SettingsManager.getInstance(context).getMeCountryCode());
        } catch (final JSONException e) {
        }
        queryJson = jsonObject.toString();
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == action.getId()) { // Action button
            if (analyticsPrevContext != null && analyticsPrevContext.equals(JobAdvancedSearchFormFragment.ANALYTICS_CONTEXT)) {
                getActivity().finish();
            } else {
                final Intent ite = new Intent(context, JobAdvancedSearchFormActivity.class);
                ite.putExtra("extra_job_search_query_json", queryJson);
                context.startActivity(ite);
            }
        } else if (v.getId() == sortJobofferButton.getId()) {   // Display sort job offer list
            // The dialog lists the child list's sort options and reports the choice back to that
            // same list fragment, so resultListFragment must exist at tap time.
            SingleChoiceDialogFragment.showSingleChoiceDialog(getActivity(),
                    resultListFragment.getSortOptionItems(),
                    resultListFragment);
        }
    }

    public void launchSearchForF2F(final String query) {
        // Runs only when ElrelioUtils.isFrenchProfileForF2f accepts the user; otherwise the banner
        // is left untouched.
        if (ElrelioUtils.isFrenchProfileForF2f(context)) {
            final AsyncTask<String, Void, F2FList> asyncTask = new AsyncTask<String, Void, F2FList>() {

                @Override
                protected F2FList doInBackground(final String... params) {
                    F2FList list = null;
                    final Bundle bundle = new Bundle();
                    // Asks for the first page with at most two items. manageF2FResult only needs
                    // to know whether exactly one came back, and the total it shows comes from
                    // getCount.
                    bundle.putString("start", "0");
                    bundle.putString("limit", "2");
                    bundle.putString("page", "1");
                    try {
                        list = ContentManager.getInstance(context).getListOfF2F(null, query, bundle);
                    } catch (final NoInternetConnectionException | ApiException | UnauthorizedException | NoDataException e) {
                        e.printStackTrace();
                    } catch (final NoMoreDataException e) {
                        // A short last page still carries its request object, which is cast to
                        // F2FList and used like a normal result.
                        list = (F2FList) e.getCommonRequest();
                    }
                    return list;
                }

                @Override
                protected void onPostExecute(final F2FList f2FListResult) {
                    if (f2FListResult != null) {
                        // onPostExecute runs on the UI thread, where the banner views may be
                        // changed. Storing the result in the field lets onSaveInstanceState keep
                        // it.
                        f2FList = f2FListResult;
                        manageF2FResult(f2FList);
                    }
                }
            };
            // The thread pool executor keeps this lookup from waiting behind other AsyncTasks on
            // the default serial executor.
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private void manageF2FResult(final F2FList f2FList) {
        // load f2f search
        final ArrayList<FaceToFaceBean> f2fs = f2FList.getData();
        // Check if the result list is not empty
        if (CollectionUtils.isNotEmpty(f2fs)) {
            // Update f2f nb results text value
            f2fManyResultsTextView.setText(getNbF2FString(f2FList.getCount()));
            // Nb count result the same as suggestion list is equal to 1 : display the department selected result
            if (f2fs.size() == 1) {
                f2fDepartmentTextView.setText(f2fs.get(0).getCategory().getLabel());
                f2fDepartmentTextView.setVisibility(View.VISIBLE);
                f2fSearchLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Check the f2f event result status to know if we launch the unsubscribed screen or the registered
                        final FaceToFaceBean faceToFaceBean = f2fs.get(0);
                        if (faceToFaceBean.isApplicant() || faceToFaceBean.isRecruiter()) {
                            LaunchScreens.f2fRegistered(context, faceToFaceBean.getId(), "job_search_results_list");
                        } else {
                            LaunchScreens.f2fUnregistered(context, faceToFaceBean);
                        }
                    }
                });
            } else {
                f2fSearchLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        launchSearchScreen();
                    }
                });
            }

            // Display f2f search  : nb result partial for the search query
            f2fSearchLayout.setVisibility(View.VISIBLE);
        }
    }

    private void launchSearchScreen() {
        // On tablet the f2f list is added as a sliding panel with the query under "query_param".
        // On phone JobSearchResultActivity starts with an f2f flag in the "app_data" bundle and
        // the query as "query".
        if (Utils.isTablet(context)) {
            final F2FListFragment f2FListFragment = new F2FListFragment();
            Bundle args = new Bundle();
            args.putString("query_param", queryJson);
            f2FListFragment.setArguments(args);
            new BaseContainerSlidingFragment<>(f2FListFragment).addSlide(getActivity());
        } else {
            // Launch Search screen with the data
            final Intent intent = new Intent(context, JobSearchResultActivity.class);
            final Bundle bundle = new Bundle();
            bundle.putBoolean("f2f", true);
            intent.putExtra("app_data", bundle);
            intent.putExtra("query", queryJson);
            context.startActivity(intent);
        }
    }

    /*
       Get the nb f2f result count
     */
    private String getNbF2FString(final int count) {
        String message;
        // Counts below 2 use the singular string: 0 and 1 are singular, 3 is plural. The count is
        // passed as the format argument either way.
        if (count < 2) {
            message = context.getString(R.string.f2f_search_suggestions_sing, count);
        } else {
            message = context.getString(R.string.f2f_search_suggestions_plural, count);
        }
        return message;
    }

    @Override
    public void onDestroy() {
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            // Not registered
        }

        super.onDestroy();
    }

    @Subscribe
    public void onSubscribe(F2FSubscriptionEvent event) {
        // After a subscription, tablet pops every sliding fragment and the back stack; phone
        // simply finishes the activity.
        if (Utils.isTablet(context)) {
            NavigationFragment.popAllSlidingFragmentTransactionAndBackStack(((FragmentActivity) context).getSupportFragmentManager());
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);// Save F2f List
        // Only a non-null f2f list and a non-empty query are written; onActivityCreated reads both
        // back when the fragment is recreated.
        if (f2FList != null) {
            outState.putParcelable("extra_f2f_list", f2FList);
        }
        if (!StringUtils.isEmpty(queryJson)) {
            outState.putString(EXTRA_QUERY_JSON, queryJson);
        }
    }
}
