/*
 * Renders the presenter's block list in a RecyclerView, reading the items and their count from the
 * presenter on every bind rather than keeping its own copy. Binding position 0 reports that row's
 * measured height back to the presenter. updateChecked queues positions so that their next bind
 * plays the check animation once instead of showing the static check. Clicks pass the presenter's
 * current list and the row position back to the presenter.
 */
package com.elrelio.phoenix.android.modules.ryc2.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.airbnb.lottie.LottieAnimationView
import com.elrelio.phoenix.android.R

/**
 * Adpater RecyclerView Ryc block.
 */
class RycAdapter(private val mContext: Context, private val mPresenter: RycContract.Presenter) : RecyclerView.Adapter<RycAdapter.RycViewHolder>() {
    /**
     * Positions whose next bind should animate the checked state. Each entry is removed when it is
     * bound, and a position queued twice is kept once.
     */
    private val mCheckedToUpdate = HashSet<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RycViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ryc_block, parent, false)
        return RycViewHolder(view)
    }

    override fun onBindViewHolder(holder: RycViewHolder, position: Int) {
        if (position == 0) {
            // Posting defers the read until after layout, so the height is measured rather than 0.
            // It runs again each time position 0 is rebound.
            holder.itemView.post { mPresenter.setBlockHeight(holder.itemView.height) }
        }
        // getItemCount uses getBlockSize, so this list must hold at least that many items for
        // every bound position.
        val blockBean = mPresenter.getBlockList()[position]

        holder.mTitle.text = mContext.resources.getString(blockBean.title)

        // A completion of 0 shows the "not filled" text; any other value, for example 40, is
        // passed as the format argument of the filled string.
        if (blockBean.completion == 0) {
            holder.mFill.text = mContext.resources.getString(R.string.ryc_block_not_fill)
        } else {
            holder.mFill.text = mContext.resources.getString(R.string.ryc_block_filled, blockBean.completion)
        }

        // Each known id has a plain icon and a blue one; isChecked selects the blue one.
        if (blockBean.id == "GENERAL") {
            if (blockBean.isChecked) {
                holder.mImage.setImageResource(R.drawable.ic_avis_general_blue)
            } else {
                holder.mImage.setImageResource(R.drawable.ic_avis_general)
            }
        } else if (blockBean.id == "REVIEW") {
            if (blockBean.isChecked) {
                holder.mImage.setImageResource(R.drawable.ic_com_blue)
            } else {
                holder.mImage.setImageResource(R.drawable.ic_com)
            }
        } else if (blockBean.id == "WORKING_CONDITIONS") {
            if (blockBean.isChecked) {
                holder.mImage.setImageResource(R.drawable.ic_conditions_de_travail_blue)
            } else {
                holder.mImage.setImageResource(R.drawable.ic_conditions_de_travail)
            }
        } else if (blockBean.id == "COMPANY_CULTURE") {
            if (blockBean.isChecked) {
                holder.mImage.setImageResource(R.drawable.ic_culture_entreprise_blue)
            } else {
                holder.mImage.setImageResource(R.drawable.ic_culture_entreprise)
            }
        } else if (blockBean.id == "CAREER") {
            if (blockBean.isChecked) {
                holder.mImage.setImageResource(R.drawable.ic_career_blue)
            } else {
                holder.mImage.setImageResource(R.drawable.ic_career)
            }
        } else if (blockBean.id == "COMPANY_MANAGEMENT") {
            if (blockBean.isChecked) {
                holder.mImage.setImageResource(R.drawable.ic_management_blue)
            } else {
                holder.mImage.setImageResource(R.drawable.ic_management)
            }
        }

        // Queued path: a checked block shows and plays the animation, and an unchecked one hides
        // both the check and the animation. Removing the position makes later binds use the static
        // path.
        if (mCheckedToUpdate.contains(position)) {
            if (blockBean.isChecked) {
                holder.mAnimation.visibility = View.VISIBLE
                holder.mAnimation.playAnimation()
            } else {
                holder.mCheck.visibility = View.GONE
                holder.mAnimation.visibility = View.GONE
            }
            mCheckedToUpdate.remove(position)
        } else {
            holder.mAnimation.visibility = View.GONE
            if (blockBean.isChecked) {
                holder.mCheck.visibility = View.VISIBLE
            } else {
                holder.mCheck.visibility = View.GONE
            }
        }

        holder.itemView.setOnClickListener {
            // position is captured at bind time, and the list is fetched again at click time.
            mPresenter.onBlockClicked(mPresenter.getBlockList(), position)
        }
    }

    override fun getItemCount(): Int {
        return mPresenter.getBlockSize()
    }

    fun updateChecked(positionList: ArrayList<Int>) {
        // Positions are added before notifying so the resulting bind finds them in the set.
        mCheckedToUpdate.addAll(positionList)
        for (position in positionList) {
            notifyItemChanged(position)
        }
    }

    /**
     * Ryc block ViewHolder.
     */
    inner class RycViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.block_image)
        lateinit var mImage: ImageView
        @BindView(R.id.block_title)
        lateinit var mTitle: TextView
        @BindView(R.id.block_fill)
        lateinit var mFill: TextView
        @BindView(R.id.check_full)
        lateinit var mCheck: ImageView
        @BindView(R.id.check_animation)
        lateinit var mAnimation: LottieAnimationView

        init {
            // Binds the lateinit fields; they must be set before onBindViewHolder reads them.
            ButterKnife.bind(this, view)
        }
    }
}
