/*
 * Shows salary expectation codes from the presenter as a list of selectable buttons. The
 * constructor reads the list once from the presenter and drops its first entry. onBindViewHolder
 * maps each remaining code to a label string and styles the button by comparing the code with the
 * presenter's current choice. A click passes the row position to the presenter and rebinds every
 * row, so the highlight moves to the new choice. The presenter holds the selection; the adapter
 * keeps only the list and a Context for resources.
 */
package com.elrelio.phoenix.android.modules.privateZone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;

import java.util.List;

/**
 * Adapter for salary expectations in private zone
 */

public class PrivateZoneSalaryAdapter extends RecyclerView.Adapter<PrivateZoneSalaryAdapter.SalaryViewHolder> {

    @NonNull
    public final PrivateZoneContract.Presenter mPresenter;

    /**
     * Codes shown as rows, in order. After the constructor runs, index 0 here is the second entry
     * the presenter returned.
     */
    public List<String>  mSalaries;

    public Context mContext;

    public PrivateZoneSalaryAdapter(
        final Context context,
        final PrivateZoneContract.Presenter presenter
    ) {
        super();
        this.mContext = context;
        this.mPresenter = presenter;
        this.mSalaries = mPresenter.getSalaryExpectations();
        // Only a non-null, non-empty list is trimmed. With one entry, for example [X], the list
        // becomes empty and getItemCount returns 0.
        if (hasSalaries()) {
            // skip the first entry of the list
            mSalaries.remove(0);
        }
    }

    /**
     * Guard shared by the constructor, binding and item count. A null list from the presenter
     * counts as no rows.
     */
    private boolean hasSalaries() {
        return null != mSalaries && !mSalaries.isEmpty();
    }

    @Override
    public SalaryViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflates item_salary with attachToRoot false, because RecyclerView attaches the row
        // itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_salary, parent, false);
        return new PrivateZoneSalaryAdapter.SalaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SalaryViewHolder holder, final int position) {
        if (hasSalaries()) {
            final String salary = mSalaries.get(position);
            final String person = mSalaries.get(position);
            // Each of the eight listed codes maps to one label string. Any other code leaves the
            // button text unchanged.
            switch (person) {
                case "LESS_THAN_30_K_EUR":
                    holder.mSalaryButton.setText(R.string.private_zone_salary_expectation_LESS_THAN_30_K_EUR_tag);
                    break;
                case "FROM_30_TO_40_K_EUR":
                    holder.mSalaryButton.setText(R.string.private_zone_salary_expectation_FROM_30_TO_40_K_EUR_tag);
                    break;
                case "FROM_40_TO_50_K_EUR":
                    holder.mSalaryButton.setText(R.string.private_zone_salary_expectation_FROM_40_TO_50_K_EUR_tag);
                    break;
                case "FROM_50_TO_60_K_EUR":
                    holder.mSalaryButton.setText(R.string.private_zone_salary_expectation_FROM_50_TO_60_K_EUR_tag);
                    break;
                case "FROM_60_TO_70_K_EUR":
                    holder.mSalaryButton.setText(R.string.private_zone_salary_expectation_FROM_60_TO_70_K_EUR_tag);
                    break;
                case "FROM_70_TO_80_K_EUR":
                    holder.mSalaryButton.setText(R.string.private_zone_salary_expectation_FROM_70_TO_80_K_EUR_tag);
                    break;
                case "FROM_80_TO_90_K_EUR":
                    holder.mSalaryButton.setText(R.string.private_zone_salary_expectation_FROM_80_TO_90_K_EUR_tag);
                    break;
                case "MORE_THAN_90_K_EUR":
                    holder.mSalaryButton.setText(R.string.private_zone_salary_expectation_MORE_THAN_90_K_EUR_tag);
                    break;
                default:
                    break;
            }
            // Styling runs on every bind, so a recycled row gets the selected or unselected look
            // that matches its own code.
            setBackGround(holder, salary);
            holder.mSalaryButton.setOnClickListener(v -> {
                // The index refers to this trimmed list. For example, the first row sends 0, which
                // is entry 1 of the list the presenter first returned.
                mPresenter.setSalaryExpectation(position);
                // Rebinds all rows so that both the previous and the new selection are restyled.
                notifyDataSetChanged();
            });
        }
    }

    /**
     * A row is selected when the presenter's current code equals its code. Selected rows get a
     * filled lagoon background with white text; other rows get a white bordered background with
     * saiyen_blue text.
     */
    private void setBackGround(final SalaryViewHolder holder, final String salary) {
        if (mPresenter.getSalaryExpectation().equals(salary)) {
            holder.mSalaryButton.setBackground(
                ResourcesCompat.getDrawable(
                    mContext.getResources(),
                    R.drawable.rounded_background_blue_lagoon,
                    null
                )
            );
            holder.mSalaryButton.setTextColor(
                ResourcesCompat.getColor(
                    mContext.getResources(),
                    R.color.white,
                    null
                )
            );
        } else {
            holder.mSalaryButton.setBackground(
                ResourcesCompat.getDrawable(
                    mContext.getResources(),
                    R.drawable.rounded_white_background_bluelagoon_border_5_radius,
                    null
                )
            );
            holder.mSalaryButton.setTextColor(
                ResourcesCompat.getColor(
                    mContext.getResources(),
                    R.color.saiyen_blue,
                    null
                )
            );
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero rows for a null or empty list, which keeps the get calls in
        // onBindViewHolder in range.
        return hasSalaries() ? mSalaries.size() : 0;
    }

    /**
     * Holds one row's button. ButterKnife.bind fills mSalaryButton from R.id.salary when the
     * holder is created.
     */
    public class SalaryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.salary)
        public TextView mSalaryButton;

        public SalaryViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
