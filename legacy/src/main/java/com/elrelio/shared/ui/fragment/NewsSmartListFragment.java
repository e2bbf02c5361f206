/*
 * Shows smart news articles as a list of cards, with the phone and tablet editions choosing
 * different adapters and click behaviour. getData fetches all articles in one call and clears
 * hasMoreData, so the base list never asks for another page. Failures are mapped to an
 * expectionType, and for some an empty message, then an empty list is returned. On phones a tap
 * opens the article screen; on tablets taps do nothing here and the custom action bar shows the
 * smart news title.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.SmartNewsListAdapter;
import com.elrelio.shared.adapter.tablet.SmartNewsListTabletAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.NewsArticleActivity;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class NewsSmartListFragment extends BaseListFragment {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Start article activity only if the app is not a tablet
        if (!Utils.isTablet(context)) {
            // The id indexes itemsList, and the whole bean is passed to the article screen.
            Intent intent = new Intent(context, NewsArticleActivity.class);
            intent.putExtra("extra_article_bean", itemsList.get((int) id));
            context.startActivity(intent);
        }
    }

    @Override
    protected void init() {
        // Long clicks are turned off, which matches the null menu factory below.
        isLongClickable = false;
        if (Utils.isTablet(context)) {
            customActionBarView.setTitle(context.getString(R.string.dashboard_smartnews_title));
            customActionBarView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return null;
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        // Different adapters depending on the app: phone / tablet edition
        return Utils.isTablet(context)
               ? new SmartNewsListTabletAdapter(context, R.layout.list_item_smartnews_card, itemsList)
               : new SmartNewsListAdapter(context, R.layout.list_item_smartnews_card, itemsList);
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
        try {
            // Cleared before the call so paging stays off even when the request fails.
            hasMoreData = false;
            // No parameters are sent.
            return ContentManager.getInstance(context).getSmartNews(null);
        } catch (NoMoreDataException e) {
            // No-more-data still shows the articles carried by the exception.
            expectionType = ResultType.NO_MORE_DATA;
            return e.getData();
        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException e) {
            // Unauthorized and offline failures also change the empty-list message; an API error
            // only sets the type.
            emptyString = disconnectedString;
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException e) {
            emptyString = context.getString(R.string.error_no_connection);
            expectionType = ResultType.NO_INTERNET;
        }
        return new ArrayList<>();
    }

    /**
     * Nothing extra happens after a load.
     */
    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
    }

    @Override
    protected String getEmptyResultString() {
        return null;
    }

    @Override
    protected String getAnalyticsContext() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_smartnews));
    }
}
