/*
 * A dashboard slider of smart-news articles: it loads the article list, hands it to a pager
 * adapter and logs an appearance event the first time each article page is shown. getData records
 * in expectionType why a load ended. onGetDataFinished starts a fresh set of logged positions and
 * then logs the first page. The list comes from the arguments on first creation and from the saved
 * state after a restore.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.android.adapter.SmartNewsPagerLimitedAdapter;
import com.elrelio.android.ui.fragment.slider.BaseSliderLimitedFragment;
import com.elrelio.android.util.UtilsOnClickListener;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class BlockSmartNewsLimitedFragment extends BaseSliderLimitedFragment<NewsBean> {

    private static final String SUGGESTED_ARTICLE_POSITION = "suggested_article_position";
    /**
     * Holds the 1-based positions already logged for the current load. It is static, so every
     * instance shares it, and each onGetDataFinished replaces it.
     */
    private static Set<Integer> listSuggestedArticlesAppeared;

    public static BlockSmartNewsLimitedFragment newInstance(ArrayList<NewsBean> bean) {
        BlockSmartNewsLimitedFragment fragment = new BlockSmartNewsLimitedFragment();
        Bundle bundle = new Bundle();
        // The list is stored under its own key, not TAG_BLOCK_BEAN. init reads this key only when
        // the saved state lacks TAG_BLOCK_BEAN.
        bundle.putParcelableArrayList("extra_article_bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsContext = "dashboard_smartnews_slider";
    }

    @Override
    protected ArrayList<NewsBean> getData() {
        try {
            // Set before the call so that a successful load leaves NO_MORE_DATA; each catch
            // overwrites it with its own result type.
            expectionType = ResultType.NO_MORE_DATA;
            return ContentManager.getInstance(context).getSmartNews(null);
        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        }
        catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            // A no-more-data result still carries articles, and these are returned instead of an
            // empty list.
            return (ArrayList<NewsBean>) e.getData();
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
        }
        // Reached after any of the other exceptions, giving an empty list with the reason held in
        // expectionType.
        return new ArrayList<NewsBean>();
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return UtilsOnClickListener.smartNews(context, analyticsContext);
    }

    @Override
    protected void onGetDataFinished(ArrayList<NewsBean> bean) {
        super.onGetDataFinished(bean);
        // A new set for each load means positions are logged again after every refresh. Page one
        // is logged at once because it shows without any page change.
        listSuggestedArticlesAppeared = new HashSet<Integer>();
        onAppearedEventSuggestedArticle(1);
        analyticsContext = "dashboard_smartnews_slider";
        EventLoggerElrelio.onAppearEvent(context, analyticsContext);
    }

    @Override
    protected void onGetDataFailed() {

    }

    @Override
    public BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fm) {
        return new SmartNewsPagerLimitedAdapter(fm, (ArrayList<NewsBean>) bean);
    }

    @Override
    public int getSliderFragmentLayoutRes() {
        return R.layout.fragment_block_smart_news_action;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_smart_news;
    }

    @Override
    protected void onGetDataEmpty() {
        super.onGetDataEmpty();
    }

    @Override
    protected void onEmptyButtonClick() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The saved state is used when it holds the list, and the arguments are the fallback.
        if (savedInstanceState != null && savedInstanceState.containsKey(TAG_BLOCK_BEAN)) {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        } else if (getArguments() != null) {
            bean = getArguments().getParcelableArrayList("extra_article_bean");
        }
        super.init(savedInstanceState);
        disableRequestAtStart = true;
        withoutBackground = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, bean);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Pager positions start at 0, so position 0 is logged as 1, the same value
        // onGetDataFinished logs for the first page.
        onAppearedEventSuggestedArticle(position+1);
    }

    private void onAppearedEventSuggestedArticle(int position) {
        // Each position is logged once per load, so returning to a page does not log it again.
        if (!listSuggestedArticlesAppeared.contains(position)) {
            Bundle params = new Bundle();
            params.putString(SUGGESTED_ARTICLE_POSITION, String.valueOf(position));
            EventLoggerElrelio.onAppearEvent(context, "suggested_article", params);
            listSuggestedArticlesAppeared.add(position);
        }
    }

}
