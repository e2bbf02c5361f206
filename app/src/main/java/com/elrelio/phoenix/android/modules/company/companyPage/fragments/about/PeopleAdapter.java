package com.elrelio.phoenix.android.modules.company.companyPage.fragments.about;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.PeopleVideoBean;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyContract;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shows people videos from the presenter's list, read again on every count and bind.
 */
public class PeopleAdapter extends RecyclerView.Adapter<PeopleAdapter.PeopleViewHolder> {
    public final CompanyContract.Presenter mPresenter;

    public PeopleAdapter(CompanyContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public PeopleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_company_people_video, parent, false);
        return new PeopleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PeopleViewHolder holder, final int position) {
        final PeopleVideoBean people = mPresenter.getPeople().get(position);
        holder.mPhoto.setImageURI(people.getPictureUrl());
        // With no last name only the first name is shown, which avoids a trailing " null".
        if (people.getLastName() != null) {
            String name = people.getFirstName() + " " + people.getLastName();
            holder.mName.setText(name);
        }
        else holder.mName.setText(people.getFirstName());
        holder.mHeadline.setText(people.getTitle());
        // "mm:ss" shows only minutes and seconds of the duration taken as epoch milliseconds. For
        // example, 95000 shows "01:35". Hours are dropped, so 3700000 shows "01:40". The minutes
        // field also depends on the default time zone.
        SimpleDateFormat formaterDate = new SimpleDateFormat("mm:ss", Locale.FRANCE);
        String duration = formaterDate.format(people.getDuration());
        holder.mDuration.setText(duration);
        // Captures the bind-time position, so after items move without a rebind the tap can play
        // the wrong video.
        holder.itemView.setOnClickListener(view -> mPresenter.playVideo(position));
    }

    @Override
    public int getItemCount() {
        // A null people list counts as zero rows.
        return mPresenter.getPeople() == null ? 0 : mPresenter.getPeople().size();
    }

    public class PeopleViewHolder extends RecyclerView.ViewHolder {

        // Bound by PeopleAdapter$PeopleViewHolder_ViewBinding
        public SimpleDraweeView mPhoto;
        public TextView mName;
        public TextView mHeadline;
        public TextView mDuration;

        private PeopleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
