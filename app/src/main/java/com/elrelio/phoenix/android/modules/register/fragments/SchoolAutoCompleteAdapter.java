/*
 * Each filter pass runs GetSuggestions and blocks until the presenter returns matching SchoolBean
 * objects. publishResults then replaces mSuggestions and either refreshes or invalidates the
 * dropdown. getCount and getItem read mSuggestions, so the dropdown shows the latest published
 * list. convertResultToString puts the chosen school's name into the text field instead of the
 * bean's toString output.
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

import com.elrelio.phoenix.android.domain.bean.SchoolBean;
import com.elrelio.phoenix.android.modules.register.RegisterContract;

import java.util.ArrayList;

/**
 * School suggestions for the student step, from the presenter, as CompanyAutoCompleteAdapter does
 * for companies; the items are the schools themselves, so the step can read the chosen one's name
 * and city.
 */
public class SchoolAutoCompleteAdapter extends ArrayAdapter<SchoolBean> implements Filterable {

    public final RegisterContract.Presenter mPresenter;
    /**
     * Starts empty, and is replaced rather than edited whenever a filter pass publishes non-null
     * values.
     */
    public ArrayList<SchoolBean> mSuggestions;

    public SchoolAutoCompleteAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull RegisterContract.Presenter presenter) {
        // Passing 0 as the text view id makes ArrayAdapter use the root of the item layout as the
        // TextView.
        this(context, resource, 0, presenter);
    }

    public SchoolAutoCompleteAdapter(@NonNull Context context, @LayoutRes int resource, @IdRes int textViewResourceId, @NonNull RegisterContract.Presenter presenter) {
        super(context, resource, textViewResourceId);
        mPresenter = presenter;
        mSuggestions = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mSuggestions.size();
    }

    @Override
    public SchoolBean getItem(int position) {
        // Returns the bean itself, so a selection gives access to the whole school. The position
        // must be below getCount().
        return mSuggestions.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // With a null constraint, values stays null and count stays 0. The old list
                // remains in mSuggestions, but the dropdown is invalidated.
                if (constraint != null) {
                    ArrayList<SchoolBean> suggestions;
                    try {
                        // performFiltering runs off the UI thread; get() waits for the blocking
                        // presenter call.
                        suggestions = new GetSuggestions().execute(mPresenter, constraint.toString()).get();
                    } catch (Exception e) {
                        // If the wait fails or is interrupted, the result is an empty list, which
                        // then clears mSuggestions in publishResults.
                        suggestions = new ArrayList<>();
                    }

                    filterResults.values = suggestions;
                    // Example: the presenter returns three schools for "Saint", so count is 3 and
                    // publishResults calls notifyDataSetChanged.
                    filterResults.count = suggestions.size();
                }
                return filterResults;
            }

            /**
             * The field shows the school's name once one is picked.
             */
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Values that are not schools fall back to the Filter default, which uses
                // toString().
                return resultValue instanceof SchoolBean ? ((SchoolBean) resultValue).getName() : super.convertResultToString(resultValue);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void publishResults(CharSequence constraint, FilterResults filterResults) {
                // performFiltering only ever stores an ArrayList<SchoolBean> in values, which
                // makes the unchecked cast hold.
                if (filterResults != null && filterResults.values != null) {
                    mSuggestions = (ArrayList<SchoolBean>) filterResults.values;
                }
                if (filterResults != null && filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * This class is static and holds no reference to the adapter. It expects the presenter in
     * args[0] and the query string in args[1].
     */
    public static class GetSuggestions extends AsyncTask<Object, Void, ArrayList<SchoolBean>> {

        private GetSuggestions() {
        }

        @Override
        public ArrayList<SchoolBean> doInBackground(Object... args) {
            try {
                final RegisterContract.Presenter presenter = (RegisterContract.Presenter) args[0];
                final ArrayList<SchoolBean> schools = presenter.getSchoolSuggestion((String) args[1]);
                // A null from the presenter becomes an empty list, so this method never returns
                // null.
                return schools != null ? schools : new ArrayList<>();
            } catch (Exception e) {
                // Any exception, such as an argument of the wrong type, also yields an empty list.
                return new ArrayList<>();
            }
        }
    }
}
