/*
 * Dashboard block that suggests a job search for one of the user's career positions, picked at
 * random from the local database. getData chooses the position, onGetDataFinished shows it in the
 * description, and the inherited bean keeps it for the click listener. The listener builds a JSON
 * query and opens the results screen. When no position exists, the block shows its empty state,
 * and taps open the advanced search form instead. Some actions are skipped on tablets. Each appear
 * handler sets analyticsContext, and the click that follows logs under that key.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.data.DBManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.ui.fragment.block.BaseDashboardBlockPhoneFragment;
import com.elrelio.shared.ui.phone.JobAdvancedSearchFormActivity;
import com.elrelio.shared.ui.phone.JobSearchResultActivity;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment controller of the "JobSearch" dashboard block
 *
 */
public class BlockJobSearchFragment extends BaseDashboardBlockPhoneFragment<String> {

    /*
        ----- MEMBERS -----
     */
    private TextView description;

    /*
        ----- CALLBACKS -----
     */

    @Override
    protected View onCreateView(final LayoutInflater inflater, final Bundle savedInstanceState) {
        // The description view is kept so that onGetDataFinished can fill it.
        final View v = inflater.inflate(R.layout.fragment_block_job_search, null);
        description = (TextView) v.findViewById(R.id.description);
        return v;
    }

    @Override
    protected String getData() {
        final ArrayList<String> positionList = DBManager.getInstance(context).getProfileCareerPosition();
        // Returns "" when there are no positions; isDataEmpty treats that as empty, so the empty
        // state is shown.
        return (!positionList.isEmpty()) ? getRandomPosition(positionList) : "";
    }

    @Override
    protected void onGetDataFinished(final String result) {
        // Appear key for the filled block; the click listener logs under it as well.
        analyticsContext = "dashboard_predefined_job_search_block";
        EventLogger.onAppearEvent(context, analyticsContext);
        // Puts the chosen position into the format placeholder of the block text.
        description.setText(String.format(context.getString(R.string.predefined_searches_bloc), result));
    }

    @Override
    protected void onGetDataFailed() {
        // Do nothing
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLogger.onClickEvent(context, analyticsContext);
                // With content showing, a tap launches the search on phones only; on tablets it is
                // only logged. In the empty state a tap opens the advanced search form on any
                // device.
                if (emptyView.getVisibility() != View.VISIBLE) {
                    if (!Utils.isTablet(context)) {
                        launchSearch(bean);
                    }
                } else {
                    final Intent ite = new Intent(getActivity(), JobAdvancedSearchFormActivity.class);
                    ite.putExtra("extra_context", analyticsContext);
                    context.startActivity(ite);
                }
            }
        };
    }


    /*
        ----- OVERRIDDEN METHODS -----
     */
    @Override
    protected boolean isDataEmpty(final String result) {
        // Decided by StringUtils.isEmpty, so the "" from getData counts as empty.
        return (StringUtils.isEmpty(result)) ? true : false;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_job_search;
    }

    @Override
    protected void onGetDataEmpty() {
        // Separate key for the empty state; onEmptyButtonClick reuses it.
        analyticsContext = "dashboard_job_search_block";
        EventLogger.onAppearEvent(context, analyticsContext);
    }

    @Override
    protected void onEmptyButtonClick() {
        // On tablets the empty button does nothing, not even logging.
        if (!Utils.isTablet(context)) {
            EventLogger.onClickEvent(context, analyticsContext);
            final Intent ite = new Intent(getActivity(), JobAdvancedSearchFormActivity.class);
            ite.putExtra("extra_context", analyticsContext);
            context.startActivity(ite);
        }
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the position string that onSaveInstanceState stored under the same key.
            bean = savedInstanceState.getString(TAG_BLOCK_BEAN);
        }
        disableRequestAtStart = true;

        backgroundDrawable = context.getResources().getDrawable(R.drawable.bkg_dashboard_module_block);
    }

    /*
        ----- SAVE STATE -----
     */

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(TAG_BLOCK_BEAN, bean);
    }

    /*
        ----- PRIVATE METHODS -----
     */

    /**
     * Picks a random position from the given list
     */
    private String getRandomPosition(final ArrayList<String> list) {
        final Random generator = new Random();
        // The index lies in [0, size), e.g. 0 to 2 for three positions. The list must be
        // non-empty; getData checks this before calling.
        final int idx = generator.nextInt(list.size());
        return list.get(idx);
    }

    /**
     * Launch a search based on given career position
     *
     * @param queryCareer
     */
    private void launchSearch(final String queryCareer) {
        // The query sorts by RELEVANCY, uses the position as its only keyword in a one-element
        // array, and takes the country code from settings.
        final JSONObject jsonObject = new JSONObject();
        try {
            final ArrayList<String> tmp = new ArrayList<String>();
            tmp.add(queryCareer);
            jsonObject.put("sortBy", "RELEVANCY");
            jsonObject.put("keywords", new JSONArray(tmp));
            jsonObject.put("country", SettingsManager.getInstance(context).getMeCountryCode());
        } catch (final JSONException e) { }

        if (!StringUtils.isEmpty(jsonObject.toString())) {
            final Intent ite = new Intent(getActivity(), JobSearchResultActivity.class);
            // The query travels as a JSON string extra for the results screen to parse.
            ite.putExtra("extra_job_search_query_json", jsonObject.toString());
            ite.putExtra("extra_context", analyticsContext);
            context.startActivity(ite);
        }
    }
}
