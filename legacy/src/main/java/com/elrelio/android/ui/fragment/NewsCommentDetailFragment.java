/*
 * Lists the comments of one news item through BaseListFragment's pull-to-refresh paging, with the
 * article title as a header row. init sets the refresh settings, the empty view, the news bean and
 * the header view. getData fetches one page of comments by the news feed id, and onGetDataFinished
 * fills the header or removes it. addComments lets the add fragment append a freshly typed comment
 * locally without reloading.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.CommentsAdapter;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.CommentBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class NewsCommentDetailFragment extends BaseListFragment {

    private TextView articleTitle;
    /**
     * Its feed id keys the comment request, and its article, when present, supplies the header
     * title.
     */
    private NewsBean newsBean;


    /* (non-Javadoc)
     * @see com.elrelio.android.ui.fragment.BaseListFragment#init()
     */
    @Override
    protected void init() {
        // Settings read by BaseListFragment, which owns the refresh logic.
        pullToRefresh = true;
        mode = RefreshMode.REFRESH_ALL;
        // View the base class can show when the news has no comments.
        emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_comment, null, false);
        
        newsBean = getActivity().getIntent().getParcelableExtra("extra_article_bean");
        if (newsBean == null) {
            newsBean = getArguments().getParcelable("extra_article_bean");
        }
        
        // The header is built here, but its text is filled only after data arrives, in
        // onGetDataFinished.
        View v = View.inflate(context, R.layout.list_item_header, null);
        articleTitle = (TextView) v.findViewById(R.id.title_textView);
        headerView = v;
    }

    /* (non-Javadoc)
     * @see com.elrelio.android.ui.fragment.BaseListFragment#initAdapter()
     */
    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        return new CommentsAdapter(NewsCommentDetailFragment.this.getActivity(),
                R.layout.list_item_news_comment, itemsList);
    }

    /* (non-Javadoc)
     * @see com.elrelio.android.ui.fragment.BaseListFragment#onGetDataFinished(java.util.ArrayList)
     */
    @Override
    protected void onGetDataFinished(final ArrayList<? extends BaseBean> result) {
        // Without an article the header row is removed entirely rather than left blank.
        if (newsBean.getArticleBean() != null) {
            articleTitle.setText(newsBean.getArticleBean().getTitle());
        } else {
            listView.removeHeaderView(headerView);
        }

    }
    
    /**
     * Add comments and scroll to the end
     */
    public void addComments(CommentBean commentBean) {
        // Appends to the shared items list and refreshes the adapter. It also removes the error
        // footer, so a stale error is not shown under the new row.
        itemsList.add(commentBean);
        adapter.notifyDataSetChanged();
        listView.removeFooterView(emptyResultErrorView);
        scrollListViewToBottom();
    }
    
    public void scrollListViewToBottom() {
        listView.clearFocus();
        listView.clearFocus();
        // Posting defers the scroll until the list has handled the new row; position count + 1
        // aims past the last item, the header row included.
        listView.post(new Runnable() {
            @Override
            public void run() {
                // Select the last row so it will scroll into view...
                listView.smoothScrollToPosition(adapter.getCount() + 1);
            }
        });
    }
    
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
        final Bundle params = new Bundle();
        // Paging uses the base class's LIMIT and current page counter, both sent as strings.
        params.putString("limit", String.valueOf(LIMIT));
        params.putString("page", String.valueOf(page));
        params.putString("user_detail", "partial");
        
        try {
            VLog.d("ELRELIO", "newsBean = " + newsBean);
            return ContentManager.getInstance(context)
                    .getComments(newsBean.getFeedId(), params);
        } catch (NoMoreDataException e) {
            VLog.w("ELRELIO", "No more data for potential contacts");
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            return e.getData();
        } catch (NoDataException e) {
            VLog.w("ELRELIO", "No data for potential contacts");
            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
        } catch (ApiException e) {
            VLog.e("ELRELIO", "getPotentialContacts " + e.getMessage());
            expectionType = ResultType.API_ERROR;
            hasMoreData = false;
        } catch (UnauthorizedException e) {
            emptyString = disconnectedString;
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreData = false;
        } catch (NoInternetConnectionException e) {
            emptyString = context.getString(R.string.error_no_connection);
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
        }
        return new ArrayList<CommentBean>();
    }

    @Override
    protected String getEmptyResultString() {
        // Returns an empty string, so no extra empty-result text is supplied here.
        return "";
    }

    @Override
    protected String getAnalyticsContext() {
        return null;
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return null;
    }
}
