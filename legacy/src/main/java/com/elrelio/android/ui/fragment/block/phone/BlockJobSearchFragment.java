/*
 * Shows a dashboard block that suggests a job search for one career position, picked at random
 * from the profile positions stored in DBManager. getData picks the position and isDataEmpty
 * treats an empty string as no data. The finished and empty callbacks each set the analytics
 * context that later appear and click events use. A click opens the advanced search form when the
 * empty view is showing; otherwise it starts a keyword search for the position held in bean.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.android.ui.phone.JobAdvancedSearchFormActivity;
import com.elrelio.android.ui.phone.JobSearchResultActivity;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.data.DBManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlockJobSearchFragment extends BaseDashboardBlockFragment<String> {

    /**
     * Receives the formatted suggestion text.
     */
    private TextView description;

    @Override
    protected View onCreateView(final LayoutInflater inflater, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_block_job_search, null);
        description = (TextView) root.findViewById(R.id.description);
        return root;
    }

    @Override
    protected void onGetDataFinished(final String result) {
        // The analytics context set here is the one the click listener later logs and passes on.
        analyticsContext = "dashboard_predefined_job_search_block";
        EventLoggerElrelio.onAppearEvent(context, analyticsContext);
        // The chosen position fills the placeholder of the predefined_searches_bloc string.
        description.setText(String.format(context.getString(R.string.predefined_searches_bloc), result));
    }

    @Override
    protected String getData() {
        final ArrayList<String> positionList = DBManager.getInstance(context).getProfileCareerPosition();
        // An empty position list yields "", which isDataEmpty reports as empty; with three stored
        // positions, nextInt(3) picks index 0, 1 or 2 with equal chance.
        return !positionList.isEmpty() ? getRandomPosition(positionList) : "";
    }

    @Override
    protected void onGetDataFailed() {
        // NOP
    }



    @Override
    protected boolean isDataEmpty(final String bean) {
        return StringUtils.isEmpty(bean);
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_job_search;
    }

    private String getRandomPosition(final ArrayList<String> list) {
        return list.get(new Random().nextInt(list.size()));
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                //Analytics
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                //Analytics
                if (emptyView.getVisibility() == View.VISIBLE) {
                    final Intent ite = new Intent(getActivity(), JobAdvancedSearchFormActivity.class);
                    ite.putExtra("extra_context", analyticsContext);
                    context.startActivity(ite);
                } else {
                    if (!Utils.isTablet(context)) {
                        launchSearch(bean);
                    }
                }
            }
        };
    }

    private void launchSearch(final String queryCareer) {
        // Builds a query such as {"sortBy":"RELEVANCY","keywords":["Engineer"],"country":<user
        // country code>} and hands it as a string extra to the result screen.
        JSONObject jsonObject = new JSONObject();
        // A JSONException is swallowed, so the object is sent with whatever fields were added
        // before the failure.
        try {
            final ArrayList<String> keywords = new ArrayList<String>();
            keywords.add(queryCareer);

            jsonObject.put("sortBy", "RELEVANCY");
            jsonObject.put("keywords", new JSONArray(keywords));
            jsonObject.put("country", SettingsManager.getInstance(context).getMeCountryCode());
        } catch (JSONException ignored) {
            //NOP
        }
        if (!StringUtils.isEmpty(jsonObject.toString())) {
            final Intent ite = new Intent(getActivity(), JobSearchResultActivity.class);
            ite.putExtra("extra_job_search_query_json", jsonObject.toString());
            ite.putExtra("extra_context", analyticsContext);
            context.startActivity(ite);
        }
    }



    @Override
    protected void onGetDataEmpty() {
        // Empty data uses its own analytics context, which the empty button and the click listener
        // then log.
        analyticsContext = "dashboard_job_search_block";
        EventLoggerElrelio.onAppearEvent(context, analyticsContext);
    }

    @Override
    protected void onEmptyButtonClick() {
        // On tablets the empty button does nothing.
        if (!Utils.isTablet(context)) {
            //Analytics
            EventLoggerElrelio.onClickEvent(context, analyticsContext);
            //Analytics
            final Intent ite = new Intent(getActivity(), JobAdvancedSearchFormActivity.class);
            ite.putExtra("extra_context", analyticsContext);
            context.startActivity(ite);
        }
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        // A fresh start leaves bean untouched; only recreation restores the saved position.
        if (savedInstanceState != null){
            bean = savedInstanceState.getString(TAG_BLOCK_BEAN);
        }
        backgroundDrawable = context.getResources().getDrawable(R.drawable.bkg_dashboard_module_block);
    }

    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TAG_BLOCK_BEAN, bean);
    }
}
