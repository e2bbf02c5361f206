/*
 * Shows the presenter's filtered sector list as tappable rows, or three blank grey placeholder
 * rows while loading. The adapter keeps no list of its own: the row count and each row's content
 * are read from the presenter on every call, so any change to that list must be followed by a
 * notify before the next layout. Tapping a row hands its sector to the presenter, which reports
 * the old and new row indices back so only those check marks are redrawn. setIsLoading switches
 * between the two modes.
 */
package com.elrelio.phoenix.android.modules.experience.sectorSelection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.domain.bean.CompanySectorBean

class SectorSelectionAdapter(internal val mPresenter: SectorSelectionContract.Presenter) : RecyclerView.Adapter<SectorSelectionAdapter.SectorHolder>() {

    private var mIsLoading: Boolean = false

    inner class SectorHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectorHolder {
        return SectorHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_occupation_type, parent, false))
    }

    override fun getItemCount(): Int {
        // While loading, a fixed number of placeholder rows is shown
        return if (mIsLoading) 3 else mPresenter.getSectors().size
    }

    override fun onBindViewHolder(holder: SectorHolder, position: Int) {
        // Both branches set every view's text, background and click listener because recycled
        // holders keep whatever the other mode last put on them.
        if (mIsLoading) {
            holder.itemView.findViewById<ImageView>(R.id.selected)!!.visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.label)!!.text = ""
            holder.itemView.findViewById<TextView>(R.id.label)!!.setBackgroundColor(holder.itemView.context.resources.getColor(R.color.iron_man))
            holder.itemView.findViewById<TextView>(R.id.category)!!.text = ""
            holder.itemView.findViewById<TextView>(R.id.category)!!.setBackgroundColor(holder.itemView.context.resources.getColor(R.color.iron_man))
            holder.itemView.setOnClickListener(null)
        } else {
            // Position indexes the presenter's filtered list, so it matches only if that list has
            // not changed since the last notify.
            val bean = mPresenter.getSectors()[position]

            holder.itemView.findViewById<ImageView>(R.id.selected)!!.visibility = if (mPresenter.isSelected(bean)) View.VISIBLE else View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.label)!!.text = bean.label
            holder.itemView.findViewById<TextView>(R.id.label)!!.setBackgroundColor(holder.itemView.context.resources.getColor(android.R.color.transparent))
            holder.itemView.findViewById<TextView>(R.id.category)!!.text = bean.category
            holder.itemView.findViewById<TextView>(R.id.category)!!.setBackgroundColor(holder.itemView.context.resources.getColor(android.R.color.transparent))

            // The listener captures this row's bean rather than its position, so a later shift in
            // positions still selects the sector that was shown.
            holder.itemView.setOnClickListener { mPresenter.setSelectedSector(bean) }
        }
    }

    fun setIsLoading(isLoading: Boolean) {
        // Redraw every row only when the mode actually changes, since the row count itself jumps
        // between 3 and the list size.
        if (isLoading != mIsLoading) {
            mIsLoading = isLoading
            notifyDataSetChanged()
        }
    }
}
