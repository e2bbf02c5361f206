/*
 * Shows the comments of one news item as a pull-to-refresh list built on BaseListFragment. init
 * reads the news item from the intent extra, or from the arguments if the intent has none, and
 * prepares a title header and an empty-state view. getData fetches pages of ten comments for the
 * item's feed id. onGetDataFinished fills the header or removes it. Fetch failures are not thrown;
 * they become a result type, an optional empty-state string and hasMoreData = false. addComments
 * lets the sibling input fragment append a locally built comment and scroll to it without a
 * reload.
 */
package com.elrelio.shared.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.CommentsAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.CommentBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.ResultType;

import java.util.ArrayList;

public class NewsCommentDetailFragment extends BaseListFragment {


    private TextView articleTitle;
    private NewsBean newsBean;

    @Override
    protected void init() {
        pullToRefresh = true;
        mode = RefreshMode.REFRESH_ALL;
        emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_comment, null, false);
        newsBean = getActivity().getIntent().<NewsBean>getParcelableExtra("extra_article_bean");
        if (newsBean == null) {
            newsBean = getArguments().getParcelable("extra_article_bean");
        }
        // The header is created here but its title is only set once data arrives in
        // onGetDataFinished.
        View v = View.inflate(context, R.layout.list_item_header, null);
        articleTitle = (TextView) v.findViewById(R.id.title_textView);
        headerView = v;
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        return new CommentsAdapter(getActivity(), R.layout.list_item_news_comment, itemsList);
    }

    @Override
    protected void onGetDataFinished(final ArrayList<? extends BaseBean> result) {
        // A title exists only when the news carries an article; otherwise the header row is
        // dropped from the underlying list view.
        if (newsBean.getArticleBean() != null)
            articleTitle.setText(newsBean.getArticleBean().getTitle());
        else {
            listView.getRefreshableView().removeHeaderView(headerView);
        }
    }
    /**
     * fake addition of comments
     *
     * @param commentBean
     *
     */
	public void addComments(CommentBean commentBean){
		// itemsList backs the adapter, so appending here and notifying puts the comment at the
		// bottom without fetching again.
		itemsList.add(commentBean);
        adapter.notifyDataSetChanged();
        // Drops an earlier error footer, so a failed load message does not stay under the new
        // comment.
        listView.getRefreshableView().removeFooterView(emptyResultErrorView);
		scrollListViewToBottom();
	
	}
    public void scrollListViewToBottom(){
    	listView.clearFocus();
        listView.getRefreshableView().clearFocus();
        // Posting defers the scroll until the list has laid out the row just added.
        listView.getRefreshableView().post(new Runnable() {
            @Override
            public void run() {
                // Select the last row so it will scroll into view...
                // smooth scrolling where the platform supports it
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    listView.getRefreshableView().smoothScrollToPosition(adapter.getCount() + 1);
                } else {

                    // Below Froyo the last row is selected directly, e.g. five comments select
                    // index 4.
                    listView.getRefreshableView().setSelection(itemsList.size() - 1);
                }
            }
        });

    }
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return null;
    }

    @Override
    protected String getAnalyticsContext() {
        return null;
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
        Bundle params = new Bundle();
        // The page size is fixed at ten, so the inherited page counter steps through the comments
        // ten at a time.
        params.putString("limit", String.valueOf(10));
        params.putString("page", String.valueOf(page));
        params.putString("user_detail", "partial");

        try {
            Log.d("ELRELIO", "newsBean = " + newsBean, context);
            // On success the list is returned as is and no error state is touched.
            return ContentManager.getInstance(context).getComments(newsBean.getFeedId(), params);
        } catch (NoMoreDataException e) {
            Log.w("ELRELIO", "No more data for potential contacts", context);
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            // Even when the server reports no more pages, the rows carried by the exception are
            // still returned and shown.
            return e.getData();
        } catch (NoDataException e) {
            Log.w("ELRELIO", "No data for potential contacts", context);
            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
        } catch (ApiException e) {
            Log.e("ELRELIO", "getPotentialContacts " + e.getMessage(), context);
            expectionType = ResultType.API_ERROR;
            hasMoreData = false;
        } catch (UnauthorizedException e) {
            // Only the unauthorized and no-internet cases set the empty-state text; the other
            // failures keep whatever emptyString already holds.
            emptyString = disconnectedString;
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreData = false;
        } catch (NoInternetConnectionException e) {
            emptyString = context.getString(R.string.error_no_connection);
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
        }
        // Every failure except NoMoreData falls through to an empty list.
        return new ArrayList<BaseBean>();
    }

    @Override
    protected String getEmptyResultString() {
        return "";
    }
}
