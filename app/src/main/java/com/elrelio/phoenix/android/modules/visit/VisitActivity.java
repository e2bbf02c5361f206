/*
 * Shows a paged list of profile visits, with the presenter holding the visit list and total while
 * the activity only reads them to choose between the empty fallback, the list, the non-premium
 * fallback and the inline error. onCreate sets the title early from an optional intent count and
 * requests the first page. Results come back through notifyVisitsRetrieved or the show*Error
 * callbacks. mIsLoading and mIsTheEnd are shared by that callback and the scroll listener, so a
 * page is requested only after the previous one arrived and while fewer visits are held than the
 * total.
 */
package com.elrelio.phoenix.android.modules.visit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class VisitActivity extends BaseActivity implements VisitContract.View {

	/**
	 * Key of an optional int extra; when absent the default of -1 selects the generic title in
	 * onCreate.
	 */
	public static final String EXTRA_VISITS = "visitNumber";

	@Inject
	public VisitContract.Presenter mPresenter;
	@BindView(R.id.swipe_refresh)
	public SwipeRefreshLayout mSwipeRefresh;
	@BindView(R.id.visit_title)
	public TextView mVisitTitle;
	@BindView(R.id.rv)
	public RecyclerView mRecyclerView;
	@BindView(R.id.fallback_group)
	public Group mFallbackGroup;
	@BindView(R.id.loading_group)
	public Group mLoadingGroup;
	@BindView(R.id.fallback_non_premium_group)
	public Group mNonPremiumFallbackGroup;
	@BindView(R.id.scroll_view_layout)
	public NestedScrollView mScrollView;
	@BindView(R.id.elrelio_error)
	public ElrelioErrorView mErrorFallback;
	@BindView(R.id.recycler_view_separator_top)
	public View mSeparator;
	public VisitAdapter mVisitAdapter;
	/**
	 * mIsLoading blocks further page requests while one is pending and starts true so scrolling
	 * cannot request a second page before the first arrives; mIsTheEnd becomes true once the held
	 * count equals the presenter's total.
	 */
	public boolean mIsLoading, mIsTheEnd;
	public CurrentScreen mCurrentScreen;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, which looks views up in the window, and
		// injection must precede subscribe so mPresenter is not null.
		setContentView(R.layout.activity_visit);
		AndroidInjection.inject(this);
		ButterKnife.bind(this);
		mPresenter.subscribe(this);

		mCurrentScreen = new CurrentScreen(
				this,
				getString(R.string.analytics_visit),
				null);

		int visits = getIntent().getIntExtra(EXTRA_VISITS, -1);
		// A count of 0 shows the empty fallback at once; the first page is still requested below,
		// and its result later resets the title from the presenter's total.
		if (visits >= 0) {
			mVisitTitle.setText(getResources().getQuantityString(R.plurals.profile_visit_number, visits, visits));
			if (visits == 0) {
				mFallbackGroup.setVisibility(View.VISIBLE);
				mRecyclerView.setVisibility(View.GONE);
				mLoadingGroup.setVisibility(View.GONE);
			}
		} else {
			mVisitTitle.setText(R.string.visits_title_label);
		}
		mVisitAdapter = new VisitAdapter(this, mPresenter);
		mRecyclerView.setHasFixedSize(false);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setAdapter(mVisitAdapter);
		mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.saiyen_god));
		mErrorFallback.setOnClickListener(v -> {
			mLoadingGroup.setVisibility(View.VISIBLE);
			mErrorFallback.setVisibility(View.GONE);
			mPresenter.retrieveVisitProfile();
			mVisitAdapter.notifyDataSetChanged();
		});
		initRefreshBehavior();
		mIsLoading = true;
		mIsTheEnd = false;
		mPresenter.retrieveVisitProfile();
	}

	private void initRefreshBehavior() {
		// Pull-to-refresh hides every content state and repeats the same request onCreate makes.
		mSwipeRefresh.setOnRefreshListener(() -> {
			mRecyclerView.setVisibility(View.GONE);
			mErrorFallback.setVisibility(View.GONE);
			mLoadingGroup.setVisibility(View.GONE);
			mNonPremiumFallbackGroup.setVisibility(View.GONE);
			mPresenter.retrieveVisitProfile();
			mVisitAdapter.notifyDataSetChanged();		});
	}

	private void loadMoreVisit(){
		mIsLoading = true;
		mPresenter.loadMoreVisits();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mPresenter.unsubscribe(this);
	}

	@OnClick(R.id.visit_back)
	public void goToProfile() {
		onBackPressed();
	}

	@Override
	public void notifyVisitsRetrieved(int positionStart, int itemCount) {
		mSwipeRefresh.setEnabled(true);
		mSwipeRefresh.setRefreshing(false);
		mIsLoading = false;
		// Example: a total of 45 with 45 visits held sets mIsTheEnd, so the scroll listener stops
		// paging; with 30 held it stays false.
		mIsTheEnd = mPresenter.getVisitsTotal() == mPresenter.getVisits().size();
		// positionStart 0 is handled as a fresh first page that rebuilds the title and visible
		// state and refreshes the whole adapter; any other start is an appended page announced as
		// an inserted range.
		if(positionStart == 0) {
			mVisitTitle.setText(getResources().getQuantityString(R.plurals.profile_visit_number,
					mPresenter.getVisitsTotal(), mPresenter.getVisitsTotal()));
			if (itemCount == 0) {
				mFallbackGroup.setVisibility(View.VISIBLE);
				mRecyclerView.setVisibility(View.GONE);
				mLoadingGroup.setVisibility(View.GONE);
			} else {
				mFallbackGroup.setVisibility(View.GONE);
				mLoadingGroup.setVisibility(View.GONE);
				mSeparator.setVisibility(View.VISIBLE);
				mRecyclerView.setVisibility(View.VISIBLE);
				mErrorFallback.setVisibility(View.GONE);
				if (mPresenter.isUserPremium()) {
					mNonPremiumFallbackGroup.setVisibility(View.GONE);
					// Paging is wired only for premium users; NestedScrollView keeps a single
					// listener, so a later first page replaces the earlier one.
					mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
						// Passes only when scrolling down with the offset at the bottom, that is
						// the last child's height minus the viewport height.
						if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
								scrollY > oldScrollY) {
							int visibleItemCount = mRecyclerView.getLayoutManager().getChildCount();
							int totalItemCount = mRecyclerView.getLayoutManager().getItemCount();
							int firstVisibleItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
							// Example: 20 items, first visible 12 and 8 visible gives 20 >= 20, so
							// a page is requested unless one is pending or all are loaded.
							if (!mIsLoading && !mIsTheEnd && (visibleItemCount + firstVisibleItem >= totalItemCount)) {
								// findFirstVisibleItemPosition returns -1 when nothing is laid
								// out; that case is skipped.
								if (firstVisibleItem >= 0) {
									loadMoreVisit();
								}
							}
						}
					});
				} else {
					mNonPremiumFallbackGroup.setVisibility(View.VISIBLE);
				}
				mVisitAdapter.notifyDataSetChanged();
				mPresenter.notifyVisitsDisplayed();
			}
		}else {
			mVisitAdapter.notifyItemRangeInserted(positionStart, itemCount);
		}
	}

	public void showError(final int errorCode) {
		// Swipe refresh stays disabled while the inline error is shown and is enabled again only
		// in notifyVisitsRetrieved.
		mSwipeRefresh.setEnabled(false);
		mSwipeRefresh.setRefreshing(false);
		mLoadingGroup.setVisibility(View.GONE);
		mErrorFallback.setVisibility(View.VISIBLE);
		mErrorFallback.setError(errorCode);
		mNonPremiumFallbackGroup.setVisibility(View.GONE);
		mRecyclerView.setVisibility(View.GONE);
		mSeparator.setVisibility(View.GONE);

	}
	@Override
	public void onResume() {
		super.onResume();
		mPresenter.onViewAppeared(mCurrentScreen);
	}

	@OnClick(R.id.visits_fallback_add_visits)
	public void goToEditProfile() {
		mPresenter.goToEditProfile();
	}

	@Override
	public void showAddContact() {
		ElrelioSnackbar.make(mRecyclerView, R.string.network_suggestions_dcr_sent_message, ElrelioSnackbar.LENGTH_SHORT).show();
	}

	@Override
	public void showGenericError(boolean showInline) {
		if (showInline) {
			showError(ElrelioErrorView.GENERIC);
		} else {
			ElrelioSnackbar.make(mRecyclerView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
		}
	}

	@Override
	public void showNoConnectionError(boolean showInline) {
		if (showInline) {
			showError(ElrelioErrorView.NO_CONNECTION);
		} else {
			ElrelioSnackbar.make(mRecyclerView, R.string.no_connection_error_message,  ElrelioSnackbar.LENGTH_SHORT).show();
		}
	}

	@Override
	public void showServerError(boolean showInline) {
		if (showInline) {
			showError(ElrelioErrorView.SERVER);
		} else {
			ElrelioSnackbar.make(mRecyclerView, R.string.server_error_message,  ElrelioSnackbar.LENGTH_SHORT).show();
		}
	}

	@Override
	public void showNotExistingError(boolean showInline) {
		if (showInline) {
			showError(ElrelioErrorView.NOT_EXISTING);
		} else {
			ElrelioSnackbar.make(mRecyclerView, R.string.not_existing_error_message,  ElrelioSnackbar.LENGTH_SHORT).show();
		}
	}
}
