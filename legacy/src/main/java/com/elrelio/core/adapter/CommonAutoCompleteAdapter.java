/*
 * Base adapter for auto-complete fields. Subclasses supply launchQuery, and the adapter's Filter
 * runs that query for each non-empty constraint. publishResults stores the returned list in
 * resultList, which getCount and getItem read in place of the ArrayAdapter's own storage.
 */
package com.elrelio.core.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;

public abstract class CommonAutoCompleteAdapter<T> extends ArrayAdapter<T> implements Filterable {
    /**
     * Null until the first filtering pass publishes results; while it is null the adapter reports
     * zero items.
     */
    private ArrayList<T> resultList;

    public CommonAutoCompleteAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    @Override
    public int getCount() {
        return (resultList != null) ? resultList.size() : 0;
    }

    @Override
    public T getItem(int index) {
        // An index at or beyond the end returns null instead of throwing.
        return (resultList != null && index < resultList.size()) ? resultList.get(index) : null;
    }

    public abstract ArrayList<T> launchQuery(String search);

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList<T> queryResults;
                final FilterResults filterResults = new FilterResults();
                // A null or empty constraint skips the query and gives an empty list, so nothing
                // is suggested for blank input.
                if (constraint != null && constraint.length() != 0) {
                    // Retrieve the autocomplete results
                    queryResults = launchQuery(constraint.toString());

                } else {
                    queryResults = new ArrayList<T>();
                }

                // Assign the data to the FilterResults
                filterResults.values = queryResults;
                filterResults.count = queryResults.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // With no results, notifyDataSetInvalidated is called instead of
                // notifyDataSetChanged, telling the view that the previous data is gone.
                resultList = (ArrayList<T>) results.values;
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }
}
