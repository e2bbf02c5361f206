/*
 * Lists recent publications in a RecyclerView, reading each item from mPresenter.getNews() and the
 * size from getNewsCount(). A row shows the acting company's logo, name and follow state only when
 * the publication has an actor company; otherwise those views and their listeners are cleared. The
 * publication's status text and image are shown in every case. Follow taps first hand the
 * publication to the presenter, then ask it to update the follow state. Logo, name and card taps
 * open company pages.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.news.PublicationBean;

public class LastNewsListAdapter extends RecyclerView.Adapter<LastNewsListAdapter.LastNewsViewHolder> {

    public Context mContext;
    public CompaniesContract.Presenter mPresenter;

    public LastNewsListAdapter(Context context, CompaniesContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @NonNull
    @Override
    public LastNewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_companies_last_news, parent, false);
        return new LastNewsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LastNewsViewHolder holder, int i) {
        // getNews() elements are cast to PublicationBean, so any other element type makes this
        // bind throw ClassCastException; position i must also be within the list.
        PublicationBean publicationBean = (PublicationBean) mPresenter.getNews().get(i);

        // Without an actor company the logo, name, follow text and listeners are cleared, so a
        // recycled holder does not keep the previous row's values and click actions.
        if (publicationBean.getActorCompany() != null) {
            holder.mLogo.setImageURI(publicationBean.getActorCompany().getLogoUrl());
            holder.mName.setText(publicationBean.getActorCompany().getName());

            // Followed companies show the no-tick followed text with a tick drawable at the end;
            // others show the follow text with all drawables removed, so a recycled button never
            // keeps a stale tick.
            if (publicationBean.getActorCompany().isFollowed()) {
                holder.mFollow.setText(mContext.getResources().getString(R.string.company_followed_no_tick));
                holder.mFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_tick_saiyen_blue, 0);

            } else {
                holder.mFollow.setText(mContext.getResources().getString(R.string.company_follow));
                holder.mFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }

            // isFollowed() is read when the tap happens, not at bind time. setPublication runs
            // first so the presenter already holds this publication when updateFollow gets the
            // state, uuid, row position and the true flag.
            holder.mFollow.setOnClickListener(view -> {
                mPresenter.setPublication(publicationBean);
                mPresenter.updateFollow(publicationBean.getActorCompany().isFollowed(), publicationBean.getActorCompany().getUuid(), i, true);
            });

            // Logo and name open the company's about page, while a tap elsewhere on the card opens
            // its news page.
            holder.mLogo.setOnClickListener(view -> mPresenter.goToCompanyPageAbout(publicationBean.getActorCompany().getUuid()));
            holder.mName.setOnClickListener(view -> mPresenter.goToCompanyPageAbout(publicationBean.getActorCompany().getUuid()));
            holder.mLayout.setOnClickListener(view -> mPresenter.goToCompanyPageNews(publicationBean.getActorCompany().getUuid()));
        } else {
            // The String cast picks the setImageURI(String) overload; a bare null would be
            // ambiguous between overloads.
            holder.mLogo.setImageURI((String) null);
            holder.mName.setText(null);
            holder.mFollow.setText(null);
            holder.mFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            holder.mFollow.setOnClickListener(null);
            holder.mLogo.setOnClickListener(null);
            holder.mName.setOnClickListener(null);
            holder.mLayout.setOnClickListener(null);
        }

        // Set outside the actor check, so each row always shows its own status text and image,
        // even when it has no actor company.
        holder.mDescription.setText(publicationBean.getObjectStatus());
        holder.mImage.setImageURI(publicationBean.getObjectImage());
    }

    @Override
    public int getItemCount() {
        // Must not exceed the size of the getNews() list, since onBindViewHolder indexes that list
        // directly.
        return mPresenter.getNewsCount();
    }

    public class LastNewsViewHolder extends RecyclerView.ViewHolder {

        // Bound by LastNewsListAdapter$LastNewsViewHolder_ViewBinding
        public SimpleDraweeView mLogo;
        public TextView mName;
        public TextView mDescription;
        public SimpleDraweeView mImage;
        public Button mFollow;
        public ConstraintLayout mLayout;

        public LastNewsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills all six fields, including mLayout, which onBindViewHolder needs for the card
            // click.
            ButterKnife.bind(this, itemView);
        }
    }

}
