/*
 * Shows the presenter's city list as items with a capitalized name and a picture, and sends a tap
 * on a city to the presenter's multi-search with that city's name and coordinates. The adapter
 * keeps no list of its own: the item count and each bound item are read from
 * mPresenter.getCities() on every call. Any change to that list must be followed by a notify, as
 * showCities in the fragment does, or counts and positions drift apart.
 */
package com.elrelio.phoenix.android.modules.job.homeJob;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.JobHomeBean;
import com.elrelio.phoenix.android.utils.StringUtils;

public class CitiesAdapter extends RecyclerView.Adapter<CitiesAdapter.CityViewHolder> {
    public JobContract.Presenter mPresenter;


    public CitiesAdapter(JobContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    @NonNull
    public CityViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View rootView = inflater.inflate(R.layout.item_city, parent, false);

        return new CityViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull final CityViewHolder holder, int position) {
        // The position indexes straight into the presenter's current list, so a list that shrank
        // without a notify makes get throw IndexOutOfBoundsException.
        final JobHomeBean.CityBean cityBean = mPresenter.getCities().get(position);

        // Only the shown text is capitalized; the click below passes the raw name to the
        // presenter.
        holder.mCityName.setText(StringUtils.capitalize(cityBean.getName()));
        holder.mCityImage.setImageResource(cityBean.getImageResource());
        // The listener captures this bean, so it is set again on every bind to keep a recycled
        // view tied to its current city.
        holder.itemView.setOnClickListener(view -> mPresenter.goToMultiSearch(
                cityBean.getName(), cityBean.getLatitude(), cityBean.getLongitude()));
    }

    @Override
    public int getItemCount() {
        return mPresenter.getCities().size();
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.city_name)
        public TextView mCityName;

        @BindView(R.id.city_background)
        public ImageView mCityImage;

        public CityViewHolder(View view) {
            super(view);
            // Fills mCityName and mCityImage from the item view by their ids; onBindViewHolder
            // relies on both being set.
            ButterKnife.bind(this, view);
        }
    }
}
