/*
 * ArrayAdapter for an autocomplete field that bypasses the adapter's own item storage and serves
 * position labels fetched through RegisterContract.Presenter. On each filter pass,
 * performFiltering runs GetSuggestions with the presenter and the typed text and waits for the
 * resulting list. publishResults then swaps that list into mSuggestions and notifies the view.
 * getCount and getItem read only mSuggestions, so the dropdown shows the last list that was
 * published.
 */
package com.elrelio.phoenix.android.modules.register.fragments

import android.content.Context
import android.os.AsyncTask
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable

import com.elrelio.phoenix.android.modules.register.RegisterContract

class PositionAutoCompleteAdapter(context: Context, resource: Int, textViewResourceId: Int, presenter: RegisterContract.Presenter) :
        ArrayAdapter<String>(context, resource, textViewResourceId), Filterable {

    /**
     * Current suggestions; publishResults replaces the whole reference rather than editing the
     * list.
     */
    private var mSuggestions: ArrayList<String> = ArrayList()

    private var mPresenter: RegisterContract.Presenter = presenter

    /**
     * Passes 0 as the text view id, so ArrayAdapter treats the whole row layout as the TextView.
     */
    constructor(context: Context, resource: Int, presenter: RegisterContract.Presenter) : this(context, resource, 0, presenter)

    override fun getCount(): Int {
        return mSuggestions.size
    }

    override fun getItem(position: Int): String {
        return mSuggestions[position]
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                // A null constraint leaves values null and count 0, so publishResults keeps the
                // old list and invalidates the view.
                if (constraint != null) {
                    val suggestions = try {
                        GetSuggestions().execute(mPresenter, constraint.toString()).get()
                    } catch (e: Exception) {
                        // If waiting on the task throws, the filter reports an empty list instead
                        // of failing.
                        ArrayList()
                    }
                    filterResults.values = suggestions
                    filterResults.count = suggestions.size
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Only an ArrayList result replaces mSuggestions; a null or other value keeps the
                // previous list.
                @Suppress("UNCHECKED_CAST")
                (results?.values as? ArrayList<String>)?.let { mSuggestions = it }
                // Example: three labels give count 3 and a refresh; an empty or null result
                // invalidates the list instead.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }

        }
    }

    /**
     * Expects params[0] to be the presenter and params[1] the query string, and maps each returned
     * position to its label; any exception, including a failed cast, yields an empty list.
     */
    private class GetSuggestions : AsyncTask<Any, Void, ArrayList<String>>() {
        override fun doInBackground(vararg params: Any): ArrayList<String> {
            return try {
                val list = ArrayList<String>()
                val presenter = params[0] as RegisterContract.Presenter
                val positions = presenter.getPositionsSuggestion(params[1] as String)
                positions.forEach {
                    list.add(it.label)
                }
                list
            } catch (e: Exception) {
                ArrayList()
            }

        }
    }
}
