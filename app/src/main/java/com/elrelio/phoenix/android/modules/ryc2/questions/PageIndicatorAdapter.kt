/*
 * Shows one progress indicator per page of a paged question flow, enabling every indicator up to
 * the selected page. As a ViewPager page listener it records the selected page and rebinds all
 * items; the scroll callbacks do nothing.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife

import com.elrelio.phoenix.android.R

class PageIndicatorAdapter(internal var mCount: Int) : RecyclerView.Adapter<PageIndicatorAdapter.Indicator>(), ViewPager.OnPageChangeListener {

    var mCurrent: Int = 0

    override fun onPageSelected(position: Int) {
        mCurrent = position
        notifyDataSetChanged()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Indicator {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ryc_question_indicator, parent, false)
        return Indicator(view)
    }

    override fun getItemCount(): Int {
        return mCount
    }

    /**
     * With mCount 5 and page 2 selected, items 0 to 2 are enabled and 3 and 4 disabled; mCurrent
     * starts at 0, so the first item is enabled before any page change.
     */
    override fun onBindViewHolder(holder: Indicator, i: Int) {
        holder.mIndicator.isEnabled = i <= mCurrent
    }

    class Indicator(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.indicator)
        lateinit var mIndicator: View

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
