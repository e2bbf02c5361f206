/*
 * Builds the list for rating a company: a header row, one row per rating category, then a footer
 * row. mDataSet mixes Integer markers for the header and footer with CompanyRatingCategoryBean
 * items. getItemViewType maps each element to a row type, createItemViewHolder inflates the
 * matching layout, and bindItemViewHolder hands the holder to setHeader, setBody or setFooter. The
 * constructor adds the header marker, and setCompanySurveyBean appends the categories and the
 * footer. Company id, name and logo set through the setters take precedence in the header and are
 * passed on when a category is tapped.
 */
package com.elrelio.android.adapter.company;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.android.R;
import com.elrelio.android.adapter.BaseRecyclerViewAdapter;
import com.elrelio.android.bean.CompanyRatingCategoryBean;
import com.elrelio.android.bean.CompanySurveyBean;
import com.elrelio.android.ui.fragment.BaseRecyclerViewFragment;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.image.FrescoManager;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CompanyRatingMenuAdapter extends BaseRecyclerViewAdapter<Object> {

	/**
	 * These codes are also the values stored as markers in mDataSet, because getItemViewType
	 * returns an Integer element's value unchanged.
	 */
	private static final int TYPE_COMPANY_SURVEY_HEADER = 1;
	private static final int TYPE_COMPANY_SURVEY_BODY = 2;
	private static final int TYPE_COMPANY_SURVEY_FOOTER = 3;

	private CompanySurveyBean mCompanySurveyBean;
    private String mCompanyId;
    private String mCompanyLogo;
    private String mCompanyName;


    public CompanyRatingMenuAdapter(final ArrayList<Object> dataSet,
									final BaseRecyclerViewFragment.RecycleViewCallBack callBack,
									final Context context) {
		super(dataSet , callBack , context);

		// The header marker goes after anything already in dataSet, so with an empty list it is
		// position 0.
		mDataSet.add(Integer.valueOf(CompanyRatingMenuAdapter.TYPE_COMPANY_SURVEY_HEADER));
	}

	public void setCompanySurveyBean(final CompanySurveyBean companySurveyBean) {
		mCompanySurveyBean = companySurveyBean;
		// Null or empty categories skip the loop but the footer is still appended, which leaves
		// header plus footer. A null companySurveyBean throws here. Each call appends again.
		if (CollectionUtils.isNotEmpty(mCompanySurveyBean.getCategories())) {
			for (final CompanyRatingCategoryBean categoryBean : mCompanySurveyBean.getCategories()) {
				mDataSet.add(categoryBean);
			}
		}
		mDataSet.add(Integer.valueOf(CompanyRatingMenuAdapter.TYPE_COMPANY_SURVEY_FOOTER));
		// The rows were appended directly to the list, so the RecyclerView must be told to rebind
		// everything.
		notifyDataSetChanged();
	}

    public String getCompanyId() {
        return mCompanyId;
    }

    public void setCompanyId(final String companyId) {
        this.mCompanyId = companyId;
    }

    public String getCompanyLogo() {
        return mCompanyLogo;
    }

    public void setCompanyLogo(final String companyLogo) {
        this.mCompanyLogo = companyLogo;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(final String companyName) {
        this.mCompanyName = companyName;
    }

    /**
     * Row taps go through the listeners that setHeader and setBody attach to individual views.
     */
    @Override
	public void onItemClick(final RecyclerView.ViewHolder viewHolder) {
	}

	@Override
	public ViewHolderBase createItemViewHolder(final ViewGroup parent,
											   final int viewType) {
		// An unrecognised viewType falls through the switch and returns null.
		ViewHolderBase result = null;

		switch (viewType) {
			case CompanyRatingMenuAdapter.TYPE_COMPANY_SURVEY_HEADER:
				result = new ViewHolderHeader(LayoutInflater.from(mContext).inflate(
						R.layout.company_rate_menu_header, parent, false
				));
				break;
			case CompanyRatingMenuAdapter.TYPE_COMPANY_SURVEY_BODY:
				result = new ViewHolderBody(LayoutInflater.from(mContext).inflate(
						R.layout.company_rate_menu_body, parent, false
				));
				break;
			case CompanyRatingMenuAdapter.TYPE_COMPANY_SURVEY_FOOTER:
				result = new ViewHolderFooter(LayoutInflater.from(mContext).inflate(
						R.layout.company_rate_menu_footer, parent, false
				));
				break;
		}

		return result;
	}

	@Override
	public void bindItemViewHolder(final ViewHolderBase viewHolder, final int pos) {
		// Dispatch is by holder class, which createItemViewHolder chose from the view type.
		if (viewHolder instanceof ViewHolderHeader) {
			setHeader((ViewHolderHeader) viewHolder);
		} else if (viewHolder instanceof ViewHolderBody) {
			setBody((ViewHolderBody) viewHolder, pos);
		} else if (viewHolder instanceof ViewHolderFooter) {
			setFooter((ViewHolderFooter) viewHolder);
		}
	}

	@Override
	public int getItemViewType(final int position) {
		// The base class decides first. Only a TYPE_ITEM result is refined by the element: an
		// Integer marker gives its own value, a category bean gives the body type, and any other
		// object keeps the base type.
		int result = super.getItemViewType(position);
		if (result == TYPE_ITEM) {
			final Object object = mDataSet.get(position);
			if (object instanceof Integer) {
				result = (Integer) object;
			} else if (object instanceof CompanyRatingCategoryBean) {
				result = CompanyRatingMenuAdapter.TYPE_COMPANY_SURVEY_BODY;
			} else {
				result = super.getItemViewType(position);
			}
		}
		return result;
	}

	private void setHeader(final ViewHolderHeader view) {
		// The name from setCompanyName wins over the survey's name: with name N the title reads
		// "_Evaluer N". If neither is available, the title keeps its inflated text.
		if (StringUtils.isNotEmpty(mCompanyName)) {
			view.mTitle.setText("_Evaluer " + mCompanyName);
		} else if (mCompanySurveyBean != null) {
			view.mTitle.setText("_Evaluer " + mCompanySurveyBean.getCompanyName());
		}

		// Same precedence for the logo: the logo from setCompanyLogo is used first, then the
		// survey's logo URL.
		if (!TextUtils.isEmpty(mCompanyLogo)) {
			FrescoManager.getInstance().loadImageFromUrl(view.mPicture, mCompanyLogo);
		} else if (mCompanySurveyBean != null) {
			FrescoManager.getInstance().loadImageFromUrl(view.mPicture, mCompanySurveyBean.getCompanyLogoUrl());
		}

		// A new listener is attached on every bind, replacing the one set on a recycled holder.
		view.mSubtitle.setOnClickListener(new RateMoreClickListener(this));
	}

	private void setBody(final ViewHolderBody view,
						 final int position) {
		final Object object = mDataSet.get(position);
		if (object instanceof CompanyRatingCategoryBean) {
			final CompanyRatingCategoryBean bean = (CompanyRatingCategoryBean) object;
			view.mTitle.setText(bean.getLabel());
			view.mRatingBar.setRating(bean.getAverageScore());
			view.mSubtitle.setText(bean.getDescription());
			// hide the divider on the last category, just above the footer
			if (position == (getItemCount() - 2)) {
				// With a header, three categories and a footer (five items), the last category is
				// at position 3, which is getItemCount() - 2 when the count matches mDataSet.
				view.mDivider.setVisibility(View.GONE);
			} else {
				// Recycled holders may have had the divider hidden, so it must be shown again
				// explicitly.
				view.mDivider.setVisibility(View.VISIBLE);
			}
			// Each listener captures the bean bound at this position, so a tap opens that row's
			// category.
			view.mLayout.setOnClickListener(new CategoryItemClickListener(this , bean));
		}
	}

	/**
	 * The footer has no bound data and shows its layout as inflated.
	 */
	private void setFooter(final ViewHolderFooter viewHolderFooter) {

	}

	/**
	 * Views are looked up once per holder and reused across binds.
	 */
	private static class ViewHolderHeader extends ViewHolderBase {
		SimpleDraweeView mPicture;
		TextView mTitle;
		TextView mSubtitle;

		public ViewHolderHeader(final View itemView) {
			super(itemView);
			mPicture = (SimpleDraweeView) itemView.findViewById(R.id.picture);
			mTitle = (TextView) itemView.findViewById(R.id.title);
			mSubtitle = (TextView) itemView.findViewById(R.id.subtitle);
		}
	}

	private static class ViewHolderBody extends ViewHolderBase {
		RelativeLayout mLayout;
		ImageView mStatus;
		TextView mTitle;
		RatingBar mRatingBar;
		TextView mSubtitle;
		ImageView mArrow;
		View mDivider;

		public ViewHolderBody(final View itemView) {
			super(itemView);
			mLayout = (RelativeLayout) itemView.findViewById(R.id.item);
			mStatus = (ImageView) itemView.findViewById(R.id.status);
			mTitle = (TextView) itemView.findViewById(R.id.title);
			mRatingBar = (RatingBar) itemView.findViewById(R.id.rating_bar);
			mSubtitle = (TextView) itemView.findViewById(R.id.subtitle);
			mArrow = (ImageView) itemView.findViewById(R.id.arrow);
			mDivider = itemView.findViewById(R.id.divider);
		}
	}

	private static class ViewHolderFooter extends ViewHolderBase {
		public ViewHolderFooter(final View itemView) {
			super(itemView);
		}
	}

    private static class CategoryItemClickListener implements View.OnClickListener {

		/**
		 * Row views hold this listener. The weak reference means it does not keep the adapter
		 * reachable, and once the adapter is collected, a click does nothing.
		 */
		private WeakReference<CompanyRatingMenuAdapter> mAdapterWeakReference;
		private CompanyRatingCategoryBean mCompanyRatingCategoryBean;

        public CategoryItemClickListener(final CompanyRatingMenuAdapter adapter,
                                         final CompanyRatingCategoryBean bean) {
            mAdapterWeakReference = new WeakReference<>(adapter);
			mCompanyRatingCategoryBean = bean;
        }

        @Override
        public void onClick(final View v) {
			final CompanyRatingMenuAdapter adapter = mAdapterWeakReference.get();
			if (adapter != null) {
				// Company id, name and logo are read when the row is clicked, not when it is
				// bound, so values set after binding are the ones passed along with the tapped
				// category.
				LaunchScreens.companyRating(adapter.mContext, "",
                        adapter.getCompanyId(), adapter.getCompanyName(),
                        adapter.getCompanyLogo(), mCompanyRatingCategoryBean);
			}
        }
    }

    private static class RateMoreClickListener implements View.OnClickListener {

        private WeakReference<CompanyRatingMenuAdapter> mAdapterWeakReference;

        public RateMoreClickListener(final CompanyRatingMenuAdapter adapter) {
            mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onClick(final View v) {
            // If the adapter has already been collected, the click is ignored.
            final CompanyRatingMenuAdapter adapter = mAdapterWeakReference.get();
			if (adapter != null) {
				Toast.makeText(adapter.mContext, "_Not Yet Implemented", Toast.LENGTH_LONG).show();
			}
        }
    }


}
