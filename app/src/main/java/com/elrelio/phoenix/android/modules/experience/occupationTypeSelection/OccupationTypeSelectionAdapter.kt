/*
 * RecyclerView adapter that keeps no list of its own. Item counts, labels and selection state are
 * read from the presenter on every call, and a click hands the row's bean back to the presenter. A
 * loading flag replaces the real rows with three grey placeholder rows.
 */
package com.elrelio.phoenix.android.modules.experience.occupationTypeSelection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elrelio.phoenix.android.R

internal class OccupationTypeSelectionAdapter(private val mPresenter: OccupationTypeSelectionContract.Presenter) : RecyclerView.Adapter<OccupationTypeSelectionAdapter.OccupationHolder>() {

    /**
     * Setting this field directly skips the redraw. Use setIsLoading instead.
     */
    var mIsLoading: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OccupationHolder {
        return OccupationHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_occupation_type, parent, false))
    }

    /**
     * While loading the count is always 3, whatever the presenter holds; afterwards an empty
     * presenter list gives 0 rows.
     */
    override fun getItemCount(): Int {
        if (mIsLoading) {
            return 3
        } else {
            return mPresenter.getOccupationTypes().size
        }
    }

    override fun onBindViewHolder(holder: OccupationHolder, position: Int) {

        // Placeholders clear the texts, tint them grey and remove the click listener, so a
        // recycled holder keeps no old listener.
        if (mIsLoading) {

            holder.itemView.findViewById<ImageView>(R.id.selected)!!.visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.label)!!.text = ""
            holder.itemView.findViewById<TextView>(R.id.label)!!.setBackgroundColor(holder.itemView.context.resources.getColor(R.color.iron_man))
            holder.itemView.findViewById<TextView>(R.id.category)!!.text = ""
            holder.itemView.findViewById<TextView>(R.id.category)!!.setBackgroundColor(holder.itemView.context.resources.getColor(R.color.iron_man))

            holder.itemView.setOnClickListener(null)

        } else {

            // The list is read again on every bind, so it must match the list the last count came
            // from.
            val occupationType = mPresenter.getOccupationTypes()[position]

            holder.itemView.findViewById<ImageView>(R.id.selected)!!.visibility = if (mPresenter.isSelected(occupationType)) View.VISIBLE else View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.label)!!.text = occupationType.label
            // The background is reset to transparent because a holder recycled from a placeholder
            // would still be grey.
            holder.itemView.findViewById<TextView>(R.id.label)!!.setBackgroundColor(holder.itemView.context.resources.getColor(android.R.color.transparent))
            holder.itemView.findViewById<TextView>(R.id.category)!!.text = occupationType.category
            holder.itemView.findViewById<TextView>(R.id.category)!!.setBackgroundColor(holder.itemView.context.resources.getColor(android.R.color.transparent))

            holder.itemView.setOnClickListener(object : View.OnClickListener {

                override fun onClick(view: View?) {
                    // The bean captured at bind time is sent. The presenter then reports the
                    // change back through notifySelectionChanged.
                    mPresenter.setSelectedType(occupationType)
                }
            })
        }
    }

    /**
     * Setting the same value twice does nothing, so nothing is redrawn.
     */
    fun setIsLoading(isLoading: Boolean) {

        if (isLoading != mIsLoading) {
            mIsLoading = isLoading
            notifyDataSetChanged()
        }
    }

    /**
     * The holder stores no views; each bind looks them up by id.
     */
    internal inner class OccupationHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
