/*
 * Shows a dashboard block that suggests a predefined face-to-face job search, with the search text
 * alone as its bean. init reads the text, onGetDataFinished writes it into the block's HTML label
 * and logs an appear event, and a tap sends it as the query to JobSearchResultActivity.
 * onSaveInstanceState stores the same string so init can restore it after recreation.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.android.ui.phone.JobSearchResultActivity;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.image.ImageManager;

public class BlockF2FSuggestionFragment extends BaseDashboardBlockFragment<String> {

    private TextView f2fName;


    public static BlockF2FSuggestionFragment newInstance(final String f2fName) {

        final BlockF2FSuggestionFragment fragment = new BlockF2FSuggestionFragment();

        final Bundle bundleArguments = new Bundle();
        bundleArguments.putString(TAG_BLOCK_BEAN, f2fName);
        fragment.setArguments(bundleArguments);

        return fragment;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        View vRootView = inflater.inflate(R.layout.fragment_block_f2f_suggestion, null);

        ImageView bkgF2F = (ImageView) vRootView.findViewById(R.id.bkgF2F);
        f2fName = (TextView) vRootView.findViewById(R.id.f2f_name);

        // The background image is loaded here, as soon as the view is inflated, rather than in
        // init.
        ImageManager.getInstance(context).loadImageResource(R.drawable.bkg_f2f_welcome_slider, bkgF2F);

        return vRootView;
    }

    @Override
    protected boolean isDataEmpty(String bean) {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Arguments on first creation, saved state afterwards; the key matches the one
        // onSaveInstanceState writes.
        if (savedInstanceState == null && getArguments() != null) {
            bean = getArguments().getString(TAG_BLOCK_BEAN);
        } else {
            bean = savedInstanceState.getString(TAG_BLOCK_BEAN);
        }

        disableRequestAtStart = true;

        backgroundDrawable = context.getResources().getDrawable(R.drawable.bkg_dashboard_module_block);
    }

    @Override
    protected String getData() {
        return bean;
    }

    @Override
    protected void onGetDataFinished(String result) {
        // The resource string takes the search text as its format argument and is then parsed as
        // HTML, so markup in the string is rendered.
        f2fName.setText(Html.fromHtml(context.getString(R.string.dashboard_f2f_predefined_search, result)));

        EventLoggerElrelio.onAppearEvent(context, "dashboard_predefined_f2f_search_block");
    }

    @Override
    protected void onGetDataFailed() {

    }

    @Override
    protected void onGetDataEmpty() {

    }

    @Override
    protected void onEmptyButtonClick() {
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventLoggerElrelio.onClickEvent(context, "dashboard_predefined_f2f_search_block");

                // The three extras carry the search text, the f2f flag set to true, and an origin
                // tag that matches the name of the events this block logs.
                Intent searchResultIntent = new Intent(context, JobSearchResultActivity.class);
                searchResultIntent.putExtra("query", bean);
                searchResultIntent.putExtra("f2f", true);
                searchResultIntent.putExtra("extra_context", "dashboard_predefined_f2f_search_block");

                context.startActivity(searchResultIntent);
            }
        };
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(TAG_BLOCK_BEAN, bean);
    }
}
