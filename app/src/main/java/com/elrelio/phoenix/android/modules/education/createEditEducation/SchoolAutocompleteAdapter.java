/*
 * Turns the text typed so far into a list of school suggestions for an autocomplete field.
 * Filtering runs a GetSuggestions task that asks the presenter and waits for its list.
 * publishResults then replaces mSuggestions with that list as a whole, and the overridden getCount
 * and getItem read it in place of the adapter's own items. mSuggestions starts empty, so there is
 * nothing to show until a first lookup returns.
 */
package com.elrelio.phoenix.android.modules.education.createEditEducation;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.elrelio.phoenix.android.domain.bean.SchoolBean;

import java.util.ArrayList;

/**
 * Suggestions of schools for the school field. They come from the presenter, not from the
 * ArrayAdapter's own list, so getCount and getItem read mSuggestions.
 */
public class SchoolAutocompleteAdapter extends ArrayAdapter<SchoolBean> implements Filterable {

    /**
     * Starts empty, so getCount is 0 before the first lookup; publishResults assigns a new list
     * here rather than editing this one.
     */
    public ArrayList<SchoolBean> mSuggestions = new ArrayList<>();
    public final CreateEditEducationContract.Presenter mPresenter;

    public SchoolAutocompleteAdapter(Context context, int resource, CreateEditEducationContract.Presenter presenter) {
        // A text view id of 0 makes ArrayAdapter treat the whole row layout as the TextView.
        this(context, resource, 0, presenter);
    }

    public SchoolAutocompleteAdapter(Context context, int resource, int textViewResourceId, CreateEditEducationContract.Presenter presenter) {
        super(context, resource, textViewResourceId);
        mPresenter = presenter;
    }

    @Override
    public int getCount() {
        return mSuggestions.size();
    }

    @Override
    public SchoolBean getItem(int position) {
        // position must be below getCount, or the ArrayList throws IndexOutOfBoundsException.
        return mSuggestions.get(position);
    }

    @Override
    public Filter getFilter() {
        // A new Filter is made on each call; it keeps no state of its own and writes only to the
        // adapter's mSuggestions.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // A null constraint keeps the old suggestions.
                if (charSequence != null) {
                    ArrayList<SchoolBean> schools;
                    try {
                        // performFiltering runs off the main thread; get blocks it until the task
                        // finishes.
                        schools = new GetSuggestions().execute(mPresenter, charSequence.toString()).get();
                    } catch (Exception e) {
                        // An interrupted or failed wait falls back to an empty list, so the count
                        // becomes 0.
                        schools = new ArrayList<>();
                    }
                    // If typing three letters brings back four schools, values holds that list and
                    // count is 4, so publishResults notifies a change.
                    filterResults.values = schools;
                    filterResults.count = schools.size();
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // For a null constraint values stays null, so the previous suggestions are kept.
                if (results != null && results.values != null) {
                    mSuggestions = (ArrayList<SchoolBean>) results.values;
                }
                // A count of 0, from an empty lookup or a null constraint, invalidates instead of
                // notifying; after a null constraint mSuggestions still holds the old list.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * Static, so the task keeps no reference to the adapter; its inputs come only through the
     * execute arguments.
     */
    public static class GetSuggestions extends AsyncTask<Object, Void, ArrayList<SchoolBean>> {

        /**
         * The private constructor can still be called by the enclosing adapter, which can reach
         * private members of its nested classes.
         */
        private GetSuggestions() {
        }

        /**
         * Expects the presenter at index 0 and the typed name at index 1; any exception returns an
         * empty list.
         */
        @Override
        public ArrayList<SchoolBean> doInBackground(Object... objects) {
            try {
                // A null from the presenter falls through to the empty list below, so this method
                // returns a non-null list on every path.
                final ArrayList<SchoolBean> schools = ((CreateEditEducationContract.Presenter) objects[0]).getSchoolSuggestion((String) objects[1]);
                if (schools != null) {
                    return schools;
                }
            } catch (Exception e) { }

            return new ArrayList<>();
        }
    }
}
