/*
 * Shows saved recent queries as rows and sends a tapped query to the presenter for multi-search.
 * The activity fills it through updateList after reading the suggestion provider, and each row is
 * bound through RecentSearchViewHolder.
 */
package com.elrelio.phoenix.android.modules.search.globalSearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchAdapter extends RecyclerView.Adapter<GlobalSearchAdapter.RecentSearchViewHolder> {

    public List<String> mList = new ArrayList<>();
    public GlobalSearchContract.Presenter mPresenter;

    public GlobalSearchAdapter(GlobalSearchContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public RecentSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_search, parent, false);
        return (new RecentSearchViewHolder(view));
    }

    @Override
    public void onBindViewHolder(RecentSearchViewHolder holder, int position) {
        // Capitalisation only changes the displayed text; the raw query is passed on with
        // isFromHistory true, unlike a typed submit, which passes false.
        final String query = mList.get(position);
        holder.mRecentSearch.setText(StringUtils.capitalize(query));
        holder.itemView.setOnClickListener(view -> mPresenter.goToMultiSearch(query, true));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Keeps the given list itself rather than a copy and redraws every row.
     */
    public void updateList(List<String> newList) {
        mList = newList;
        notifyDataSetChanged();
    }

    public class RecentSearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recent_search)
        public TextView mRecentSearch;

        public RecentSearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
