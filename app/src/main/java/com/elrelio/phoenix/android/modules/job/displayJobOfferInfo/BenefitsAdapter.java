/*
 * Shows job-offer benefits in a RecyclerView, each row an item_benefit layout with the benefit's
 * label and an icon that BenefitsUtils resolves from its image key. setBenefits adds a list to the
 * front of mBenefits and redraws every row. getItemCount caps the rows at MAX_NOT_EXPENDED, so
 * entries past the sixth are never bound.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.BenefitBean;
import com.elrelio.phoenix.android.utils.BenefitsUtils;

import java.util.ArrayList;
import java.util.List;

public class BenefitsAdapter extends RecyclerView.Adapter<BenefitsAdapter.BenefitViewHolder> {

    public static final int MAX_NOT_EXPENDED = 6;
    public List<BenefitBean> mBenefits = new ArrayList<>();

    @Override
    public BenefitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false for attachToRoot gives the row parent layout params but lets
        // RecyclerView attach it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_benefit, parent, false);
        return new BenefitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BenefitViewHolder holder, int position) {
        holder.mName.setText(mBenefits.get(position).getLabel());
        // The drawable id comes from BenefitsUtils.getBenefitDrawableId, so the image key must map
        // to a resource there.
        holder.mImage.setImageResource(
                BenefitsUtils.getBenefitDrawableId(mBenefits.get(position).getImageKey())
        );
    }

    @Override
    public int getItemCount() {
        // With 9 benefits this returns 6 and positions 6 to 8 are never bound; with 4 benefits all
        // 4 rows show.
        if (mBenefits.size() > MAX_NOT_EXPENDED) {
            return MAX_NOT_EXPENDED;
        } else {
            return mBenefits.size();
        }
    }

    public void setBenefits(List<BenefitBean> benefits) {
        // Inserts at index 0 rather than replacing, so a second call puts the new list ahead of
        // the earlier one and, past the cap, pushes older entries out of view.
        mBenefits.addAll(0, benefits);
        notifyDataSetChanged();
    }

    public class BenefitViewHolder extends RecyclerView.ViewHolder {

        public TextView mName;
        public ImageView mImage;

        public BenefitViewHolder(View view) {
            super(view);
            // Fills mName and mImage; onBindViewHolder uses them, so they must be set before any
            // bind.
            ButterKnife.bind(this, view);
        }
    }
}
