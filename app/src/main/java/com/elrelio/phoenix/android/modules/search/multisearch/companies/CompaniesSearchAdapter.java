/*
 * Displays company search results in a RecyclerView, reading every row straight from the
 * presenter's company list, so the adapter keeps no copy of its own. Binding fills in the logo,
 * name, a city-and-country line, the rating and a follow button whose label and icon follow the
 * company's followed flag. Row clicks and follow clicks go back to the presenter. The row count
 * depends on the presenter's availability value, where -1 means nothing has been fetched.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.companies;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchContract;
import com.elrelio.phoenix.android.utils.LocationUtils;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CompaniesSearchAdapter extends RecyclerView.Adapter<CompaniesSearchAdapter.CompanyHolder> {

    public final Context mContext;
    public final MultiSearchContract.Presenter mPresenter;

    public CompaniesSearchAdapter(Context context, MultiSearchContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public CompanyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_company, parent, false);
        return new CompanyHolder(v);
    }

    @Override
    public void onBindViewHolder(final CompanyHolder holder, int position) {
        // The position indexes the presenter's list directly, so that list must hold at least
        // getItemCount() entries whenever the view is bound.
        final CompanyBean company = mPresenter.getCompanies().get(position);
        holder.mCompanyImage.setImageURI(Uri.parse(company.getLogoUrl()));
        holder.mName.setText(company.getName());

        // Location
        final String location = (company.getCompanyCity().isEmpty())
                ? String.format("%s", LocationUtils.getDisplayCountryFromIsoCode(company.getCompanyCountry()))
                : String.format("%s, %s", company.getCompanyCity(), LocationUtils.getDisplayCountryFromIsoCode(company.getCompanyCountry()));
        // When the city is empty only the country name is shown. Otherwise the line is "city,
        // country", e.g. city "Lyon" with code "FR" gives "Lyon, " followed by the display name
        // returned for "FR".
        holder.mLocation.setText(location);

        // Rating
        holder.mRating.setRating(company.getOverallRating());

        // Follow
        if (company.isFollowed()) {
            // A followed company gets the followed label with a tick drawable at the end side.
            holder.mFollowCompany.setText(mContext.getResources().getString(R.string.company_followed_no_tick));
            holder.mFollowCompany.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_tick_saiyen_blue, 0);
        } else {
            holder.mFollowCompany.setText(mContext.getResources().getString(R.string.company_follow));
            // Clearing the drawables is needed because a recycled holder may still show the tick
            // from an earlier bind.
            holder.mFollowCompany.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Clicks
        holder.itemView.setOnClickListener(view -> mPresenter.goToCompany(company.getUuid()));

        // The choice to follow or unfollow is made at click time from the captured bean's flag.
        // The label only changes when the row is rebound.
        holder.mFollowCompany.setOnClickListener(view -> {
            if (company.isFollowed()) {
                mPresenter.unfollowCompany(company);
            } else {
                mPresenter.followCompany(company);
            }
        });

    }

    @Override
    public int getItemCount() {
        // -1 means the companies have not been fetched yet
        if(mPresenter.getCompaniesAvailable() == -1) {
            // The -1 value means nothing has been fetched, so zero rows are reported and
            // getCompanies() is not read.
            return 0;
        }
        return mPresenter.getCompanies().size();
    }

    /**
     * The fields are null until ButterKnife.bind in the constructor fills them from the inflated
     * row.
     */
    public class CompanyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.company_image)
        public SimpleDraweeView mCompanyImage;

        @BindView(R.id.company_name)
        public TextView mName;

        @BindView(R.id.company_location)
        public TextView mLocation;

        @BindView(R.id.follow_company)
        public Button mFollowCompany;

        @BindView(R.id.job_offer_rating)
        public MaterialRatingBar mRating;


        public CompanyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
