/*
 * Hosts the options list. When the view is created, it injects the presenter, binds the
 * RecyclerView, attaches itself to the presenter, and sets up a vertical list with dividers and
 * the options adapter. It passes save and restore bundles to the presenter and detaches from it
 * when the view is destroyed. On each resume it reports the current analytics screen.
 */
package com.elrelio.phoenix.android.modules.options.optionsMain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseFragment;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class OptionsMainFragment extends BaseFragment implements OptionsMainContract.View
{

    //region ATTRIBUTES

    @Inject
    public OptionsMainContract.Presenter mPresenter;

    // VIEWS
    @BindView(R.id.rv) public RecyclerView mRecyclerView;

    //endregion

    //region LIFECYCLE

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The presenter drops its view reference only if it still holds this fragment, so a newer
        // subscription is left in place.
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        // The bundle is null when there is no saved state, for example on a first creation.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_options_main, container, false);

        // Injection must come before the subscribe and adapter lines below, because both use
        // mPresenter.
        AndroidSupportInjection.inject(this);

        //bind the view using butterknife
        mUnbinder = ButterKnife.bind(this, view);
        // Subscribing before the adapter exists means any row tap already finds this view on the
        // presenter.
        mPresenter.subscribe(this);

        // fix size of recycler to simplify the management of his content
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // specify an adapter
        OptionsMainAdapter mAdapter = new OptionsMainAdapter(getContext(), mPresenter);
        // The adapter gets the same presenter instance, so row taps reach the presenter this
        // fragment subscribed to.
        mRecyclerView.setAdapter(mAdapter);

        // add a divider decoration
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(),
                ((LinearLayoutManager)mRecyclerView.getLayoutManager()).getOrientation());
        // The divider orientation comes from the layout manager set just above, so the cast always
        // holds here.
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        return view;
    }

    //endregion

    //region PAGER

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        // This override only calls the superclass and adds no paging behaviour.
        super.setUserVisibleHint(isVisibleToUser);
    }

    //endregion

    //region OVERRIDES LIFE CYCLE

    @Override
    public void onResume()
    {
        super.onResume();

        // getActivity is null while the fragment is detached; the analytics report is skipped
        // then.
        if (getActivity() != null)
        {
            CurrentScreen currentScreen = new CurrentScreen(getActivity(), getString(R.string.analytics_options_title), getString(R.string.analytics_options_title));
            mPresenter.onViewAppeared(currentScreen);
        }

    }

    //endregion

}
