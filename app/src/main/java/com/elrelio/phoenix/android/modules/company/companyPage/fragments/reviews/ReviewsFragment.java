/*
 * Company-page tab showing the overall rating, the recommend and trust percentages, per-category
 * scores and a paged list of employee reviews. All data is read from the shared CompanyContract
 * presenter, and update() redraws whatever the presenter reports as ready and requests the rest.
 * Two in-flight flags stop duplicate requests: mIsRetrievingReview for the company summary and
 * mIsLoading for review pages. notifyReviewAvailable, notifyUserReviewReady, notifyEndLoading and
 * the fallback error methods clear these flags again, and mIsTheEnd stops paging once every review
 * is loaded.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.reviews;

import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.CompanyReviewBean;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyContract;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyFragment;
import com.elrelio.phoenix.android.utils.DateUtils;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import icepick.State;

import java.util.Locale;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ReviewsFragment extends CompanyFragment {

    public NestedScrollView mScrollView;

    public MaterialRatingBar mCompanyRating;

    public TextView mLastRatingDate;

    public ProgressBar mCompanyRecommendBar;

    public ProgressBar mCompanyTrustBar;

    public TextView mCompanyRecommendValue;

    public TextView mCompanyTrustValue;

    public RecyclerView mCategoriesRecyclerView;

    public RecyclerView mReviewsRv;

    public TextView mReviewsTitle;

    public TextView mReviewsPlaceholder;

    public View mReviewsBorderPlaceholder;

    public ElrelioErrorView mErrorFallback;

    public TextView mCompanyRatingMark;

    public UserReviewAdapter mUserReviewsAdapter;
    public ReviewsCategoryAdapter mReviewsCategoryAdapter;

    /**
     * Kept across recreation: mIsTheEnd keeps paging stopped after the last page, and
     * mIsErrorDisplayed decides in onActivityCreated whether to show the error view again or
     * redraw.
     */
    @State public boolean mIsTheEnd = false;
    @State public boolean mIsErrorDisplayed;
    /**
     * Not saved, so a recreated fragment starts with neither request marked as in flight.
     */
    public boolean mIsLoading = false;
    public boolean mIsRetrievingReview = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_reviews, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mErrorFallback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the error view clears the error state, marks the summary request as
                // in flight and resets the sort to the default top-review order, the same pair of
                // calls as on a first creation.
                mIsErrorDisplayed = false;
                mErrorFallback.setVisibility(View.GONE);
                mIsRetrievingReview = true;
                mPresenter.retrieveCompanyReview();
                mPresenter.setReviewSort("ON_TOP_DESC");
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mReviewsCategoryAdapter = new ReviewsCategoryAdapter(getContext(), mPresenter);

        mCategoriesRecyclerView.setHasFixedSize(true);
        mCategoriesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mCategoriesRecyclerView.setAdapter(mReviewsCategoryAdapter);

        mUserReviewsAdapter = new UserReviewAdapter(this, mPresenter);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        mReviewsRv.setLayoutManager(layoutManager);
        mReviewsRv.setAdapter(mUserReviewsAdapter);

        // Loads the next page of user reviews once scrolled down to the bottom
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)-> {
            // The scroll view's last child holds the content, and its height minus the viewport
            // height is the largest possible scrollY. With content 3000 px tall, a 1000 px
            // viewport and scrollY 2000, diff is 0, meaning the bottom is reached.
            View view = v.getChildAt(v.getChildCount() - 1);
            if (view == null) {
                return;
            }
            int diff = (view.getMeasuredHeight() - v.getMeasuredHeight())
                    - scrollY;
            // scrollY > oldScrollY limits this to downward scrolls, so bouncing back up at the
            // bottom does not trigger a load.
            if (diff <= 0 && scrollY > oldScrollY) {
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                // The layout counts confirm that the last item is laid out: with 10 items, first
                // visible position 0 and 10 children, 10 + 0 >= 10 passes. mIsLoading stays set
                // until notifyEndLoading or notifyUserReviewReady clears it, so repeated scroll
                // events send only one request.
                if (!mIsLoading && !mIsTheEnd && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                    mIsLoading = true;
                    mPresenter.retrieveUserReview();
                }
            }
        });

        // No saved state means a first creation: set the default sort, and request the company
        // summary unless a request is already in flight.
        if(savedInstanceState == null) {
            mPresenter.setReviewSort("ON_TOP_DESC");
            if (!mIsRetrievingReview) {
                mIsRetrievingReview = true;
                mPresenter.retrieveCompanyReview();
            }
        }
        else {
            // On recreation, the restored mIsErrorDisplayed either shows the error view again or
            // redraws through update(), which requests whatever is not ready yet.
            if (mIsErrorDisplayed) {
                mErrorFallback.setVisibility(View.VISIBLE);
            } else {
                mErrorFallback.setVisibility(View.GONE);
                update();
            }
        }
    }

    @Override
    public void update() {
        // Nothing can be drawn until the presenter has a company uuid and its presentation data;
        // this check also covers calls made before a presenter is set.
        if (mPresenter == null || mPresenter.getCompanyUuid() == null || !mPresenter.arePresentationDataReady()) {
            return;
        }

        // mCompanyRating is null before the views are bound. If either the data or the view is
        // missing, the else branch requests the summary unless a request is already in flight.
        if (mPresenter.areReviewDataReady() && mCompanyRating != null) {

            CompanyReviewBean companyReviews = mPresenter.getCompanyReview();

            mCompanyRating.setRating(mPresenter.getCompanyOverallRating());
            mLastRatingDate.setText(getString(R.string.company_page_notice_review_last_post, DateUtils.getDate(mPresenter.getLastRatingDate(), Locale.FRANCE)));

            Typeface face = Typeface.createFromAsset(getContext().getAssets(),"fonts/SourceSansPro-SemiBold.ttf");
            String rate = mPresenter.getCompanyOverallRating().toString();
            mCompanyRatingMark. setText(rate);
            mCompanyRatingMark.setTypeface(face);

            final int recommendedPc = companyReviews.getRecommand();
            // The bar animates from 0 to the percentage over 2000 ms on every update; a value of 0
            // or less shows the no-percentage text instead of a label.
            ObjectAnimator.ofInt(mCompanyRecommendBar, "progress", 0, recommendedPc)
                    .setDuration(2000)
                    .start();
            if(recommendedPc > 0) {
                final String value = getString(R.string.company_page_review_recommend_label, companyReviews.getRecommand());
                mCompanyRecommendValue.setText(value);
            } else {
                mCompanyRecommendValue.setText(getString(R.string.company_page_notice_review_no_percentage));
            }

            final int trustPc = companyReviews.getTrust();
            ObjectAnimator.ofInt(mCompanyTrustBar, "progress", 0, trustPc)
                    .setDuration(2000)
                    .start();
            if(trustPc > 0) {
                final String value = getString(R.string.company_page_review_trust_label, companyReviews.getTrust());
                mCompanyTrustValue.setText(value);
            } else {
                mCompanyTrustValue.setText(getString(R.string.company_page_notice_review_no_percentage));
            }

            // The category list is refreshed only when there are at least two categories; with one
            // or none, the adapter keeps its previous rows.
            if (companyReviews.getCategories() != null && companyReviews.getCategories().size() > 1) {
                mReviewsCategoryAdapter.update();
            }
        } else {
            if (!mIsRetrievingReview) {
                mIsRetrievingReview = true;
                mPresenter.retrieveCompanyReview();
            }
        }

        // Review pages are drawn when they are ready and the list views exist; otherwise the next
        // page is requested unless one is already loading or the last page was reached.
        if (mPresenter.areEmployeeReviewsReady()) {
            if (mReviewsTitle != null && mUserReviewsAdapter != null) {
                notifyUserReviewReady();
            }
        } else {
            if (!mIsLoading && !mIsTheEnd) {
                mIsLoading = true;
                mPresenter.retrieveUserReview();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches this fragment from the shared presenter when the fragment itself is destroyed,
        // not just its view.
        mPresenter.unsubscribe(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            update();
        }
    }

    @Override
    public void showGenericError(boolean fallback) {
        // With fallback, the content is replaced by the full error view and mIsRetrievingReview is
        // cleared, so the retry click or a later update can request again. Without fallback, only
        // a short snackbar appears and no flag changes. The other three show*Error methods follow
        // the same pattern with their own error type and message.
        if(fallback) {
            mIsRetrievingReview = false;
            mErrorFallback.setError(ElrelioErrorView.GENERIC);
            mErrorFallback.setVisibility(View.VISIBLE);
            mIsErrorDisplayed = true;
        } else {
            ElrelioSnackbar.make(mScrollView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNoConnectionError(boolean fallback) {
        if(fallback) {
            mIsRetrievingReview = false;
            mErrorFallback.setError(ElrelioErrorView.NO_CONNECTION);
            mErrorFallback.setVisibility(View.VISIBLE);
            mIsErrorDisplayed = true;
        } else {
            ElrelioSnackbar.make(mScrollView, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showServerError(boolean fallback) {
        if(fallback) {
            mIsRetrievingReview = false;
            mErrorFallback.setError(ElrelioErrorView.SERVER);
            mErrorFallback.setVisibility(View.VISIBLE);
            mIsErrorDisplayed = true;
        } else {
            ElrelioSnackbar.make(mScrollView, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNotExistingError(boolean fallback) {
        if(fallback) {
            mIsRetrievingReview = false;
            mErrorFallback.setError(ElrelioErrorView.NOT_EXISTING);
            mErrorFallback.setVisibility(View.VISIBLE);
            mIsErrorDisplayed = true;
        } else {
            ElrelioSnackbar.make(mScrollView, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void notifyEndLoading() {
        mIsLoading = false;
    }

    public void notifyUserReviewReady() {
        // Both flags are reset first, and mIsTheEnd is set again only when the loaded list reaches
        // the total: 25 of 25 stops paging, while 10 of 25 keeps it going.
        mIsLoading = false;
        mIsTheEnd = false;
        if (mPresenter.areEmployeeReviewsReady()) {
            mReviewsTitle.setText(
                    getString(R.string.company_page_review_section_employee_review_title_label,
                            mPresenter.getUserReviews().getTotal())
            );
            if (mPresenter.getUserReviews().getTotal() == 0) {
                mReviewsPlaceholder.setVisibility(View.VISIBLE);
                mReviewsBorderPlaceholder.setVisibility(View.VISIBLE);
                mReviewsRv.setVisibility(View.GONE);
            } else {
                mReviewsPlaceholder.setVisibility(View.GONE);
                mReviewsBorderPlaceholder.setVisibility(View.GONE);
                mReviewsRv.setVisibility(View.VISIBLE);

                if (mPresenter.getUserReviews().getList().size() >= mPresenter.getUserReviews().getTotal()) {
                    mIsTheEnd = true;
                }
                mUserReviewsAdapter.notifyDataSetChanged();
            }
        }
    }


    public void onSortClicked() {
        BottomMenuFragment bottomMenuFragment = new BottomMenuFragment();
        bottomMenuFragment.setPresenter(mPresenter);
        // The bottom menu shares this fragment's presenter, so a sort choice goes straight to it.
        bottomMenuFragment.show(getChildFragmentManager(), bottomMenuFragment.getTag());
    }

    public void notifyReviewReported(int position) {
        mUserReviewsAdapter.notifyItemChanged(position);
    }

    public void notifyReviewAvailable() {
        // Clears the summary in-flight flag before update(), so the header can be drawn or, if the
        // data is still not ready, requested again.
        mIsRetrievingReview = false;
        update();
    }
}
