/*
 * Feeds the country list to a RecyclerView through a SortedList that keeps the locales ordered by
 * their country names in French. The presenter supplies the starting locales, each row's text and
 * the click handling. replaceAll lets the activity swap in a filtered set, and SortedList works
 * out the insert, remove and move notifications from the callbacks. Rows are matched by the
 * presenter's country code.
 */
package com.elrelio.phoenix.android.modules.register.countrySelector;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;

import java.text.Collator;
import java.util.List;
import java.util.Locale;

public class CountrySelectorAdapter extends RecyclerView.Adapter<CountrySelectorAdapter.CountryViewHolder> {
    private final CountrySelectorContract.Presenter mPresenter;
    private SortedList<Locale> mList;

    public CountrySelectorAdapter(CountrySelectorContract.Presenter presenter) {
        mPresenter = presenter;

        mList = new SortedList<>(Locale.class, new SortedList.Callback<Locale>() {
            @Override
            public int compare(Locale cc1, Locale cc2) {
                // Compares the French display names with a French collator, so accents and case
                // are ordered by French rules rather than raw character values. A collator
                // instance is fetched on every comparison.
                return Collator.getInstance(Locale.FRANCE).compare(cc1.getDisplayCountry(Locale.FRANCE), cc2.getDisplayCountry(Locale.FRANCE));
            }

            @Override
            public void onChanged(int position, int count) {
                notifyItemRangeChanged(position, count);
            }

            @Override
            public boolean areContentsTheSame(Locale oldItem, Locale newItem) {
                return mPresenter.getCountryCode(oldItem).equals(mPresenter.getCountryCode(newItem));
            }

            @Override
            public boolean areItemsTheSame(Locale item1, Locale item2) {
                // SortedList uses this to match an incoming locale to a row already shown. Locales
                // with the same country code count as the same item, and since areContentsTheSame
                // uses the same test, a matched row is never reported as changed.
                return mPresenter.getCountryCode(item1).equals(mPresenter.getCountryCode(item2));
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
        // Starts with every locale from the presenter, before any filter is applied.
        mList.addAll(mPresenter.getLocales());
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_country_selector, parent, false);
        return new CountryViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        final Locale locale = mList.get(position);

        holder.mCountryFlag.setText(mPresenter.localeToEmoji(locale));
        holder.mCountryName.setText(mPresenter.getCountryName(locale));
        holder.mCode.setText(mPresenter.getCountryCode(locale));

        // The listener is set again on every bind, so a recycled row sends the locale it shows
        // now, not one it showed before.
        holder.itemView.setOnClickListener(view -> mPresenter.sendCountryCode(locale));
    }

    public void replaceAll(List<Locale> locales) {
        // Batching collects the removals and additions below into merged notifications instead of
        // one per item.
        mList.beginBatchedUpdates();
        // Walks from the end so that removing an item shifts only positions already visited. For
        // example, with 3 rows, i goes 2, 1, 0, and removing row 2 does not change rows 1 or 0.
        for (int i = mList.size() - 1; i >= 0; i--) {
            final Locale code = mList.get(i);
            // contains uses Locale.equals, while the SortedList callbacks match items by country
            // code.
            if (!locales.contains(code)) {
                mList.remove(code);
            }
        }
        // Adds the whole filtered set. Locales kept by the loop above match their existing rows
        // and replace them instead of being added twice. For example, with France, Italy and Spain
        // shown and a filter of [France], Italy and Spain are removed and France lands on its own
        // row.
        mList.addAll(locales);
        mList.endBatchedUpdates();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds one row's three TextViews, which are filled by ButterKnife on construction and not
     * private so the binding class can assign them.
     */
    public class CountryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.country_flag) TextView mCountryFlag;
        @BindView(R.id.country_name) TextView mCountryName;
        @BindView(R.id.country_code) TextView mCode;

        public CountryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
