/*
 * Lists people videos for the company. Each row shows a thumbnail, the person's name, a title and
 * the video length, and a tap asks the presenter to play the video. The rows and their count come
 * from the presenter's people list on each call, not from a copy held here. A null list gives no
 * rows.
 */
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
        // With no last name only the first name is shown, because joining a null string would
        // print "null".
        if (people.getLastName() != null) {
            String name = people.getFirstName() + " " + people.getLastName();
            holder.mName.setText(name);
        }
        else holder.mName.setText(people.getFirstName());
        holder.mHeadline.setText(people.getTitle());
        // The duration in milliseconds is shown as "mm:ss", with hours in front when present. For
        // example, 95000 shows "01:35" and 3700000 shows "1:01:40".
        long totalSeconds = people.getDuration() / 1000;
        // Integer division drops leftover milliseconds, so 1999 ms shows "00:01". Hours are not
        // wrapped at 24, so 90000000 ms shows "25:00:00".
        long hours = totalSeconds / 3600;
        // Locale.FRANCE fixes the number formatting whatever the device locale is. The branch
        // without hours runs only below 3600 seconds, so its minutes never reach 60.
        String duration = hours > 0
                ? String.format(Locale.FRANCE, "%d:%02d:%02d", hours, (totalSeconds / 60) % 60, totalSeconds % 60)
                : String.format(Locale.FRANCE, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
        holder.mDuration.setText(duration);
        // The position from bind time is passed to playVideo, so it indexes the people list as it
        // stood when this row was bound.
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
