/*
 * Supplies company-name suggestions to an autocomplete text field. When the field filters, the
 * Filter asks the registration presenter for companies matching the typed text through a
 * GetSuggestions task and waits for its list of names; publishResults then swaps that list into
 * mSuggestions, which getCount and getItem read instead of the ArrayAdapter's own storage. Any
 * failure along the way yields an empty list rather than an exception.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.modules.register.RegisterContract;

import java.util.ArrayList;
import java.util.List;

public class CompanyAutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {

    public final RegisterContract.Presenter mPresenter;
    /**
     * Replaced wholesale on each published result; starts empty so the field shows nothing until
     * the first lookup.
     */
    public ArrayList<String> mSuggestions;

    public CompanyAutoCompleteAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull RegisterContract.Presenter presenter) {
        this(context, resource, 0, presenter);
    }

    public CompanyAutoCompleteAdapter(@NonNull Context context, @LayoutRes int resource, @IdRes int textViewResourceId, @NonNull RegisterContract.Presenter presenter) {
        super(context, resource, textViewResourceId);
        mPresenter = presenter;
        mSuggestions = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mSuggestions.size();
    }

    @Override
    public String getItem(int position) {
        return mSuggestions.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves values null and count 0, so publishResults keeps the
                // previous list but invalidates the view.
                if (constraint != null) {
                    ArrayList<String> suggestions;
                    try {
                        final String name = constraint.toString();
                        // get() blocks this filtering thread until the task finishes, so
                        // performFiltering returns only once the names are known; a failure or
                        // interruption falls into the catch and gives no suggestions.
                        suggestions = new GetSuggestions().execute(mPresenter, name).get();
                    } catch (Exception e) {
                        suggestions = new ArrayList<>();
                    }

                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults filterResults) {
                if (filterResults != null && filterResults.values != null) {
                    mSuggestions = (ArrayList<String>) filterResults.values;
                }
                // A count of zero, including the empty list from a failed lookup, invalidates the
                // dropdown instead of refreshing it.
                if (filterResults != null && filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    public static class GetSuggestions extends AsyncTask<Object, Void, ArrayList<String>> {

        /**
         * Private, so only the enclosing adapter can create this task.
         */
        private GetSuggestions() {
        }

        @Override
        public ArrayList<String> doInBackground(Object... args) {
            try {
                // Arguments are positional, the presenter first and then the query text; a wrong
                // type or missing entry throws inside the try and yields an empty list.
                final RegisterContract.Presenter presenter = (RegisterContract.Presenter) args[0];
                final List<CompanyBean> companies = presenter.getCompaniesSuggestion((String) args[1]);
                ArrayList<String> results = new ArrayList<>();

                for (CompanyBean company : companies) {
                    // Only the name of each company reaches the dropdown.
                    results.add(company.getName());
                }

                return results;
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }
    }
}
