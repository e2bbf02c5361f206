/*
 * Shows place suggestions in a RecyclerView. It keeps them in a SortedList ordered by place id,
 * whose callback turns each insert, removal, move or change into the matching adapter
 * notification. replaceAll removes entries missing from the new list and adds the new ones in one
 * batch. Each row shows the place label, and tapping a row hands that place to the presenter's
 * getMobilityInfo.
 */
package com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.GoogleLocationBean;

import java.util.List;

public class AutoCompleteCityAdapter extends RecyclerView.Adapter<AutoCompleteCityAdapter.CityViewHolder> {

    public SortedList<GoogleLocationBean> mList;
    public final AutoCompleteCityContract.Presenter mPresenter;


    public AutoCompleteCityAdapter(AutoCompleteCityContract.Presenter presenter) {
        super();
        this.mPresenter = presenter;
        this.mList = new SortedList<>(GoogleLocationBean.class, new SortedList.Callback<GoogleLocationBean>() {

            @Override
            public int compare(GoogleLocationBean o1, GoogleLocationBean o2) {
                // Rows follow the order of the place id strings, not the labels; a place with id
                // "a" comes before one with id "b", whatever their names.
                return o1.getPlaceId().compareTo(o2.getPlaceId());
            }

            @Override
            public void onChanged(int position, int count) {
                notifyItemRangeChanged(position, count);
            }

            @Override
            public boolean areContentsTheSame(GoogleLocationBean oldItem, GoogleLocationBean newItem) {
                return oldItem.getPlaceId().equals(newItem.getPlaceId());
            }

            @Override
            public boolean areItemsTheSame(GoogleLocationBean item1, GoogleLocationBean item2) {
                // SortedList checks this for entries whose ids compare equal; if it returns true
                // the new bean replaces the old one in place, and onChanged fires only when
                // areContentsTheSame returns false.
                return item1.equals(item2);
            }

            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    /**
     * Replace a range of items in an efficient way,
     * useful for automatic DiffUtil calculations
     *
     * @param googleLocationArrayList the new items to show
     */
    public void replaceAll(@NonNull List<GoogleLocationBean> googleLocationArrayList) {
        // Between begin and end, the removals and the addAll below are merged into as few adapter
        // notifications as possible, sent at endBatchedUpdates.
        mList.beginBatchedUpdates();

        // Walks from the end so that removing an entry does not shift the indexes still to be
        // visited.
        for (int i = mList.size() - 1; i >= 0; i--) {
            final GoogleLocationBean employer = mList.get(i);
            // contains relies on GoogleLocationBean.equals.
            if (!googleLocationArrayList.contains(employer)) {
                mList.remove(employer);
            }
        }
        // Beans that are already in the list are matched through compare and areItemsTheSame, so
        // they are not added as a second row.
        mList.addAll(googleLocationArrayList);

        mList.endBatchedUpdates();
    }

    @NonNull
    @Override
    public AutoCompleteCityAdapter.CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.item_autocomplete_city, parent, false);
        return new CityViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull AutoCompleteCityAdapter.CityViewHolder holder, int position) {
        final GoogleLocationBean item = mList.get(position);
        holder.mCity.setText(item.getPlaceLabel());
        // The lambda captures the bean for this position, so each bind gives a recycled holder a
        // new listener.
        holder.itemView.setOnClickListener(v -> mPresenter.getMobilityInfo(item));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.city)
        public TextView mCity;

        public CityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
