/*
 * Feeds a RecyclerView with a company's rating summary followed by its paged reviews, using one
 * mixed list in which Integer markers stand for header, summary and empty rows and beans stand for
 * category and review rows. setCompanyRatingBean inserts the rating rows at the front, and
 * setCompanyReviewBeanList appends each batch of reviews behind them, keeping one reviews header
 * in front of the first review or in front of the empty-state row. getItemViewType turns each list
 * entry into a view type, createItemViewHolder inflates the matching layout, and
 * bindItemViewHolder dispatches on the holder class to fill it from the stored rating bean or from
 * the entry at that position. Review rows open a profile or a review detail screen through
 * listeners that hold the adapter weakly.
 */
package com.elrelio.android.adapter.company;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.txusballesteros.widgets.FitChart;
import com.elrelio.android.R;
import com.elrelio.android.adapter.BaseRecyclerViewAdapter;
import com.elrelio.android.bean.CompanyRatingBean;
import com.elrelio.android.bean.CompanyRatingCategoryBean;
import com.elrelio.android.bean.CompanyReviewBean;
import com.elrelio.android.bean.CompanyReviewerBean;
import com.elrelio.android.ui.fragment.BaseRecyclerViewFragment;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.image.FrescoManager;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.StringUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class CompanyReviewsAdapter extends BaseRecyclerViewAdapter<Object> {

	/**
	 * Fallback avatars for reviewers without a picture. A review row picks one by its adapter
	 * position modulo the array length of 15, and the same index is passed to the review detail
	 * screen.
	 */
	public static final int[] mAnonymousPictures = new int[] {
        R.drawable.ic_company_reviewer_01,
        R.drawable.ic_company_reviewer_02,
        R.drawable.ic_company_reviewer_03,
        R.drawable.ic_company_reviewer_04,
        R.drawable.ic_company_reviewer_05,
        R.drawable.ic_company_reviewer_06,
        R.drawable.ic_company_reviewer_07,
        R.drawable.ic_company_reviewer_08,
        R.drawable.ic_company_reviewer_09,
        R.drawable.ic_company_reviewer_10,
        R.drawable.ic_company_reviewer_11,
        R.drawable.ic_company_reviewer_12,
        R.drawable.ic_company_reviewer_13,
        R.drawable.ic_company_reviewer_14,
        R.drawable.ic_company_reviewer_15
    };

	/**
	 * View types, which are also stored as Integer markers in the data set. Being final with
	 * constant initializers, they are constant variables and can therefore serve as switch case
	 * labels. They must stay distinct from each other and from the base adapter's TYPE_ITEM.
	 */
	private final int TYPE_COMPANY_RATING_OVERALL = 1;
	private final int TYPE_COMPANY_RATING_GLOBAL = 2;
	private final int TYPE_COMPANY_RATING_CATEGORIES_HEADER = 3;
	private final int TYPE_COMPANY_RATING_CATEGORIES_ITEM = 4;
	private final int TYPE_COMPANY_REVIEWS_HEADER = 5;
	private final int TYPE_COMPANY_REVIEWS_ITEM = 6;
    private final int TYPE_COMPANY_REVIEWS_EMPTY = 7;

    /**
     * Null until setCompanyRatingBean runs. The overall, global and category rows that read it are
     * only added by that same call, so they are never bound before it is set.
     */
    private CompanyRatingBean mCompanyRatingBean;
    /**
     * Accumulates every review received across all calls to setCompanyReviewBeanList. It is used
     * only to decide the empty state and to find the first review, which the header must precede.
     */
    private ArrayList<CompanyReviewBean> mCompanyReviewBeanList;

    /**
     * Read when a company answer is bound and when a review is opened. Until the setters run, null
     * is passed on to both.
     */
    private String mCompanyLogo;
    private String mCompanyName;

	/**
	 * Only the base data set is stored here; the rating and review rows are added later by the two
	 * setters.
	 */
	public CompanyReviewsAdapter(final ArrayList<Object> dataSet, final BaseRecyclerViewFragment.RecycleViewCallBack callback, final Context context) {
		super(dataSet, callback, context);

        mCompanyReviewBeanList = new ArrayList<>();
	}

    /**
     * Inserts rating rows at indexes 0, 1, 2 and so on, so they land ahead of any review rows
     * already in the list. Example: recommend 0, positive vision 40 and two categories give
     * OVERALL, GLOBAL, CATEGORIES_HEADER, cat1, cat2 in front of the existing entries. Rows from
     * an earlier call are not removed first.
     */
    public void setCompanyRatingBean(final CompanyRatingBean companyRatingBean) {
        mCompanyRatingBean = companyRatingBean;

        int i = 0;

        // The overall row is shown only when at least one of its two percentages is non-zero.
        if (mCompanyRatingBean.getRecommend() != 0 || mCompanyRatingBean.getPositiveVision() != 0) {
            mDataSet.add(i++, TYPE_COMPANY_RATING_OVERALL);
        }

        mDataSet.add(i++, TYPE_COMPANY_RATING_GLOBAL);
        if (CollectionUtils.isNotEmpty(mCompanyRatingBean.getCategories())) {
            mDataSet.add(i++, TYPE_COMPANY_RATING_CATEGORIES_HEADER);
            for (final CompanyRatingCategoryBean category : mCompanyRatingBean.getCategories()) {
                mDataSet.add(i++, category);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Appends a page of reviews. The reviews header and the empty marker are taken out, and the
     * batch joins the accumulated list. Then either the empty row or the new review beans are
     * appended, and the header is reinserted in front of them. Example: GLOBAL, HEADER, r1, r2
     * plus the batch r3 becomes GLOBAL, r1, r2, r3 and then GLOBAL, HEADER, r1, r2, r3.
     */
    public void setCompanyReviewBeanList(final ArrayList<CompanyReviewBean> companyReviewBeanList) {
        // Integer.valueOf selects the remove(Object) overload, which drops the first matching
        // marker; a plain int would be taken as an index.
        mDataSet.remove(Integer.valueOf(TYPE_COMPANY_REVIEWS_EMPTY));
        mDataSet.remove(Integer.valueOf(TYPE_COMPANY_REVIEWS_HEADER));

        mCompanyReviewBeanList.addAll(companyReviewBeanList);

        // The list is empty only when no batch so far has held a review. An empty later batch
        // leaves the existing reviews and just restores the header.
        if (CollectionUtils.isEmpty(mCompanyReviewBeanList)) {
            mDataSet.add(Integer.valueOf(TYPE_COMPANY_REVIEWS_EMPTY));
            // The header goes in at the empty row's index, which pushes the empty row down one
            // place, so the header sits directly above it.
            mDataSet.add(mDataSet.indexOf(Integer.valueOf(TYPE_COMPANY_REVIEWS_EMPTY)), Integer.valueOf(TYPE_COMPANY_REVIEWS_HEADER));
        } else {
            // Only the new batch is appended, because earlier reviews are still in the data set
            // from previous calls.
            for (final CompanyReviewBean companyReviewBean : companyReviewBeanList) {
                mDataSet.add(companyReviewBean);
            }

            // The header is placed before the first review ever received, found with indexOf, so
            // it stays above all reviews however many pages arrive.
            mDataSet.add(mDataSet.indexOf(mCompanyReviewBeanList.get(0)), Integer.valueOf(TYPE_COMPANY_REVIEWS_HEADER));
        }

        // Rows are both removed and inserted by this call, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public String getCompanyLogo() {
        return mCompanyLogo;
    }

    public void setCompanyLogo(final String companyLogo) {
        mCompanyLogo = companyLogo;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(final String companyName) {
        mCompanyName = companyName;
    }

    /**
     * Clicks are handled instead by the listeners attached during binding.
     */
    @Override
    public void onItemClick(final RecyclerView.ViewHolder rowViewHolder) {
    }

    /**
     * Inflates the layout for the type returned by getItemViewType; an unknown type leaves the
     * result null. The empty-state type uses the review item holder class with the empty layout.
     * Its binding therefore goes through setReviewsItemViewHolder, whose instanceof check skips
     * the Integer marker at that position.
     */
    @Override
	public ViewHolderBase createItemViewHolder(final ViewGroup parent, final int viewType) {
		ViewHolderBase viewHolderBase = null;

		switch (viewType) {
			case TYPE_COMPANY_RATING_OVERALL:
				viewHolderBase = new ViewHolderOverall(LayoutInflater.from(mContext).inflate(R.layout.company_reviews_overall, parent, false));
				break;

			case TYPE_COMPANY_RATING_GLOBAL:
				viewHolderBase = new ViewHolderGlobalRating(LayoutInflater.from(mContext).inflate(R.layout.company_reviews_global_rating, parent, false));
				break;

			case TYPE_COMPANY_RATING_CATEGORIES_HEADER:
				viewHolderBase = new ViewHolderCategoriesHeader(LayoutInflater.from(mContext).inflate(R.layout.company_reviews_categories_header, parent, false));
				break;

			case TYPE_COMPANY_RATING_CATEGORIES_ITEM:
				viewHolderBase = new ViewHolderCategoriesItem(LayoutInflater.from(mContext).inflate(R.layout.company_reviews_categories_item, parent, false));
				break;

			case TYPE_COMPANY_REVIEWS_HEADER:
				viewHolderBase = new ViewHolderReviewsHeader(LayoutInflater.from(mContext).inflate(R.layout.company_reviews_reviews_header, parent, false));
				break;

			case TYPE_COMPANY_REVIEWS_ITEM:
				viewHolderBase = new ViewHolderReviewsItem(LayoutInflater.from(mContext).inflate(R.layout.company_reviews_review_item, parent, false));
				break;

            case TYPE_COMPANY_REVIEWS_EMPTY:
                viewHolderBase = new ViewHolderReviewsItem(LayoutInflater.from(mContext).inflate(R.layout.company_reviews_review_empty, parent, false));
                break;
		}

		return viewHolderBase;
	}

	/**
	 * Dispatches on the holder's class rather than on the view type. The header holders have no
	 * data to show.
	 */
	@Override
    public void bindItemViewHolder(final ViewHolderBase viewHolderBase, final int position) {
		if (viewHolderBase instanceof ViewHolderOverall) {
            setOverallViewHolder((ViewHolderOverall) viewHolderBase);
		} else if (viewHolderBase instanceof ViewHolderGlobalRating) {
            setGlobalRatingViewHolder((ViewHolderGlobalRating) viewHolderBase);
        } else if (viewHolderBase instanceof ViewHolderCategoriesHeader) {
            // nothing to do
		} else if (viewHolderBase instanceof ViewHolderCategoriesItem) {
            setCategoriesItemViewHolder((ViewHolderCategoriesItem) viewHolderBase, position);
		} else if (viewHolderBase instanceof ViewHolderReviewsHeader) {
            // nothing to do
		} else if (viewHolderBase instanceof ViewHolderReviewsItem) {
            setReviewsItemViewHolder((ViewHolderReviewsItem) viewHolderBase, position);
		} else if (viewHolderBase instanceof ViewHolderReviewsEmpty) {
            // nothing to do
        }
	}

    /**
     * Only entries that the base adapter classifies as data items are refined; any other base type
     * passes through unchanged.
     */
    @Override
	public int getItemViewType(final int position) {
		int itemViewType = super.getItemViewType(position);

		// -3 is the base adapter's type for items of the data set
		if (itemViewType == TYPE_ITEM) {
			final Object object = mDataSet.get(position);
			// Integer markers carry their own view type, so their value is returned directly.
			if (object instanceof Integer) {
				itemViewType = (Integer) object;
			} else if (object instanceof CompanyRatingCategoryBean) {
				itemViewType = TYPE_COMPANY_RATING_CATEGORIES_ITEM;
			} else if (object instanceof CompanyReviewBean) {
				itemViewType = TYPE_COMPANY_REVIEWS_ITEM;
			} else {
				// Any other object keeps the base adapter's type.
				itemViewType = super.getItemViewType(position);
			}
		}

		return itemViewType;
	}

    /**
     * The charts get the raw values, while the labels show them rounded to whole percent, for
     * example 72.6 becomes "73%".
     */
    private void setOverallViewHolder(final ViewHolderOverall viewHolderOverall) {
        viewHolderOverall.mRecommendChart.setValue(mCompanyRatingBean.getRecommend());
        viewHolderOverall.mPositiveVisionChart.setValue(mCompanyRatingBean.getPositiveVision());

        viewHolderOverall.mRecommendText.setText(Math.round(mCompanyRatingBean.getRecommend()) + "%");
        viewHolderOverall.mPositiveVisionText.setText(Math.round(mCompanyRatingBean.getPositiveVision()) + "%");
    }

    private void setGlobalRatingViewHolder(final ViewHolderGlobalRating viewHolderGlobalRating) {
        // A zero overall score is shown as "N" in the value view plus "/A" in the metric view,
        // reading N/A. Otherwise only the value view is set, and the metric view keeps whatever
        // text it holds.
        if (mCompanyRatingBean.getOverall() == 0) {
            viewHolderGlobalRating.mGlobalRatingValue.setText("N");
            viewHolderGlobalRating.mGlobalRatingMetric.setText("/A");
        } else {
            viewHolderGlobalRating.mGlobalRatingValue.setText(String.valueOf(mCompanyRatingBean.getOverall()));
        }
        // The ratings count fills the format string. The bar is set even for a zero score, which
        // shows no stars.
        viewHolderGlobalRating.mNotes.setText(mContext.getString(R.string.ryc_ratings_counter, mCompanyRatingBean.getCount()));
        viewHolderGlobalRating.mRatingBar.setRating(mCompanyRatingBean.getOverall());
    }

    /**
     * The instanceof check leaves the row untouched when the entry at that position is not a
     * category bean.
     */
    private void setCategoriesItemViewHolder(final ViewHolderCategoriesItem viewHolderCategoriesItem, final int position) {
        final Object object = mDataSet.get(position);
        if (object instanceof CompanyRatingCategoryBean) {
            viewHolderCategoriesItem.mLabel.setText(((CompanyRatingCategoryBean) object).getLabel());
            viewHolderCategoriesItem.mRatingBar.setRating(((CompanyRatingCategoryBean) object).getAverageScore());
        }
    }

    /**
     * Fills a review row from the bean at that position. Every optional part is switched both
     * ways, visible or gone, and listeners are either set or cleared. This matters because holders
     * are reused and would otherwise keep the previous review's state.
     */
    private void setReviewsItemViewHolder(final ViewHolderReviewsItem viewHolderReviewsItem, final int position) {
        final Object object = mDataSet.get(position);
        if (object instanceof CompanyReviewBean) {
            final CompanyReviewBean companyReviewBean = (CompanyReviewBean) object;

            viewHolderReviewsItem.mTitle.setText(companyReviewBean.getTitle());
            viewHolderReviewsItem.mDate.setText(DateUtils.getInstance().formatDate(mContext, companyReviewBean.getLastUpdate()));

            // A score of exactly zero hides both the stars and the number. Otherwise "#.##" keeps
            // at most two decimals and drops trailing zeros: 3.456 shows as "3.46/5" and 4.0 as
            // "4/5".
            if (companyReviewBean.getOverallScore() != 0.0) {
                viewHolderReviewsItem.mRatingBar.setVisibility(View.VISIBLE);
                viewHolderReviewsItem.mRating.setVisibility(View.VISIBLE);

                viewHolderReviewsItem.mRatingBar.setRating(companyReviewBean.getOverallScore());
                viewHolderReviewsItem.mRating.setText(new DecimalFormat("#.##").format(((CompanyReviewBean) object).getOverallScore()) + "/5");
            } else {
                viewHolderReviewsItem.mRatingBar.setVisibility(View.GONE);
                viewHolderReviewsItem.mRating.setVisibility(View.GONE);
            }

            // Anonymous reviewers get the jumbo colour and the anonymous label. Both listeners are
            // cleared so that a reused row does not open an earlier reviewer's profile.
            if (companyReviewBean.getReviewer().isAnonymous()) {
                viewHolderReviewsItem.mAnonymous.setTextColor(ContextCompat.getColor(mContext, R.color.jumbo));
                viewHolderReviewsItem.mAnonymous.setText(R.string.ryc_anonymous_review);

                viewHolderReviewsItem.mAnonymous.setOnClickListener(null);
                viewHolderReviewsItem.mProfilePicture.setOnClickListener(null);
            } else {
                // Named reviewers get the sky colour, and both the name and the picture link to
                // their profile.
                viewHolderReviewsItem.mAnonymous.setTextColor(ContextCompat.getColor(mContext, R.color.sky));
                viewHolderReviewsItem.mAnonymous.setText(companyReviewBean.getReviewer().getName());
                viewHolderReviewsItem.mAnonymous.setOnClickListener(new ProfileClickListener(this, companyReviewBean.getReviewer()));
                viewHolderReviewsItem.mProfilePicture.setOnClickListener(new ProfileClickListener(this, companyReviewBean.getReviewer()));
            }

            if (companyReviewBean.getReviewer().isCurrentEmployee()) {
                viewHolderReviewsItem.mCurrentPosition.setText(R.string.ryc_current_employee);
            } else {
                viewHolderReviewsItem.mCurrentPosition.setText(R.string.ryc_former_employee);
            }

            // Without a picture, the avatar is a fallback from mAnonymousPictures chosen by
            // position. For example, position 17 gives 17 % 15 = 2, which is the third drawable.
            if (companyReviewBean.getReviewer().hasPicture()) {
                FrescoManager.getInstance().loadImageFromUrl(viewHolderReviewsItem.mProfilePicture, companyReviewBean.getReviewer().getPictureLarge());
            } else {
                FrescoManager.getInstance().loadImageFromResource(viewHolderReviewsItem.mProfilePicture, mAnonymousPictures[position % mAnonymousPictures.length]);
            }

            viewHolderReviewsItem.mPositiveReview.setText(((CompanyReviewBean) object).getPositive());
            viewHolderReviewsItem.mNegativeReview.setText(((CompanyReviewBean) object).getNegative());

            // When the company has answered, the block shows a line built from mCompanyName and
            // loads mCompanyLogo, with a placeholder drawable until the image arrives.
            if (StringUtils.isNotEmpty(companyReviewBean.getCompanyAnswer())) {
                viewHolderReviewsItem.mAnswerLayout.setVisibility(View.VISIBLE);
                viewHolderReviewsItem.mAnswerText.setText(mContext.getString(R.string.ryc_review_company_response, mCompanyName));
                viewHolderReviewsItem.mAnswerPicture.getHierarchy().setPlaceholderImage(R.drawable.img_company_background);
                FrescoManager.getInstance().loadImageFromUrl(viewHolderReviewsItem.mAnswerPicture, mCompanyLogo);
            } else {
                viewHolderReviewsItem.mAnswerLayout.setVisibility(View.GONE);
            }

            // The whole row opens the review screen and passes along the same index that chose the
            // fallback avatar.
            viewHolderReviewsItem.mLayout.setOnClickListener(new MoreInfosClickListener(this, companyReviewBean, position % mAnonymousPictures.length));

            // The divider is hidden only when this review is the last entry of the whole data set.
            if (position == mDataSet.size() - 1) {
                viewHolderReviewsItem.mDivider.setVisibility(View.GONE);
            } else {
                viewHolderReviewsItem.mDivider.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Opens the reviewer's profile. The adapter is held weakly so that a listener kept by a view
     * does not keep the adapter and its context alive; once the adapter has been collected, clicks
     * do nothing.
     */
    private static class ProfileClickListener implements View.OnClickListener {

        private WeakReference<CompanyReviewsAdapter> mAdapterWeakReference;
        private CompanyReviewerBean mBean;

        public ProfileClickListener(final CompanyReviewsAdapter adapter, final CompanyReviewerBean bean) {
            mAdapterWeakReference = new WeakReference<>(adapter);
            mBean = bean;
        }

        @Override
        public void onClick(final View view) {
            final CompanyReviewsAdapter adapter = mAdapterWeakReference.get();
            if (adapter != null) {
                // The profile screen receives a UserBean with only its id set, taken from the
                // reviewer's public token.
                final UserBean userBean = new UserBean();
                userBean.setId(mBean.getPublicToken());
                LaunchScreens.profile(adapter.mContext, userBean, "");
            }
        }
    }

    /**
     * Opens the full review. The company name and logo are read from the adapter at click time, so
     * later setter calls are reflected.
     */
    private static class MoreInfosClickListener implements View.OnClickListener {

        private WeakReference<CompanyReviewsAdapter> mAdapterWeakReference;
        private CompanyReviewBean mCompanyReviewBean;
        /**
         * An index into mAnonymousPictures, not an adapter position.
         */
        private int mPosition;

        public MoreInfosClickListener(final CompanyReviewsAdapter adapter, final CompanyReviewBean companyReviewBean, final int position) {
            mAdapterWeakReference = new WeakReference<>(adapter);
            mCompanyReviewBean = companyReviewBean;
            mPosition = position;
        }

        @Override
        public void onClick(final View view) {
            final CompanyReviewsAdapter adapter = mAdapterWeakReference.get();
            if (adapter != null) {
                // An empty string is passed as the second argument, in the same way
                // ProfileClickListener passes one to the profile screen.
                LaunchScreens.companyReviewScreen(adapter.mContext, "", mCompanyReviewBean, mPosition, adapter.getCompanyName(), adapter.getCompanyLogo());
            }
        }

    }

    /**
     * Represents the Overall Recommendation and Positive Vision.
     */
	private static class ViewHolderOverall extends ViewHolderBase {

		/**
		 * These are filled with the recommend and positive vision values, as a chart and as
		 * rounded percentage text.
		 */
		FitChart mRecommendChart;
		TextView mRecommendText;

		FitChart mPositiveVisionChart;
		TextView mPositiveVisionText;

		public ViewHolderOverall(final View itemView) {
			super(itemView);

            // The views are looked up once per holder, so binding only sets values.
            mRecommendChart = (FitChart) itemView.findViewById(R.id.recommend_chart);
            mRecommendText = (TextView) itemView.findViewById(R.id.recommend_text);

            mPositiveVisionChart = (FitChart) itemView.findViewById(R.id.positive_vision_chart);
            mPositiveVisionText = (TextView) itemView.findViewById(R.id.positive_vision_text);
		}

	}

    /**
     * Represents the global company rating.
     */
	private static class ViewHolderGlobalRating extends ViewHolderBase {

		TextView mGlobalRatingValue;
		/**
		 * Written only when the overall score is zero, to complete the N/A text.
		 */
		TextView mGlobalRatingMetric;
		TextView mNotes;
		RatingBar mRatingBar;

		public ViewHolderGlobalRating(final View itemView) {
			super(itemView);

            // The ids are resolved against the global rating layout inflated in
            // createItemViewHolder.
            mGlobalRatingValue = (TextView) itemView.findViewById(R.id.global_rating_value);
            mGlobalRatingMetric = (TextView) itemView.findViewById(R.id.gobal_rating_metric);
            mNotes = (TextView) itemView.findViewById(R.id.notes);
            mRatingBar = (RatingBar) itemView.findViewById(R.id.rating_bar);
		}

	}

    /**
     * Represents the category rating header.
     */
	private static class ViewHolderCategoriesHeader extends ViewHolderBase {

		public ViewHolderCategoriesHeader(final View itemView) {
			super(itemView);
		}

	}

    /**
     * Represents the company category rating.
     */
	private static class ViewHolderCategoriesItem extends ViewHolderBase {

		/**
		 * Set from the category bean's label and average score.
		 */
		TextView mLabel;
		RatingBar mRatingBar;

		public ViewHolderCategoriesItem(final View itemView) {
			super(itemView);

            // The ids are resolved against the category item layout.
            mLabel = (TextView) itemView.findViewById(R.id.label);
            mRatingBar = (RatingBar) itemView.findViewById(R.id.rating_bar);
		}

	}

    /**
     * Represents the reviews header.
     */
	private static class ViewHolderReviewsHeader extends ViewHolderBase {

		public ViewHolderReviewsHeader(final View itemView) {
			super(itemView);
		}

	}

    /**
     * Represents a review.
     */
	private static class ViewHolderReviewsItem extends ViewHolderBase {

        /**
         * The whole-row click target that opens the review detail screen.
         */
        RelativeLayout mLayout;
		TextView mTitle;
		/**
		 * Shows either the reviewer's large picture from its URL or a fallback drawable, and links
		 * to the profile when the reviewer is named.
		 */
		SimpleDraweeView mProfilePicture;
		TextView mDate;
		TextView mAnonymous;
		RatingBar mRatingBar;
		TextView mRating;
		TextView mCurrentPosition;
		TextView mPositiveReview;
		TextView mNegativeReview;
		/**
		 * Shown only when the review carries a non-empty company answer.
		 */
		LinearLayout mAnswerLayout;
		/**
		 * Loaded with mCompanyLogo, with the company background drawable as placeholder.
		 */
		SimpleDraweeView mAnswerPicture;
		TextView mAnswerText;
		TextView mDetails;
        /**
         * Hidden for the last entry of the data set and shown for every other review.
         */
        View mDivider;

		public ViewHolderReviewsItem(final View itemView) {
			super(itemView);

            // The same holder is also built over the empty-state layout, so these lookups run
            // against that layout too.
            mLayout = (RelativeLayout) itemView.findViewById(R.id.layout);
            mTitle = (TextView) itemView.findViewById(R.id.title_text);
            mProfilePicture = (SimpleDraweeView) itemView.findViewById(R.id.profile_picture);
            mDate = (TextView) itemView.findViewById(R.id.date_text);
            mAnonymous = (TextView) itemView.findViewById(R.id.anonymous_text);
            mRatingBar = (RatingBar) itemView.findViewById(R.id.rating_bar);
            mRating = (TextView) itemView.findViewById(R.id.rating_text);
            mCurrentPosition = (TextView) itemView.findViewById(R.id.current_position_text);
            mPositiveReview = (TextView) itemView.findViewById(R.id.positive_review_text);
            mNegativeReview = (TextView) itemView.findViewById(R.id.negative_review_text);
            mAnswerLayout = (LinearLayout) itemView.findViewById(R.id.answer_layout);
            mAnswerPicture = (SimpleDraweeView) itemView.findViewById(R.id.answer_icon);
            mAnswerText = (TextView) itemView.findViewById(R.id.answer_text);
            mDetails = (TextView) itemView.findViewById(R.id.details_text);
            mDivider = itemView.findViewById(R.id.divider);
		}

	}

    /**
     * Represents the message displayed when there is no review yet.
     */
    private static class ViewHolderReviewsEmpty extends ViewHolderBase {

        public ViewHolderReviewsEmpty(final View itemView) {
            super(itemView);
        }

    }

}
