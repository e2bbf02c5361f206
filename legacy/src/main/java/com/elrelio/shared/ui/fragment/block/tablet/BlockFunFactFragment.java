/*
 * Shows one fun fact in a dashboard block: a count and a description fetched from ContentManager.
 * init puts the block in its loading state, getData fetches the fact or records why it failed,
 * isDataEmpty decides whether the result counts as empty, and onGetDataFinished writes the result
 * into the views. The base-class fields loadingView, errorView, emptyView and contentView are all
 * bound in the three-argument onCreateView, so it must run before init or any data callback
 * touches them.
 */
package com.elrelio.shared.ui.fragment.block.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.FunFactBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.StringUtils;

public class BlockFunFactFragment extends BaseDashboardBlockFragment<FunFactBean>
{
    private TextView count;
    private TextView description;

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState)
    {
        return null;
    }

    @Override
    public View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState)
    {
        // Inflated without a parent, so the layout is returned for the framework to attach rather
        // than added here.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_block_fun_fact, null);

        this.loadingView = rootView.findViewById(R.id.loading);
        this.errorView = rootView.findViewById(R.id.list_item_empty_retry);
        this.retryTextView = (TextView) rootView.findViewById(R.id.retryTextview);
        this.contentView = rootView.findViewById(R.id.content_view);

        this.count = (TextView) rootView.findViewById(R.id.count);
        this.description = (TextView) rootView.findViewById(R.id.description);

        // The empty-state layout is attached to rootView, which is why the empty views below can
        // only be looked up after this call.
        inflater.inflate(getEmptyViewRes(), rootView, true);
        this.emptyView = rootView.findViewById(R.id.item_empty_block);
        this.emptyTitle1 = (TextView) rootView.findViewById(R.id.empty_text_1);
        this.emptyTitle2 = (TextView) rootView.findViewById(R.id.empty_text_2);
        this.emptyButton = (Button) rootView.findViewById(R.id.empty_action_button);

        retryButton = (Button) rootView.findViewById(R.id.retryButton);

        return rootView;
    }

    @Override
    protected View.OnClickListener getBlockActionListener()
    {
        return null;
    }

    @Override
    protected boolean isDataEmpty(final FunFactBean bean)
    {
        // Empty only when both fields are empty: value "x" with count "" is still shown, and so is
        // count "3" with no value.
        return bean == null || (StringUtils.isEmpty(bean.getValue()) && StringUtils.isEmpty(bean.getCount()));
    }

    @Override
    protected void init(final Bundle savedInstanceState)
    {
        // Sets the base-class flag disableRequestAtStart; the block then opens with only the
        // loading view visible.
        disableRequestAtStart = true;

        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void onResume()
    {
        // Data is requested only when autoRequestOnResume is set, and before super.onResume runs.
        if (autoRequestOnResume)
        {
            requestData();
        }

        super.onResume();
    }

    @Override
    protected FunFactBean getData()
    {
        try
        {
            return ContentManager.getInstance(context).getFunFact();
        }
        catch (final ApiException e)
        {
            // On a failure the kind is stored in expectionType and execution falls through to the
            // fallback bean below.
            expectionType = ResultType.API_ERROR;
        } catch (final NoInternetConnectionException e)
        {
            expectionType = ResultType.NO_INTERNET;
        }

        // Both strings are empty, so isDataEmpty reports this fallback as empty.
        return new FunFactBean("", "");
    }

    @Override
    protected void onGetDataEmpty()
    {
    }

    @Override
    protected void onGetDataFailed()
    {
        // INVISIBLE hides the whole block but keeps its space in the layout.
        rootView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onGetDataFinished(final FunFactBean result)
    {
        // Error and empty views are hidden whenever a result arrives; loading and content
        // visibility are left as they are.
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        // An empty count hides the count view; a non-empty count shows it again.
        if (result.getCount() == null || result.getCount().isEmpty())
        {
            count.setVisibility(View.GONE);
        }
        else
        {
            count.setVisibility(View.VISIBLE);
            count.setText(result.getCount());
        }
        description.setText(result.getValue());

        // Marks the first load as no longer in progress once a result has been shown.
        isFirstLoadingStarted = false;
    }

    @Override
    protected void onEmptyButtonClick()
    {

    }
}
