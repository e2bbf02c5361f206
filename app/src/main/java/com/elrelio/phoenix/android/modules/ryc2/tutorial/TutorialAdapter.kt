/*
 * Shows the presenter's block list as rows of a RecyclerView, and reads both the list and the
 * current display type from the presenter on every bind and count. Each row gets a title, a fill
 * text, an icon, and either a check mark or a playing animation, chosen by the block's id and
 * checked flag. A row whose id does not belong to the current display type stays in the layout but
 * is made invisible, so it still takes up space. The view holder fills its view fields through
 * ButterKnife while it is being built.
 */
package com.elrelio.phoenix.android.modules.ryc2.tutorial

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
 * [RecyclerView.Adapter] for tutorial list
 */
class TutorialAdapter(
        private var mContext: Context,
        private var mPresenter: TutorialContract.Presenter
) : RecyclerView.Adapter<TutorialAdapter.RycViewHolder>() {

    /**
     * Inflates with attachToRoot false, so the row gets the parent's layout params and the
     * RecyclerView adds it itself later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RycViewHolder =
            RycViewHolder(LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_ryc_block, parent, false))

    override fun onBindViewHolder(holder: RycViewHolder, position: Int) {
        // The list is read again on each bind, so setInfo must have run before the adapter is
        // bound, because getBlockList reads a lateinit field.
        val block = mPresenter.getBlockList()[position]
        // The raw id stays as the title for any id that matches none of the branches below.
        var label = block.id

        // A completion of 0 gives the not-filled text; any other value is the format argument, so
        // 40 yields the filled string with 40.
        if (block.completion == 0) {
            holder.mFill.text = mContext.resources.getString(R.string.ryc_block_not_fill)
        } else {
            holder.mFill.text = mContext.resources.getString(R.string.ryc_block_filled, block.completion)
        }

        // Holders are recycled, so each known branch sets visibility in both cases rather than
        // relying on the row's earlier state.
        if (block.id == "GENERAL") {
            // GENERAL is visible for the others and first-100 types; review, none and a null type
            // hide it.
            if (mPresenter.getTypeToShow() == TutorialContract.Presenter.TYPE_OTHERS
                    || mPresenter.getTypeToShow() == TutorialContract.Presenter.TYPE_FIRST_100) {
                holder.itemView.visibility = View.VISIBLE
            } else {
                holder.itemView.visibility = View.INVISIBLE
            }
            label = mContext.resources.getString(R.string.ryc_block_label_general)
            // In first-100 mode an unchecked GENERAL block is drawn as in progress: blue icon,
            // check hidden and the animation started.
            if (block.isChecked || mPresenter.getTypeToShow() == TutorialContract.Presenter.TYPE_FIRST_100) {
                holder.mImage.setImageResource(R.drawable.ic_avis_general_blue)
                if (block.isChecked) {
                    holder.mAnimation.visibility = View.GONE
                    holder.mCheck.visibility = View.VISIBLE
                } else {
                    holder.mCheck.visibility = View.GONE
                    holder.mAnimation.visibility = View.VISIBLE
                    holder.mAnimation.playAnimation()
                }
                // Replaces the completion text set above, so in this branch the fill always reads
                // 100, whatever block.completion holds.
                holder.mFill.text = mContext.resources.getString(R.string.ryc_block_filled, 100)
            } else {
                holder.mImage.setImageResource(R.drawable.ic_avis_general)
                holder.mCheck.visibility = View.GONE
                holder.mAnimation.visibility = View.GONE
            }
        } else if (block.id == "REVIEW") {
            // REVIEW is visible only in review mode and never shows the animation.
            if (mPresenter.getTypeToShow() == TutorialContract.Presenter.TYPE_REVIEW) {
                holder.itemView.visibility = View.VISIBLE
            } else {
                holder.itemView.visibility = View.INVISIBLE
            }
            label = mContext.resources.getString(R.string.ryc_block_label_review)
            holder.mAnimation.visibility = View.GONE
            if (block.isChecked) {
                holder.mImage.setImageResource(R.drawable.ic_com_blue)
                holder.mCheck.visibility = View.VISIBLE
            } else {
                holder.mImage.setImageResource(R.drawable.ic_com)
                holder.mCheck.visibility = View.GONE
            }
        } else if (block.id == "WORKING_CONDITIONS") {
            // The four remaining blocks share one rule: visible only in others mode, with the blue
            // icon and check mark when checked and the plain icon otherwise.
            if (mPresenter.getTypeToShow() == TutorialContract.Presenter.TYPE_OTHERS) {
                holder.itemView.visibility = View.VISIBLE
            } else {
                holder.itemView.visibility = View.INVISIBLE
            }
            label = mContext.resources.getString(R.string.ryc_block_label_working_conditions)
            holder.mAnimation.visibility = View.GONE
            if (block.isChecked) {
                holder.mImage.setImageResource(R.drawable.ic_conditions_de_travail_blue)
                holder.mCheck.visibility = View.VISIBLE
            } else {
                holder.mImage.setImageResource(R.drawable.ic_conditions_de_travail)
                holder.mCheck.visibility = View.GONE
            }
        } else if (block.id == "COMPANY_CULTURE") {
            if (mPresenter.getTypeToShow() == TutorialContract.Presenter.TYPE_OTHERS) {
                holder.itemView.visibility = View.VISIBLE
            } else {
                holder.itemView.visibility = View.INVISIBLE
            }
            label = mContext.resources.getString(R.string.ryc_block_label_company_culture)
            holder.mAnimation.visibility = View.GONE
            if (block.isChecked) {
                holder.mImage.setImageResource(R.drawable.ic_culture_entreprise_blue)
                holder.mCheck.visibility = View.VISIBLE
            } else {
                holder.mImage.setImageResource(R.drawable.ic_culture_entreprise)
                holder.mCheck.visibility = View.GONE
            }
        } else if (block.id == "CAREER") {
            if (mPresenter.getTypeToShow() == TutorialContract.Presenter.TYPE_OTHERS) {
                holder.itemView.visibility = View.VISIBLE
            } else {
                holder.itemView.visibility = View.INVISIBLE
            }
            label = mContext.resources.getString(R.string.ryc_block_label_career)
            holder.mAnimation.visibility = View.GONE
            if (block.isChecked) {
                holder.mImage.setImageResource(R.drawable.ic_career_blue)
                holder.mCheck.visibility = View.VISIBLE
            } else {
                holder.mImage.setImageResource(R.drawable.ic_career)
                holder.mCheck.visibility = View.GONE
            }
        } else if (block.id == "COMPANY_MANAGEMENT") {
            if (mPresenter.getTypeToShow() == TutorialContract.Presenter.TYPE_OTHERS) {
                holder.itemView.visibility = View.VISIBLE
            } else {
                holder.itemView.visibility = View.INVISIBLE
            }
            label = mContext.resources.getString(R.string.ryc_block_label_company_management)
            holder.mAnimation.visibility = View.GONE
            if (block.isChecked) {
                holder.mImage.setImageResource(R.drawable.ic_management_blue)
                holder.mCheck.visibility = View.VISIBLE
            } else {
                holder.mImage.setImageResource(R.drawable.ic_management)
                holder.mCheck.visibility = View.GONE
            }
        }
        // Set last because the branches above replace the label with a localized string.
        holder.mTitle.text = label
    }

    /**
     * Uses the same list as onBindViewHolder, so positions stay in range while the list is not
     * changed without notifying the adapter.
     */
    override fun getItemCount(): Int = mPresenter.getBlockList().size

    /**
     * [RecyclerView.ViewHolder] for tuto's block
     *
     * @param view to create [RycViewHolder]
     */
    inner class RycViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * These lateinit fields are filled by the binding from item_ryc_block ids during init,
         * before any bind reads them.
         */
        @BindView(R.id.block_image) lateinit var mImage: ImageView
        @BindView(R.id.block_title) lateinit var mTitle: TextView
        @BindView(R.id.block_fill) lateinit var mFill: TextView
        @BindView(R.id.check_full) lateinit var mCheck: ImageView
        @BindView(R.id.check_animation) lateinit var mAnimation: LottieAnimationView

        /**
         * Binding in the initializer makes the view fields ready as soon as onCreateViewHolder
         * returns the holder.
         */
        init {
            ButterKnife.bind(this, view)
        }
    }

}
