/*
 * Shows the sector chips of the company home screen as a RecyclerView list whose data, selection
 * and count all live in the presenter. Each bind reads the sector at its position from the
 * presenter, colours it by whether the presenter reports it selected, and sends taps back to the
 * presenter. addLastItem asks the presenter for an extra entry when more than six sectors exist.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.SectorBean;
import com.elrelio.phoenix.android.utils.Logger;

public class SectorListAdapter extends RecyclerView.Adapter<SectorListAdapter.SectorViewHolder> {

    public static final String TAG = "SectorListAdapter";
    /**
     * Source of the sector list, the shown count and the selection; the adapter keeps no copy of
     * its own.
     */
    public CompaniesContract.Presenter mPresenter;
    public Context mContext;
    public Logger mLogger;

    public SectorListAdapter(Context context, CompaniesContract.Presenter companiesPresenter) {
        this.mContext = context;
        mPresenter = companiesPresenter;
        mLogger = new Logger();
    }

    @NonNull
    @Override
    public SectorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View sectorView = layoutInflater.inflate(R.layout.item_home_companies_sector, parent, false);
        return new SectorViewHolder(sectorView);
    }

    @Override
    public void onBindViewHolder(@NonNull SectorViewHolder holder, int position) {
        // getItemCount comes from getSectorCountDisplayed, so the presenter's list must hold at
        // least that many entries for these positions to exist.
        final SectorBean sectorBean = mPresenter.getSector().get(position);

        if (sectorBean != null) {
            holder.mSectorName.setText(mPresenter.getSector().get(position).getLabel());

            // Both branches set text colour and background, so a recycled holder never keeps the
            // look of the sector it showed before.
            if (mPresenter.isSectorSelected(sectorBean)) {
                holder.mSectorName.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.mSectorName.setBackground(mContext.getResources().getDrawable(R.drawable.gradient_vegeta_rounded));
            } else {
                holder.mSectorName.setTextColor(mContext.getResources().getColor(R.color.saiyen_blue));
                holder.mSectorName.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_background_border_white_5_radius));
            }
            holder.mSectorName.setOnClickListener(view -> {
                        // notifyDataSetChanged only marks every row for rebinding on a later
                        // layout pass, so the rows redraw after the presenter call below has run.
                        notifyDataSetChanged();
                        // The trailing item, which has no id (0), expands the full sector list
                        if (sectorBean.getId() == 0) {
                            mPresenter.displayAllSector();
                        } else {
                            mPresenter.setNewSector(sectorBean);
                        }
                    }
            );
        } else {
            // A null entry is only logged, and the holder keeps whatever it showed last.
            mLogger.error(TAG, "sectorBean is null", new Throwable("sectorBean is null"));
        }
    }

    @Override
    public int getItemCount() {
        // The presenter decides how many sectors appear; this count is not taken from the size of
        // its list.
        return mPresenter.getSectorCountDisplayed();
    }

    public class SectorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sector_name)
        public TextView mSectorName;

        public SectorViewHolder(View itemView) {
            super(itemView);
            // Fills mSectorName through the generated binding before any bind reads it.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The label reports the sectors left over beyond six; with 10 sectors it is formatted with 4.
     * With six or fewer, none is left over and no item is added.
     */
    public void addLastItem() {
        if (mPresenter.getTotalSector() > 6) {
            String label = mContext.getResources().getString(R.string.companies_home_sector_difference_count, (mPresenter.getTotalSector() - 6));
            // The presenter builds the trailing entry from this label alone; the click handler
            // sends taps on an entry with id 0 to displayAllSector instead of selecting it.
            mPresenter.addLastItem(label);
        }
    }
}
