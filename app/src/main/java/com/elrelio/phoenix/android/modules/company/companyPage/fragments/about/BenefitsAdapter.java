package com.elrelio.phoenix.android.modules.company.companyPage.fragments.about;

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

/**
 * Adapter for the benefits category in the New Company Page design. Displays at most the first
 * six benefits of the company.
 **/

public class BenefitsAdapter extends RecyclerView.Adapter<BenefitsAdapter.BenefitViewHolder> {

    /**
     * Cap on rows shown: a list of 10 benefits shows 6, a list of 4 shows all 4.
     */
    public static final int MAX_NOT_EXPENDED = 6;

    /**
     * Backing list starts empty, so the adapter shows no rows until benefits are set.
     */
    public List<BenefitBean> mBenefits = new ArrayList<>();

    @Override
    public BenefitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_benefit, parent, false);
        return new BenefitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BenefitViewHolder holder, int position) {
        // The position is always below the cap and the list size, so the lookup stays in range.
        holder.mName.setText(mBenefits.get(position).getLabel());
        // The image key is mapped to a drawable id by the utility; the text and icon come from the
        // same bean.
        holder.mImage.setImageResource(BenefitsUtils
                .getBenefitDrawableId(mBenefits.get(position).getImageKey()));
    }

    @Override
    public int getItemCount() {
        // Only the count is capped; items past the sixth stay in the list but are never bound.
        return mBenefits.size() > MAX_NOT_EXPENDED ? MAX_NOT_EXPENDED : mBenefits.size();
    }

    /**
     * Set benefits of the RecyclerView
     * @param benefits list of benefits
     */
    public void setBenefits(List<BenefitBean> benefits) {
        // Clearing first replaces any earlier entries, so calling this twice shows only the
        // newest benefits, still capped at six rows.
        mBenefits.clear();
        mBenefits.addAll(0, benefits);
        // A full refresh is needed because the whole list is replaced, changing every
        // existing position.
        notifyDataSetChanged();
    }

    public class BenefitViewHolder extends RecyclerView.ViewHolder {

        public TextView mName;
        public ImageView mImage;

        public BenefitViewHolder(View view) {
            super(view);
            // Binding here fills mName and mImage from the item view, which onBindViewHolder
            // relies on being non-null.
            ButterKnife.bind(this, view);
        }
    }
}
