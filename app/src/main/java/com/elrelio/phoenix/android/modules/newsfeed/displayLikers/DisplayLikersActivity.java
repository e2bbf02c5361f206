/*
 * Lists the members who liked one news, swapping between a list that starts with loading
 * placeholders and an error view. onCreate injects, binds the views and subscribes the presenter.
 * It then builds the adapter on that presenter and asks for the likers of the id read from the
 * intent. The presenter answers through onLikersRetrieved or one of the show…Error callbacks.
 * Resume, save and restore are forwarded to the presenter, and onDestroy unsubscribes it.
 */
package com.elrelio.phoenix.android.modules.newsfeed.displayLikers;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Lists the members who liked one news; the news id comes in the EXTRA_NEWS_ID extra.
 */
public class DisplayLikersActivity extends BaseActivity implements DisplayLikersContract.View {

    /**
     * String extra with the id of the news whose likers are listed.
     */
    public static final String EXTRA_NEWS_ID = "newsId";

    @Inject
    public DisplayLikersContract.Presenter mPresenter;

    @BindView(R.id.likers_recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.likers_error)
    public ElrelioErrorView mErrorFallback;

    public DisplayLikersAdapter mAdapter;
    public CurrentScreen mCurrentScreen;
    public String mNewsId;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_likers);
        // ButterKnife.bind searches the layout set just above, and both injection and binding must
        // be done before subscribe and the view setup below use mPresenter and the bound views.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.subscribe(this);

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_likers_list), null);
        // getStringExtra gives null when the extra is absent, and that null goes to retrieveLikers
        // as it is.
        mNewsId = getIntent().getStringExtra(EXTRA_NEWS_ID);

        // The adapter is built on the presenter; this class only switches its loading flag through
        // setLoading.
        mAdapter = new DisplayLikersAdapter(mPresenter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // A retry starts again from the placeholders.
        mErrorFallback.setOnClickListener(v -> {
            mErrorFallback.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.setLoading(true);
            mPresenter.retrieveLikers(mNewsId);
        });

        // First load: success ends the loading state in onLikersRetrieved, and failure swaps the
        // list for the fallback in showError.
        mPresenter.retrieveLikers(mNewsId);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @OnClick(R.id.likers_back)
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onLikersRetrieved() {
        // Both views are reset because this also ends a retry, after showError had hidden the
        // list.
        mErrorFallback.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setLoading(false);
    }

    @Override
    public void showGenericError() {
        showError(ElrelioErrorView.GENERIC);
    }

    @Override
    public void showNoConnectionError() {
        showError(ElrelioErrorView.NO_CONNECTION);
    }

    @Override
    public void showServerError() {
        showError(ElrelioErrorView.SERVER);
    }

    @Override
    public void showNotExistingError() {
        showError(ElrelioErrorView.NOT_EXISTING);
    }

    /**
     * The fallback's click listener set in onCreate is the only way back to the list from here.
     */
    public void showError(final int errorType) {
        mRecyclerView.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.VISIBLE);
        mErrorFallback.setError(errorType);
    }
}
