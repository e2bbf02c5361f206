/*
 * Autocomplete adapter that fetches job position labels from the CreateEditExperienceContract
 * presenter and shows them in place of the ArrayAdapter's own list. Filtering runs the lookup in
 * an AsyncTask and waits for it, then publishResults swaps in the new list and notifies the view.
 */
package com.elrelio.phoenix.android.modules.experience.createEditExperience

import android.content.Context
import android.os.AsyncTask
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable

class JobSuggestionsAdapter : ArrayAdapter<String>, Filterable {

    /**
     * Public and mutable, so the presenter used for later lookups can be replaced after
     * construction.
     */
    var mPresenter: CreateEditExperienceContract.Presenter
    /**
     * Backing list for getCount and getItem; it is only ever replaced wholesale, never appended
     * to.
     */
    private var mSuggestions: ArrayList<String> = ArrayList()

    constructor(context: Context, resource: Int, presenter: CreateEditExperienceContract.Presenter) : super(context, resource) {
        mPresenter = presenter
    }

    constructor(context: Context, resource: Int, textViewResourceId: Int, presenter: CreateEditExperienceContract.Presenter) : super(context, resource, textViewResourceId) {
        mPresenter = presenter
    }

    override fun getCount() = mSuggestions.size

    override fun getItem(position: Int) = mSuggestions[position]

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // A null constraint leaves values null and count 0, so publishResults keeps the old
            // list and invalidates the view.
            if (constraint != null) {
                val suggestions: ArrayList<String> = try {
                    // get() blocks this filter thread until doInBackground returns; any exception,
                    // including interruption, yields an empty list.
                    GetSuggestions().execute(mPresenter, constraint.toString()).get()
                } catch (e: Exception) {
                    ArrayList()
                }
                filterResults.values = suggestions
                filterResults.count = suggestions.size
            }

            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A null or non-ArrayList value leaves mSuggestions unchanged.
            @Suppress("UNCHECKED_CAST")
            (results?.values as? ArrayList<String>)?.let { mSuggestions = it }
            if (results != null && results.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }

        }
    }

    class GetSuggestions : AsyncTask<Any, Void, ArrayList<String>>() {
        // params[0] is the presenter, params[1] the search term
        override fun doInBackground(vararg params: Any): ArrayList<String> {
            return try {
                val suggestionLabels = ArrayList<String>()
                for (job in (params[0] as CreateEditExperienceContract.Presenter).getPositionsSuggestion(params[1] as String)) {
                    suggestionLabels.add(job.label)
                }
                suggestionLabels
            } catch (e : Exception) {
                arrayListOf()
            }
        }

    }
}
