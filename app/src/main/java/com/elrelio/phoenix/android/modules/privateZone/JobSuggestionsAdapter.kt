package com.elrelio.phoenix.android.modules.privateZone

import android.content.Context
import android.os.AsyncTask
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable

import java.util.ArrayList

/**
 * Adapter containing the PrivateZone job suggestions
 */
class JobSuggestionsAdapter : ArrayAdapter<String>, Filterable {

    /**
     * Holds what getCount and getItem serve; the filter replaces the whole list on each query
     * instead of editing it in place.
     */
    private var mSuggestions = ArrayList<String>()
    private var mPresenter: PrivateZoneContract.Presenter

    /**
     * Constructor
     * @param context Current activity context.
     * @param resource The resource ID for a layout file containing a TextView to use when instantiating views.
     */
    constructor(context: Context, resource: Int, presenter: PrivateZoneContract.Presenter) : this(context, resource, 0, presenter)

    /**
     * Constructor
     * @param context Current activity context
     * @param resource The resource ID for a layout file containing a layout to use when instantiating views.
     * @param textViewResourceId The id of the TextView within the layout resource to be populated
     */
    constructor(context: Context, resource: Int, textViewResourceId: Int, presenter: PrivateZoneContract.Presenter) : super(context, resource, textViewResourceId) {
        this.mPresenter = presenter
    }

    override fun getCount(): Int {
        return mSuggestions.size
    }

    override fun getItem(position: Int): String {
        return mSuggestions[position]
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(sequence: CharSequence?): Filter.FilterResults {
                val filterResults = Filter.FilterResults()
                // A null query leaves the previous suggestions in place and returns results with
                // count 0.
                if (sequence != null) {
                    // Filter runs performFiltering on a worker thread, so get() blocks only that
                    // thread until the AsyncTask finishes; any failure or interruption gives an
                    // empty list.
                    val suggestions = try {
                        val terms = sequence.toString()
                        GetSuggestions().execute(mPresenter, terms).get()
                    } catch (e: Exception) {
                        ArrayList<String>()
                    }

                    filterResults.values = suggestions
                    filterResults.count = suggestions.size
                }
                return filterResults
            }

            override fun publishResults(sequence: CharSequence?, results: Filter.FilterResults?) {
                // Zero results, or a null query, invalidate the list so the dropdown closes
                // instead of showing stale rows.
                @Suppress("UNCHECKED_CAST")
                (results?.values as? ArrayList<String>)?.let { mSuggestions = it }
                if (results != null && results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }

    /**
     * AsyncTask to retrieve the suggestions associated to the user search term
     */
    class GetSuggestions : AsyncTask<Any, Void, ArrayList<String>>() {
        override fun doInBackground(vararg params: Any): ArrayList<String> {
            try {
                val suggestions = ArrayList<String>()
                val presenter = params[0] as PrivateZoneContract.Presenter
                val jobFilter = params[1] as String
                // Only each suggestion's label is kept, so the dropdown shows plain strings.
                for (jobSuggestionBean in presenter.getPrivateZonePositionsSuggestion(jobFilter)) {
                    suggestions.add(jobSuggestionBean.label)
                }
                return suggestions
            } catch (e: Exception) {
                return ArrayList()
            }
        }
    }
}
