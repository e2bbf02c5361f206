/*
 * Backs an autocomplete dropdown with skill names from the presenter. For each constraint, the
 * filter runs a GetSuggestions task that maps each SkillBean to its name, waits for that list and
 * returns it as filter results. publishResults then swaps the list into mSuggestions, which
 * getCount and getItem read instead of ArrayAdapter's own list. Any failure yields an empty list.
 */
package com.elrelio.phoenix.android.modules.skill.skillCreation

import android.content.Context
import android.os.AsyncTask
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable

import com.elrelio.phoenix.android.domain.bean.SkillBean

/**
 * ArrayAdapter for displaying suggestions of skills.
 */
class SkillSuggestionsAdapter : ArrayAdapter<String>, Filterable {
    /**
     * Replaced wholesale by publishResults, never appended to.
     */
    var mSuggestions: ArrayList<String> = ArrayList()
    var mPresenter: SkillCreationContract.Presenter


    constructor(context: Context, resource: Int, presenter: SkillCreationContract.Presenter) : this(context, resource, 0, presenter)

    constructor(context: Context, resource: Int, textViewResourceId: Int, presenter: SkillCreationContract.Presenter) : super(context, resource, textViewResourceId) {
        mPresenter = presenter
    }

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
                // old list but invalidates the view.
                if (constraint != null) {
                    val suggestions: ArrayList<String> = try {
                        // get() blocks until doInBackground finishes, so the lookup completes
                        // inside this call. Interruption or execution errors fall back to the
                        // empty list below.
                        GetSuggestions().execute(mPresenter, constraint.toString()).get()
                    } catch (ex: Exception) {
                        ArrayList()
                    }

                    filterResults.values = suggestions
                    filterResults.count = suggestions.size
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                @Suppress("UNCHECKED_CAST")
                (results?.values as? ArrayList<String>)?.let { mSuggestions = it }
                // Example: three names give count 3 and a change notification. An empty result
                // still replaces mSuggestions with an empty list, then invalidates.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }

        }
    }


    internal class GetSuggestions : AsyncTask<Any, Void, ArrayList<String>>() {

        override fun doInBackground(vararg params: Any?): ArrayList<String> {
            return try {
                val suggestions: ArrayList<String> = ArrayList()
                // Index 0 must be the presenter and index 1 the input String. A wrong type throws
                // ClassCastException, which the catch turns into an empty list.
                val presenter = params[0] as SkillCreationContract.Presenter
                val input = params[1] as String
                for (skillBean: SkillBean in presenter.getSkillSuggestion(input)) {
                    suggestions.add(skillBean.getName())
                }
                suggestions
            } catch (ex: Exception) {
                ArrayList()
            }
        }

    }

}
