/*
 * Shows another member's experiences and scrolls to the one whose index came in the starting
 * intent. onCreate binds views, gets the presenter, subscribes to it and asks it to load data for
 * the intent's member id. The presenter answers through retrieveExperienceList or one of the
 * show*Error methods. A loader animation, the swipe-refresh layout with the scroll view, and the
 * error view take turns being visible. Retrying from the error view brings the loader back,
 * pull-to-refresh relies on its own spinner, and a result or an error decides what stays on
 * screen. Saving and restoring state is left to the presenter.
 */
package com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.ExperienceBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

public class DisplayOtherMemberExperienceActivity extends BaseActivity implements
                                                                       DisplayOtherMemberExperienceContract.View {

    /**
     * Intent keys the caller must set: the member whose experiences load, and the row index to
     * scroll to.
     */
    public static final String EXTRA_MEMBER_ID = "memberId";
    public static final String EXTRA_POSITION = "position";

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.scroll_view)
    public NestedScrollView mScrollView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.elrelio_error)
    public ElrelioErrorView mErrorFallback;
    @BindView(R.id.loader)
    public LottieAnimationView mLoader;

    @Inject
    public DisplayOtherMemberExperienceContract.Presenter mPresenter;

    public CurrentScreen mCurrentScreen;
    public String mMemberId;
    public DisplayOtherMemberExperienceAdapter mAdapter;
    public int mPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_display_other_member_experience);
        ButterKnife.bind(this);
        // Views are bound first and the presenter is injected next, and both must be done before
        // subscribe and before the adapter is built, since both use mPresenter.
        AndroidInjection.inject(this);

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_experience_detail), null);

        mPresenter.subscribe(this);

        mMemberId = getIntent().getStringExtra(EXTRA_MEMBER_ID);
        // Without the extra the position is 0, so the view scrolls to the first row.
        mPosition = getIntent().getIntExtra(EXTRA_POSITION,0);

        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.saiyen_god));

        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mAdapter = new DisplayOtherMemberExperienceAdapter(this, mPresenter);
        mRecyclerView.setAdapter(mAdapter);

        mPresenter.getExperienceInformations(mMemberId);
        // The refresh area stays hidden until the first result arrives, so the error view and the
        // loader are the only possible states until then.
        mSwipeRefresh.setVisibility(View.GONE);

        // Retry resets the screen to loading: the loader plays, the error and refresh views hide,
        // and the same member is fetched again.
        mErrorFallback.setOnClickListener(v -> {
            mLoader.playAnimation();
            mLoader.setVisibility(View.VISIBLE);
            mErrorFallback.setVisibility(View.GONE);
            mSwipeRefresh.setVisibility(View.GONE);
            mPresenter.getExperienceInformations(mMemberId);
        });

        initRefreshBehavior();
    }

    private void initRefreshBehavior() {
        mSwipeRefresh.setOnRefreshListener(() -> {
            // During a pull-to-refresh the swipe spinner shows progress, so the full-screen loader
            // is stopped and hidden instead of shown.
            mLoader.pauseAnimation();
            mLoader.setVisibility(View.GONE);
            mErrorFallback.setVisibility(View.GONE);
            mPresenter.getExperienceInformations(mMemberId);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing here stops the presenter from calling back into a destroyed activity.
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @OnClick(R.id.experience_list_back)
    public void backToProfile() {
        onBackPressed();
    }

    @Override
    public void retrieveExperienceList(ListBean<ExperienceBean> experienceListBean) {
        // Leaves only the list visible, stops both progress indicators and hands the new data to
        // the adapter.
        mSwipeRefresh.setVisibility(View.VISIBLE);
        mSwipeRefresh.setRefreshing(false);
        mScrollView.setVisibility(View.VISIBLE);
        mLoader.pauseAnimation();
        mLoader.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.GONE);
        mAdapter.update(experienceListBean);
        mAdapter.notifyDataSetChanged();
        // The scroll is posted so it runs after the RecyclerView lays out the new rows. Run right
        // away, getChildAt could still return null or stale rows.
        mRecyclerView.post(() -> scrollTo(mPosition));
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    /**
     * Offset = list top plus row top within the list, e.g. list at y=120 and row at y=300 scrolls
     * to 420. getChildAt returns null for a row that is not laid out, e.g. past the end of a list
     * that has lost rows; the list then stays where it is.
     */
    public void scrollTo(final int index) {
        if (mRecyclerView.getChildAt(index) == null) {
            return;
        }
        float y = mRecyclerView.getY();
        y += mRecyclerView.getChildAt(index).getY();
        mScrollView.scrollTo(0, (int) y);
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

    public void showError(final int error) {
        // The error state hides the list and the loader, stops the refresh spinner and shows the
        // error view with the given kind, which also leaves the error view ready as a retry
        // button.
        mSwipeRefresh.setVisibility(View.GONE);
        mLoader.pauseAnimation();
        mLoader.setVisibility(View.GONE);
        mSwipeRefresh.setRefreshing(false);
        mErrorFallback.setVisibility(View.VISIBLE);
        mErrorFallback.setError(error);
        mScrollView.setVisibility(View.GONE);
    }
}
