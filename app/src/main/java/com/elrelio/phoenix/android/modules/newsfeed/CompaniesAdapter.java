/*
 * Shows company cards in a RecyclerView from a list of CompanyBean handed over through
 * setCompanies. Each bind fills the logo, name and rating. It also sets up a follow or unfollow
 * button and a followers label with the count in bold. Taps go to the presenter by the company's
 * uuid: the card opens the company, and the button follows or unfollows it. The holder's view
 * fields are filled by ButterKnife.bind in its constructor. getItemCount reads mCompanies
 * directly, so setCompanies must run before the list asks for items.
 */
package com.elrelio.phoenix.android.modules.newsfeed;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.utils.CustomTypefaceSpan;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CompaniesAdapter extends RecyclerView.Adapter<CompaniesAdapter.CompanyHolder> {

    public List<CompanyBean> mCompanies;

    public final Context mContext;
    public final NewsfeedContract.Presenter mPresenter;

    public final Typeface mBoldFont;

    public CompaniesAdapter(final Context context, final NewsfeedContract.Presenter presenter) {
        super();
        mContext = context;
        mPresenter = presenter;
        // The semi-bold font is loaded from assets once per adapter and shared by the count span
        // of every row.
        mBoldFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceSansPro-SemiBold.ttf");
    }

    @Override
    public CompanyHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_newsfeed_company_element, parent, false);

        return new CompanyHolder(view);
    }

    @Override
    public void onBindViewHolder(final CompanyHolder holder, final int position) {
        holder.mLogo.setImageURI(Uri.parse(mCompanies.get(position).getLogoUrl()));
        holder.mName.setText(mCompanies.get(position).getName());
        holder.mRating.setRating(mCompanies.get(position).getOverallRating());

        // The lambda looks the company up again when the tap happens, using the position it was
        // bound with.
        holder.itemView.setOnClickListener(view -> mPresenter.goToCompany(mCompanies.get(position).getUuid()));

        // isFollowed can return null, and null is treated like false; checking for null first
        // keeps the unboxing from throwing.
        if ((mCompanies.get(position).isFollowed() != null) && mCompanies.get(position).isFollowed()) {
            holder.mFollowMe.setOnClickListener(view -> mPresenter.unfollowCompany(mCompanies.get(position).getUuid()));
            holder.mFollowMe.setText(R.string.company_followed_no_tick);
            holder.mFollowMe.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_tick_saiyen_blue, 0);
        } else {
            holder.mFollowMe.setOnClickListener(view -> mPresenter.followCompany(mCompanies.get(position).getUuid()));
            holder.mFollowMe.setText(R.string.company_follow);
            // The drawables are cleared explicitly because a recycled holder may still show the
            // tick from a followed company bound earlier.
            holder.mFollowMe.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Both a null count and a count of zero fall through to the fixed "no followers" string.
        if ((mCompanies.get(position).getFollowers() != null) && (mCompanies.get(position).getFollowers().intValue() != 0)) {
            // The count picks the plural form and is also passed as the format argument, so it is
            // printed inside the label.
            final String followersLabel = mContext.getResources()
                    .getQuantityString(R.plurals.newsfeed_followers_company_label,
                            mCompanies.get(position).getFollowers().intValue(),
                            mCompanies.get(position).getFollowers());
            final String followersCount = String.valueOf(mCompanies.get(position).getFollowers());
            final Spannable followersLabelStyled = new SpannableStringBuilder(followersLabel);
            // The bold span covers the first place where the count's digits appear in the label.
            // For example, if the label reads "12 followers", indexOf gives 0 and the span runs
            // from 0 to 2. This relies on the label printing the count exactly as String.valueOf
            // does.
            followersLabelStyled.setSpan(new CustomTypefaceSpan("", mBoldFont),
                    followersLabel.indexOf(followersCount), followersLabel.indexOf(followersCount) + followersCount.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mFollowed.setText(followersLabelStyled);
        } else {
            holder.mFollowed.setText(R.string.newsfeed_no_followers_company_label);
        }
    }

    @Override
    public int getItemCount() {
        return mCompanies.size();
    }

    /**
     * The list reference is replaced outright and every row is redrawn, with no comparison against
     * the old items.
     */
    public void setCompanies(final ArrayList<CompanyBean> companies) {
        mCompanies = companies;
        notifyDataSetChanged();
    }

    public class CompanyHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView mLogo;
        public TextView mName;
        public MaterialRatingBar mRating;
        public TextView mFollowed;
        public Button mFollowMe;

        private CompanyHolder(final View itemView) {
            super(itemView);
            // The layout must contain every id that the view binding looks up, or binding throws
            // here.
            ButterKnife.bind(this, itemView);
        }
    }

}
