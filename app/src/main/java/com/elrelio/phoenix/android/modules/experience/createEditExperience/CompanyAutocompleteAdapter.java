/*
 * Adapter for a company-name autocomplete that pulls suggestions from the presenter instead of
 * from a fixed list. The Filter runs performFiltering on its worker thread, starts a
 * GetSuggestions AsyncTask with the presenter and the typed text, and waits for the list of names.
 * publishResults then swaps that list into mSuggestions and notifies the widget. getCount and
 * getItem read mSuggestions, so whatever ArrayAdapter stores itself is ignored.
 */
package com.elrelio.phoenix.android.modules.experience.createEditExperience;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.elrelio.phoenix.android.domain.bean.CompanyBean;

import java.util.ArrayList;

public class CompanyAutocompleteAdapter extends ArrayAdapter<String> implements Filterable{

    /**
     * Backs getCount and getItem. It is not changed in place: publishResults replaces the whole
     * list.
     */
    public ArrayList<String> mSuggestions = new ArrayList<>();
    public final CreateEditExperienceContract.Presenter mPresenter;

    public CompanyAutocompleteAdapter(Context context, int resource, CreateEditExperienceContract.Presenter presenter) {
        // In ArrayAdapter a textViewResourceId of 0 means the whole layout resource is the
        // TextView.
        this(context, resource, 0, presenter);
    }

    public CompanyAutocompleteAdapter(Context context, int resource, int textViewResourceId, CreateEditExperienceContract.Presenter presenter) {
        super(context, resource, textViewResourceId);
        mPresenter = presenter;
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
            public FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // With a null constraint the results stay empty (values null, count 0), so
                // publishResults keeps the old suggestions and invalidates the list.
                if (charSequence != null) {
                    ArrayList<String> companiesSuggestions;

                    try {
                        String name = charSequence.toString();

                        GetSuggestions getSuggestions = new GetSuggestions();
                        // get() blocks this filtering thread until the task finishes. Any
                        // exception from the task or the wait leaves an empty suggestion list.
                        companiesSuggestions = getSuggestions.execute(mPresenter, name).get();

                    } catch (Exception e) {
                        companiesSuggestions = new ArrayList<>();
                    }

                    // Assign the data to the FilterResults
                    filterResults.values = companiesSuggestions;
                    filterResults.count = companiesSuggestions.size();
                }
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void publishResults(CharSequence constraint, FilterResults results) {
                // For example, a lookup that returns no companies gives a non-null empty list with
                // count 0: mSuggestions becomes empty and the data set is invalidated, not just
                // changed.
                if (results != null && results.values != null) {
                    mSuggestions = (ArrayList<String>) results.values;
                }
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                }
                else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    public static class GetSuggestions extends AsyncTask<Object, Void, ArrayList<String>> {

        /**
         * The constructor is private, so only code inside CompanyAutocompleteAdapter can create
         * this task.
         */
        private GetSuggestions() {
        }

        @Override
        public ArrayList<String> doInBackground(Object... objects) {
            try {
                final ArrayList<String> companies = new ArrayList<>();
                // The arguments must be in the order passed by execute(mPresenter, name): the
                // presenter first, then the query string. Each CompanyBean adds only its name. Any
                // exception, including a wrong argument type, returns an empty list.
                for (final CompanyBean companyBean : ((CreateEditExperienceContract.Presenter) objects[0]).getCompaniesSuggestion((String) objects[1])) {
                    companies.add(companyBean.getName());
                }
                return companies;
            } catch (Exception e) { }

            return new ArrayList<>();
        }
    }
}
