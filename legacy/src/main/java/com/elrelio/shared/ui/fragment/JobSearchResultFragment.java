/*
 * Hosts the job search results screen. It reads a search query, held as a JSON string, from its
 * arguments or from the activity intent, embeds a JobSearchResultListFragment built from that
 * query as a child fragment, and hands it the title and sort views it owns. An action button
 * either returns to the advanced search form or opens it with the current query. On phones an
 * action-bar item opens the save-search screen. onActivityCreated must run after onCreateView,
 * because it uses the views that onCreateView stored. setQueryJson and setQueryKeyword only change
 * the queryJson field. A value set before onActivityCreated is overwritten there, and one set
 * afterwards reaches the save and advanced-search intents but not the list, which got its query
 * when it was created.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.ui.phone.JobAdvancedSearchFormActivity;
import com.elrelio.shared.ui.phone.JobSearchSaveActivity;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobSearchResultFragment extends Fragment implements View.OnClickListener {


    private JobSearchResultListFragment resultListFragment;
    private TextView action;
    private TextView titleTextView;
    private TextView sortJobofferButton;
    private Context context;
    private String queryJson;
    /**
     * Argument key; when false the action button is hidden, and when absent it defaults to shown.
     */
    public static final String EXTRA_SHOW_ACTION_BUTTON = "extra_show_action_button";
    private String analyticsPrevContext;


    /**
     * bean is the query JSON string, stored under the same key that the activity intent uses.
     */
    public static JobSearchResultFragment newInstance(final String bean, boolean showActionButton) {
        JobSearchResultFragment fragment = new JobSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_job_search_query_json", bean);
        bundle.putBoolean(EXTRA_SHOW_ACTION_BUTTON, showActionButton);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The options menu is requested only on phones, so onCreateOptionsMenu and the save item
        // do not apply on tablets.
        if (!Utils.isTablet(getActivity())) {
            setHasOptionsMenu(true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent and no attach; the three views are kept for
        // onActivityCreated to wire up.
        View root = inflater.inflate(R.layout.fragment_job_advanced_search_result, null, false);
        this.action = (TextView) root.findViewById(R.id.job_search_result_action_button);
        this.titleTextView = (TextView) root.findViewById(R.id.listTitle_textView);
        this.sortJobofferButton = (TextView) root.findViewById(R.id.sort_button);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();
        this.analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");

        // When arguments exist they fully decide the query, and the intent's query is ignored even
        // if the arguments lack the key.
        if (getArguments() != null) {
            this.queryJson = getArguments().getString("extra_job_search_query_json");
            if (!getArguments().getBoolean(EXTRA_SHOW_ACTION_BUTTON, true)) {
                this.action.setVisibility(View.GONE);
            }
        } else {
            this.queryJson = getActivity().getIntent().getStringExtra("extra_job_search_query_json");
        }

        // With no query, the analytics context read from the intent is replaced by "job_search".
        if (this.queryJson == null) {
            this.analyticsPrevContext = "job_search";
        }

        // The label changes to the advanced-search text only when a previous context is known and
        // is not the advanced search form's; otherwise the layout's own text stays.
        if (this.analyticsPrevContext != null && !this.analyticsPrevContext.equals(JobAdvancedSearchFormFragment.ANALYTICS_CONTEXT)) {
            this.action.setText(R.string.jobs_advanced_search_btn);
        }
        this.action.setOnClickListener(this);
        this.sortJobofferButton.setOnClickListener(this);

        // replace swaps out any list fragment already in the container. commit only schedules the
        // transaction, so initHeaderView below runs on the new fragment before the transaction has
        // run.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        this.resultListFragment = JobSearchResultListFragment.newInstance(this.queryJson);
        fragmentTransaction.replace(R.id.fragment_job_search_advanced_list, this.resultListFragment);
        fragmentTransaction.commit();

        this.resultListFragment.initHeaderView(this.titleTextView, this.sortJobofferButton);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(this.context).setTitle(this.context.getString(R.string.titlebar_job_search));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu argument is not used; the save item is a custom action-bar view. When action
        // items are hidden on a phone, the custom view is turned off instead.
        if (!ActionBarManager.getInstance(this.context).isHideActionItem()) {
            inflateCustomSaveMenuItem();
        } else {
            if (!Utils.isTablet(this.context)) {
                ((ActionBarActivity) getActivity()).getSupportActionBar()
                        .setDisplayShowCustomEnabled(false);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void inflateCustomSaveMenuItem() {
        View customNav = LayoutInflater.from(getActivity()).inflate(R.layout.actionbar_item_save_search, null);
        TextView MenuTextView = (TextView) customNav.findViewById(R.id.item_save_textView);
        // The label is upper-cased at runtime from whatever text the layout gives it.
        MenuTextView.setText(MenuTextView.getText().toString().toUpperCase());
        customNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JobSearchResultFragment.this.context, JobSearchSaveActivity.class);
                // queryJson is read at click time, so a query changed after inflation is the one
                // that gets saved.
                intent.putExtra("extra_job_search_query_json", JobSearchResultFragment.this.queryJson);
                startActivity(intent);
            }
        });
        // The custom view fills the bar's height and sits at the right, centered vertically.
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ((ActionBarActivity) getActivity()).getSupportActionBar().setCustomView(customNav, layoutParams);
        ((ActionBarActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
    }

    public JobSearchResultListFragment getAdvancedSearchResultListFragment() {
        return this.resultListFragment;
    }

    public void setQueryJson(String queryJson) {
        this.queryJson = queryJson;
    }

    public void setQueryKeyword(final String queryKeyword) {
        // Builds a fresh query that drops any earlier filters, e.g. keyword "nurse" gives sortBy
        // "RELEVANCY", keywords ["nurse"] and the user's country code. context is the activity
        // that onActivityCreated stores.
        JSONObject jsonObject = new JSONObject();
        try {

            ArrayList<String> tmp = new ArrayList<String>();
            tmp.add(queryKeyword);

            jsonObject.put("sortBy", "RELEVANCY");
            jsonObject.put("keywords", new JSONArray(tmp));
            jsonObject.put("country", SettingsManager.getInstance(context)
                    .getMeCountryCode());
        } catch (JSONException e) {
        } // can't happen

        queryJson = jsonObject.toString();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == this.action.getId()) {
            // Coming from the advanced search form, finishing this activity returns to that form;
            // from anywhere else a new form is opened, pre-filled with the current query.
            if (this.analyticsPrevContext != null && this.analyticsPrevContext.equals(JobAdvancedSearchFormFragment.ANALYTICS_CONTEXT)) {
                getActivity().finish();
            } else {
                Intent intent = new Intent(getActivity(), JobAdvancedSearchFormActivity.class);
                intent.putExtra("extra_job_search_query_json", this.queryJson);
                startActivity(intent);
            }
        } else if (v.getId() == this.sortJobofferButton.getId()) {
            // The list fragment supplies the sort options and receives the chosen one.
            SingleChoiceDialogFragment.showSingleChoiceDialog(getActivity(), this.resultListFragment.getSortOptionItems(), this.resultListFragment);
        }
    }
}
