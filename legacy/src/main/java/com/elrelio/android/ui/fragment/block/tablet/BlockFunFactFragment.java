/*
 * Shows a single fun fact, with an optional count and a text, in a block that builds its own view
 * hierarchy. getData fetches the fact, isDataEmpty decides whether it holds anything, and
 * onGetDataFinished fills the two text views. A failed fetch hides the whole block while keeping
 * its space.
 */
package com.elrelio.android.ui.fragment.block.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.core.bean.FunFactBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.util.common.StringUtils;

public class BlockFunFactFragment extends BaseDashboardBlockFragment<FunFactBean> {

    private TextView count;
    private TextView description;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds by hand every view field the base class works with, so the layout must contain
        // each of these ids. The two-argument onCreateView just returns null.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_block_fun_fact, null);
        loadingView = rootView.findViewById(R.id.loading);
        errorView = rootView.findViewById(R.id.list_item_empty_retry);
        retryTextView = (TextView) rootView.findViewById(R.id.retryTextview);
        contentView = rootView.findViewById(R.id.content_view);
        count = (TextView)rootView.findViewById(R.id.count);
        description = (TextView)rootView.findViewById(R.id.description);
        // The empty-state layout is attached to rootView itself, so its views are looked up
        // through rootView afterwards.
        inflater.inflate(getEmptyViewRes(), rootView, true);
        emptyView = rootView.findViewById(R.id.item_empty_block);
        emptyTitle1 = (TextView) rootView.findViewById(R.id.empty_text_1);
        emptyTitle2 = (TextView) rootView.findViewById(R.id.empty_text_2);
        emptyButton = (Button) rootView.findViewById(R.id.empty_action_button);
        retryButton = (Button) rootView.findViewById(R.id.retryButton);

        return rootView;
    }

    @Override
    protected View onCreateView(LayoutInflater layoutInflater, Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void onGetDataFinished(FunFactBean result) {
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // The count view is hidden when the count is null or empty, so a fact with only text shows
        // no blank number.
        if (bean.getCount()==null ||bean.getCount().isEmpty())
        {
            count.setVisibility(View.GONE);
        }else
        {
            count.setVisibility(View.VISIBLE);
            count.setText(bean.getCount());
        }
        description.setText(bean.getValue());
    }

    @Override
    protected FunFactBean getData() {
        // Starts as an empty fact, so an API or connection failure returns a non-null bean that
        // isDataEmpty treats as empty.
        FunFactBean funFactBean = new FunFactBean("","");
        // Get the fun fact value
        try {
            funFactBean = ContentManager.getInstance(context).getFunFact();
        } catch (final ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (final NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        }
        return funFactBean;
    }

    @Override
    protected void onGetDataFailed() {
        // INVISIBLE rather than GONE keeps the block's space in the layout.
        rootView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected boolean isDataEmpty(FunFactBean result) {
        // && binds tighter than ||, so the fact counts as empty when it is null or when both value
        // and count are empty. Example: value "x" with count "" is not empty.
        return result == null || StringUtils.isEmpty(result.getValue()) && StringUtils.isEmpty(result.getCount());
    }

    @Override
    protected void onGetDataEmpty() {
    }

    @Override
    protected void onEmptyButtonClick() {
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return null;
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        // Views start in the loading state with the request at start disabled. onResume issues the
        // request when autoRequestOnResume is set.
        disableRequestAtStart = true;
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        if (savedInstanceState != null && savedInstanceState.containsKey(TAG_BLOCK_BEAN)) {
            bean = savedInstanceState.getParcelable(TAG_BLOCK_BEAN);
        }
    }

    @Override
    public void onResume() {
        // The request is made before super.onResume runs.
        if (autoRequestOnResume) {
            requestData();
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        bundle.putParcelable(TAG_BLOCK_BEAN, bean);
        super.onSaveInstanceState(bundle);
    }
}
