/*
 * Loads smart news articles in the background and shows them in a horizontal pull-to-refresh
 * gallery, opening the article screen on tap. itemsList is shared by the adapter and the load
 * task. onActivityCreated either restores it from saved state or starts requestData, whose task
 * fetches through getData off the main thread, then refills the list on the main thread and
 * notifies the adapter. isGettingData is set before each load and cleared after it, so onRefresh,
 * whether from a gallery pull or from NewsFeedFragment, does not start a second load while one
 * runs. A load that returns no articles hides the whole root view.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrelio.library.pulltorefreshgallery.view.PTROneStopGallery;
import com.elrelio.library.pulltorefreshgallery.view.PullToRefreshBase;
import com.elrelio.library.pulltorefreshgallery.widget.VDAdapterView;
import com.elrelio.library.pulltorefreshgallery.widget.VDGallery;
import com.elrelio.shared.R;
import com.elrelio.shared.adapter.SmartNewsAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.NewsArticleActivity;
import com.elrelio.shared.util.Log;

import java.util.ArrayList;

/**
 * This class represent the smartNews Fragment
 */
public class NewsSmartFragment extends Fragment implements VDAdapterView.OnItemClickListener,
                                                           PullToRefreshBase.OnRefreshListener {
    /**
     * Bundle key for the saved articles; an empty list is never saved, so after recreation it is
     * fetched again.
     */
    public static final String KEY_ITEMLIST = "key_itemlist";
    private PTROneStopGallery gallery;
    private Context context;
    private SmartNewsAdapter adapter;
    private LinearLayout loadingView;
    private LinearLayout galleryViewLayout;
    private ArrayList<BaseBean> itemsList;
    private View root;
    /**
     * True from onPreExecute until the end of onPostExecute.
     */
    private boolean isGettingData = false;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is stored for a null or empty list, which makes onActivityCreated find no key
        // and request fresh data.
        if (itemsList != null && !itemsList.isEmpty())
            outState.putParcelableArrayList(KEY_ITEMLIST, itemsList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are only looked up here; they are wired in onActivityCreated, once the activity
        // context is set.
        root = inflater.inflate(R.layout.fragment_smart_news, container, false);
        gallery = (PTROneStopGallery) root.findViewById(R.id.gallery_smartnews);
        loadingView = (LinearLayout) root.findViewById(R.id.loading);
        galleryViewLayout = (LinearLayout) root.findViewById(R.id.galleryview);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        // Restored items skip the network load, so the loading view is hidden at once.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ITEMLIST)) {
            itemsList = savedInstanceState.getParcelableArrayList(KEY_ITEMLIST);
        }
        if (itemsList == null) {
            itemsList = new ArrayList<>();
            // The load starts before the adapter exists; onPostExecute runs on the main thread
            // only after this method returns, so the adapter is set by then. doInBackground checks
            // for null because it may run earlier.
            requestData();
        } else {
            loadingView.setVisibility(View.GONE);
        }

        // The adapter wraps this same list instance, so the task updates it by clearing and
        // refilling rather than replacing it.
        adapter = new SmartNewsAdapter(context, gallery, R.layout.list_item_smartnews, itemsList);

        gallery.getRefreshableView().setAdapter(adapter);
        // Scrolling stays enabled during a refresh, taps go to onItemClick, and tapping a child
        // does not scroll the gallery to it.
        gallery.setDisableScrollingWhileRefreshing(false);
        gallery.setOnRefreshListener(this);
        gallery.getRefreshableView().setOnItemClickListener(this);
        gallery.getRefreshableView().setClickScrollToChildEnable(false);
    }

    public void requestData() {
        AsyncTask<Void, Void, String[]> task = new AsyncTask<Void, Void, String[]>() {
            private ArrayList<NewsBean> newData;

            @Override
            protected void onPreExecute() {
                // Runs on the calling thread before the background work, so the flag is already
                // set if onRefresh is called again.
                isGettingData = true;
            }

            @Override
            protected String[] doInBackground(Void... params) {
                // getData returns an empty list when any of the exceptions it catches occurs.
                newData = getData();
                // The loading view is a part of the adapter, clear it
                if (adapter != null && adapter.getHeaderLoadingView() != null) {
                    adapter.getHeaderLoadingView().clear();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String[] result) {
                loadingView.setVisibility(View.GONE);

                // Update the smart news items on the UI thread, before the adapter is notified
                if (itemsList != null) {
                    // The contents are replaced, not appended, so a refresh never duplicates
                    // articles.
                    itemsList.clear();
                    itemsList.addAll(newData);
                }

                // Show the view or not depending on whether there are articles
                if (!itemsList.isEmpty()) {
                    // With articles present, the gallery is moved to the first item and made
                    // visible.
                    adapter.notifyDataSetChanged();
                    ((VDGallery) gallery.getRefreshableView()).setSelection(0, true);
                    galleryViewLayout.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    // No articles, hide the whole fragment view
                    root.setVisibility(View.GONE);
                }
                // Ends the pull indicator in both branches; the flag is cleared last so a new
                // refresh can start.
                gallery.onRefreshComplete();
                isGettingData = false;
            }
        };

        // From API 11 the task runs on the thread pool rather than the serial default executor;
        // older versions use plain execute.
        if (Build.VERSION.SDK_INT >= 11)
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            task.execute();
    }


    /**
     * Sends an empty parameter bundle; each failure is logged or printed and turned into an empty
     * list, which hides the fragment.
     */
    private ArrayList<NewsBean> getData() {
        Bundle params = new Bundle();
        try {
            return ContentManager.getInstance(context).getSmartNews(params);
        } catch (NoMoreDataException e) {
            Log.w("ELRELIO", "No more data for smartnews", context);
        } catch (ApiException e) {
            Log.w("ELRELIO", "getSmartNews " + e.getMessage(), context);
        } catch (UnauthorizedException e) {
            e.printStackTrace();
        } catch (NoInternetConnectionException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public void onRefresh() {
        // Avoid multiple parallel connections.
        if (!isGettingData) {
            requestData();
        }
    }

    @Override
    public void onItemClick(VDAdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, NewsArticleActivity.class);
        // The gallery has no header rows, so the position indexes itemsList directly.
        intent.putExtra("extra_article_bean", itemsList.get(position));
        context.startActivity(intent);
    }
}
