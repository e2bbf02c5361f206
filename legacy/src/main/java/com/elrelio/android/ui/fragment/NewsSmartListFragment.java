/*
 * Shows a list of suggested news articles, optionally mixed with sponsored items. getData loads
 * the whole list from ContentManager and turns each failure into a result type and, for some
 * failures, empty-state text. Ads are inserted into itemsList from two places: onGetDataFinished
 * when the list arrives and onRequestEnd when the ads request ends. Each of them first checks that
 * the other side has completed, so insertion waits for both, in whichever order they finish. Ads
 * are requested only on a fresh creation with the sponsored flag set. On phones a tap opens the
 * article screen.
 */
package com.elrelio.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.elrelio.android.R;
import com.elrelio.android.adapter.SmartNewsListAdapter;
import com.elrelio.android.adapter.tablet.SmartNewsListTabletAdapter;
import com.elrelio.android.data.AdsRequestManager;
import com.elrelio.android.ui.phone.NewsArticleActivity;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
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

import java.util.ArrayList;

public class NewsSmartListFragment extends BaseListFragment implements AdsRequestManager.AdsRequestCallback {

    /**
     * Key for the sponsored flag in the arguments bundle; newInstance writes it and
     * onActivityCreated reads it back.
     */
    public static String SHOW_SPONSORED_ARTICLE = "show_sponsored_article";
    /**
     * Read from the arguments in onActivityCreated; stays false when the fragment has no
     * arguments.
     */
    private boolean showSponsoredArticle;

    public static NewsSmartListFragment newInstance(boolean showSponsoredArticle) {
        NewsSmartListFragment f = new NewsSmartListFragment();
        Bundle args = new Bundle();
        args.putBoolean(SHOW_SPONSORED_ARTICLE, showSponsoredArticle);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            showSponsoredArticle = getArguments().getBoolean(SHOW_SPONSORED_ARTICLE, false);
        }

        // Runs only on first creation, so a state restore does not request ads again. The callback
        // is registered before the request so that the request's end reaches onRequestEnd.
        if (savedInstanceState == null && showSponsoredArticle) {
            AdsRequestManager.getInstance(context).registerDashBoardRequestCallback(this);
            if (Utils.isTablet(context)) {
                AdsRequestManager.getInstance(context).requestSuggestedArticlesTablet();
            } else {
                AdsRequestManager.getInstance(context).requestSuggestedArticlesPhone();
            }
        }

          EventLoggerElrelio.onPageEvent(context, "suggested_articles_list");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onActivityCreated, so the manager no longer calls back
        // into a paused fragment.
        AdsRequestManager.getInstance(context).unRegisterDashBoardRequestCallback(this);
    }

    @Override
    protected void init() {
        // Long click is off, matching the null menu factory returned by initLongClickMenuFactory.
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
          // Both adapters use the same row layout and wrap itemsList, so ads inserted into
          // itemsList show up after notifyDataSetChanged.
          return Utils.isTablet(context) ?
                      new SmartNewsListTabletAdapter(context, R.layout.list_item_smartnews_card, itemsList)
              :   new SmartNewsListAdapter(context, R.layout.list_item_smartnews_card, itemsList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
          // Tablets ignore the tap here. The row id is used as the index into itemsList.
          if (!Utils.isTablet(context)) {
              Intent ite = new Intent(context, NewsArticleActivity.class);
              ite.putExtra("extra_article_bean", itemsList.get((int) id));
              context.startActivity(ite);
          }
    }

    @Override
    protected void onGetDataFinished (ArrayList<? extends BaseBean> result) {
        // Inserts ads here only if the ads request already finished for the current device type;
        // otherwise onRequestEnd inserts them when that request ends.
        if (showSponsoredArticle && Utils.isTablet(context) && AdsRequestManager.getInstance(context).isSuggestedArticlesFinishedTablet()) {
            AdsRequestManager.getInstance(context).insertAdsTablet(itemsList);
        } else if (showSponsoredArticle && !Utils.isTablet(context) && AdsRequestManager.getInstance(context).isSuggestedArticlesFinishedPhone()) {
            AdsRequestManager.getInstance(context).insertAdsPhone(itemsList);
        }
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
    protected ArrayList<? extends BaseBean> getData(RefreshMode refreshMode) {
        try {
            // hasMoreData is cleared first, so the list never asks for a further page; the whole
            // list comes from one call with a null argument.
            hasMoreData = false;
            return ContentManager.getInstance(context).getSmartNews(null);
        } catch (NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            return e.getData();
        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException e) {
            emptyString = disconnectedString;
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException e) {
            emptyString = context.getString(R.string.error_no_connection);
            expectionType = ResultType.NO_INTERNET;
          } catch (NoDataException e) {
              expectionType = ResultType.NO_DATA;
          }
          // Every other failure ends here with an empty list; expectionType, and emptyString for
          // some failures, tell the base class what to show.
          return new ArrayList<>();
      }

      @Override
      public void onResume() {
          super.onResume();
          // Set on every resume so the title bar shows this screen's title again after returning
          // from another screen.
          ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_smartnews));
      }

    @Override
    public void onRequestEnd() {
        // While getData is still running, insertion is skipped and onGetDataFinished does it once
        // the list arrives. The adapter is notified in either case.
        if (!isGettingData && Utils.isTablet(context)) {
            AdsRequestManager.getInstance(context).insertAdsTablet(itemsList);
        } else if (!isGettingData && !Utils.isTablet(context)) {
            AdsRequestManager.getInstance(context).insertAdsPhone(itemsList);
        }
        adapter.notifyDataSetChanged();
    }
}
