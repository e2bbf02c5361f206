/*
 * Shows news items one per row in portrait and two per row in landscape on tablets. Unlike the job
 * adapters, it keeps no orientation of its own and defines none of the row-mapping helpers:
 * orientation, getItemTwoColumns, getSecondaryItem and getCountTwoColumns all come from the
 * parent. getView lets the parent bind the left item, then binds the right-hand item with its
 * share, like and comment actions, its picture and its time. Tapping either half opens the tagged
 * NewsBean as an article in a sliding container, while the action views use the parent's listeners
 * with the same bean as their tag.
 */
package com.elrelio.shared.adapter.tablet;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.SmartNewsListAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.ui.fragment.NewsArticleViewFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;

import java.util.ArrayList;

public class SmartNewsListTabletAdapter extends SmartNewsListAdapter implements OnClickListener {

    public SmartNewsListTabletAdapter(Context c, int layoutResourceId, ArrayList<BaseBean> items) {
        super(c, layoutResourceId, items);
    }

    @Override
    public NewsBean getItem(int position) {
        return (NewsBean) getItemTwoColumns(position);
    }

    @Override
    public int getCount() {
        return getCountTwoColumns();
    }

    @Override
    protected SmartNewsListAdapter.SmartNewsRowViewHolder getHolder() {
        return new SmartNewsRowViewHolderTablet();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);

        // The cast holds when the parent tags the row with the holder made by getHolder.
        SmartNewsRowViewHolderTablet holder = (SmartNewsRowViewHolderTablet) row.getTag();

        // set Tag for the View
        if (holder.viewLeft == null) {
            holder.viewLeft = row.findViewById(R.id.bkg_view_left);
        }
        // Retagged on every bind, since rows are recycled.
        holder.viewLeft.setTag(getItem(position));
        holder.viewLeft.setOnClickListener(this);

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // populate the second row
            if (holder.pictureSecondary == null) {
                // Each secondary view has its own null check; findViewById returns null when a
                // layout lacks the id, which is why the action views are tested again before
                // binding.
                holder.pictureSecondary = (ImageView) row.findViewById(R.id.pictureSecondary);
            }

            if (holder.titleSecondary == null) {
                holder.titleSecondary = (TextView) row.findViewById(R.id.titleSecondary);
            }

            if (holder.viewRight == null) {
                holder.viewRight = row.findViewById(R.id.bkg_view_right);
            }

            if (holder.shareViewSecondary == null) {
                holder.shareViewSecondary = row.findViewById(R.id.action_shareSecondary);
            }
            if (holder.likeViewSecondary == null) {
                holder.likeViewSecondary = row.findViewById(R.id.action_likeSecondary);
            }
            if (holder.commentViewSecondary == null) {
                holder.commentViewSecondary = row.findViewById(R.id.action_commentSecondary);
            }
            if (holder.updateTimeSecondary == null) {
                holder.updateTimeSecondary = (TextView) row.findViewById(R.id.update_timeSecondary);
            }

            // Null means there is no right-hand item for this row.
            NewsBean newsBean = (NewsBean) getSecondaryItem(position);
            if (newsBean == null) {
                // INVISIBLE keeps the right half's space; the VISIBLE branch restores it on
                // recycled rows.
                holder.viewRight.setVisibility(View.INVISIBLE);
            } else {
                holder.viewRight.setVisibility(View.VISIBLE);
                holder.viewRight.setTag(getSecondaryItem(position));
                holder.viewRight.setOnClickListener(this);

                if (holder.shareViewSecondary != null) {
                    // Each action view carries the bean so the parent's shared listeners know
                    // which item was acted on.
                    holder.shareViewSecondary.setTag(newsBean);
                    holder.shareViewSecondary.setOnClickListener(shareClickListener);
                }
                if (holder.likeViewSecondary != null) {
                    // The like view is reset to the default label and icon on every bind so a
                    // recycled row does not keep another item's state; the casts need it to be a
                    // TextView.
                    holder.likeViewSecondary.setTag(newsBean);
                    holder.likeViewSecondary.setOnClickListener(likeClickListener);
                    ((TextView) holder.likeViewSecondary).setText(R.string.like_btn);
                    ((TextView) holder.likeViewSecondary).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like, 0, 0, 0);
                }
                if (holder.commentViewSecondary != null) {
                    holder.commentViewSecondary.setTag(newsBean);
                    holder.commentViewSecondary.setOnClickListener(commentClickListener);
                }

                // Same parent binder used for the left half, fed the secondary title, picture and
                // time views.
                setSmartNews((NewsBean) getSecondaryItem(position), holder.titleSecondary, holder.pictureSecondary, holder.updateTimeSecondary);
            }

        }

        return row;
    }

    @Override
    public void onClick(View view) {
        // The tag is the NewsBean set on whichever half was tapped; the context must be a
        // FragmentActivity for the cast below.
        NewsBean newsBean = (NewsBean) view.getTag();
        new BaseContainerSlidingFragment<NewsArticleViewFragment>(NewsArticleViewFragment.newInstance(newsBean)).addSlide((FragmentActivity) getContext());
    }

    /**
     * Not static, so each holder keeps a reference to its adapter; it adds the right-hand views
     * and both clickable halves to the parent holder.
     */
    protected class SmartNewsRowViewHolderTablet extends SmartNewsRowViewHolder {
        ImageView pictureSecondary;
        TextView titleSecondary;
        TextView updateTimeSecondary;
        View viewLeft;
        View viewRight;
        View shareViewSecondary;
        View likeViewSecondary;
        View commentViewSecondary;

        protected SmartNewsRowViewHolderTablet() {
            super();
        }
    }
}
