/*
 * Feeds RecyclerView rows from the presenter's news list. It reads that list afresh on every
 * count, type and bind call and keeps no copy of it. getItemViewType maps each item's verb and
 * object type to a row type, onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder passes the row view to NewsfeedPublicationDisplayer with the adapter as its
 * callback view. Expanded rows are kept as a set of list positions, which refresh clears. A like
 * error cancels the last animation the displayer registered and then rebinds the item.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.newsfeed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.news.NewsBean;
import com.elrelio.phoenix.android.domain.bean.news.PublicationBean;
import com.elrelio.phoenix.android.domain.bean.news.StandardNewsBean;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyContract;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.NewsfeedPublicationDisplayer;

import java.util.HashSet;
import java.util.Set;

public class NewsfeedAdapter extends RecyclerView.Adapter<NewsfeedAdapter.PublicationHolder>
        implements NewsfeedPublicationDisplayer.NewsfeedPublicationView {

    public static final String TAG = "NewsfeedAdapter";

    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_COMPANY_STATUS = 0;
    public static final int TYPE_COMPANY_JOB_OFFER = 1;

    /**
     * Holds list positions of the rows shown expanded. The keys are indexes, not publications, so
     * they only stay valid while the list order stays the same.
     */
    public final Set<Integer> mExpended;
    public final CompanyContract.Presenter mPresenter;
    public final NewsfeedFragment mFragment;
    public final Logger mLogger;

    /**
     * The most recent animation reported through setRunningAnimation. It is null until the first
     * report.
     */
    public LottieAnimationView mRunningAnimation;

    public NewsfeedAdapter(NewsfeedFragment fragment, CompanyContract.Presenter presenter, Logger logger) {
        mPresenter = presenter;
        mExpended = new HashSet<>();
        mFragment = fragment;
        mLogger = logger;
    }

    @NonNull
    @Override
    public PublicationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View fragmentView;
        switch(viewType) {
            case TYPE_COMPANY_STATUS:
                fragmentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newsfeed_company_publication, parent, false);
                return new PublicationHolder(fragmentView);
            case TYPE_COMPANY_JOB_OFFER:
                fragmentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newsfeed_job_offer, parent, false);
                return new PublicationHolder(fragmentView);

        }

        // Reached for TYPE_UNKNOWN or any other type value. The Throwable attaches a stack trace
        // to the log entry, and a fallback holder is still returned because the method must not
        // return null.
        mLogger.error(TAG, "Unknown element found in company newsfeed", new Throwable("Unknown element found in company newsfeed"));

        fragmentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newsfeed_unknown_element, parent, false);

        return new PublicationHolder(fragmentView);
    }

    @Override
    public void onBindViewHolder(@NonNull PublicationHolder holder, int position) {
        // TYPE_UNKNOWN rows match no case and are left unbound, so the fallback layout is shown
        // without data.
        switch (getItemViewType(position)) {
            case TYPE_COMPANY_STATUS:
                PublicationBean statusPublication = (PublicationBean) mPresenter.getNews().get(position);
                // Only status rows receive their expanded flag. Job offer rows get no expanded
                // state.
                NewsfeedPublicationDisplayer.fillCompanyStatus(
                        statusPublication,
                        holder.itemView,
                        this,
                        ((NewsfeedPublicationDisplayer.Presenter)mPresenter),
                        mExpended.contains(position));
                break;
            case TYPE_COMPANY_JOB_OFFER:
                PublicationBean jobOfferPublication = (PublicationBean) mPresenter.getNews().get(position);
                NewsfeedPublicationDisplayer.fillCompanyJobOffer(
                        jobOfferPublication,
                        holder.itemView,
                        this,
                        (NewsfeedPublicationDisplayer.Presenter)mPresenter);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Verb "publish" with object type "job_offer" gives a job offer row. "publish" with a null
        // or any other object type gives a status row, and any other verb gives unknown. For
        // example, verb "publish" with a null objectType returns TYPE_COMPANY_STATUS. Only
        // objectType is null-checked here.
        StandardNewsBean publication = (PublicationBean) mPresenter.getNews().get(position);
        String verb = publication.getVerb();
        String objectType = publication.getObjectType();

        if (verb.equals("publish")) {
            if (objectType != null && objectType.equals("job_offer")) {
                return TYPE_COMPANY_JOB_OFFER;
            }
            return TYPE_COMPANY_STATUS;
        }
        else {
            return TYPE_UNKNOWN;
        }
    }

    @Override
    public int getItemCount() {
        return mPresenter.getNews().size();
    }


    //
    // ---- Expendeds utils -----------------------------------------------------------------------
    //

    @Override
    public void setExpended(String publicationUUID) {
        // A probe bean carrying just the UUID. indexOf finds a row only if StandardNewsBean
        // equality matches this probe against the list element.
        StandardNewsBean pub = new StandardNewsBean(null, null, publicationUUID, null);
        mExpended.add(mPresenter.getNews().indexOf(pub));
    }

    @Override
    public void setUnexpended(String publicationUUID) {
        StandardNewsBean pub = new StandardNewsBean(null, null, publicationUUID, null);
        mExpended.remove(mPresenter.getNews().indexOf(pub));
        // Moves the list back to the collapsed row's position.
        mFragment.scrollTo(mPresenter.getNews().indexOf(pub));
    }

    private void readMore(final TextView publiContent, final TextView readMore, final int maxLines, final int pos) {
        // NB_LINE_ABSOLUTE_MAX acts as "no limit" for the expanded text.
        publiContent.setMaxLines(NewsfeedPublicationDisplayer.NB_LINE_ABSOLUTE_MAX);
        // Records the position so a rebind of this row can restore the expanded state, then swaps
        // the button label and its click handler to the collapse action.
        mExpended.add(pos);
        readMore.setText(R.string.newsfeed_publication_read_less_button);
        readMore.setOnClickListener(v -> readLess(publiContent, readMore, maxLines, pos));
    }

    private void readLess(final TextView publiContent, final TextView readMore, final int maxLines, final int pos) {
        publiContent.setMaxLines(maxLines);
        mExpended.remove(pos);
        readMore.setText(R.string.newsfeed_publication_read_more_button);
        readMore.setOnClickListener(v -> readMore(publiContent, readMore, maxLines, pos));
        // The scroll is posted, so it runs after this click handling returns and not in the middle
        // of it.
        readMore.post(() -> mFragment.scrollTo(pos));
    }

    //
    // ---- Liked / error animation ---------------------------------------------------------------
    //

    @Override
    public void notifyItemChanged(NewsBean publicationBean) {
        notifyItemChanged(mPresenter.getNews().indexOf(publicationBean));
    }

    @Override
    public void setRunningAnimation(LottieAnimationView animationView) {
        mRunningAnimation = animationView;
    }

    public void refresh() {
        // Expanded positions are cleared before the full rebind because, after new data arrives,
        // the same indexes may point to different publications.
        mExpended.clear();
        notifyDataSetChanged();
    }

    public void notifyLikeError(PublicationBean publication) {
        if (mRunningAnimation != null) {
            // The animation is stopped first, and then the row is rebound from its bean so the
            // like state shown matches the data.
            mRunningAnimation.cancelAnimation();
        }
        notifyItemChanged(mPresenter.getNews().indexOf(publication));
    }

    //
    // ----- Publication holder -------------------------------------------------------------------
    //

    public class PublicationHolder extends RecyclerView.ViewHolder {

        /**
         * Private, so only the adapter creates holders. Binding works directly on itemView, and
         * the holder keeps no fields of its own.
         */
        private PublicationHolder(View itemView) {
            super(itemView);
        }

    }
}
