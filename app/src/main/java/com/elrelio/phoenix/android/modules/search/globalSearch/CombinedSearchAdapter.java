/*
 * RecyclerView adapter for global search results that mixes section titles, users, companies and
 * job offers in a single list of plain Objects. getItemViewType classifies each entry by its
 * runtime class, onCreateViewHolder inflates the matching row, and onBindViewHolder repeats the
 * same instanceof checks to cast the holder and fill it. Tapping a row sends the item's id to the
 * presenter and saves the item's label as a recent search suggestion. The company row also flips
 * its follow state on the bean before telling the presenter. updateList swaps in a new list and
 * redraws every row.
 */
package com.elrelio.phoenix.android.modules.search.globalSearch;

import android.net.Uri;
import android.provider.SearchRecentSuggestions;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CombinedSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. An entry that is not a UserBean, CompanyBean, JobOfferBean or String gets
     * TYPE_ADD_SHADOW_BOTTOM and is drawn as a shadow row.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_MEMBER = 1;
    public static final int TYPE_COMPANY = 2;
    public static final int TYPE_JOB_OFFER = 3;
    public static final int TYPE_ADD_SHADOW_BOTTOM = 4;

    public final GlobalSearchContract.Presenter mPresenter;
    public SearchRecentSuggestions mSuggestions;

    /**
     * Read directly by getItemCount, getItemViewType and onBindViewHolder. updateList keeps the
     * caller's list by reference, so later changes to that list appear only after a notify call.
     */
    public List<Object> mList;


    public CombinedSearchAdapter(GlobalSearchContract.Presenter presenter, SearchRecentSuggestions suggestions) {
        mPresenter = presenter;
        mSuggestions = suggestions;
        mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {

            case TYPE_JOB_OFFER:
                View job = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_job_offer, parent, false);
                return new SearchJobOfferViewHolder(job);

            case TYPE_COMPANY:
                View company = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_company_combined, parent, false);
                return new SearchCompanyViewHolder(company);

            case TYPE_MEMBER:
                View member = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_user, parent, false);
                return new SearchUserViewHolder(member);

            case TYPE_TITLE:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_title, parent, false);
                return new SearchTitleViewHolder(view);

            case TYPE_ADD_SHADOW_BOTTOM:
                View shadow = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_shadow_bottom, parent, false);
                return new ShadowViewHolder(shadow);

            // getItemViewType returns only the five codes above, so this fallback to a title row
            // runs only if some other value is passed in.
            default:
                View defaultView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_title, parent, false);
                return new SearchTitleViewHolder(defaultView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final Object item = mList.get(position);

        // The instanceof order matches getItemViewType, so the holder created for this position
        // always has the class cast to here. Entries of any other class, such as shadow rows, get
        // no binding.
        if (mList.get(position) instanceof UserBean) {
            bindUserViewHolder((SearchUserViewHolder) holder, (UserBean) item);

        } else if (mList.get(position) instanceof CompanyBean) {
            bindCompanyViewHolder((SearchCompanyViewHolder) holder, (CompanyBean) item);

        } else if (mList.get(position) instanceof JobOfferBean) {
            bindJobOfferViewHolder((SearchJobOfferViewHolder) holder, (JobOfferBean) item);

        } else if (mList.get(position) instanceof String) {
            bindTitleViewHolder((SearchTitleViewHolder) holder, (String) item);
        }
    }

    private void bindUserViewHolder(SearchUserViewHolder holder, final UserBean user) {
        holder.mUserImage.setImageURI(Uri.parse(user.getAvatarUrl()));
        holder.mFullname.setText(user.getFullName());

        // A new listener is set on every bind, so a recycled holder always acts on the user it
        // currently shows and not on an earlier one.
        holder.itemView.setOnClickListener(view -> {
            mPresenter.seeProfile(user.getUuid());
            // The user's full name is saved to recent suggestions, not the text that was typed;
            // null means no second display line.
            mSuggestions.saveRecentQuery(user.getFullName(), null);
        });
    }

    private void bindCompanyViewHolder(SearchCompanyViewHolder holder, CompanyBean company) {
        holder.mCompanyImage.setImageURI(Uri.parse(company.getLogoUrl()));
        holder.mCompanyName.setText(company.getName());

        holder.itemView.setOnClickListener(view -> {
            mPresenter.seeCompany(company.getUuid());
            mSuggestions.saveRecentQuery(company.getName(), null);
        });

        // The icon is set on every bind because a recycled holder may still show the previous
        // company's follow state.
        if (company.isFollowed()) {
            holder.mFollowCompany.setImageResource(R.drawable.ic_check_full);
        } else {
            holder.mFollowCompany.setImageResource(R.drawable.ic_check);
        }

        // Example: tapping the icon of a followed company sets isFollowed to false, shows ic_check
        // and calls unfollowCompany. The bean changes before the presenter is called, so a later
        // rebind shows the new state regardless of what the presenter does.
        holder.mFollowCompany.setOnClickListener(view -> {
            if (company.isFollowed()) {
                company.setIsFollowed(false);
                holder.mFollowCompany.setImageResource(R.drawable.ic_check);
                mPresenter.unfollowCompany(company);
            } else {
                company.setIsFollowed(true);
                holder.mFollowCompany.setImageResource(R.drawable.ic_check_full);
                mPresenter.followCompany(company);
            }
        });

    }

    private void bindJobOfferViewHolder(SearchJobOfferViewHolder holder, JobOfferBean jobOffer) {
        holder.mCompanyImage.setImageURI(Uri.parse(jobOffer.getCompanyLogoUrl()));
        holder.mJobTitle.setText(jobOffer.getJobTitle());
        holder.mCompanyName.setText(jobOffer.getCompanyName());
        // The bookmark button bound in this holder is given no content or listener here.
        holder.mRating.setRating(jobOffer.getCompanyRating());

        holder.itemView.setOnClickListener(view -> {
            mPresenter.seeJobOffer(jobOffer.getJobId());
            mSuggestions.saveRecentQuery(jobOffer.getJobTitle(), null);
        });
    }

    private void bindTitleViewHolder(SearchTitleViewHolder holder, String title) {
        holder.mTitle.setText(title);
    }


    /**
     * Replaces the list without copying it and rebinds every visible row. An empty list shows
     * nothing.
     */
    public void updateList(List<Object> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mList.get(position) instanceof UserBean) {
            return TYPE_MEMBER;

        } else if (mList.get(position) instanceof CompanyBean) {
            return TYPE_COMPANY;

        } else if (mList.get(position) instanceof JobOfferBean) {
            return TYPE_JOB_OFFER;

        } else if (mList.get(position) instanceof String) {
            return TYPE_TITLE;

        }

        // Reached for any other class and for a null entry, since instanceof is false for null. A
        // null entry therefore becomes a shadow row that onBindViewHolder leaves untouched.
        return TYPE_ADD_SHADOW_BOTTOM;
    }

    public class SearchUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_image)
        public SimpleDraweeView mUserImage;

        @BindView(R.id.user_fullname)
        public TextView mFullname;

        public SearchUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class SearchCompanyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_image)
        public SimpleDraweeView mCompanyImage;

        @BindView(R.id.company_name)
        public TextView mCompanyName;

        @BindView(R.id.follow_company)
        public ImageView mFollowCompany;

        public SearchCompanyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class SearchJobOfferViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.job_offer_image)
        public SimpleDraweeView mCompanyImage;

        @BindView(R.id.job_offer_title)
        public TextView mJobTitle;

        @BindView(R.id.job_offer_company)
        public TextView mCompanyName;

        @BindView(R.id.job_offer_rating)
        public MaterialRatingBar mRating;

        @BindView(R.id.job_offer_bookmark_button)
        public ImageButton mJobBookmark;

        public SearchJobOfferViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class SearchTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView mTitle;

        public SearchTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shadow rows have no views to fill. The private constructor is still callable from
     * onCreateViewHolder because the holder is nested in this adapter.
     */
    public class ShadowViewHolder extends RecyclerView.ViewHolder {

        private ShadowViewHolder(View itemView) {
            super(itemView);
        }
    }
}
